// Stand-in for the school's server and the central API (not part of the app), part of the stub for
// the school's server: a family's management. Queries of app_jalnorel_query.php: the interviews
// with the tutors (/student/get_interviews, get_interview, get_tutors, save_interview), the
// reception notices (/student/get_notices, send_notice), the authorisations with their documents
// and the family's answer (/student/get_authorizations, get_petition, save_petition), the
// receipts and extracurriculars pages (/invoices, /extracurriculars, HTML) and the files that these
// hand out under /private/. The central API's services/v1 (the services, their forms and the
// sign-ups) and payments/v1 (the family's payment methods). The school's sign-up page
// (/students/inscripcions.php), and a plain stand-in for the bank's card gateway (/tpv/pay), a
// billing service that is not here: it takes no card and sends the browser back unpaid.
// Everything is kept per student, a family's child, in the store (section "management").
// A school query's error is {"error": true, "msg": text}; a central API's {"error": true, "message": text}.
package org.jalnorel.stub;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import org.jalnorel.stub.StubServer.Reply;
import org.jalnorel.stub.StubServer.Request;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public class ManagementApi {

    /** Interview status "0" to "3". */
    static final String[] INTERVIEW_STATUS = {"Requested", "Held", "Scheduled", "Cancelled"};
    /** Reception notice types 1 to 5 and reasons 1 to 4. */
    static final String[] NOTICE_TYPES = {"Late arrival", "Early leaving", "Absence for a while",
            "Absence for the day", "Absence for several days"};
    static final String[] NOTICE_REASONS = {"Medical appointment", "Illness", "Family matter", "Other reasons"};
    static final String[] NOTICE_STATUS = {"Pending", "Seen"};

    public static class Interview {
        public int id;
        public int student;
        /** a teacher's user id */
        public int tutor;
        /** dd/MM/yyyy and HHmm, empty while the school has set none */
        public String date = "";
        public String hour = "";
        /** minutes */
        public String duration = "";
        /** "0" requested, "1" held, "2" scheduled, "3" cancelled */
        public String status = "0";
        public String requestedBy = "";
        /** dd/MM/yyyy */
        public String requested = "";
        public String comment = "";
        public String attendees = "";
        public String summary = "";
        public String agreements = "";
    }

    public static class Notice {
        public int id;
        public int student;
        /** 1 to 5: 1, 3 and 4 give dates (yyyy-MM-dd), 2 and 5 times (HHmm00) */
        public int type;
        public String start = "";
        public String end = "";
        /** 1 to 4; 4 is "others" */
        public int reason;
        public String others = "";
        public String obs = "";
        /** yyyy-MM-dd */
        public String sent = "";
        /** 0 pending, 1 seen */
        public int status;
    }

    /** A family's answer to an authorisation: 1 yes, 2 no. */
    public static class Answer {
        public int status;
        /** 1 once the school has checked it */
        public int verified;
        /** the parent's user id */
        public int by;
        public String fileName = "";
        public String fileType = "";
        /** Base64 */
        public String fileData = "";
    }

    public static class Petition {
        public int id;
        public String name;
        public String description = "";
        /** days from today */
        public int deadline;
        public List<Integer> classes = new ArrayList<>();
        /** the school's document, a PDF made from its text; none when the name is empty */
        public String document = "";
        public String documentText = "";
        /** by student id */
        public Map<String, Answer> answers = new LinkedHashMap<>();
    }

    public static class Receipt {
        public String number;
        public int student;
        /** dd/MM/yyyy */
        public String date;
        public String concept;
        public String amount;
        public boolean paid;
    }

    public static class Activity {
        public int id;
        public String name;
        public String schedule;
        public List<Integer> classes = new ArrayList<>();
        public List<Integer> enrolled = new ArrayList<>();
    }

    /** An option of a form's input (ServiceInputParam). */
    public static class Param {
        public String option = "";
        public String label = "";
        public String value = "";
        public boolean selected;
        public List<Param> config_params = new ArrayList<>();
        public List<Param> options = new ArrayList<>();
    }

    /** An input of a sign-up form (ServiceInput). */
    public static class Input {
        public String id;
        public String type;
        public boolean required;
        public List<Param> config_params = new ArrayList<>();
    }

    public static class ServiceType {
        public int id;
        /** punctual, permanent ... */
        public String name;
        public boolean tpv_enabled;
        public boolean tpv_oblig;
        public List<Input> form = new ArrayList<>();
    }

    public static class Service {
        public int id;
        /** catering, reception, commute ... */
        public String name;
        public List<ServiceType> types = new ArrayList<>();
    }

    public static class PaymentMethod {
        public int id;
        /** the parent's user id */
        public int user;
        public String name = "";
        public String nif = "";
        public String iban = "";
        public String bic = "";
        /** bank, cash or tpv */
        public String type;
    }

    /** A student's sign-up for a service type: the form's fields as sent, and how it is paid. */
    public static class Signup {
        public int id;
        public int student;
        public int service;
        public int type;
        public Map<String, String> values = new LinkedHashMap<>();
        /** id, percentatge and tipus_pagament (B bank, C cash, TPV card) of each method */
        public List<Map<String, String>> payments = new ArrayList<>();
        public boolean paid;
    }

    public static class Data {
        public List<Interview> interviews = new ArrayList<>();
        public List<Notice> notices = new ArrayList<>();
        public List<Petition> petitions = new ArrayList<>();
        public List<Receipt> receipts = new ArrayList<>();
        public List<Activity> activities = new ArrayList<>();
        public List<Service> services = new ArrayList<>();
        public List<PaymentMethod> paymentMethods = new ArrayList<>();
        public List<Signup> signups = new ArrayList<>();
    }

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter FORM_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    private final Store store;

    ManagementApi(StubServer server) {
        store = server.store();
        query(server, "/student/get_interviews", "interviews", this::interviews);
        query(server, "/student/get_interview", "interviews", this::interview);
        query(server, "/student/get_tutors", "interviews", this::tutors);
        query(server, "/student/save_interview", "interviews", this::saveInterview);
        query(server, "/student/get_notices", "student_notices", this::notices);
        query(server, "/student/send_notice", "student_notices", this::sendNotice);
        query(server, "/student/get_authorizations", "authorizations", this::authorizations);
        query(server, "/student/get_petition", "authorizations", this::petition);
        query(server, "/student/save_petition", "authorizations", this::savePetition);
        query(server, "/invoices", "receipts", this::invoices);
        query(server, "/extracurriculars", "extracurriculars", this::extracurriculars);
        // ENDPOINT/private/app-KEY-DEVKEY-token-secret/..., as the app and the pages build it
        server.route("GET", "/private/app-.*-([^-/]+)-([^-/]+)/authorizations/(\\d+)/(\\d+/)?([^/]+)", this::petitionFile);
        server.route("GET", "/private/app-.*-([^-/]+)-([^-/]+)/invoices/([^/]+)\\.pdf", this::receiptFile);
        server.route("GET", "/students/inscripcions.php", this::inscriptions);
        server.route("GET", "/tpv/pay", this::cardGateway);
        api(server, "GET", "/services/v1/students/(\\d+)/available", this::services);
        api(server, "GET", "/services/v1/students/(\\d+)/signup/(\\d+)/type/(\\d+)", this::form);
        api(server, "POST", "/services/v1/students/(\\d+)/signup/(\\d+)/type/(\\d+)", this::signUp);
        api(server, "GET", "/payments/v1/users/(\\d+)/([01])/", this::paymentMethods);
    }

    public static Data data(Store store) {
        return store.section("management", Data.class);
    }

    private Data data() {
        return data(store);
    }

    /** The section of activeTabs (or of its "management" group) that opens a query. */
    private static boolean allowed(Store.User user, String tab) {
        if (user.activeTabs == null) return false;
        JsonElement e = user.activeTabs.has(tab) ? user.activeTabs.get(tab)
                : user.activeTabs.has("management") ? user.activeTabs.getAsJsonObject("management").get(tab) : null;
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    /** A query open to users with the tab, for a student of theirs (id_fill). */
    private interface StudentQuery {
        Reply handle(Request r, Store.Login login, Store.Student student);
    }

    private void query(StubServer server, String path, String tab, StudentQuery query) {
        server.school().query(path, (r, login) -> {
            if (!allowed(login.user, tab)) return Reply.json(error("This section is not open to the user"));
            Store.Student student = student(login.user, SchoolApi.toInt(r.param("id_fill")));
            if (student == null) return Reply.json(error("Unknown student"));
            return query.handle(r, login, student);
        });
    }

    /** A parent's child, or a student himself (by his user id or student id). */
    private Store.Student student(Store.User user, Integer id) {
        if (id == null) return null;
        if (user.type == 2 && user.children.contains(id)) return store.student(id);
        if (user.type == 1 && (id == user.id || id == user.globalId)) return store.student(user.globalId);
        return null;
    }

    static Map<String, Object> error(String text) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", true);
        answer.put("msg", text);
        return answer;
    }

    private static Map<String, Object> ok(String text) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("msg", text);
        return answer;
    }

    private Store.User user(int id) {
        for (Store.User u : store.users) {
            if (u.id == id) return u;
        }
        return null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- interviews

    /** The teachers of the student's class: its tutor, then those of its subjects, by user id. */
    private Map<String, String> tutors(Store.Student student) {
        Map<String, String> tutors = new LinkedHashMap<>();
        for (Store.SchoolClass c : store.classes) {
            if (c.id == student.classId && user(c.tutorId) != null) tutors.put(String.valueOf(c.tutorId), user(c.tutorId).name);
        }
        for (Store.Subject s : store.subjects) {
            if (s.classId == student.classId && user(s.teacherId) != null) tutors.put(String.valueOf(s.teacherId), user(s.teacherId).name);
        }
        return tutors;
    }

    /** An interview in the form of InterviewMessageDetail (InterviewMessage reads the same keys). */
    private Map<String, Object> interviewJson(Interview i) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("type", i.status);
        status.put("msg", INTERVIEW_STATUS[Integer.parseInt(i.status)]);
        Store.User tutor = user(i.tutor);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id_entrevista_collectiva", String.valueOf(i.id));
        item.put("data_entrevista", i.date);
        item.put("hora_entrevista", i.hour);
        item.put("tutor_o_carrec", tutor == null ? "" : tutor.name);
        item.put("estat_entrevista", status);
        item.put("pedida_por", i.requestedBy);
        item.put("data_demanada", i.requested);
        item.put("i_durada", i.duration);
        item.put("v_assistents", i.attendees);
        item.put("t_resum", i.summary);
        item.put("t_acords", i.agreements);
        return item;
    }

    // query=/student/get_interviews: id_fill -> the student's interviews, newest first, each a list
    // of its messages (here the one of the request).
    private Reply interviews(Request r, Store.Login login, Store.Student student) {
        List<List<Map<String, Object>>> interviews = new ArrayList<>();
        for (Interview i : data().interviews) {
            if (i.student == student.id) interviews.add(0, List.of(interviewJson(i)));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("interviews", interviews);
        return Reply.json(answer);
    }

    // query=/student/get_interview: interviewId, id_fill -> the interview (a list of one).
    private Reply interview(Request r, Store.Login login, Store.Student student) {
        Integer id = SchoolApi.toInt(r.param("interviewId"));
        for (Interview i : data().interviews) {
            if (id != null && i.id == id && i.student == student.id) {
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("error", false);
                answer.put("interview", List.of(interviewJson(i)));
                return Reply.json(answer);
            }
        }
        return Reply.json(error("Unknown interview"));
    }

    // query=/student/get_tutors: id_fill -> {"tutors": {"<user id>": name}}.
    private Reply tutors(Request r, Store.Login login, Store.Student student) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("tutors", tutors(student));
        return Reply.json(answer);
    }

    // query=/student/save_interview: interviewData[select_professor], interviewData[t_comentari_pares],
    // id_fill -> a new interview, requested by the user, that the school has yet to set.
    private Reply saveInterview(Request r, Store.Login login, Store.Student student) {
        String tutor = r.param("interviewData[select_professor]");
        String comment = r.param("interviewData[t_comentari_pares]");
        if (tutor == null || !tutors(student).containsKey(tutor)) return Reply.json(error("Unknown tutor"));
        if (blank(comment)) return Reply.json(error("The comment is missing"));
        Interview i = new Interview();
        i.id = data().interviews.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        i.student = student.id;
        i.tutor = Integer.parseInt(tutor);
        i.requestedBy = login.user.name;
        i.requested = LocalDate.now().format(SHOWN);
        i.comment = comment;
        data().interviews.add(i);
        return Reply.json(ok("Interview requested"));
    }

    // ---- reception notices

    private static String shown(String sentDate) {
        return LocalDate.parse(sentDate, SENT).format(SHOWN);
    }

    private static String time(String hhmmss) {
        return hhmmss.substring(0, 2) + ":" + hhmmss.substring(2, 4);
    }

    // query=/student/get_notices: id_fill -> the student's notices, newest first (ConsergeriaMessage):
    // the day or days, the times, the type, the reason and the remarks as text.
    private Reply notices(Request r, Store.Login login, Store.Student student) {
        List<Map<String, Object>> notices = new ArrayList<>();
        for (Notice n : data().notices) {
            if (n.student != student.id) continue;
            boolean times = n.type == 2 || n.type == 5;
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("id", n.status);
            status.put("msg", NOTICE_STATUS[n.status]);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("date", times ? shown(n.sent) : n.type == 3 ? shown(n.start) + " to " + shown(n.end) : shown(n.start));
            item.put("hour", !times ? "" : n.type == 2 ? time(n.start) + " to " + time(n.end) : time(n.start));
            item.put("type", NOTICE_TYPES[n.type - 1]);
            item.put("reason", n.reason == 4 ? n.others : NOTICE_REASONS[n.reason - 1]);
            item.put("obs", n.obs);
            item.put("status", status);
            notices.add(0, item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("notices", notices);
        return Reply.json(answer);
    }

    private static boolean isDate(String s) {
        try {
            LocalDate.parse(s, SENT);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean isTime(String s) {
        return s != null && s.matches("([01]\\d|2[0-3])[0-5]\\d00");
    }

    // query=/student/send_notice: id_fill, noticeInfo[type] (1-5), noticeInfo[tempo][start] and
    // [end] (dates yyyy-MM-dd for types 1, 3 and 4, times HHmm00 for 2 and 5; an end for 2 and 3
    // only), noticeInfo[reason][id] (1-4), noticeInfo[reason][others] (for 4), noticeInfo[obs].
    private Reply sendNotice(Request r, Store.Login login, Store.Student student) {
        Integer type = SchoolApi.toInt(r.param("noticeInfo[type]"));
        Integer reason = SchoolApi.toInt(r.param("noticeInfo[reason][id]"));
        String start = r.param("noticeInfo[tempo][start]");
        String end = r.param("noticeInfo[tempo][end]");
        if (type == null || type < 1 || type > 5) return Reply.json(error("Unknown type"));
        if (reason == null || reason < 1 || reason > 4) return Reply.json(error("Unknown reason"));
        boolean times = type == 2 || type == 5;
        boolean hasEnd = type == 2 || type == 3;
        if (times ? !isTime(start) || hasEnd && !isTime(end) : !isDate(start) || hasEnd && !isDate(end)) {
            return Reply.json(error("The dates or times are missing"));
        }
        if (hasEnd && end.compareTo(start) < 0) return Reply.json(error("The end comes before the start"));
        if (reason == 4 && blank(r.param("noticeInfo[reason][others]"))) return Reply.json(error("The reason is missing"));
        Notice n = new Notice();
        n.id = data().notices.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        n.student = student.id;
        n.type = type;
        n.start = start;
        n.end = hasEnd ? end : "";
        n.reason = reason;
        n.others = reason == 4 ? r.param("noticeInfo[reason][others]") : "";
        n.obs = r.param("noticeInfo[obs]") == null ? "" : r.param("noticeInfo[obs]");
        n.sent = LocalDate.now().format(SENT);
        data().notices.add(n);
        return Reply.json(ok("Notice sent"));
    }

    // ---- authorisations

    private List<Petition> petitions(Store.Student student) {
        List<Petition> petitions = new ArrayList<>();
        for (Petition p : data().petitions) {
            if (p.classes.contains(student.classId)) petitions.add(p);
        }
        return petitions;
    }

    private Petition petition(Store.Student student, Integer id) {
        for (Petition p : petitions(student)) {
            if (id != null && p.id == id) return p;
        }
        return null;
    }

    private static Answer answer(Petition p, Store.Student student) {
        Answer a = p.answers.get(String.valueOf(student.id));
        return a != null ? a : new Answer();
    }

    /** Open to answers until the deadline has passed or the school has checked the answer. */
    private static boolean editable(Petition p, Store.Student student) {
        return p.deadline >= 0 && answer(p, student).verified == 0;
    }

    private static String deadline(Petition p) {
        return LocalDate.now().plusDays(p.deadline).format(SHOWN);
    }

    // query=/student/get_authorizations: id_fill -> a JSON array of the student's authorisations
    // with the family's answer (0 none, 1 yes, 2 no) and whether the school has checked it.
    private Reply authorizations(Request r, Store.Login login, Store.Student student) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Petition p : petitions(student)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("petitionId", p.id);
            item.put("name", p.name);
            item.put("deadline", deadline(p));
            item.put("status", answer(p, student).status);
            item.put("verified", answer(p, student).verified);
            list.add(item);
        }
        return Reply.json(list);
    }

    // query=/student/get_petition: authorizationId (petitionId), id_fill -> the authorisation, its
    // documents as private paths and its signers, the student's guardians.
    private Reply petition(Request r, Store.Login login, Store.Student student) {
        Petition p = petition(student, SchoolApi.toInt(r.param("authorizationId")));
        if (p == null) return Reply.json(error("Unknown authorisation"));
        Answer a = answer(p, student);
        Map<String, Object> signers = new LinkedHashMap<>();
        for (Store.User u : store.users) {
            if (u.type == 2 && u.children.contains(student.id)) signers.put(String.valueOf(u.id), u.name);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("petitionId", p.id);
        answer.put("isEditable", editable(p, student));
        answer.put("name", p.name);
        answer.put("description", p.description);
        answer.put("deadline", deadline(p));
        answer.put("status", a.status);
        answer.put("verified", a.verified);
        answer.put("petitionFile", p.document.isEmpty() ? "" : "../private/authorizations/" + p.id + "/" + p.document);
        answer.put("parentsPetitionFileSent", a.fileName.isEmpty() ? ""
                : "../private/authorizations/" + p.id + "/" + student.id + "/" + a.fileName);
        answer.put("signers", signers);
        return Reply.json(answer);
    }

    // POST query=/student/save_petition: petitionData[id], petitionData[status] (1 yes, 2 no),
    // petitionData[file][name] and [data] (a data URI), id_fill -> {"msg": text}. A later answer
    // replaces the earlier one; a file stays until another one comes.
    private Reply savePetition(Request r, Store.Login login, Store.Student student) {
        Petition p = petition(student, SchoolApi.toInt(r.param("petitionData[id]")));
        Integer status = SchoolApi.toInt(r.param("petitionData[status]"));
        if (p == null) return Reply.json(error("Unknown authorisation"));
        if (!editable(p, student)) return Reply.json(error("This authorisation can no longer be answered"));
        if (status == null || status != 1 && status != 2) return Reply.json(error("Unknown answer"));
        Answer a = answer(p, student);
        String name = r.param("petitionData[file][name]");
        if (name != null) {
            Matcher data = MailApi.DATA_URI.matcher(String.valueOf(r.param("petitionData[file][data]")));
            if (blank(name) || name.contains("/") || !data.matches()) return Reply.json(error("The file could not be read"));
            a.fileName = name;
            a.fileType = data.group(1);
            a.fileData = data.group(2).replaceAll("\\s", "");
        }
        a.status = status;
        a.by = login.user.id;
        p.answers.put(String.valueOf(student.id), a);
        return Reply.json(ok(status == 1 ? "Authorisation granted" : "Authorisation refused"));
    }

    /** The login of a private URL's token and secret, or null. */
    private Store.Login session(Request r) {
        Store.Login login = store.login(r.groups.get(0));
        if (login == null || login.user == null || !login.accepted || !login.secret.equals(r.groups.get(1))) return null;
        return login;
    }

    /** A student of the user's, among those of the classes. */
    private Store.Student studentIn(Store.User user, List<Integer> classes, Integer id) {
        for (Store.Student s : store.students) {
            if ((id == null || s.id == id) && classes.contains(s.classId) && student(user, s.id) != null) return s;
        }
        return null;
    }

    // GET /private/app-<keys>-<token>-<secret>/authorizations/<id>/<file>: the school's document;
    // .../authorizations/<id>/<student>/<file>: the one the family sent.
    private Reply petitionFile(Request r) {
        Store.Login login = session(r);
        if (login == null) return Reply.json(401, error("Invalid token"));
        Integer id = SchoolApi.toInt(r.groups.get(2));
        Integer studentId = r.groups.get(3) == null ? null : SchoolApi.toInt(r.groups.get(3).replace("/", ""));
        for (Petition p : data().petitions) {
            Store.Student student = p.id == id ? studentIn(login.user, p.classes, studentId) : null;
            if (student == null) continue;
            if (studentId == null && p.document.equals(r.groups.get(4))) {
                return Reply.file("application/pdf", pdf(p.name, p.documentText));
            }
            Answer a = answer(p, student);
            if (studentId != null && a.fileName.equals(r.groups.get(4))) {
                return Reply.file(a.fileType, Base64.getDecoder().decode(a.fileData));
            }
        }
        return Reply.json(404, error("Not found"));
    }

    // ---- receipts and extracurriculars (pages for the web view)

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Reply page(String title, CharSequence body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body><h1>"
                + html(title) + "</h1>" + body + "</body></html>";
        return Reply.file("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // query=/invoices: id_fill -> the student's receipts, each with its PDF.
    private Reply invoices(Request r, Store.Login login, Store.Student student) {
        StringBuilder body = new StringBuilder("<p>").append(html(student.fullName())).append("</p><table>");
        int count = 0;
        for (Receipt rc : data().receipts) {
            if (rc.student != student.id) continue;
            body.append("<tr><td>").append(html(rc.number)).append("</td><td>").append(html(rc.date)).append("</td><td>")
                    .append(html(rc.concept)).append("</td><td>").append(html(rc.amount)).append("</td><td>")
                    .append(rc.paid ? "Paid" : "Unpaid").append("</td><td><a href=\"/private/app-receipts-")
                    .append(login.token).append('-').append(login.secret).append("/invoices/").append(html(rc.number))
                    .append(".pdf\">PDF</a></td></tr>");
            count++;
        }
        body.append("</table>");
        if (count == 0) body.append("<p>There are no receipts.</p>");
        return page("Receipts", body);
    }

    // GET /private/app-<keys>-<token>-<secret>/invoices/<number>.pdf: a receipt of the user's.
    private Reply receiptFile(Request r) {
        Store.Login login = session(r);
        if (login == null) return Reply.json(401, error("Invalid token"));
        for (Receipt rc : data().receipts) {
            if (rc.number.equals(r.groups.get(2)) && student(login.user, rc.student) != null) {
                return Reply.file("application/pdf", pdf("Receipt " + rc.number, rc.date + "  " + rc.concept
                        + "  " + rc.amount + "  " + (rc.paid ? "Paid" : "Unpaid")));
            }
        }
        return Reply.json(404, error("Not found"));
    }

    // query=/extracurriculars: id_fill -> the activities of the student's class, with a sign-up
    // link (the school's inscripcions.php, accio=extraescolars) for those he is not in.
    private Reply extracurriculars(Request r, Store.Login login, Store.Student student) {
        StringBuilder body = new StringBuilder("<p>").append(html(student.fullName())).append("</p><ul>");
        for (Activity a : data().activities) {
            if (!a.classes.contains(student.classId)) continue;
            body.append("<li>").append(html(a.name)).append(" (").append(html(a.schedule)).append(") ");
            if (a.enrolled.contains(student.id)) {
                body.append("Signed up");
            } else {
                body.append("<a href=\"/students/inscripcions.php?accio=extraescolars&amp;activitat=").append(a.id)
                        .append("&amp;id_fill=").append(student.id).append("&amp;auth_token=").append(login.token)
                        .append("&amp;auth_secret=").append(login.secret).append("\">Sign up</a>");
            }
            body.append("</li>");
        }
        return page("Extracurricular activities", body.append("</ul>"));
    }

    // GET /students/inscripcions.php: accio=extraescolars, activitat, id_fill, auth_token,
    // auth_secret signs the student up for the activity and shows the activities again; else
    // inscripcio (a service sign-up) and r (ok or ko, where the card gateway sent the browser
    // back) -> the sign-up's page.
    private Reply inscriptions(Request r) {
        if ("extraescolars".equals(r.param("accio"))) {
            Store.Login login = store.login(r.param("auth_token"));
            Store.Student student = login == null || login.user == null || !login.secret.equals(r.param("auth_secret"))
                    ? null : student(login.user, SchoolApi.toInt(r.param("id_fill")));
            if (student == null) return Reply.json(401, error("Invalid token"));
            Integer id = SchoolApi.toInt(r.param("activitat"));
            for (Activity a : data().activities) {
                if (id != null && a.id == id && a.classes.contains(student.classId) && !a.enrolled.contains(student.id)) {
                    a.enrolled.add(student.id);
                }
            }
            return extracurriculars(r, login, student);
        }
        Integer id = SchoolApi.toInt(r.param("inscripcio"));
        for (Signup s : data().signups) {
            if (id != null && s.id == id) {
                Service service = service(s.service);
                return page("Sign-up", "<p>" + html(service.name) + ": signed up. Payment: "
                        + (s.paid ? "paid" : "not paid") + ".</p>");
            }
        }
        return Reply.json(404, error("Unknown sign-up"));
    }

    // GET /tpv/pay: order (a sign-up), then the credentials that the app appends. The bank's card
    // gateway is not here: its stand-in takes no card and sends the browser back to the school's
    // page with r=ko, the sign-up kept unpaid.
    private Reply cardGateway(Request r) {
        Integer id = SchoolApi.toInt(r.param("order"));
        for (Signup s : data().signups) {
            if (id != null && s.id == id) {
                String back = "https://" + store.school.domain + "/students/inscripcions.php?inscripcio=" + s.id + "&r=ko";
                return Reply.file("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<meta http-equiv=\"refresh\" content=\"0; url=" + html(back) + "\"><title>Card payment</title>"
                        + "</head><body><p>Card payments cannot be made here.</p></body></html>").getBytes(StandardCharsets.UTF_8));
            }
        }
        return Reply.json(404, error("Unknown order"));
    }

    /** A one-page PDF with a title and a line of text. */
    static byte[] pdf(String title, String text) {
        String content = "BT /F1 18 Tf 40 780 Td (" + pdfText(title) + ") Tj 0 -30 Td /F1 11 Tf (" + pdfText(text) + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String s) {
        return s.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    // ---- services (central API)

    private interface ApiHandler {
        Reply handle(Request r, Store.User user);
    }

    /** A central API route for the user of the OAuth token in the Authorization header. */
    private void api(StubServer server, String method, String path, ApiHandler handler) {
        server.route(method, path, r -> {
            Store.OAuthToken token = store.oauthToken(r.header("Authorization"));
            if (token == null) return Reply.json(401, CentralApi.error("Invalid token"));
            return handler.handle(r, token.user);
        });
    }

    private Service service(int id) {
        for (Service s : data().services) {
            if (s.id == id) return s;
        }
        return null;
    }

    private static ServiceType type(Service service, Integer id) {
        for (ServiceType t : service == null ? List.<ServiceType>of() : service.types) {
            if (id != null && t.id == id) return t;
        }
        return null;
    }

    private Signup signup(int student, int service, int type) {
        for (Signup s : data().signups) {
            if (s.student == student && s.service == service && s.type == type) return s;
        }
        return null;
    }

    /** The path's student, when the user may sign him up for services. */
    private Store.Student serviceStudent(Request r, Store.User user) {
        return allowed(user, "services") ? student(user, SchoolApi.toInt(r.groups.get(0))) : null;
    }

    // GET services/v1/students/<student>/available: the services with their types (Service).
    private Reply services(Request r, Store.User user) {
        if (serviceStudent(r, user) == null) return Reply.json(403, CentralApi.error("Unknown student"));
        List<Map<String, Object>> services = new ArrayList<>();
        for (Service s : data().services) {
            List<Map<String, Object>> types = new ArrayList<>();
            for (ServiceType t : s.types) {
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("id", t.id);
                type.put("name", t.name);
                type.put("tpv_enabled", t.tpv_enabled);
                type.put("tpv_oblig", t.tpv_oblig);
                types.add(type);
            }
            Map<String, Object> service = new LinkedHashMap<>();
            service.put("id", s.id);
            service.put("name", s.name);
            service.put("types", types);
            services.add(service);
        }
        return Reply.json(services);
    }

    // GET services/v1/students/<student>/signup/<service>/type/<type>: the form's inputs
    // (ServiceInput), with the options of the student's sign-up selected. A date's first day
    // (option min_date, yyyy/MM/dd) is today.
    private Reply form(Request r, Store.User user) {
        Store.Student student = serviceStudent(r, user);
        ServiceType type = type(service(SchoolApi.toInt(r.groups.get(1))), SchoolApi.toInt(r.groups.get(2)));
        if (student == null || type == null) return Reply.json(404, CentralApi.error("Unknown service"));
        Signup signup = signup(student.id, Integer.parseInt(r.groups.get(1)), type.id);
        List<Input> form = StubServer.GSON.fromJson(StubServer.GSON.toJson(type.form), new TypeToken<List<Input>>() {}.getType());
        for (Input input : form) {
            for (Param p : input.config_params) {
                if (p.option.equals("min_date")) p.value = LocalDate.now().format(FORM_DATE);
                if (signup == null) continue;
                if (input.type.equals("select-simple")) p.selected = p.value.equals(signup.values.get(input.id));
                if (input.type.equals("checkbox-group")) p.selected = "1".equals(signup.values.get(input.id + "[" + p.value + "]"));
            }
        }
        return Reply.json(form);
    }

    // GET payments/v1/users/<user>/<1 parent, 0 other>/: the user's payment methods (PaymentMethod).
    private Reply paymentMethods(Request r, Store.User user) {
        if (!r.groups.get(0).equals(String.valueOf(user.id))) return Reply.json(403, CentralApi.error("Unknown user"));
        List<PaymentMethod> methods = new ArrayList<>();
        for (PaymentMethod m : data().paymentMethods) {
            if (m.user == user.id) methods.add(m);
        }
        return Reply.json(methods);
    }

    /** Whether the form's input is filled in the request, as its type asks. */
    private static boolean filled(Input input, Map<String, String> params) {
        String value = params.get(input.id);
        switch (input.type) {
            case "select-simple":
                return input.config_params.stream().anyMatch(p -> p.value.equals(value));
            case "checkbox-group":
                return input.config_params.stream().anyMatch(p -> "1".equals(params.get(input.id + "[" + p.value + "]")));
            case "datepicker":
                try {
                    return !LocalDate.parse(String.valueOf(value), FORM_DATE).isBefore(LocalDate.now());
                } catch (DateTimeParseException e) {
                    return false;
                }
            default:
                return !blank(value);
        }
    }

    // POST services/v1/students/<student>/signup/<service>/type/<type>: the form's fields (id,
    // id[option] for checkboxes) and pagament[i][id|percentatge|tipus_pagament] -> the sign-up is
    // kept, unpaid (FormResponse). A card payment gives the bank's gateway as redirect_url.
    private Reply signUp(Request r, Store.User user) {
        Store.Student student = serviceStudent(r, user);
        int serviceId = Integer.parseInt(r.groups.get(1));
        ServiceType type = type(service(serviceId), SchoolApi.toInt(r.groups.get(2)));
        if (student == null || type == null) return Reply.json(404, CentralApi.error("Unknown service"));
        for (Input input : type.form) {
            if (input.required && !filled(input, r.params)) {
                return Reply.json(CentralApi.error("The field " + input.id + " is missing"));
            }
        }
        List<Map<String, String>> payments = new ArrayList<>();
        int percent = 0;
        boolean card = false;
        for (int i = 0; r.param("pagament[" + i + "][tipus_pagament]") != null; i++) {
            Map<String, String> payment = new LinkedHashMap<>();
            for (String key : new String[]{"id", "percentatge", "tipus_pagament"}) {
                String value = r.param("pagament[" + i + "][" + key + "]");
                payment.put(key, value == null ? "" : value);
            }
            String kind = payment.get("tipus_pagament");
            card |= kind.equals("TPV");
            boolean known = kind.equals("TPV") ? type.tpv_enabled || type.tpv_oblig : !type.tpv_oblig && data().paymentMethods.stream()
                    .anyMatch(m -> m.user == user.id && String.valueOf(m.id).equals(payment.get("id")));
            if (!known) return Reply.json(CentralApi.error("Unknown payment method"));
            Integer share = SchoolApi.toInt(payment.get("percentatge"));
            percent += share == null ? 0 : share;
            payments.add(payment);
        }
        if (payments.isEmpty() || payments.size() > 2 || payments.size() == 2 && percent != 100) {
            return Reply.json(CentralApi.error("The payment is missing"));
        }
        Signup signup = signup(student.id, serviceId, type.id);
        if (signup == null) {
            signup = new Signup();
            signup.id = data().signups.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            signup.student = student.id;
            signup.service = serviceId;
            signup.type = type.id;
            data().signups.add(signup);
        }
        signup.values.clear();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().startsWith("pagament[")) signup.values.put(e.getKey(), e.getValue());
        }
        signup.payments = payments;
        signup.paid = false;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("message", "");
        answer.put("redirect_url", card ? "https://" + store.school.domain + "/tpv/pay?order=" + signup.id : "");
        return Reply.json(answer);
    }
}
