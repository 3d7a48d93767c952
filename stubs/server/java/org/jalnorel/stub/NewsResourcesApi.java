// Stand-in for the school's server (not part of the app): news, resources, the lunch menu and
// surveys, queries of app_jalnorel_query.php: /news (a page of the news), /subjects (the subjects
// of the user or the child), /noticeboard (a subject's units with their files and links),
// /recommendations (a subject's recommendations), /get_elem_folder (a public folder's folders and
// files), /get_menu (the menus of a date's month) and /surveys (the surveys page, HTML), and the
// files that these, the sessions' contents and the day-to-day work hand out at the private URLs
// that the app builds (ENDPOINT/private/app-<keys>-<token>-<secret>/<folder>/<file>, the folder
// documents, contents or activitats). The data is the store's sections "news", "resources", "menu"
// and "surveys"; the files are those of stubs/server/documents (beside the data file).
package org.jalnorel.stub;

import org.jalnorel.stub.StubServer.Reply;
import org.jalnorel.stub.StubServer.Request;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NewsResourcesApi {

    public static class NewsItem {
        public int id;
        /** yyyy/MM/dd: the newest come first */
        public String date;
        public String title;
        public String subtitle = "";
        /** HTML */
        public String body = "";
        /** files of the documents folder, or null */
        public String image;
        public String imageText = "";
        public String file;
    }

    public static class News {
        public List<NewsItem> items = new ArrayList<>();
    }

    /** A file of the documents folder, as a resource shows it. */
    public static class FileItem {
        public String name;
        public String file;
        public String description;
    }

    public static class LinkItem {
        public String url;
        public String description;
    }

    /** A unit of a subject's noticeboard: its own files and links and the school's. */
    public static class Unit {
        public int id;
        public int subjectId;
        public String title;
        public List<FileItem> files = new ArrayList<>();
        public List<LinkItem> links = new ArrayList<>();
        public List<FileItem> schoolFiles = new ArrayList<>();
        public List<LinkItem> schoolLinks = new ArrayList<>();
    }

    public static class Recommendation {
        public int subjectId;
        /** yyyy/MM/dd: the newest come first */
        public String date;
        public String title;
        public String description = "";
        /** a file of the documents folder, or null */
        public String file;
        public String link;
    }

    public static class Folder {
        public String name;
        public List<Folder> folders = new ArrayList<>();
        public List<FileItem> files = new ArrayList<>();
    }

    public static class Resources {
        public List<Unit> units = new ArrayList<>();
        public List<Recommendation> recommendations = new ArrayList<>();
        /** the public folders' root */
        public Folder folders = new Folder();
    }

    /**
     * A menu of the school's kitchen: the same every month, either a dish for each school day of
     * weeks 1 to 5 (Monday first; null for a day without lunch), or a file.
     */
    public static class Menu {
        public String id;
        public String name;
        public List<List<String>> weeks;
        public String file;
    }

    public static class Menus {
        public List<Menu> menus = new ArrayList<>();
    }

    public static class Survey {
        public String title;
        public String description;
        /** the kinds of user that it asks: 1 student, 2 parent, 3 teacher */
        public List<Integer> userTypes = new ArrayList<>();
    }

    public static class Surveys {
        public List<Survey> open = new ArrayList<>();
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final Store store;
    private final Path documents;

    NewsResourcesApi(StubServer server) {
        store = server.store();
        documents = Paths.get(System.getProperty("stub.data", "stubs/server/data.json")).toAbsolutePath()
                .getParent().resolve("documents");
        server.school().query("/news", this::news);
        server.school().query("/subjects", this::subjects);
        server.school().query("/noticeboard", this::noticeboard);
        server.school().query("/recommendations", this::recommendations);
        server.school().query("/get_elem_folder", this::folder);
        server.school().query("/get_menu", this::menu);
        server.school().query("/surveys", this::surveys);
        server.route("GET", "/private/app-[^/]*-([0-9a-f]+)-([0-9a-f]+)/(?:documents|contents|activitats)/([^/]+)", this::document);
    }

    private Resources resources() {
        return store.section("resources", Resources.class);
    }

    /** Whether the request's id_fill may be sent by the user: a parent's must be a child of his. */
    private static boolean childOk(Request r, Store.User user) {
        return user.type != 2 || user.children.contains(SchoolApi.toInt(r.param("id_fill")));
    }

    /** The path that the app turns into a file's private URL. */
    private static String path(String file) {
        return file == null ? "" : "../private/documents/" + file;
    }

    /** A file's size as the resources show it, in KB. */
    private String size(String file) {
        try {
            return Math.max(1, (Files.size(documents.resolve(file)) + 1023) / 1024) + " KB";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // query=/news: id_fill, lan, startLimit, endLimit (the news from startLimit to before
    // endLimit, newest first), loadTwitter -> NewsResponse.
    private Reply news(Request r, Store.Login login) {
        if (!childOk(r, login.user)) return Reply.json(SchoolApi.error("Unknown child"));
        Integer start = SchoolApi.toInt(r.param("startLimit"));
        Integer end = SchoolApi.toInt(r.param("endLimit"));
        if (start == null || end == null || start < 0 || end < start) return Reply.json(SchoolApi.error("Wrong limits"));
        List<NewsItem> all = new ArrayList<>(store.section("news", News.class).items);
        all.sort(Comparator.comparing((NewsItem n) -> n.date).thenComparingInt(n -> n.id).reversed());
        List<Map<String, Object>> news = new ArrayList<>();
        for (NewsItem n : all.subList(Math.min(start, all.size()), Math.min(end, all.size()))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", n.title);
            item.put("subtitle", n.subtitle);
            item.put("body", n.body);
            item.put("imagePath", path(n.image));
            item.put("imageText", n.imageText);
            item.put("filePath", path(n.file));
            news.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("total", all.size());
        answer.put("news", news);
        return Reply.json(answer);
    }

    /**
     * The subjects that the user sees: a teacher those he teaches, a student those of his class, a
     * parent those of the child's class (id_fill); null when the child is not his.
     */
    private List<Store.Subject> subjectsOf(Request r, Store.User user) {
        if (!childOk(r, user)) return null;
        Store.Student student = user.type == 1 ? store.student(user.globalId)
                : user.type == 2 ? store.student(SchoolApi.toInt(r.param("id_fill"))) : null;
        List<Store.Subject> subjects = new ArrayList<>();
        for (Store.Subject s : store.subjects) {
            if (user.type == 3 ? s.teacherId == user.id : student != null && s.classId == student.classId) subjects.add(s);
        }
        return subjects;
    }

    /** The subject of the request's id_cgap, when the user sees it. */
    private Store.Subject subject(Request r, Store.User user) {
        List<Store.Subject> subjects = subjectsOf(r, user);
        Integer id = SchoolApi.toInt(r.param("id_cgap"));
        for (Store.Subject s : subjects == null ? List.<Store.Subject>of() : subjects) {
            if (id != null && s.id == id) return s;
        }
        return null;
    }

    // query=/subjects: id_fill -> [{subjectName, teacher, groupClass, id_cgap}].
    private Reply subjects(Request r, Store.Login login) {
        List<Store.Subject> subjects = subjectsOf(r, login.user);
        if (subjects == null) return Reply.json(SchoolApi.error("Unknown child"));
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Store.Subject s : subjects) {
            String teacher = "";
            for (Store.User u : store.users) if (u.id == s.teacherId) teacher = u.name;
            String group = "";
            for (Store.SchoolClass c : store.classes) if (c.id == s.classId) group = c.name;
            Map<String, Object> subject = new LinkedHashMap<>();
            subject.put("subjectName", s.name);
            subject.put("teacher", teacher);
            subject.put("groupClass", group);
            subject.put("id_cgap", s.id);
            answer.add(subject);
        }
        return Reply.json(answer);
    }

    private List<Map<String, Object>> files(List<FileItem> files) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (FileItem f : files) {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("path", path(f.file));
            file.put("name", f.name);
            file.put("description", f.description);
            file.put("size", size(f.file));
            list.add(file);
        }
        return list;
    }

    private static List<Map<String, Object>> links(List<LinkItem> links) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (LinkItem l : links) {
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("path", l.url);
            link.put("description", l.description);
            list.add(link);
        }
        return list;
    }

    private Map<String, Object> group(List<FileItem> files, List<LinkItem> links) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("files", files(files));
        group.put("links", links(links));
        return group;
    }

    // query=/noticeboard: id_cgap, id_fill -> {unit id: {title, resources: {files, links},
    // school_resources: {files, links}}}, in the order of the units.
    private Reply noticeboard(Request r, Store.Login login) {
        Store.Subject subject = subject(r, login.user);
        if (subject == null) return Reply.json(SchoolApi.error("Unknown subject"));
        Map<String, Object> answer = new LinkedHashMap<>();
        for (Unit u : resources().units) {
            if (u.subjectId != subject.id) continue;
            Map<String, Object> unit = new LinkedHashMap<>();
            unit.put("title", u.title);
            unit.put("resources", group(u.files, u.links));
            unit.put("school_resources", group(u.schoolFiles, u.schoolLinks));
            answer.put(String.valueOf(u.id), unit);
        }
        return Reply.json(answer);
    }

    // query=/recommendations: id_cgap, id_fill -> [{title, description, date (dd/MM/yyyy), link,
    // filePath, fileSize}], newest first.
    private Reply recommendations(Request r, Store.Login login) {
        Store.Subject subject = subject(r, login.user);
        if (subject == null) return Reply.json(SchoolApi.error("Unknown subject"));
        List<Recommendation> shown = new ArrayList<>();
        for (Recommendation rec : resources().recommendations) {
            if (rec.subjectId == subject.id) shown.add(rec);
        }
        shown.sort(Comparator.comparing((Recommendation rec) -> rec.date).reversed());
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Recommendation rec : shown) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", rec.title);
            item.put("description", rec.description);
            item.put("date", LocalDate.parse(rec.date, DATE).format(SHOWN));
            item.put("link", rec.link == null ? "" : rec.link);
            item.put("filePath", path(rec.file));
            item.put("fileSize", rec.file == null ? "" : size(rec.file));
            answer.add(item);
        }
        return Reply.json(answer);
    }

    // query=/get_elem_folder: folder ("" the root, "Mathematics/Exams/" a folder in it) ->
    // FolderResponse {folders: [names], files: [{name, path}]}.
    private Reply folder(Request r, Store.Login login) {
        Folder folder = resources().folders;
        String path = r.param("folder") == null ? "" : r.param("folder");
        for (String name : path.split("/")) {
            if (name.isEmpty()) continue;
            Folder in = null;
            for (Folder f : folder.folders) if (f.name.equals(name)) in = f;
            if (in == null) return Reply.json(SchoolApi.error("Unknown folder " + path));
            folder = in;
        }
        List<String> folders = new ArrayList<>();
        for (Folder f : folder.folders) folders.add(f.name);
        List<Map<String, Object>> files = new ArrayList<>();
        for (FileItem f : folder.files) {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("name", f.name);
            file.put("path", path(f.file));
            files.add(file);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("folders", folders);
        answer.put("files", files);
        return Reply.json(answer);
    }

    // query=/get_menu: date (yyyy/MM/dd), id_fill -> {menuTypes: {id: name}, menuInfo: {id:
    // {menuFile: path} or {week "1".."5": {day "1".."5": dish or "null"}}}}: the menus of the
    // date's month.
    private Reply menu(Request r, Store.Login login) {
        if (!childOk(r, login.user)) return Reply.json(SchoolApi.error("Unknown child"));
        try {
            LocalDate.parse(r.param("date") == null ? "" : r.param("date"), DATE);
        } catch (DateTimeParseException e) {
            return Reply.json(SchoolApi.error("Wrong date"));
        }
        Map<String, Object> types = new LinkedHashMap<>();
        Map<String, Object> info = new LinkedHashMap<>();
        for (Menu m : store.section("menu", Menus.class).menus) {
            types.put(m.id, m.name);
            if (m.file != null) {
                info.put(m.id, Map.of("menuFile", path(m.file)));
                continue;
            }
            Map<String, Object> weeks = new LinkedHashMap<>();
            for (int w = 0; w < m.weeks.size(); w++) {
                Map<String, Object> days = new LinkedHashMap<>();
                for (int d = 0; d < m.weeks.get(w).size(); d++) {
                    String dish = m.weeks.get(w).get(d);
                    days.put(String.valueOf(d + 1), dish == null ? "null" : dish);
                }
                weeks.put(String.valueOf(w + 1), days);
            }
            info.put(m.id, weeks);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("menuTypes", types);
        answer.put("menuInfo", info);
        return Reply.json(answer);
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // query=/surveys: id_fill -> the page of the surveys open to the user's kind of user.
    private Reply surveys(Request r, Store.Login login) {
        if (!childOk(r, login.user)) return Reply.json(SchoolApi.error("Unknown child"));
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Surveys</title>"
                + "</head><body><h1>Surveys</h1>");
        int count = 0;
        for (Survey s : store.section("surveys", Surveys.class).open) {
            if (!s.userTypes.contains(login.user.type)) continue;
            page.append("<section><h2>").append(html(s.title)).append("</h2><p>").append(html(s.description))
                    .append("</p></section>");
            count++;
        }
        if (count == 0) page.append("<p>There are no open surveys.</p>");
        page.append("</body></html>");
        return Reply.file("text/html; charset=utf-8", page.toString().getBytes(StandardCharsets.UTF_8));
    }

    // GET /private/app-<keys>-<token>-<secret>/<documents, contents or activitats>/<file>: a file
    // that the news, resources, menus, sessions' contents and day-to-day work hand out, for a session.
    private Reply document(Request r) {
        Store.Login login = store.login(r.groups.get(0));
        if (login == null || login.user == null || !login.accepted || !login.secret.equals(r.groups.get(1))) {
            return Reply.json(401, SchoolApi.error("Invalid token"));
        }
        String name = r.groups.get(2);
        Path file = documents.resolve(name);
        if (!Files.isRegularFile(file)) return Reply.json(404, SchoolApi.error("Not found"));
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png" : "image/jpeg";
        try {
            return Reply.file(type, Files.readAllBytes(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
