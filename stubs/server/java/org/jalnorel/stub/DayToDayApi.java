// Stand-in for the school's server (not part of the app): a student's day to day, as families and
// teachers read it, queries of app_jalnorel_query.php: /student/init_params (the terms, the
// parameters, and a day's attendance, work done and parameter cards), /student/get_param (a term's
// attendance, homework and whiteboard, or one parameter's history), /student/init_notes_items and
// /student/items_avaluacio (grades by term and the report card), /student/init_comunicacio (the
// student's and the guardians' contacts) and /teacher/buscar_alumne (the teacher's student search);
// and the report cards at the paths that it gives (ENDPOINT/private/butlletins/<file>), files of
// stubs/server/butlletins (beside the data file).
// The data is the store section "daytoday" with the store's students, classes, subjects and lessons.
// Its days are counted from Monday of the current week (0 this Monday, -7 the last one), so that the
// seed always falls in the weeks and the term that the app shows. Texts are the school's, in English.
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
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class DayToDayApi {

    /** A term, from one day to another (both in it). */
    public static class Term {
        public String id;
        public String name;
        public int from;
        public int to;
    }

    /** A parameter that the school records: type 1 text, 2 yes/no, 3 1 to 10, 4 choice, 5 hours. */
    public static class Parameter {
        public String id;
        public String name;
        public String type;
        /** the card's icon: 1 observations, 2 food, 3 nap, 4 paper, 5 bottle, else a plain one */
        public int icon;
    }

    /**
     * An attendance record: type 1 a lesson (of the subject), 2 morning, 3 afternoon, 4 the whole
     * day; code A absence, R late, PR present.
     */
    public static class Attendance {
        public int student;
        public int day;
        public int type;
        public int subject;
        public String code;
        public boolean justified;
        public String note = "";
    }

    /** Homework of a lesson: state done, not_done or not_asked. */
    public static class Homework {
        public int student;
        public int day;
        public int subject;
        public String state;
        public String note = "";
    }

    /** Whiteboard of a lesson: whether the student went up, and the mark. */
    public static class Board {
        public int student;
        public int day;
        public int subject;
        public boolean wentUp;
        public String mark = "";
        public String note = "";
    }

    /** A parameter's value for a student on a day (of a lesson, when subject is not 0). */
    public static class Value {
        public int student;
        public int day;
        public int subject;
        public String param;
        public String value;
    }

    /** The work done by a class in a lesson, with the path of its file ("" for none). */
    public static class Work {
        public int classId;
        public int day;
        public int subject;
        public String description;
        public String file = "";
    }

    /** A graded item of a subject in a term. */
    public static class Grade {
        public int student;
        public String term;
        public int subject;
        public int item;
        public String name;
        public String mark;
        public String remark = "";
    }

    public static class ReportCard {
        public int student;
        public String term;
        public String path;
    }

    public static class Person {
        public String name = "";
        public String email = "";
        public String phone = "";
        public String mobile = "";
        public String address = "";
    }

    /** A student's own contact, then the guardians (the first two) and other contacts (two more). */
    public static class Contacts {
        public int student;
        public Person own = new Person();
        public List<Person> guardians = new ArrayList<>();
    }

    public static class Data {
        public List<Term> terms = new ArrayList<>();
        public List<Parameter> parameters = new ArrayList<>();
        public List<Attendance> attendance = new ArrayList<>();
        public List<Homework> homework = new ArrayList<>();
        public List<Board> board = new ArrayList<>();
        public List<Value> values = new ArrayList<>();
        public List<Work> work = new ArrayList<>();
        public List<Grade> grades = new ArrayList<>();
        public List<ReportCard> reportCards = new ArrayList<>();
        public List<Contacts> contacts = new ArrayList<>();
    }

    private static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final Store store;
    private final Path files;

    DayToDayApi(StubServer server) {
        store = server.store();
        files = Paths.get(System.getProperty("stub.data", "stubs/server/data.json")).toAbsolutePath().getParent();
        server.school().query("/student/init_params", this::initParams);
        server.school().query("/student/get_param", this::getParam);
        server.school().query("/student/init_notes_items", this::initNotes);
        server.school().query("/student/items_avaluacio", this::termNotes);
        server.school().query("/student/init_comunicacio", this::contacts);
        server.school().query("/teacher/buscar_alumne", this::search);
        server.route("GET", "/private/(butlletins/[^/]+)", this::reportCard);
    }

    public Data data() {
        return store.section("daytoday", Data.class);
    }

    private static LocalDate date(int day) {
        return TimetableApi.monday().plusDays(day);
    }

    /**
     * The student that a request is about, id_alumne or else id_fill, when the user may see that
     * student: a parent the children, a teacher any student, a student himself. Else null.
     */
    private Store.Student student(Request r, Store.User user) {
        Integer id = SchoolApi.toInt(r.param("id_alumne"));
        if (id == null) id = SchoolApi.toInt(r.param("id_fill"));
        if (id == null) return null;
        if (user.type == 1 && id == user.id) id = user.globalId;
        if (user.type == 2 && !user.children.contains(id)) return null;
        if (user.type == 1 && id != user.globalId) return null;
        return store.student(id);
    }

    private Term term(String id) {
        for (Term t : data().terms) {
            if (t.id.equals(id)) return t;
        }
        return null;
    }

    /** The term that holds today, or null. */
    private Term currentTerm() {
        LocalDate today = LocalDate.now();
        for (Term t : data().terms) {
            if (!today.isBefore(date(t.from)) && !today.isAfter(date(t.to))) return t;
        }
        return null;
    }

    private static boolean in(Term t, int day) {
        return day >= t.from && day <= t.to;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private static String attendanceValue(Attendance a) {
        switch (a.code) {
            case "A":
                return a.justified ? "Authorised absence" : "Absence";
            case "R":
                return a.justified ? "Authorised late" : "Late";
            default:
                return "Present";
        }
    }

    // query=/student/init_params: id_fill, id_alumne, and for a day data_sessio (yyyy/MM/dd) with
    // id_cgap for one lesson. The parameters (A, R, D and P are attendance, lates, homework and
    // whiteboard), the terms, and for the day: attendance, work done and the parameter cards.
    private Reply initParams(Request r, Store.Login login) {
        Store.Student student = student(r, login.user);
        if (student == null) return Reply.json(SchoolApi.error("Unknown student"));
        Data data = data();
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, String> params = new LinkedHashMap<>();
        for (Parameter p : data.parameters) params.put(p.id, p.name);
        params.put("A", "Absences");
        params.put("R", "Lates");
        params.put("D", "Homework");
        params.put("P", "Whiteboard");
        answer.put("params", params);
        Map<String, Object> terms = new LinkedHashMap<>();
        for (Term t : data.terms) {
            terms.put(t.id, map("id_avaluacio", t.id, "nom_avaluacio", t.name,
                    "data_inicial", date(t.from).format(API_DATE), "data_final", date(t.to).format(API_DATE)));
        }
        answer.put("avaluacions", terms);
        if (r.param("data_sessio") == null) return Reply.json(answer);

        LocalDate day;
        try {
            day = LocalDate.parse(r.param("data_sessio"), API_DATE);
        } catch (DateTimeParseException e) {
            return Reply.json(SchoolApi.error("Wrong date"));
        }
        Integer lesson = SchoolApi.toInt(r.param("id_cgap"));
        Map<String, List<Object>> attendance = new LinkedHashMap<>();
        for (Attendance a : data.attendance) {
            if (a.student != student.id || !date(a.day).equals(day) || (lesson != null && a.subject != lesson)) continue;
            attendance.computeIfAbsent(a.code, k -> new ArrayList<>()).add(map("parametre", "Attendance",
                    "id_tipus_assistencia", String.valueOf(a.type), "valor", attendanceValue(a), "anotacio", a.note));
        }
        List<Object> attendanceList = new ArrayList<>();
        if (!attendance.isEmpty()) attendanceList.add(attendance);
        answer.put("assistencia", attendanceList);
        List<Object> work = new ArrayList<>();
        for (Work w : data.work) {
            if (w.classId != student.classId || !date(w.day).equals(day) || (lesson != null && w.subject != lesson)) continue;
            work.add(map("descripcio", w.description, "link_arxiu", w.file));
        }
        answer.put("act_treball", work);
        Map<String, Object> cards = new LinkedHashMap<>();
        for (Value v : data.values) {
            if (v.student != student.id || !date(v.day).equals(day) || (lesson != null && v.subject != lesson)) continue;
            Parameter p = parameter(v.param);
            if (p != null) cards.put(String.valueOf(cards.size()), List.of(p.icon, p.name, v.value, p.type));
        }
        answer.put("detalls_params", cards);
        return Reply.json(answer);
    }

    private Parameter parameter(String id) {
        for (Parameter p : data().parameters) {
            if (p.id.equals(id)) return p;
        }
        return null;
    }

    // query=/student/get_param: id_avaluacio, id_param, id_fill or id_alumne. With no id_param (or
    // an empty one): the term's attendance, homework and whiteboard by day, and their summary. With
    // a parameter: its values in the term by day.
    private Reply getParam(Request r, Store.Login login) {
        Store.Student student = student(r, login.user);
        if (student == null) return Reply.json(SchoolApi.error("Unknown student"));
        Term term = term(r.param("id_avaluacio"));
        if (term == null) return Reply.json(SchoolApi.error("Unknown term"));
        Data data = data();
        String param = r.param("id_param");
        // day -> key -> entries, in the order of the days
        Map<Integer, Map<String, List<Object>>> byDay = new TreeMap<>();
        if (param != null && !param.isEmpty()) {
            Parameter p = parameter(param);
            if (p == null) return Reply.json(SchoolApi.error("Unknown parameter"));
            for (Value v : data.values) {
                if (v.student == student.id && v.param.equals(p.id) && in(term, v.day)) {
                    byDay.computeIfAbsent(v.day, k -> new LinkedHashMap<>())
                            .computeIfAbsent(p.type, k -> new ArrayList<>()).add(v.value);
                }
            }
            return Reply.json(map("detall", shown(byDay)));
        }

        int absences = 0, justifiedAbsences = 0, lates = 0, justifiedLates = 0;
        for (Attendance a : data.attendance) {
            if (a.student != student.id || !in(term, a.day)) continue;
            Map<String, Object> entry = lesson(a.subject, a.day);
            entry.putAll(map("parametre", "Attendance", "valor", attendanceValue(a),
                    "id_tipus_assistencia", String.valueOf(a.type), "anotacio", a.note));
            byDay.computeIfAbsent(a.day, k -> new LinkedHashMap<>()).computeIfAbsent(a.code, k -> new ArrayList<>()).add(entry);
            if ("A".equals(a.code)) {
                absences++;
                if (a.justified) justifiedAbsences++;
            } else if ("R".equals(a.code)) {
                lates++;
                if (a.justified) justifiedLates++;
            }
        }
        int done = 0, notDone = 0, notAsked = 0;
        for (Homework h : data.homework) {
            if (h.student != student.id || !in(term, h.day)) continue;
            String state = "done".equals(h.state) ? "Done" : "not_done".equals(h.state) ? "Not done" : "Not asked";
            Map<String, Object> entry = lesson(h.subject, h.day);
            entry.putAll(map("parametre", "Homework", "valor", state, "id_tipus_assistencia", "1", "observacio", h.note));
            byDay.computeIfAbsent(h.day, k -> new LinkedHashMap<>()).computeIfAbsent("Homework", k -> new ArrayList<>()).add(entry);
            if ("done".equals(h.state)) done++;
            else if ("not_done".equals(h.state)) notDone++;
            else notAsked++;
        }
        double marks = 0;
        int marked = 0;
        for (Board b : data.board) {
            if (b.student != student.id || !in(term, b.day)) continue;
            Map<String, Object> entry = lesson(b.subject, b.day);
            entry.putAll(map("parametre", "Whiteboard", "valor", b.wentUp ? "Went up" : "Did not go up",
                    "id_tipus_assistencia", "1", "nota", b.mark, "observacio", b.note));
            byDay.computeIfAbsent(b.day, k -> new LinkedHashMap<>()).computeIfAbsent("Whiteboard", k -> new ArrayList<>()).add(entry);
            try {
                marks += Double.parseDouble(b.mark);
                marked++;
            } catch (NumberFormatException e) {
                // a board without a mark
            }
        }
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("A", map("absencies", absences, "justificades", justifiedAbsences));
        summary.put("R", map("retards", lates, "justificats", justifiedLates));
        summary.put("D", map("fets", done, "no_fets", notDone, "no_demanats", notAsked));
        summary.put("P", map("mitjana", marked == 0 ? "-" : String.format(Locale.ROOT, "%.2f", marks / marked)));
        return Reply.json(map("detall", shown(byDay), "resum", summary));
    }

    /** The days as the app shows them, dd/MM/yyyy. */
    private static Map<String, Object> shown(Map<Integer, ? extends Map<String, ?>> byDay) {
        Map<String, Object> shown = new LinkedHashMap<>();
        byDay.forEach((day, entries) -> shown.put(date(day).format(SHOWN_DATE), entries));
        return shown;
    }

    /** The hours and the subject of a lesson of a subject on a day (none for subject 0). */
    private Map<String, Object> lesson(int subjectId, int day) {
        Map<String, Object> entry = new LinkedHashMap<>();
        Store.Subject subject = TimetableApi.subject(store, subjectId);
        if (subject == null) return entry;
        for (Store.Session s : store.sessions) {
            if (s.subjectId == subjectId && s.weekday == date(day).getDayOfWeek().getValue()) {
                entry.put("hora_inici", s.start);
                entry.put("hora_final", s.end);
            }
        }
        entry.put("assignatura", subject.name);
        return entry;
    }

    // query=/student/init_notes_items: id_fill or id_alumne. The terms (the one of today marked
    // actual) with the grades and the report card of today's term.
    private Reply initNotes(Request r, Store.Login login) {
        Store.Student student = student(r, login.user);
        if (student == null) return Reply.json(SchoolApi.error("Unknown student"));
        Term current = currentTerm();
        List<Object> terms = new ArrayList<>();
        for (Term t : data().terms) terms.add(map("nom", t.name, "num", t.id, "actual", t == current));
        Map<String, Object> answer = notes(student, current);
        answer.put("avaluacions", terms);
        return Reply.json(answer);
    }

    // query=/student/items_avaluacio: num_avaluacio, id_fill or id_alumne. The term's grades and
    // report card.
    private Reply termNotes(Request r, Store.Login login) {
        Store.Student student = student(r, login.user);
        if (student == null) return Reply.json(SchoolApi.error("Unknown student"));
        Term term = term(r.param("num_avaluacio"));
        if (term == null) return Reply.json(SchoolApi.error("Unknown term"));
        return Reply.json(notes(student, term));
    }

    /** butlleti (the report card's path, "" for none) and items, by subject. */
    private Map<String, Object> notes(Store.Student student, Term term) {
        String report = "";
        Map<String, Map<String, Object>> subjects = new LinkedHashMap<>();
        if (term != null) {
            for (ReportCard c : data().reportCards) {
                if (c.student == student.id && c.term.equals(term.id)) report = c.path;
            }
            List<Grade> grades = new ArrayList<>(data().grades);
            grades.sort(Comparator.comparingInt((Grade g) -> g.subject).thenComparingInt(g -> g.item));
            for (Grade g : grades) {
                Store.Subject subject = TimetableApi.subject(store, g.subject);
                if (g.student != student.id || !g.term.equals(term.id) || subject == null) continue;
                Map<String, Object> group = subjects.computeIfAbsent(String.valueOf(subject.id),
                        k -> map("nom", subject.name, "items", new ArrayList<>()));
                @SuppressWarnings("unchecked")
                List<Object> items = (List<Object>) group.get("items");
                items.add(map("id", g.item, "suspes", failed(g.mark), "nom", g.name, "i_nota", g.mark, "text_extra", g.remark));
            }
        }
        return map("butlleti", report, "items", subjects);
    }

    private static boolean failed(String mark) {
        try {
            return Double.parseDouble(mark) < 5;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // query=/student/init_comunicacio: id_alumne (id_fill comes as "true"). The student's contact
    // (usuari), the guardians' (pm1, pm2) and other contacts (com1, com2), each label -> value.
    private Reply contacts(Request r, Store.Login login) {
        Store.Student student = student(r, login.user);
        if (student == null) return Reply.json(SchoolApi.error("Unknown student"));
        Contacts contacts = new Contacts();
        for (Contacts c : data().contacts) {
            if (c.student == student.id) contacts = c;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        Person own = contacts.own;
        answer.put("usuari", map("Name", student.fullName(), "Email", own.email, "Telephone", own.phone,
                "Mobile phone", own.mobile, "Address", own.address));
        String[] keys = {"pm1", "pm2", "com1", "com2"};
        for (int i = 0; i < keys.length; i++) {
            Person p = i < contacts.guardians.size() ? contacts.guardians.get(i) : new Person();
            answer.put(keys[i], map("Name", p.name, "Email", p.email, "Telephone", p.phone,
                    "Mobile phone", p.mobile, "Address", p.address));
        }
        return Reply.json(answer);
    }

    // query=/teacher/buscar_alumne: cerca_alumne. The school's students whose name holds the text
    // (any case), by surname: a bare array of {id, nom, classe, assistencia_tipus}.
    private Reply search(Request r, Store.Login login) {
        if (login.user.type != 3) return Reply.json(SchoolApi.error("Only teachers search students"));
        String text = r.param("cerca_alumne");
        if (text == null || text.trim().isEmpty()) return Reply.json(SchoolApi.error("Nothing to search"));
        String wanted = text.trim().toLowerCase(Locale.ROOT);
        List<Store.Student> found = new ArrayList<>();
        for (Store.Student s : store.students) {
            if (s.fullName().toLowerCase(Locale.ROOT).contains(wanted)) found.add(s);
        }
        found.sort(Comparator.comparing((Store.Student s) -> s.surname).thenComparing(s -> s.name));
        List<Object> answer = new ArrayList<>();
        for (Store.Student s : found) {
            answer.add(map("id", s.id, "nom", s.fullName(), "classe", TimetableApi.className(store, s.classId),
                    "assistencia_tipus", store.school.attendanceType));
        }
        return Reply.json(answer);
    }

    // GET /private/butlletins/<file>: a report card of the store, opened by its path alone (the app
    // sends no token with it).
    private Reply reportCard(Request r) {
        for (ReportCard c : data().reportCards) {
            if (!c.path.equals(r.path)) continue;
            try {
                return Reply.file("application/pdf", Files.readAllBytes(files.resolve(r.groups.get(0))));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return Reply.json(404, SchoolApi.error("Not found"));
    }
}
