// Stand-in for the school's server (not part of the app): the photo gallery, queries /photo_albums,
// /pictures, /upload_album_pictures, /save_album and /teacher/get_all_stages, get_all_courses and
// get_all_classrooms of app_jalnorel_query.php, and the album images themselves at the private
// URLs that the app builds (ENDPOINT/private/app-<keys>-<token>-<secret>/albums/<id>/<file>).
// Albums, stages and courses are the store's section "gallery"; the seeded images are files of
// stubs/server/gallery (beside the data file), uploaded ones are kept in the store.
package org.jalnorel.stub;

import org.jalnorel.stub.StubServer.Reply;
import org.jalnorel.stub.StubServer.Request;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GalleryApi {

    /** An image of an album: a seeded file of stubs/server/gallery, or the bytes of an upload. */
    public static class Picture {
        public int id;
        public String name;
        /** the caption */
        public String text = "";
        /** Base64 of an uploaded image; null for a seeded file */
        public String data;
    }

    public static class Album {
        public int id;
        /** by language: ca, es, en */
        public Map<String, String> names = new LinkedHashMap<>();
        public Map<String, String> descriptions = new LinkedHashMap<>();
        /** yyyy/MM/dd: shown from that day, and until endDate when there is one */
        public String date;
        public String endDate;
        public Picture cover;
        public List<String> stages = new ArrayList<>();
        public List<String> courses = new ArrayList<>();
        public List<String> classes = new ArrayList<>();
        public boolean external;
        public boolean internal;
        public boolean allUsers;
        public boolean adminServices;
        public boolean teachers;
        public boolean students;
        public boolean parents;
        public List<Picture> pictures = new ArrayList<>();
    }

    /** A stage or a course: an id and a name. */
    public static class Item {
        public String id;
        public String name;
    }

    public static class Data {
        public List<Item> stages = new ArrayList<>();
        public List<Item> courses = new ArrayList<>();
        public List<Album> albums = new ArrayList<>();
    }

    /** The most pictures that one upload takes. */
    static final int UPLOAD_LIMIT = 50;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    /** The codes of the languages in the album forms: 1 Catalan, 4 Spanish, 5 English. */
    private static final String[][] LANGUAGES = {{"1", "ca"}, {"4", "es"}, {"5", "en"}};
    private static final Pattern DATA_URI = Pattern.compile("data:image/[a-z]+;base64,(.+)", Pattern.DOTALL);
    private static final Pattern IMAGE_NAME = Pattern.compile("albumInfo\\[images]\\[(\\d+)]\\[data]");

    private final Store store;
    private final Path files;

    GalleryApi(StubServer server) {
        store = server.store();
        files = Paths.get(System.getProperty("stub.data", "stubs/server/data.json")).toAbsolutePath()
                .getParent().resolve("gallery");
        server.school().query("/photo_albums", this::albums);
        server.school().query("/pictures", this::pictures);
        server.school().query("/upload_album_pictures", this::upload);
        server.school().query("/save_album", this::save);
        server.school().query("/teacher/get_all_stages", (r, login) -> list(login, "stages", data().stages,
                "id_cicle_escolar", "v_nom"));
        server.school().query("/teacher/get_all_courses", (r, login) -> list(login, "courses", data().courses,
                "id_cursos", "v_nom_cursos"));
        server.school().query("/teacher/get_all_classrooms", this::classrooms);
        server.route("GET", "/private/app-[^/]*-([0-9a-f]+)-([0-9a-f]+)/albums/([0-9]+)/([^/]+)", this::image);
    }

    public Data data() {
        return store.section("gallery", Data.class);
    }

    private Album album(String id) {
        for (Album a : data().albums) {
            if (String.valueOf(a.id).equals(id)) return a;
        }
        return null;
    }

    /**
     * Whether the user sees the album: an album admin sees every one; others those open to all
     * users or to their kind of user, to their (child's) class when the album names classes, and
     * from its date to its end date.
     */
    private boolean visible(Album album, Store.User user, String child) {
        if (user.adminPhotoAlbums) return true;
        boolean audience = album.allUsers || (user.type == 3 && album.teachers)
                || (user.type == 2 && album.parents) || (user.type == 1 && album.students);
        if (!audience) return false;
        if (!album.classes.isEmpty() && user.type != 3) {
            // a student's own class; a parent's child's, or any child's when none is named
            List<Integer> students = new ArrayList<>();
            Integer id = SchoolApi.toInt(child);
            if (user.type == 1) students.add(user.globalId);
            else if (id != null && user.children.contains(id)) students.add(id);
            else if (id == null) students.addAll(user.children);
            boolean inClass = false;
            for (int s : students) {
                Store.Student student = store.student(s);
                inClass |= student != null && album.classes.contains(String.valueOf(student.classId));
            }
            if (!inClass) return false;
        }
        String today = LocalDate.now().format(DATE);
        return album.date.compareTo(today) <= 0 && (album.endDate == null || album.endDate.compareTo(today) >= 0);
    }

    /** The text in the language asked for, else in the first language that has one. */
    private static String inLanguage(Map<String, String> texts, String language) {
        String text = texts.get(language);
        if (text != null && !text.isEmpty()) return text;
        for (String t : texts.values()) {
            if (t != null && !t.isEmpty()) return t;
        }
        return "";
    }

    private static String path(Album album, String file) {
        return "../private/albums/" + album.id + "/" + file;
    }

    private static String coverFile(Album album) {
        return "cover-" + album.cover.name;
    }

    private static String pictureFile(Picture picture) {
        return picture.id + "-" + picture.name;
    }

    // query=/photo_albums: lan, startLimit, endLimit (the albums from startLimit to before
    // endLimit, newest first), id_fill, isAutosaveEnabled -> PhotoAlbumResponse.
    private Reply albums(Request r, Store.Login login) {
        Integer start = SchoolApi.toInt(r.param("startLimit"));
        Integer end = SchoolApi.toInt(r.param("endLimit"));
        if (start == null || end == null || start < 0 || end < start) {
            return Reply.json(SchoolApi.error("Wrong limits"));
        }
        List<Album> shown = new ArrayList<>();
        for (Album a : data().albums) {
            if (visible(a, login.user, r.param("id_fill"))) shown.add(a);
        }
        shown.sort(Comparator.comparing((Album a) -> a.date).thenComparingInt(a -> a.id).reversed());
        List<Map<String, Object>> albums = new ArrayList<>();
        for (Album a : shown.subList(Math.min(start, shown.size()), Math.min(end, shown.size()))) {
            Map<String, Object> album = new LinkedHashMap<>();
            album.put("albumId", String.valueOf(a.id));
            album.put("title", inLanguage(a.names, r.param("lan")));
            album.put("description", inLanguage(a.descriptions, r.param("lan")));
            album.put("coverImageLarge", path(a, coverFile(a)));
            album.put("coverImageSmall", path(a, coverFile(a)));
            albums.add(album);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("total", shown.size());
        answer.put("albums", albums);
        return Reply.json(answer);
    }

    // query=/pictures: albumId, lan, id_fill, isAutosaveEnabled -> PicturesResponse.
    private Reply pictures(Request r, Store.Login login) {
        Album album = album(r.param("albumId"));
        if (album == null || !visible(album, login.user, r.param("id_fill"))) {
            return Reply.json(SchoolApi.error("Unknown album"));
        }
        List<Map<String, Object>> photos = new ArrayList<>();
        for (Picture p : album.pictures) {
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("pathLarge", path(album, pictureFile(p)));
            photo.put("pathSmall", path(album, pictureFile(p)));
            photo.put("text", p.text);
            photos.add(photo);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("total", photos.size());
        answer.put("photos", photos);
        return Reply.json(answer);
    }

    /** The Base64 of an image sent as a data URI, or null when it is none. */
    private static String imageData(String dataUri) {
        Matcher m = dataUri == null ? null : DATA_URI.matcher(dataUri);
        if (m == null || !m.matches()) return null;
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(m.group(1));
            return bytes.length == 0 ? null : Base64.getEncoder().encodeToString(bytes);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private int nextPictureId() {
        int max = 0;
        for (Album a : data().albums) {
            if (a.cover != null) max = Math.max(max, a.cover.id);
            for (Picture p : a.pictures) max = Math.max(max, p.id);
        }
        return max + 1;
    }

    // query=/upload_album_pictures (album admins): albumInfo[id], albumInfo[name],
    // albumInfo[images][i][name|size|data] (a data URI), at most UPLOAD_LIMIT -> BasicResponse.
    private Reply upload(Request r, Store.Login login) {
        if (!login.user.adminPhotoAlbums) return Reply.json(SchoolApi.error("You can't add pictures to albums"));
        Album album = album(r.param("albumInfo[id]"));
        if (album == null) return Reply.json(SchoolApi.error("Unknown album"));
        TreeSet<Integer> indexes = new TreeSet<>();
        for (String key : r.params.keySet()) {
            Matcher m = IMAGE_NAME.matcher(key);
            if (m.matches()) indexes.add(Integer.valueOf(m.group(1)));
        }
        if (indexes.isEmpty()) return Reply.json(SchoolApi.error("No pictures came"));
        if (indexes.size() > UPLOAD_LIMIT) {
            return Reply.json(SchoolApi.error("At most " + UPLOAD_LIMIT + " pictures at a time"));
        }
        List<Picture> uploaded = new ArrayList<>();
        int id = nextPictureId();
        for (int i : indexes) {
            String prefix = "albumInfo[images][" + i + "]";
            Picture p = new Picture();
            p.data = imageData(r.param(prefix + "[data]"));
            if (p.data == null) return Reply.json(SchoolApi.error("Picture " + (i + 1) + " is not an image"));
            String name = r.param(prefix + "[name]");
            p.id = id++;
            p.name = name == null || name.isEmpty() ? "picture.jpg" : name;
            uploaded.add(p);
        }
        album.pictures.addAll(uploaded);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("msg", uploaded.size() + (uploaded.size() == 1 ? " picture was" : " pictures were")
                + " added to " + inLanguage(album.names, store.school.language));
        return Reply.json(answer);
    }

    /** The ids of a "[3][7]" list, each one of the known ids, or null when one is not. */
    private static List<String> ids(String list, List<String> known) {
        List<String> ids = new ArrayList<>();
        if (list == null || list.isEmpty()) return ids;
        Matcher m = Pattern.compile("\\[([^\\]]*)]").matcher(list);
        int end = 0;
        while (m.find() && m.start() == end) {
            if (!known.contains(m.group(1))) return null;
            ids.add(m.group(1));
            end = m.end();
        }
        return end == list.length() ? ids : null;
    }

    private static boolean isDate(String date) {
        try {
            LocalDate.parse(date == null ? "" : date, DATE);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    // query=/save_album (album admins): albumInfo[name|description][1|4|5], albumInfo[photo]
    // [name|size|data], albumInfo[album_date] and [album_end_date] (yyyy/MM/dd), albumInfo
    // [idm_cicle_escolar|idm_cursos|idm_classes] ("[3][7]"), albumInfo[check_*] ("1"/"0") ->
    // BasicStatusResponse. The new album is the albums' newest of its date.
    private Reply save(Request r, Store.Login login) {
        if (!login.user.adminPhotoAlbums) return Reply.json(SchoolApi.error("You can't create albums"));
        Album album = new Album();
        for (String[] language : LANGUAGES) {
            String name = r.param("albumInfo[name][" + language[0] + "]");
            String description = r.param("albumInfo[description][" + language[0] + "]");
            if (name != null && !name.isEmpty()) album.names.put(language[1], name);
            if (description != null && !description.isEmpty()) album.descriptions.put(language[1], description);
        }
        if (album.names.isEmpty()) return Reply.json(SchoolApi.error("The album needs a name"));
        album.date = r.param("albumInfo[album_date]");
        album.endDate = r.param("albumInfo[album_end_date]");
        if (!isDate(album.date)) return Reply.json(SchoolApi.error("The album needs its publication date"));
        if (album.endDate != null && (!isDate(album.endDate) || album.endDate.compareTo(album.date) < 0)) {
            return Reply.json(SchoolApi.error("The end date must be a date after the publication date"));
        }
        Picture cover = new Picture();
        cover.data = imageData(r.param("albumInfo[photo][data]"));
        cover.name = r.param("albumInfo[photo][name]");
        if (cover.data == null || cover.name == null || cover.name.isEmpty()) {
            return Reply.json(SchoolApi.error("The album needs a cover photo"));
        }
        List<String> stageIds = new ArrayList<>();
        for (Item i : data().stages) stageIds.add(i.id);
        List<String> courseIds = new ArrayList<>();
        for (Item i : data().courses) courseIds.add(i.id);
        List<String> classIds = new ArrayList<>();
        for (Store.SchoolClass c : store.classes) classIds.add(String.valueOf(c.id));
        album.stages = ids(r.param("albumInfo[idm_cicle_escolar]"), stageIds);
        album.courses = ids(r.param("albumInfo[idm_cursos]"), courseIds);
        album.classes = ids(r.param("albumInfo[idm_classes]"), classIds);
        if (album.stages == null || album.courses == null || album.classes == null) {
            return Reply.json(SchoolApi.error("Unknown stage, course or class"));
        }
        album.external = "1".equals(r.param("albumInfo[check_extern]"));
        album.internal = "1".equals(r.param("albumInfo[check_intern]"));
        album.allUsers = "1".equals(r.param("albumInfo[check_tothom]"));
        album.students = "1".equals(r.param("albumInfo[check_alumnes]"));
        album.teachers = "1".equals(r.param("albumInfo[check_professors]"));
        album.parents = "1".equals(r.param("albumInfo[check_pares]"));
        album.adminServices = "1".equals(r.param("albumInfo[check_pas]"));
        cover.id = nextPictureId();
        album.cover = cover;
        int max = 0;
        for (Album a : data().albums) max = Math.max(max, a.id);
        album.id = max + 1;
        data().albums.add(album);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 1);
        answer.put("msg", "The album " + inLanguage(album.names, store.school.language) + " was created");
        return Reply.json(answer);
    }

    private Reply list(Store.Login login, String key, List<Item> items, String idKey, String nameKey) {
        if (login.user.type != 3) return Reply.json(SchoolApi.error("Only teachers"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Item i : items) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put(idKey, i.id);
            item.put(nameKey, i.name);
            list.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(key, list);
        return Reply.json(answer);
    }

    // query=/teacher/get_all_classrooms: the school's classes -> ClassesResponse.
    private Reply classrooms(Request r, Store.Login login) {
        List<Item> items = new ArrayList<>();
        for (Store.SchoolClass c : store.classes) {
            Item i = new Item();
            i.id = String.valueOf(c.id);
            i.name = c.name;
            items.add(i);
        }
        return list(login, "classrooms", items, "id_classes", "v_nom_classe");
    }

    // GET /private/app-<keys>-<token>-<secret>/albums/<id>/<file>: an album's cover or picture,
    // for a session that sees the album.
    private Reply image(Request r) {
        Store.Login login = store.login(r.groups.get(0));
        if (login == null || login.user == null || !login.accepted || !login.secret.equals(r.groups.get(1))) {
            return Reply.json(401, SchoolApi.error("Invalid token"));
        }
        Album album = album(r.groups.get(2));
        if (album == null || !visible(album, login.user, null)) {
            return Reply.json(404, SchoolApi.error("Not found"));
        }
        String file = r.groups.get(3);
        Picture picture = album.cover != null && file.equals(coverFile(album)) ? album.cover : null;
        for (Picture p : album.pictures) {
            if (file.equals(pictureFile(p))) picture = p;
        }
        if (picture == null) return Reply.json(404, SchoolApi.error("Not found"));
        byte[] bytes;
        try {
            bytes = picture.data != null ? Base64.getDecoder().decode(picture.data)
                    : Files.readAllBytes(files.resolve(picture.name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Reply.file(picture.name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
    }
}
