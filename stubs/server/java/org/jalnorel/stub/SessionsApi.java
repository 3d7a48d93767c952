// Stand-in for the school's server (not part of the app): the teacher's sessions. The day's
// sessions come from the store's timetable (sessions of the subjects the teacher gives); what the
// register saves (attendance, homework, board, the session's parameters, an attached file), the
// notes and the appraisal are kept per session and date; items, terms and marks per subject;
// today's lessons for offline work (/timetable; /new_timetable is TimetableApi's). Seed data: the
// "teacherSessions" entry of data.json. Answers in the JSON form of the app's models (SessionDay,
// SessionObject, SessionList, Term, StudentItems, Lesson ...).
package org.jalnorel.stub;

import org.jalnorel.stub.StubServer.Reply;
import org.jalnorel.stub.StubServer.Request;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SessionsApi {

    /** The seed data and everything that is saved later. */
    public static class Data {
        /** "dia" or "sessio" per class id; other classes follow the school's attendance type */
        public Map<String, String> registerTypes = new HashMap<>();
        public boolean attachFiles;
        /** where registers' files are kept, relative to the school's private files */
        public String targetDir;
        public List<Param> parameters = new ArrayList<>();
        public List<Contents> contents = new ArrayList<>();
        public List<Group> groups = new ArrayList<>();
        public List<Term> terms = new ArrayList<>();
        public List<Mark> marks = new ArrayList<>();
        public List<Record> records = new ArrayList<>();
        public int nextId = 1000;
    }

    /** A parameter that a subject's register records per student: 1 text, 2 yes/no, 3 1 to 10, 4 a choice, 5 from-to. */
    public static class Param {
        public int id;
        public int subjectId;
        public String name;
        public int type;
        public List<Choice> choices = new ArrayList<>();
    }

    public static class Choice {
        public int id;
        public String value;
    }

    /** A subject's contents: configurable items, files and links, each generic or specific. */
    public static class Contents {
        public int subjectId;
        public String title;
        public String intro;
        public List<Entry> items = new ArrayList<>();
        public List<Entry> files = new ArrayList<>();
        public List<Entry> links = new ArrayList<>();
    }

    public static class Entry {
        public String name;
        public String description;
        public boolean specific;
        public String docType;
        public String link;
    }

    /** A group of items of a subject (agrupacio). */
    public static class Group {
        public int subjectId;
        public String key;
        public String name;
    }

    public static class Term {
        public int id;
        public int subjectId;
        public String name;
        public boolean closed;
        public boolean current;
        public List<Item> items = new ArrayList<>();
    }

    /** An assessment item: "criteri" takes a mark 0 to 10, "criteri_text" a text. */
    public static class Item {
        public int id;
        public String group;
        public String name;
        public String type;
        public int typeId;
        public boolean associatedText;
    }

    public static class Mark {
        public int id;
        public int termId;
        public int itemId;
        public int studentId;
        public String value;
        public int textId;
        public String text;
    }

    /** A session on a date, made when something is first saved for it. */
    public static class Record {
        public int id;
        public int subjectId;
        public String date;
        /** start, HHmm */
        public String hour;
        public boolean registered;
        public Map<Integer, StudentRecord> students = new HashMap<>();
        public Attachment attachment;
        public List<Note> notes = new ArrayList<>();
        public Appraisal appraisal;
    }

    public static class StudentRecord {
        /** attendance type (1 session, 2 morning, 3 afternoon, 4 whole day) to its mark */
        public Map<Integer, Absence> attendances = new HashMap<>();
        public int homeworkId;
        /** 0 none, 1 done, 2 not done, 3 not asked */
        public int homework;
        public String homeworkRemark = "";
        public int boardId;
        /** 0 none, 1 went up, 2 did not */
        public int board;
        public String boardRemark = "";
        public String boardMark = "";
        /** parameter id to its value */
        public Map<Integer, String> params = new HashMap<>();
        public Map<Integer, Integer> paramIds = new HashMap<>();
    }

    public static class Absence {
        public int id;
        public boolean absent;
        public boolean late;
        public boolean justified;
    }

    public static class Attachment {
        public int id;
        public String name;
        public String size;
        public String data;
        public String date;
    }

    public static class Note {
        public int id;
        public String title;
        public String text;
        public String date;
        public String modified;
        public boolean published;
        public boolean email;
    }

    public static class Appraisal {
        public int id;
        public int grade;
        public String text;
    }

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final DateTimeFormatter SLASHED = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern ATTENDANCE = Pattern.compile("assistencia\\[hid_del_(.+)_(\\d+)_([1-4])\\]");
    private static final Pattern PARAM = Pattern.compile("assistencia\\[param_(\\d+)_(\\d+)(_de|_a)?\\]");
    private static final String[] MARK_KEYS = {null, "rbtn_ar_", "rbtn_mati_ar_", "rbtn_tarda_ar_", "rbtn_totdia_ar_"};
    private static final String[] JUSTIFIED_KEYS = {null, "cbtn_just_", "cbtn_mati_just_", "cbtn_tarda_just_", "cbtn_totdia_just_"};

    private final Store store;

    SessionsApi(StubServer server) {
        store = server.store();
        SchoolApi school = server.school();
        school.query("/teacher/new_get_materies_data", this::sessionsOfDay);
        school.query("/teacher/new_sessions_materia", this::session);
        school.query("/teacher/new_assistencia_sessio", this::register);
        school.query("/teacher/new_guardar_assistencia", this::saveRegister);
        school.query("/teacher/new_delete_attached_file", this::deleteAttachment);
        school.query("/teacher/new_guardar_anotacio", this::saveNote);
        school.query("/teacher/new_eliminar_anotacio", this::deleteNote);
        school.query("/teacher/new_guardar_valoracio", this::saveAppraisal);
        school.query("/teacher/items_materia", this::terms);
        school.query("/teacher/item_materia", this::marks);
        school.query("/teacher/guardar_item", this::saveMarks);
        school.query("/timetable", this::dayTimetable);
        // ENDPOINT/private/app-KEY-DEVKEY-token-secret + target_dir + session + "/" + file, as the app builds it
        server.route("GET", "/private/app-.*-([^-/]+)-([^-/]+)/registers/(\\d+)/(.+)", this::file);
    }

    private Data data() {
        return store.section("teacherSessions", Data.class);
    }

    // ---- the day's sessions

    /** A lesson of the store's timetable on a date. */
    private static class Lesson {
        Store.Session session;
        Store.Subject subject;
        LocalDate date;

        String hour() {
            return digits(session.start);
        }
    }

    // query=/teacher/new_get_materies_data data_sessio=yyyy/MM/dd: the teacher's sessions of the
    // day. A listed session is made then, so that each has its id (the app tells sessions apart by
    // id, also offline).
    private Reply sessionsOfDay(Request r, Store.Login login) {
        LocalDate date = date(r.param("data_sessio"));
        if (login.user.type != 3 || date == null) return Reply.json(400, SchoolApi.error("Wrong date or not a teacher"));
        List<Map<String, Object>> days = new ArrayList<>();
        Lesson first = null;
        for (Lesson lesson : lessons(login.user, date)) {
            if (first == null) first = lesson;
            record(lesson, true);
            days.add(sessionDay(lesson));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("sessions_data", days);
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("anotacions", first == null ? new ArrayList<>() : notes(record(first, false)));
        answer.put("sessio", session);
        answer.put("id_sessio", first == null ? "false" : sessionId(first));
        return Reply.json(answer);
    }

    private List<Lesson> lessons(Store.User teacher, LocalDate date) {
        List<Lesson> lessons = new ArrayList<>();
        for (Store.Session s : store.sessions) {
            Store.Subject subject = subject(s.subjectId);
            if (subject == null || subject.teacherId != teacher.id || s.weekday != date.getDayOfWeek().getValue()) continue;
            Lesson lesson = new Lesson();
            lesson.session = s;
            lesson.subject = subject;
            lesson.date = date;
            lessons.add(lesson);
        }
        lessons.sort(Comparator.comparing(Lesson::hour));
        return lessons;
    }

    private Map<String, Object> sessionDay(Lesson lesson) {
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("id_cgap", lesson.subject.id);
        day.put("id_sessio", sessionId(lesson));
        day.put("tipus", 1);
        day.put("data", DAY.format(lesson.date));
        day.put("hora", lesson.hour() + "00");
        day.put("horari", lesson.session.start + "-" + lesson.session.end);
        day.put("dia_setmana", lesson.session.weekday);
        day.put("nom_assignatura", lesson.subject.name);
        day.put("classe_grup", className(lesson.subject.classId));
        return day;
    }

    /** The lesson that a request names: id_cgap, data_sessio and hora_sessio (its start or its horari). */
    private Lesson lesson(Request r, Store.Login login) {
        Integer cgap = SchoolApi.toInt(r.param("id_cgap"));
        LocalDate date = date(r.param("data_sessio"));
        String hour = digits(r.param("hora_sessio"));
        if (cgap == null || date == null || hour.length() < 4 || login.user.type != 3) return null;
        for (Lesson lesson : lessons(login.user, date)) {
            if (lesson.subject.id == cgap && lesson.hour().equals(hour.substring(0, 4))) {
                Record record = record(lesson, false);
                String id = r.param("id_sessio");
                // A session not yet made is named "false" (or, for notes, by its date and hour).
                boolean unnamed = id == null || id.equals("false") || id.contains("_");
                if (unnamed || (record != null && id.equals(String.valueOf(record.id)))) return lesson;
                return null;
            }
        }
        return null;
    }

    private Record record(Lesson lesson, boolean make) {
        String date = DAY.format(lesson.date);
        for (Record record : data().records) {
            if (record.subjectId == lesson.subject.id && record.date.equals(date) && record.hour.equals(lesson.hour())) {
                return record;
            }
        }
        if (!make) return null;
        Record record = new Record();
        record.id = data().nextId++;
        record.subjectId = lesson.subject.id;
        record.date = date;
        record.hour = lesson.hour();
        data().records.add(record);
        return record;
    }

    private String sessionId(Lesson lesson) {
        Record record = record(lesson, false);
        return record == null ? "false" : String.valueOf(record.id);
    }

    // query=/teacher/new_sessions_materia id_cgap, id_sessio, data_sessio, hora_sessio (horari):
    // the session with its register, contents, notes and appraisal.
    private Reply session(Request r, Store.Login login) {
        Lesson lesson = lesson(r, login);
        if (lesson == null) return Reply.json(SchoolApi.error("Unknown session"));
        Record record = record(lesson, false);
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("llista", list(lesson, record));
        session.put("continguts", contents(lesson.subject.id));
        session.put("anotacions", notes(record));
        session.put("valoracio", appraisal(record));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("sessio", session);
        answer.put("id_cgap", lesson.subject.id);
        answer.put("id_sessio", sessionId(lesson));
        return Reply.json(answer);
    }

    // query=/teacher/new_assistencia_sessio id_cgap, id_sessio, data_sessio, hora_sessio: the register.
    private Reply register(Request r, Store.Login login) {
        Lesson lesson = lesson(r, login);
        if (lesson == null) return Reply.json(400, SchoolApi.error("Unknown session"));
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("llista", list(lesson, record(lesson, false)));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("sessio", session);
        return Reply.json(answer);
    }

    private String registerType(Store.Subject subject) {
        String type = data().registerTypes.get(String.valueOf(subject.classId));
        return type != null ? type : store.school.attendanceType;
    }

    /** The register of a session (SessionList): its students with what was saved, the parameters, the file. */
    private Map<String, Object> list(Lesson lesson, Record record) {
        String type = registerType(lesson.subject);
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("tipus", type);
        list.put("revisada", record != null && record.registered);
        list.put("enableAttachFile", data().attachFiles ? "true" : "false");
        list.put("target_dir", data().targetDir);
        List<Map<String, Object>> students = new ArrayList<>();
        for (Store.Student s : classStudents(lesson.subject.classId)) {
            StudentRecord saved = record == null ? null : record.students.get(s.id);
            if (saved == null) saved = new StudentRecord();
            Map<String, Object> student = new LinkedHashMap<>();
            student.put("id", s.id);
            student.put("nom", s.fullName());
            List<Map<String, Object>> attendances = new ArrayList<>();
            for (Map.Entry<Integer, Absence> e : saved.attendances.entrySet()) {
                // a session register reads its type 1 marks, a day's register types 4, 2 and 3
                if ((e.getKey() == 1) != type.equals("sessio")) continue;
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("id_assistencia", String.valueOf(e.getValue().id));
                a.put("absencia", e.getValue().absent);
                a.put("retard", e.getValue().late);
                a.put("justificat", e.getValue().justified);
                a.put("present", false);
                a.put("tipus", e.getKey());
                attendances.add(a);
            }
            student.put("assistencia", attendances);
            student.put("assistencia_antares", new ArrayList<>());
            Map<String, Object> homework = new LinkedHashMap<>();
            homework.put("id_assistencia_deures", saved.homeworkId == 0 ? "" : String.valueOf(saved.homeworkId));
            homework.put("fets", saved.homework == 1);
            homework.put("no_fets", saved.homework == 2);
            homework.put("no_demanats", saved.homework == 3);
            homework.put("observacions", saved.homeworkRemark);
            student.put("deures", homework);
            Map<String, Object> board = new LinkedHashMap<>();
            board.put("id_assistencia_pissarra", saved.boardId == 0 ? "" : String.valueOf(saved.boardId));
            board.put("ha_sortit", saved.board == 1);
            board.put("no_ha_sortit", saved.board == 2);
            board.put("nota", saved.boardMark);
            board.put("observacions", saved.boardRemark);
            student.put("pissarra", board);
            students.add(student);
        }
        list.put("alumnes", students);
        Map<String, Object> quantifiers = new LinkedHashMap<>();
        List<Map<String, Object>> params = new ArrayList<>();
        for (Param p : params(lesson.subject.id)) {
            Map<String, Object> param = new LinkedHashMap<>();
            param.put("nom_param", p.name);
            param.put("id", String.valueOf(p.id));
            param.put("type", String.valueOf(p.type));
            if (record != null) {
                for (Map.Entry<Integer, StudentRecord> e : record.students.entrySet()) {
                    String value = e.getValue().params.get(p.id);
                    if (value == null) continue;
                    Map<String, Object> v = new LinkedHashMap<>();
                    v.put("id_assistencia_parametre", String.valueOf(e.getValue().paramIds.get(p.id)));
                    v.put("v_nom", p.name);
                    v.put("id_assistencia_tipus_parametres", p.type);
                    v.put("v_valor_parametre", value);
                    param.put(String.valueOf(e.getKey()), v);
                }
            }
            params.add(param);
            if (p.type == 4) {
                List<Map<String, Object>> choices = new ArrayList<>();
                for (Choice c : p.choices) {
                    Map<String, Object> choice = new LinkedHashMap<>();
                    choice.put("id_assistencia_parametres", String.valueOf(p.id));
                    choice.put("id_assistencia_tipus_quantificador", String.valueOf(c.id));
                    choice.put("v_valor", c.value);
                    choices.add(choice);
                }
                quantifiers.put(String.valueOf(p.id), choices);
            }
        }
        list.put("parametres_quantificadors", quantifiers);
        list.put("parametres", params);
        List<Map<String, Object>> files = new ArrayList<>();
        if (record != null && record.attachment != null) {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("id_assistencia_activitat", String.valueOf(record.attachment.id));
            file.put("v_data", record.attachment.date);
            file.put("id_classes_grups_assignatures_professor", String.valueOf(record.subjectId));
            file.put("v_activitat", record.attachment.name);
            file.put("v_arxiu", record.attachment.name);
            files.add(file);
        }
        list.put("activitat", files);
        return list;
    }

    private List<Param> params(int subjectId) {
        List<Param> params = new ArrayList<>();
        for (Param p : data().parameters) {
            if (p.subjectId == subjectId) params.add(p);
        }
        return params;
    }

    private Param param(int subjectId, int id) {
        for (Param p : params(subjectId)) {
            if (p.id == id) return p;
        }
        return null;
    }

    /** The session's contents (Content); a subject without contents gets empty lists, as the school's server sends them. */
    private Map<String, Object> contents(int subjectId) {
        Map<String, Object> answer = new LinkedHashMap<>();
        Contents c = null;
        for (Contents contents : data().contents) {
            if (contents.subjectId == subjectId) c = contents;
        }
        if (c == null) {
            answer.put("titol", "");
            answer.put("conts_configurables", new ArrayList<>());
            answer.put("arxius", new ArrayList<>());
            answer.put("vincles", new ArrayList<>());
            return answer;
        }
        answer.put("titol", c.title);
        Map<String, Object> configurable = new LinkedHashMap<>();
        configurable.put("intro", c.intro);
        configurable.put("generic", entries(c.items, false, false));
        configurable.put("especific", entries(c.items, true, false));
        answer.put("conts_configurables", configurable);
        Map<String, Object> files = new LinkedHashMap<>();
        files.put("generic", entries(c.files, false, true));
        files.put("especific", entries(c.files, true, true));
        answer.put("arxius", files);
        Map<String, Object> links = new LinkedHashMap<>();
        links.put("generic", entries(c.links, false, true));
        links.put("especific", entries(c.links, true, true));
        answer.put("vincles", links);
        return answer;
    }

    private static List<Map<String, Object>> entries(List<Entry> entries, boolean specific, boolean linked) {
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Entry e : entries) {
            if (e.specific != specific) continue;
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("nom", e.name);
            entry.put("descripcio", e.description);
            if (linked) {
                entry.put("visible", true);
                if (e.docType != null) entry.put("tipus_doc", e.docType);
                entry.put("link", e.link);
            }
            answer.add(entry);
        }
        return answer;
    }

    // ---- saving the register

    // POST query=/teacher/new_guardar_assistencia: the whole register of a session (see the keys
    // above: attendance marks, homework, board, parameters) and an optional file (fitxer[...]).
    private Reply saveRegister(Request r, Store.Login login) {
        Lesson lesson = lesson(r, login);
        if (lesson == null) return Reply.json(400, SchoolApi.error("Unknown session"));
        String type = registerType(lesson.subject);
        if (!type.equals(r.param("tipus_sessio"))) return Reply.json(400, SchoolApi.error("Wrong register type"));
        List<Integer> classIds = new ArrayList<>();
        for (Store.Student s : classStudents(lesson.subject.classId)) classIds.add(s.id);
        String problem = checkRegister(r, type, classIds, lesson.subject.id);
        if (problem != null) return Reply.json(400, SchoolApi.error(problem));
        Attachment attachment = null;
        String fileData = r.param("fitxer[data]");
        if (fileData != null) {
            int comma = fileData.indexOf(";base64,");
            String name = r.param("fitxer[name]");
            try {
                if (!fileData.startsWith("data:") || comma < 0 || name == null || name.isEmpty()) throw new IllegalArgumentException();
                Base64.getDecoder().decode(fileData.substring(comma + 8));
            } catch (IllegalArgumentException e) {
                return Reply.json(400, SchoolApi.error("Wrong file"));
            }
            attachment = new Attachment();
            attachment.id = data().nextId++;
            attachment.name = name;
            attachment.size = r.param("fitxer[size]");
            attachment.data = fileData;
            attachment.date = DAY.format(lesson.date);
        }

        Record record = record(lesson, true);
        record.registered = true;
        if (attachment != null) record.attachment = attachment;
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            Matcher m = ATTENDANCE.matcher(p.getKey());
            if (!m.matches()) continue;
            int student = Integer.parseInt(m.group(2));
            int kind = Integer.parseInt(m.group(3));
            String suffix = m.group(1) + "_" + student + "]";
            String mark = r.param("assistencia[" + MARK_KEYS[kind] + suffix);
            StudentRecord saved = student(record, student);
            // hid_del 1: no absence or lateness of that kind (the student was there)
            if (p.getValue().equals("1") || "0".equals(mark)) {
                saved.attendances.remove(kind);
                continue;
            }
            Absence absence = saved.attendances.get(kind);
            if (absence == null) {
                absence = new Absence();
                absence.id = data().nextId++;
                saved.attendances.put(kind, absence);
            }
            absence.absent = "1".equals(mark);
            absence.late = "2".equals(mark);
            absence.justified = "1".equals(r.param("assistencia[" + JUSTIFIED_KEYS[kind] + suffix));
        }
        for (int id : classIds) {
            if (r.param("assistencia[deures_obs_" + id + "]") == null && r.param("assistencia[pissarra_estat_" + id + "]") == null) continue;
            StudentRecord saved = student(record, id);
            String homework = r.param("assistencia[deures_estat_" + id + "]");
            saved.homework = homework == null ? 0 : Integer.parseInt(homework);
            saved.homeworkRemark = text(r.param("assistencia[deures_obs_" + id + "]"));
            if (saved.homeworkId == 0 && (saved.homework != 0 || !saved.homeworkRemark.isEmpty())) saved.homeworkId = data().nextId++;
            String board = r.param("assistencia[pissarra_estat_" + id + "]");
            saved.board = board == null || board.equals("false") ? 0 : Integer.parseInt(board);
            saved.boardRemark = text(r.param("assistencia[pissarra_obs_" + id + "]"));
            saved.boardMark = text(r.param("assistencia[pissarra_nota_" + id + "]"));
            if (saved.boardId == 0 && (saved.board != 0 || !saved.boardRemark.isEmpty() || !saved.boardMark.isEmpty())) {
                saved.boardId = data().nextId++;
            }
        }
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            Matcher m = PARAM.matcher(p.getKey());
            if (!m.matches()) continue;
            int paramId = Integer.parseInt(m.group(1));
            int student = Integer.parseInt(m.group(2));
            String key = "assistencia[param_" + paramId + "_" + student;
            // a from-to comes as _de and _a, either of which may be left out
            if ("_a".equals(m.group(3)) && r.param(key + "_de]") != null) continue;
            String value = p.getValue();
            if (m.group(3) != null) {
                String from = text(r.param(key + "_de]"));
                String to = text(r.param(key + "_a]"));
                value = from.isEmpty() && to.isEmpty() ? "" : "[" + from + "][" + to + "]";
            }
            StudentRecord saved = student(record, student);
            // a yes/no left unanswered comes as "1"
            if (value.isEmpty() || (value.equals("1") && param(lesson.subject.id, paramId).type == 2)) {
                saved.params.remove(paramId);
            } else {
                saved.params.put(paramId, value);
                if (!saved.paramIds.containsKey(paramId)) saved.paramIds.put(paramId, data().nextId++);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id_sessio", String.valueOf(record.id));
        return Reply.json(answer);
    }

    /** What is wrong in a register's keys, or null. */
    private String checkRegister(Request r, String type, List<Integer> classIds, int subjectId) {
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            Matcher m = ATTENDANCE.matcher(p.getKey());
            if (m.matches()) {
                int kind = Integer.parseInt(m.group(3));
                if (!classIds.contains(Integer.parseInt(m.group(2)))) return "Unknown student " + m.group(2);
                if ((kind == 1) != type.equals("sessio")) return "Wrong attendance type " + kind;
                String mark = r.param("assistencia[" + MARK_KEYS[kind] + m.group(1) + "_" + m.group(2) + "]");
                if (!p.getValue().equals("1") && !p.getValue().equals("0")) return "Wrong attendance";
                if (p.getValue().equals("0") && !"1".equals(mark) && !"2".equals(mark)) return "Wrong attendance mark";
                continue;
            }
            m = PARAM.matcher(p.getKey());
            if (m.matches()) {
                Param param = param(subjectId, Integer.parseInt(m.group(1)));
                if (param == null) return "Unknown parameter " + m.group(1);
                if (!classIds.contains(Integer.parseInt(m.group(2)))) return "Unknown student " + m.group(2);
                String value = p.getValue();
                if (value.isEmpty()) continue;
                if (param.type == 2 && !value.matches("Si|No|1")) {
                    return param.name + ": yes or no";
                } else if (param.type == 3) {
                    Integer grade = SchoolApi.toInt(value);
                    if (grade == null || grade < 1 || grade > 10) return param.name + ": a grade from 1 to 10";
                } else if (param.type == 4) {
                    boolean known = false;
                    for (Choice c : param.choices) known |= value.equals(String.valueOf(c.id));
                    if (!known) return param.name + ": unknown choice";
                } else if (param.type == 5 && !value.matches("\\d{4}")) {
                    return param.name + ": a time HHmm";
                }
            }
        }
        for (int id : classIds) {
            String homework = r.param("assistencia[deures_estat_" + id + "]");
            if (homework != null && !homework.matches("[123]")) return "Wrong homework state";
            String board = r.param("assistencia[pissarra_estat_" + id + "]");
            if (board != null && !board.matches("[12]|false")) return "Wrong board state";
        }
        return null;
    }

    private StudentRecord student(Record record, int id) {
        return record.students.computeIfAbsent(id, k -> new StudentRecord());
    }

    // query=/teacher/new_delete_attached_file filename, tipus_assistencia, id_sessio, id_cgap,
    // data_sessio: deleted true when the session had that file.
    private Reply deleteAttachment(Request r, Store.Login login) {
        Map<String, Object> answer = new LinkedHashMap<>();
        boolean deleted = false;
        Integer cgap = SchoolApi.toInt(r.param("id_cgap"));
        for (Record record : data().records) {
            if (String.valueOf(record.id).equals(r.param("id_sessio")) && cgap != null && record.subjectId == cgap
                    && record.date.equals(r.param("data_sessio")) && teaches(login.user, record.subjectId)
                    && record.attachment != null && record.attachment.name.equals(r.param("filename"))) {
                record.attachment = null;
                deleted = true;
            }
        }
        answer.put("deleted", deleted);
        return Reply.json(answer);
    }

    // GET private/app-KEY-DEVKEY-token-secret/registers/session/name: a register's file, for its teacher.
    private Reply file(Request r) {
        Store.Login login = store.login(r.groups.get(0));
        if (login == null || login.user == null || !login.accepted || !login.secret.equals(r.groups.get(1))) {
            return Reply.json(403, SchoolApi.error("Invalid token"));
        }
        String name = java.net.URLDecoder.decode(r.groups.get(3), java.nio.charset.StandardCharsets.UTF_8);
        for (Record record : data().records) {
            if (String.valueOf(record.id).equals(r.groups.get(2)) && teaches(login.user, record.subjectId)
                    && record.attachment != null && record.attachment.name.equals(name)) {
                String uri = record.attachment.data;
                return Reply.file(uri.substring(5, uri.indexOf(';')), Base64.getDecoder().decode(uri.substring(uri.indexOf(";base64,") + 8)));
            }
        }
        return Reply.json(404, SchoolApi.error("Not found"));
    }

    // ---- notes and appraisal

    private List<Map<String, Object>> notes(Record record) {
        List<Map<String, Object>> notes = new ArrayList<>();
        if (record == null) return notes;
        for (Note n : record.notes) notes.add(note(n));
        return notes;
    }

    private static Map<String, Object> note(Note n) {
        Map<String, Object> note = new LinkedHashMap<>();
        note.put("id", n.id);
        note.put("titol", n.title);
        note.put("text", n.text);
        note.put("data", n.date);
        note.put("data_mod", n.modified);
        note.put("ind_publicada", n.published ? 1 : 0);
        return note;
    }

    // query=/teacher/new_guardar_anotacio id_cgap, [id_anotacio], id_sessio, data_sessio,
    // hora_sessio, nom, text, ind_mail, ind_publicada: adds or changes a note of the session.
    private Reply saveNote(Request r, Store.Login login) {
        Lesson lesson = lesson(r, login);
        if (lesson == null) return Reply.json(SchoolApi.error("Unknown session"));
        String title = text(r.param("nom")).trim();
        if (title.isEmpty()) return Reply.json(SchoolApi.error("A note needs a title"));
        Record record = record(lesson, true);
        Note note = null;
        if (r.param("id_anotacio") != null) {
            for (Note n : record.notes) {
                if (String.valueOf(n.id).equals(r.param("id_anotacio"))) note = n;
            }
            if (note == null) return Reply.json(SchoolApi.error("Unknown note"));
        } else {
            note = new Note();
            note.id = data().nextId++;
            note.date = STAMP.format(LocalDateTime.now());
            record.notes.add(note);
        }
        note.title = title;
        note.text = text(r.param("text"));
        note.modified = STAMP.format(LocalDateTime.now());
        note.published = "1".equals(r.param("ind_publicada"));
        note.email = "1".equals(r.param("ind_mail"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id_sessio", String.valueOf(record.id));
        answer.put("anotacio", note(note));
        return Reply.json(answer);
    }

    // query=/teacher/new_eliminar_anotacio id_anotacio: removes one of the teacher's notes.
    private Reply deleteNote(Request r, Store.Login login) {
        Integer id = SchoolApi.toInt(r.param("id_anotacio"));
        boolean removed = false;
        for (Record record : data().records) {
            if (!teaches(login.user, record.subjectId)) continue;
            removed |= record.notes.removeIf(n -> id != null && n.id == id);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("anotacio_eliminada", removed);
        answer.put("id_anotacio", id == null ? 0 : id);
        return Reply.json(answer);
    }

    private static Map<String, Object> appraisal(Record record) {
        if (record == null || record.appraisal == null) return null;
        Map<String, Object> appraisal = new LinkedHashMap<>();
        appraisal.put("id", record.appraisal.id);
        appraisal.put("text", record.appraisal.text);
        appraisal.put("nota", (double) record.appraisal.grade);
        return appraisal;
    }

    // query=/teacher/new_guardar_valoracio id_cgap, id_sessio, data_sessio, hora_sessio,
    // id_valoracio ("Optional[0]" for a new one), qualificacio 0 to 4, text.
    private Reply saveAppraisal(Request r, Store.Login login) {
        Lesson lesson = lesson(r, login);
        Integer grade = SchoolApi.toInt(r.param("qualificacio"));
        Map<String, Object> answer = new LinkedHashMap<>();
        Record record = lesson == null ? null : record(lesson, false);
        String id = r.param("id_valoracio");
        boolean known = "Optional[0]".equals(id)
                || (record != null && record.appraisal != null && String.valueOf(record.appraisal.id).equals(id));
        if (lesson == null || grade == null || grade < 0 || grade > 4 || !known) {
            answer.putAll(SchoolApi.error("Wrong appraisal"));
            answer.put("valoracio_guardada", false);
            return Reply.json(answer);
        }
        record = record(lesson, true);
        if (record.appraisal == null) {
            record.appraisal = new Appraisal();
            record.appraisal.id = data().nextId++;
        }
        record.appraisal.grade = grade;
        record.appraisal.text = text(r.param("text"));
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("valoracio", appraisal(record));
        answer.put("valoracio_guardada", true);
        answer.put("sessio", session);
        answer.put("id_sessio", String.valueOf(record.id));
        return Reply.json(answer);
    }

    // ---- items and marks

    // query=/teacher/items_materia id_cgap: the subject's terms with their items per group.
    private Reply terms(Request r, Store.Login login) {
        Integer cgap = SchoolApi.toInt(r.param("id_cgap"));
        if (cgap == null || !teaches(login.user, cgap)) return Reply.json(400, SchoolApi.error("Unknown subject"));
        Map<String, Object> terms = new LinkedHashMap<>();
        int current = 0;
        for (Term t : data().terms) {
            if (t.subjectId != cgap) continue;
            if (t.current) current = t.id;
            Map<String, Object> term = new LinkedHashMap<>();
            term.put("nom", t.name);
            term.put("tancada", t.closed);
            for (Item item : t.items) {
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> items = (List<Map<String, Object>>) term.computeIfAbsent(item.group, k -> new ArrayList<>());
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("id", item.id);
                i.put("nom", item.name);
                i.put("tipus", item.type);
                i.put("id_tipus", item.typeId);
                i.put("ind_text_associat", item.associatedText ? "1" : "0");
                items.add(i);
            }
            terms.put(String.valueOf(t.id), term);
        }
        Map<String, Object> groups = new LinkedHashMap<>();
        for (Group g : data().groups) {
            if (g.subjectId == cgap) groups.put(g.key, g.name);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("items", terms);
        answer.put("agrupacions", groups);
        answer.put("current_term_id", current);
        return Reply.json(answer);
    }

    private Term term(int subjectId, Integer termId) {
        for (Term t : data().terms) {
            if (t.subjectId == subjectId && termId != null && t.id == termId) return t;
        }
        return null;
    }

    private static Item item(Term term, Integer itemId) {
        for (Item i : term.items) {
            if (itemId != null && i.id == itemId) return i;
        }
        return null;
    }

    private Mark mark(int termId, int itemId, int studentId) {
        for (Mark m : data().marks) {
            if (m.termId == termId && m.itemId == itemId && m.studentId == studentId) return m;
        }
        return null;
    }

    /** The students of the subject's class with their marks of an item (StudentItems). */
    private List<Map<String, Object>> studentMarks(Store.Subject subject, Term term, Item item) {
        List<Map<String, Object>> students = new ArrayList<>();
        for (Store.Student s : classStudents(subject.classId)) {
            Map<String, Object> student = new LinkedHashMap<>();
            student.put("id", s.id);
            student.put("nom", s.fullName());
            student.put("baixa", false);
            Mark m = mark(term.id, item.id, s.id);
            if (m != null) {
                student.put("notes", List.of(String.valueOf(m.id), text(m.value)));
                if (item.associatedText) student.put("text", List.of(String.valueOf(m.textId), text(m.text)));
            }
            students.add(student);
        }
        return students;
    }

    // query=/teacher/item_materia id_cgap, id_avaluacio, item[id] ...: the marks of an item.
    private Reply marks(Request r, Store.Login login) {
        Integer cgap = SchoolApi.toInt(r.param("id_cgap"));
        Store.Subject subject = cgap == null ? null : subject(cgap);
        Term term = subject == null || !teaches(login.user, cgap) ? null : term(cgap, SchoolApi.toInt(r.param("id_avaluacio")));
        Item item = term == null ? null : item(term, SchoolApi.toInt(r.param("item[id]")));
        if (item == null) return Reply.json(400, SchoolApi.error("Unknown item"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("alumnes", studentMarks(subject, term, item));
        return Reply.json(answer);
    }

    // POST query=/teacher/guardar_item id_cgap, id_avaluacio, id_agrupacio, item[...], alumnes[i],
    // post[nota_<item>_<type>_<student>] (0 to 10) and post[text_associat_criteri_<item>_<student>],
    // or post[valor_criteri_text_<item>_<student>]: guardat false for a closed term or a wrong mark.
    private Reply saveMarks(Request r, Store.Login login) {
        Integer cgap = SchoolApi.toInt(r.param("id_cgap"));
        Store.Subject subject = cgap == null ? null : subject(cgap);
        Term term = subject == null || !teaches(login.user, cgap) ? null : term(cgap, SchoolApi.toInt(r.param("id_avaluacio")));
        Item item = term == null ? null : item(term, SchoolApi.toInt(r.param("item[id]")));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (item == null || term.closed || !item.group.equals(r.param("id_agrupacio"))) {
            answer.putAll(SchoolApi.error(term != null && term.closed ? "The term is closed" : "Unknown item"));
            answer.put("guardat", false);
            return Reply.json(answer);
        }
        boolean text = !"criteri".equalsIgnoreCase(item.type);
        Map<Integer, String> values = new LinkedHashMap<>();
        for (Store.Student s : classStudents(subject.classId)) {
            String value = r.param(text ? "post[valor_criteri_text_" + item.id + "_" + s.id + "]"
                    : "post[nota_" + item.id + "_" + item.typeId + "_" + s.id + "]");
            if (value == null) continue;
            value = value.trim();
            if (!text && !value.isEmpty()) {
                Double mark = null;
                try {
                    mark = Double.valueOf(value.replace(',', '.'));
                } catch (NumberFormatException e) {
                    // not a number
                }
                if (mark == null || mark < 0 || mark > 10) {
                    answer.putAll(SchoolApi.error(s.fullName() + ": a mark from 0 to 10"));
                    answer.put("guardat", false);
                    return Reply.json(answer);
                }
            }
            values.put(s.id, value);
        }
        for (Map.Entry<Integer, String> v : values.entrySet()) {
            Mark mark = mark(term.id, item.id, v.getKey());
            if (mark == null) {
                mark = new Mark();
                mark.id = data().nextId++;
                mark.textId = data().nextId++;
                mark.termId = term.id;
                mark.itemId = item.id;
                mark.studentId = v.getKey();
                data().marks.add(mark);
            }
            mark.value = v.getValue();
            String associated = r.param("post[text_associat_criteri_" + item.id + "_" + v.getKey() + "]");
            if (item.associatedText && associated != null) mark.text = associated;
        }
        answer.put("guardat", true);
        answer.put("alumnes", studentMarks(subject, term, item));
        return Reply.json(answer);
    }

    // ---- timetable

    /** The teacher's lessons of a day, in the form of TimetableResponse. */
    private List<Map<String, Object>> dayLessons(Store.User teacher, LocalDate date) {
        List<Map<String, Object>> lessons = new ArrayList<>();
        for (Lesson l : lessons(teacher, date)) {
            Map<String, Object> lesson = new LinkedHashMap<>();
            lesson.put("hora_inici", l.session.start);
            lesson.put("hora_final", l.session.end);
            lesson.put("dif_horaria", (int) ChronoUnit.MINUTES.between(LocalTime.parse(l.session.start), LocalTime.parse(l.session.end)));
            lesson.put("nom_assignatura", l.subject.name);
            lesson.put("tipus_assignatura", 1);
            lesson.put("classe", className(l.subject.classId));
            lesson.put("id_cgap", String.valueOf(l.subject.id));
            lessons.add(lesson);
        }
        return lessons;
    }

    // query=/timetable height, width, id_fill: the teacher's lessons of today (TimetableResponse),
    // which offline work keeps.
    private Reply dayTimetable(Request r, Store.Login login) {
        LocalDate today = LocalDate.now();
        if (login.user.type != 3) return Reply.json(400, SchoolApi.error("Not a teacher"));
        List<Map<String, Object>> lessons = dayLessons(login.user, today);
        Map<String, Object> table = new LinkedHashMap<>();
        table.put("0", lessons);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("dates", List.of(SLASHED.format(today)));
        answer.put("taula", table);
        return Reply.json(answer);
    }

    // ---- helpers

    private Store.Subject subject(int id) {
        for (Store.Subject s : store.subjects) {
            if (s.id == id) return s;
        }
        return null;
    }

    private boolean teaches(Store.User user, int subjectId) {
        Store.Subject subject = subject(subjectId);
        return user.type == 3 && subject != null && subject.teacherId == user.id;
    }

    private String className(int classId) {
        for (Store.SchoolClass c : store.classes) {
            if (c.id == classId) return c.name;
        }
        return "";
    }

    private List<Store.Student> classStudents(int classId) {
        List<Store.Student> students = new ArrayList<>();
        for (Store.Student s : store.students) {
            if (s.classId == classId) students.add(s);
        }
        students.sort(Comparator.comparing(Store.Student::fullName));
        return students;
    }

    private static LocalDate date(String text) {
        try {
            return text == null ? null : LocalDate.parse(text, DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
