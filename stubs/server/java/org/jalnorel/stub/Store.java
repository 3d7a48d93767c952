// Stand-in for the school's server and the central API (not part of the app): the data that the
// stub server keeps in memory. It is seeded from one data file (stubs/server/data.json) and every
// write of the server changes it; nothing is saved back to the file.
package org.jalnorel.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public static class School {
        public String name;
        public String city;
        /** host:port that the app is given as the school URL */
        public String domain;
        /** ca, es, en or eu */
        public String language;
        /** "dia" (one register a day) or per session */
        public String attendanceType;
        /** above 0: teachers check in with their location */
        public int teacherAttendance;
        public boolean presentConfig;
        /** PNG, Base64 */
        public String logo;
    }

    public static class User {
        /** the school's user id (id_usuari of the permissions answer) */
        public int id;
        /** the id that authorization.php gives (for a student, the student's id) */
        public int globalId;
        /** 1 student, 2 parent, 3 teacher */
        public int type;
        public String username;
        public String password;
        public String name;
        public boolean validated;
        /** 1 accepted, 2 access withdrawn, 3 waiting for the school's acceptance */
        public int status;
        public boolean adminPhotoAlbums;
        /** student ids, for parents */
        public List<Integer> children = new ArrayList<>();
        /** the sections open to the user, in the form of /init's activeTabs */
        public JsonObject activeTabs;
    }

    public static class SchoolClass {
        public int id;
        public String name;
        public int tutorId;
    }

    public static class Student {
        public int id;
        public String name;
        public String surname;
        public int classId;

        public String fullName() {
            return name + " " + surname;
        }
    }

    public static class Subject {
        public int id;
        public String name;
        public int classId;
        public int teacherId;
    }

    /** A lesson of the timetable: a subject on a weekday (1 Monday) from start to end. */
    public static class Session {
        public int id;
        public int subjectId;
        public int weekday;
        public String start;
        public String end;
    }

    /** A token/secret pair handed out by init.php, bound to a user by authorization.php. */
    public static class Login {
        public String token;
        public String secret;
        public User user;
        public boolean accepted;
        /** what check_token.php was told about the device */
        public String deviceId;
        public String alias;
        public String platform;
        public String version;
        public String installationId;
    }

    /** An access token of the central API. */
    public static class OAuthToken {
        public String token;
        public User user;
    }

    private static class Data {
        School school;
        List<User> users = new ArrayList<>();
        List<SchoolClass> classes = new ArrayList<>();
        List<Student> students = new ArrayList<>();
        List<Subject> subjects = new ArrayList<>();
        List<Session> sessions = new ArrayList<>();
    }

    public final School school;
    public final List<User> users;
    public final List<SchoolClass> classes;
    public final List<Student> students;
    public final List<Subject> subjects;
    public final List<Session> sessions;
    public final Map<String, Login> logins = new HashMap<>();
    public final Map<String, OAuthToken> oauthTokens = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private final JsonObject file;
    private final Map<String, Object> sections = new HashMap<>();

    private Store(Data data, JsonObject file) {
        this.file = file;
        school = data.school;
        users = data.users;
        classes = data.classes;
        students = data.students;
        subjects = data.subjects;
        sessions = data.sessions;
    }

    public static Store load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject json = new Gson().fromJson(reader, JsonObject.class);
            return new Store(new Gson().fromJson(json, Data.class), json);
        }
    }

    /**
     * A part's own data: the data file's top-level entry of that name, read into the given type
     * once; later calls give the same object, which the part's handlers then change.
     */
    public synchronized <T> T section(String name, Class<T> type) {
        return type.cast(sections.computeIfAbsent(name, key -> {
            try {
                return file.has(key) ? new Gson().fromJson(file.get(key), type)
                        : type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    public synchronized User userByLogin(String username, String password) {
        for (User u : users) {
            if (u.username.equals(username) && u.password.equals(password)) return u;
        }
        return null;
    }

    public synchronized Student student(int id) {
        for (Student s : students) {
            if (s.id == id) return s;
        }
        return null;
    }

    public synchronized Login newLogin() {
        Login login = new Login();
        login.token = randomHex(16);
        login.secret = randomHex(8);
        logins.put(login.token, login);
        return login;
    }

    public synchronized Login login(String token) {
        return token == null ? null : logins.get(token);
    }

    public synchronized void removeLogin(Login login) {
        logins.remove(login.token);
    }

    public synchronized OAuthToken newOAuthToken(User user) {
        OAuthToken t = new OAuthToken();
        t.token = randomHex(20);
        t.user = user;
        oauthTokens.put(t.token, t);
        return t;
    }

    public synchronized OAuthToken oauthToken(String token) {
        return token == null ? null : oauthTokens.get(token);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
