// Stand-in for the school's server (not part of the app): the teachers' check-in, queries
// /teacher/getTeacherAttendance and /teacher/setTeacherAttendance of app_jalnorel_query.php. The
// check-ins are kept per teacher and day (store section "teacherAttendance"): each
// setTeacherAttendance of a day checks the teacher in, or out again, with the time and the
// location sent. Answers are BasicStatusResponse: status 1 checked in, 0 not.
package org.jalnorel.stub;

import org.jalnorel.stub.StubServer.Reply;
import org.jalnorel.stub.StubServer.Request;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TeacherAttendanceApi {

    /** One check-in or check-out, as the app sent it. */
    public static class CheckIn {
        public int teacherId;
        /** yyyy-MM-dd */
        public String day;
        /** yyyy/MM/dd HH:mm:ss, as sent */
        public String time;
        /** "lat,lng", or "" when the app had no location */
        public String location;
        public boolean in;
    }

    public static class Data {
        public List<CheckIn> checkIns = new ArrayList<>();
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    private final Store store;

    TeacherAttendanceApi(StubServer server) {
        store = server.store();
        server.school().query("/teacher/getTeacherAttendance", this::get);
        server.school().query("/teacher/setTeacherAttendance", this::set);
    }

    public Data data() {
        return store.section("teacherAttendance", Data.class);
    }

    /** The teacher's last check-in or check-out of the day, or null. */
    private CheckIn last(int teacherId, String day) {
        CheckIn last = null;
        for (CheckIn c : data().checkIns) {
            if (c.teacherId == teacherId && c.day.equals(day)) last = c;
        }
        return last;
    }

    private String refusal(Store.User user) {
        if (user.type != 3) return "Only teachers check in";
        if (store.school.teacherAttendance <= 0) return "The school has no teacher check-in";
        return null;
    }

    // query=/teacher/getTeacherAttendance: whether the teacher is checked in today.
    private Reply get(Request r, Store.Login login) {
        String refusal = refusal(login.user);
        if (refusal != null) return Reply.json(SchoolApi.error(refusal));
        CheckIn last = last(login.user.id, LocalDate.now().toString());
        return Reply.json(status(last != null && last.in));
    }

    // query=/teacher/setTeacherAttendance: time (yyyy/MM/dd HH:mm:ss), location ("lat,lng" or "").
    // Checks the teacher in on that day, or out when already in.
    private Reply set(Request r, Store.Login login) {
        String refusal = refusal(login.user);
        if (refusal != null) return Reply.json(SchoolApi.error(refusal));
        String time = r.param("time");
        String location = r.param("location");
        LocalDateTime at;
        try {
            at = LocalDateTime.parse(time == null ? "" : time, TIME);
        } catch (DateTimeParseException e) {
            return Reply.json(SchoolApi.error("Wrong time"));
        }
        if (location == null || !(location.isEmpty() || location.matches("-?[0-9.]+(E-?[0-9]+)?,-?[0-9.]+(E-?[0-9]+)?"))) {
            return Reply.json(SchoolApi.error("Wrong location"));
        }
        CheckIn checkIn = new CheckIn();
        checkIn.teacherId = login.user.id;
        checkIn.day = at.toLocalDate().toString();
        checkIn.time = time;
        checkIn.location = location;
        CheckIn last = last(checkIn.teacherId, checkIn.day);
        checkIn.in = last == null || !last.in;
        data().checkIns.add(checkIn);
        return Reply.json(status(checkIn.in));
    }

    private static Map<String, Object> status(boolean in) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", in ? 1 : 0);
        return answer;
    }
}
