// Stand-in for the school's server (not part of the app): the timetable, query /new_timetable of
// app_jalnorel_query.php (NewTimetableResponse), shared by the timetable, the day-to-day and the
// sessions. It is computed from the store's lessons (Store.sessions): three weeks, the last one,
// this one and the next, each of seven dates (Monday first) with the lessons of Monday to Friday.
// A lesson's id_cgap is its subject's id (a subject is one class's, with one teacher).
package org.jalnorel.stub;

import org.jalnorel.stub.StubServer.Reply;
import org.jalnorel.stub.StubServer.Request;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TimetableApi {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final Store store;

    TimetableApi(StubServer server) {
        store = server.store();
        server.school().query("/new_timetable", this::newTimetable);
    }

    /** Monday of the current week. */
    public static LocalDate monday() {
        return LocalDate.now().with(DayOfWeek.MONDAY);
    }

    /**
     * The lessons of one person on a weekday (1 Monday), by start: a teacher's own subjects when
     * the id is the teacher's, else the lessons of the student's class; null for an id that the
     * user may not see (a parent sees the children, a student himself, a teacher any student).
     */
    List<Store.Session> lessons(Store.User user, Integer id, int weekday) {
        Integer classId = null;
        Integer teacherId = null;
        if (user.type == 3 && id != null && id == user.id) {
            teacherId = user.id;
        } else {
            Store.Student student = id == null ? null : store.student(id);
            if (student == null) return null;
            if (user.type == 2 && !user.children.contains(id)) return null;
            if (user.type == 1 && id != user.globalId) return null;
            classId = student.classId;
        }
        List<Store.Session> lessons = new ArrayList<>();
        for (Store.Session s : store.sessions) {
            Store.Subject subject = subject(store, s.subjectId);
            if (s.weekday != weekday || subject == null) continue;
            if (teacherId != null ? subject.teacherId == teacherId : subject.classId == classId) lessons.add(s);
        }
        lessons.sort(Comparator.comparing(s -> s.start));
        return lessons;
    }

    static Store.Subject subject(Store store, int id) {
        for (Store.Subject s : store.subjects) {
            if (s.id == id) return s;
        }
        return null;
    }

    static String className(Store store, int id) {
        for (Store.SchoolClass c : store.classes) {
            if (c.id == id) return c.name;
        }
        return "";
    }

    // query=/new_timetable: id_fill (a student, or the teacher himself), height, width.
    private Reply newTimetable(Request r, Store.Login login) {
        Integer id = SchoolApi.toInt(r.param("id_fill"));
        // A student user's id_fill is his user id: his timetable is his student's.
        if (login.user.type == 1 && id != null && id == login.user.id) id = login.user.globalId;
        if (lessons(login.user, id, 1) == null) return Reply.json(SchoolApi.error("Unknown student"));
        List<List<String>> dates = new ArrayList<>();
        List<List<List<Map<String, Object>>>> table = new ArrayList<>();
        for (int week = -1; week <= 1; week++) {
            LocalDate monday = monday().plusWeeks(week);
            List<String> days = new ArrayList<>();
            List<List<Map<String, Object>>> weekLessons = new ArrayList<>();
            for (int day = 0; day < 7; day++) {
                days.add(monday.plusDays(day).format(DATE));
                if (day < 5) {
                    List<Map<String, Object>> lessons = new ArrayList<>();
                    for (Store.Session s : lessons(login.user, id, day + 1)) {
                        Store.Subject subject = subject(store, s.subjectId);
                        Map<String, Object> lesson = new LinkedHashMap<>();
                        lesson.put("hora_inici", s.start);
                        lesson.put("hora_final", s.end);
                        lesson.put("nom_assignatura", subject.name);
                        lesson.put("classe", className(store, subject.classId));
                        lesson.put("id_cgap", String.valueOf(subject.id));
                        lessons.add(lesson);
                    }
                    weekLessons.add(lessons);
                }
            }
            dates.add(days);
            table.add(weekLessons);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("dates", dates);
        answer.put("taula", table);
        return Reply.json(answer);
    }
}
