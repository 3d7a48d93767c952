// Stand-in for the school's server (not part of the app): the calendar queries of
// app_jalnorel_query.php. The school's events live in the store (the "calendar" entry of the data
// file, with its rooms, inventory, cycles, years and teams); each user sees the holidays, the
// assessments of their class and the events they own or that were shared with them.
// Dates are kept as yyyy/MM/dd; answers are in the forms that the app's calendar models read.
package org.jalnorel.stub;

import org.jalnorel.stub.StubServer.Reply;
import org.jalnorel.stub.StubServer.Request;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CalendarApi {

    /** A room or an inventory item that events can book. */
    public static class Item {
        public int id;
        public String name;
        /** booking it waits for the school's approval */
        public boolean validationRequired;
    }

    /** A cycle or year (made of classes) or a team (of teachers' user ids). */
    public static class Group {
        public int id;
        public String name;
        public List<Integer> classIds = new ArrayList<>();
        public List<Integer> members = new ArrayList<>();
    }

    public static class Event {
        public int id;
        /** propi (a user's own), festiu or exclusio (holidays), avaluacio (an assessment) */
        public String type = "propi";
        /** the user id of the teacher who made it; 0 for the school's */
        public int owner;
        public String title;
        public String text = "";
        public String date;
        /** last day of a holiday */
        public String endDate;
        /** untimed, allday or timed */
        public String timeType = "untimed";
        /** HH:MM, timed events */
        public String time;
        /** minutes */
        public int duration;
        /** none, daily, weekly, monthlyByDate or yearly */
        public String repeatType = "none";
        /** 0 Sunday .. 6 Saturday */
        public List<Integer> repeatDays = new ArrayList<>();
        public int frequency = 1;
        public String repeatEnd;
        public String place = "";
        public int roomId;
        public int inventoryId;
        /** an assessment's class */
        public int classId;
        public boolean notified;
        // Its audience: "all" flags and the ids picked, as the app sends them.
        public boolean allStudents;
        public boolean allTeachers;
        public boolean allTutors;
        public boolean allTeams;
        /** t_usuaris: teachers' and parents' user ids, students' ids */
        public Set<Integer> users = new LinkedHashSet<>();
        public Set<Integer> subjects = new LinkedHashSet<>();
        public Set<Integer> teacherCycles = new LinkedHashSet<>();
        public Set<Integer> tutorCycles = new LinkedHashSet<>();
        public Set<Integer> studentCycles = new LinkedHashSet<>();
        public Set<Integer> studentYears = new LinkedHashSet<>();
        public Set<Integer> teams = new LinkedHashSet<>();
        /** dates of a repeating event that were deleted or changed on their own */
        public List<String> removedDates = new ArrayList<>();
        /** for a date changed on its own: the event it was taken out of */
        public int overrideOf;
    }

    public static class CalendarData {
        public List<Event> events = new ArrayList<>();
        public List<Item> rooms = new ArrayList<>();
        public List<Item> inventory = new ArrayList<>();
        public List<Group> cycles = new ArrayList<>();
        public List<Group> years = new ArrayList<>();
        public List<Group> teams = new ArrayList<>();
    }

    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("uuuu/MM/dd");
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/uuuu");
    private static final DateTimeFormatter KEY = DateTimeFormatter.ofPattern("uuuuMMdd");
    private static final List<String> TIME_TYPES = Arrays.asList("untimed", "allday", "timed");
    private static final List<String> REPEAT_TYPES = Arrays.asList("none", "daily", "weekly", "monthlyByDate", "yearly");

    private final Store store;

    CalendarApi(StubServer server) {
        store = server.store();
        SchoolApi school = server.school();
        school.query("/calendar", this::month);
        school.query("/all_calendar", this::all);
        school.query("/edit_event", this::editEvent);
        school.query("/save_event", this::saveEvent);
        school.query("/delete_event", this::deleteEvent);
        school.query("/delete_date_event", this::deleteDate);
        school.query("/available_classrooms", (r, login) -> available(r, data().rooms, true));
        school.query("/available_inventory", (r, login) -> available(r, data().inventory, false));
        school.query("/other_addressees", this::addressees);
    }

    private CalendarData data() {
        return store.section("calendar", CalendarData.class);
    }

    private static Reply error(String text) {
        return Reply.json(SchoolApi.error(text));
    }

    // query=/calendar: mes (1..12), any, id_fill (a parent's child) -> {"<day>": [event...]}.
    private Reply month(Request r, Store.Login login) {
        Integer month = SchoolApi.toInt(r.param("mes"));
        Integer year = SchoolApi.toInt(r.param("any"));
        if (month == null || year == null || month < 1 || month > 12) return error("Wrong month");
        Store.Student child = child(login.user, r.param("id_fill"));
        if (login.user.type == 2 && child == null) return error("Unknown child");
        LocalDate first = LocalDate.of(year, month, 1);
        Map<String, List<Object>> days = new TreeMap<>((a, b) -> Integer.parseInt(a) - Integer.parseInt(b));
        for (Event e : data().events) {
            if (!sees(e, login.user, child)) continue;
            for (LocalDate day : dates(e, first, first.plusMonths(1).minusDays(1))) {
                days.computeIfAbsent(String.valueOf(day.getDayOfMonth()), k -> new ArrayList<>()).add(json(e, day, login.user));
            }
        }
        return Reply.json(days);
    }

    // query=/all_calendar: id_fill for parents -> {"<yyyyMMdd>": {"<type>": [event...]}}, from a
    // year before today to a year after.
    private Reply all(Request r, Store.Login login) {
        Store.Student child = child(login.user, r.param("id_fill"));
        if (login.user.type == 2 && child == null) return error("Unknown child");
        LocalDate today = LocalDate.now();
        Map<String, Map<String, List<Object>>> days = new TreeMap<>();
        for (Event e : data().events) {
            if (!sees(e, login.user, child)) continue;
            for (LocalDate day : dates(e, today.minusYears(1), today.plusYears(1))) {
                days.computeIfAbsent(day.format(KEY), k -> new LinkedHashMap<>())
                        .computeIfAbsent(e.type, k -> new ArrayList<>()).add(json(e, day, login.user));
            }
        }
        return Reply.json(days);
    }

    // query=/edit_event: event_id -> the event as the form shows it (EventDataResponse).
    private Reply editEvent(Request r, Store.Login login) {
        Event e = event(r.param("event_id"));
        if (e == null) return error("Event not found");
        if (e.owner != login.user.id) return error("Only the event's owner can change it");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", e.id);
        answer.put("overrideId", e.overrideOf == 0 ? 0 : e.id);
        answer.put("name", e.title);
        answer.put("description", e.text);
        answer.put("eventDate", LocalDate.parse(e.date, YMD).format(KEY));
        answer.put("timeType", e.timeType);
        answer.put("repeatType", e.repeatType);
        Map<String, Integer> days = new LinkedHashMap<>();
        for (int d : e.repeatDays) days.put(String.valueOf(d), d);
        answer.put("repeatDays", days);
        if (e.repeatEnd != null) answer.put("endDate", LocalDate.parse(e.repeatEnd, YMD).format(KEY));
        answer.put("frequency", e.frequency);
        answer.put("v_cgap", e.subjects);
        answer.put("t_usuaris", e.users);
        answer.put("ind_pd", e.allTeachers ? 1 : 0);
        answer.put("v_cicles_pd", e.teacherCycles);
        answer.put("ind_tutors", e.allTutors ? 1 : 0);
        answer.put("v_cicles_tutors", e.tutorCycles);
        answer.put("ind_alu", e.allStudents ? 1 : 0);
        answer.put("v_cicles_alu", e.studentCycles);
        answer.put("v_cursos_alu", e.studentYears);
        answer.put("ind_equips", e.allTeams ? 1 : 0);
        answer.put("v_equips", e.teams);
        answer.put("chk_notificar2", e.notified ? 1 : 0);
        answer.put("v_lloc", e.place);
        if ("timed".equals(e.timeType)) {
            answer.put("time", e.time.replace(":", "") + "00");
            answer.put("duration", e.duration);
        }
        Item room = item(data().rooms, e.roomId);
        if (room != null) {
            answer.put("id_aula", room.id);
            answer.put("nom_aula", room.name);
        }
        Item inventory = item(data().inventory, e.inventoryId);
        if (inventory != null) {
            answer.put("id_inventari", inventory.id);
            answer.put("nom_inventari", inventory.name);
        }
        return Reply.json(answer);
    }

    // POST query=/save_event: editOneDate and event_data[...] (see the app's CalendarClient.saveEvent)
    // -> a text for the user, or the error. A new event has id -1; one date of a repeating event is
    // changed with id -1 and overrideId, and becomes an event of its own.
    private Reply saveEvent(Request r, Store.Login login) {
        if (login.user.type == 2) return error("Families can't add events");
        Event target = null;
        Integer id = SchoolApi.toInt(field(r, "id"));
        boolean oneDate = "1".equals(r.param("editOneDate"));
        if (oneDate) target = event(field(r, "overrideId"));
        else if (id != null && id != -1) target = event(field(r, "id"));
        if ((oneDate || (id != null && id != -1)) && target == null) return error("Event not found");
        if (target != null && target.owner != login.user.id) return error("Only the event's owner can change it");

        Event e = new Event();
        e.owner = login.user.id;
        e.title = field(r, "name") == null ? "" : field(r, "name").trim();
        if (e.title.isEmpty()) return error("The event needs a title");
        e.text = field(r, "description") == null ? "" : field(r, "description");
        LocalDate date = date(field(r, "eventDateY"), field(r, "eventDateM"), field(r, "eventDateD"));
        if (date == null) return error("Wrong date");
        e.date = date.format(YMD);
        e.timeType = field(r, "timeType");
        if (!TIME_TYPES.contains(e.timeType)) return error("Wrong time type");
        if ("timed".equals(e.timeType)) {
            Integer h = SchoolApi.toInt(field(r, "timeH")), m = SchoolApi.toInt(field(r, "timeM"));
            Integer dh = SchoolApi.toInt(field(r, "durH")), dm = SchoolApi.toInt(field(r, "durM"));
            if (h == null || m == null || h > 23 || m > 59 || h < 0 || m < 0) return error("Wrong start time");
            if (dh == null || dm == null || dh < 0 || dm < 0 || dh * 60 + dm <= 0) return error("Wrong duration");
            e.time = String.format("%02d:%02d", h, m);
            e.duration = dh * 60 + dm;
            e.place = field(r, "v_lloc") == null ? "" : field(r, "v_lloc");
            e.roomId = SchoolApi.toInt(field(r, "id_aula")) == null ? 0 : SchoolApi.toInt(field(r, "id_aula"));
            e.inventoryId = SchoolApi.toInt(field(r, "id_inventari")) == null ? 0 : SchoolApi.toInt(field(r, "id_inventari"));
        }
        e.repeatType = oneDate ? "none" : field(r, "repeatType");
        if (!REPEAT_TYPES.contains(e.repeatType)) return error("Wrong repetition");
        if (!"none".equals(e.repeatType)) {
            Integer frequency = SchoolApi.toInt(field(r, "frequency"));
            if (frequency == null || frequency < 1) return error("The frequency must be a number above 0");
            e.frequency = frequency;
            e.repeatDays.addAll(ids(r, "repeatDays"));
            if ("true".equals(field(r, "useEndDate"))) {
                LocalDate end = date(field(r, "eventRepeatDateY"), field(r, "eventRepeatDateM"), field(r, "eventRepeatDateD"));
                if (end == null || end.isBefore(date)) return error("Wrong end date");
                e.repeatEnd = end.format(YMD);
            }
        }
        e.notified = "1".equals(field(r, "chk_notificar")) || "1".equals(field(r, "chk_notificar2"));
        e.allStudents = "1".equals(field(r, "ind_alu"));
        e.allTeachers = "1".equals(field(r, "ind_pd"));
        e.allTutors = "1".equals(field(r, "ind_tutors"));
        e.allTeams = "1".equals(field(r, "ind_equips"));
        e.users.addAll(ids(r, "t_usuaris"));
        e.subjects.addAll(ids(r, "v_cgap"));
        e.teacherCycles.addAll(ids(r, "v_cicles_pd"));
        e.tutorCycles.addAll(ids(r, "v_cicles_tutors"));
        e.studentCycles.addAll(ids(r, "v_cicles_alu"));
        e.studentYears.addAll(ids(r, "v_cursos_alu"));
        e.teams.addAll(ids(r, "v_equips"));

        // The event's own bookings (or, for one date, its event's on that date) don't count.
        int self = target == null ? -1 : target.id;
        if (e.roomId != 0 && !free(data().rooms, e.roomId, true, date, e, self)) return error("The room is not free then");
        if (e.inventoryId != 0 && !free(data().inventory, e.inventoryId, false, date, e, self)) return error("The inventory is not free then");

        if (target != null && (!oneDate || target.overrideOf != 0)) {
            e.id = target.id;
            e.overrideOf = target.overrideOf;
            e.removedDates = target.removedDates;
            data().events.set(data().events.indexOf(target), e);
            return new Reply(200, "Event saved");
        }
        if (oneDate) {
            target.removedDates.add(e.date);
            e.overrideOf = target.id;
        }
        e.id = nextId();
        data().events.add(e);
        return new Reply(200, "Event saved");
    }

    // query=/delete_event: event_id -> the event, and the dates changed on their own, are gone.
    private Reply deleteEvent(Request r, Store.Login login) {
        Event e = event(r.param("event_id"));
        if (e == null) return error("Event not found");
        if (e.owner != login.user.id) return error("Only the event's owner can delete it");
        data().events.removeIf(x -> x == e || x.overrideOf == e.id);
        return new Reply(200, "Event deleted");
    }

    // query=/delete_date_event: event_id, date (yyyy/MM/dd) -> that date of the event is gone.
    private Reply deleteDate(Request r, Store.Login login) {
        Event e = event(r.param("event_id"));
        if (e == null) return error("Event not found");
        if (e.owner != login.user.id) return error("Only the event's owner can delete it");
        LocalDate date = parse(r.param("date"));
        if (date == null || !dates(e, date, date).contains(date)) return error("The event has no such date");
        e.removedDates.add(date.format(YMD));
        return new Reply(200, "Date deleted");
    }

    // query=/available_classrooms, /available_inventory: date (yyyy/MM/dd), time (HHMMSS),
    // duration (minutes), event_id (the event being changed, whose own booking doesn't count) ->
    // [AvailableItem...] free for that time.
    private Reply available(Request r, List<Item> items, boolean rooms) {
        LocalDate date = parse(r.param("date"));
        String time = r.param("time");
        Integer duration = SchoolApi.toInt(r.param("duration"));
        if (date == null || time == null || !time.matches("\\d{6}") || duration == null || duration <= 0) {
            return error("Wrong date, time or duration");
        }
        Event asked = new Event();
        asked.date = date.format(YMD);
        asked.timeType = "timed";
        asked.time = time.substring(0, 2) + ":" + time.substring(2, 4);
        asked.duration = duration;
        Integer self = SchoolApi.toInt(r.param("event_id"));
        List<Item> free = new ArrayList<>();
        for (Item item : items) {
            if (free(items, item.id, rooms, date, asked, self == null ? -1 : self)) free.add(item);
        }
        return Reply.json(free);
    }

    // query=/other_addressees: the groups and people a teacher can share an event with
    // (OtherAddressesResponse).
    private Reply addressees(Request r, Store.Login login) {
        Store.User user = login.user;
        if (user.type != 3) return error("Only teachers can share events");
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Object> subjects = new ArrayList<>();
        for (Store.Subject s : store.subjects) {
            if (s.teacherId != user.id) continue;
            Map<String, Object> subject = new LinkedHashMap<>();
            subject.put("id_cgap", s.id);
            subject.put("name", s.name);
            subject.put("class_group", className(s.classId));
            subjects.add(subject);
        }
        answer.put("v_cgap", subjects);
        Map<String, Object> people = new LinkedHashMap<>();
        Map<String, Object> tutored = new LinkedHashMap<>();
        for (Store.SchoolClass c : store.classes) {
            if (c.tutorId != user.id) continue;
            List<Object> students = new ArrayList<>();
            for (Store.Student s : store.students) {
                if (s.classId == c.id) students.add(generic(s.id, s.fullName()));
            }
            Map<String, Object> tutoredClass = new LinkedHashMap<>();
            tutoredClass.put("className", c.name);
            tutoredClass.put("students", students);
            tutored.put(String.valueOf(c.id), tutoredClass);
        }
        people.put("tutored_classes", tutored);
        List<Object> teachers = new ArrayList<>();
        List<Object> parents = new ArrayList<>();
        for (Store.User u : store.users) {
            if (u.type == 3) teachers.add(generic(u.id, u.name));
            if (u.type == 2) parents.add(generic(u.id, u.name));
        }
        people.put("teachers", teachers);
        people.put("tutors", parents);
        List<Object> students = new ArrayList<>();
        for (Store.Student s : store.students) students.add(generic(s.id, s.fullName()));
        people.put("students", students);
        answer.put("t_usuaris", people);
        answer.put("v_cicles_pd", groups(data().cycles, "id_cicle_escolar", "v_nom"));
        answer.put("v_cicles_tutors", groups(data().cycles, "id_cicle_escolar", "v_nom"));
        answer.put("v_cicles_alu", groups(data().cycles, "id_cicle_escolar", "v_nom"));
        answer.put("v_cursos_alu", groups(data().years, "id_cursos", "v_nom_cursos"));
        answer.put("v_equips", groups(data().teams, "id_equips", "v_nom"));
        return Reply.json(answer);
    }

    /** A parent's child (id_fill, or the first child when none is given), or a student's own. */
    private Store.Student child(Store.User user, String idFill) {
        if (user.type == 1) return store.student(user.globalId);
        if (user.type != 2) return null;
        Integer id = SchoolApi.toInt(idFill);
        if (id == null || id == 0) id = user.children.isEmpty() ? null : user.children.get(0);
        return id == null || !user.children.contains(id) ? null : store.student(id);
    }

    private boolean sees(Event e, Store.User user, Store.Student child) {
        if (!"propi".equals(e.type)) {
            if (e.classId == 0) return true;
            if (child != null) return child.classId == e.classId;
            return user.type == 3 && classesOf(user).contains(e.classId);
        }
        if (e.owner == user.id || e.users.contains(user.id)) return true;
        if (user.type == 3) {
            if (e.allTeachers || inGroups(data().cycles, e.teacherCycles, classesOf(user))) return true;
            for (Group team : data().teams) {
                if ((e.allTeams || e.teams.contains(team.id)) && team.members.contains(user.id)) return true;
            }
            return false;
        }
        if (child == null) return false;
        List<Integer> own = Arrays.asList(child.classId);
        boolean forChild = e.users.contains(child.id) || e.allStudents
                || inGroups(data().cycles, e.studentCycles, own) || inGroups(data().years, e.studentYears, own);
        for (Store.Subject s : store.subjects) {
            if (e.subjects.contains(s.id) && s.classId == child.classId) forChild = true;
        }
        if (user.type == 2) return forChild || e.allTutors || inGroups(data().cycles, e.tutorCycles, own);
        return forChild;
    }

    /** The classes a teacher tutors or teaches. */
    private Set<Integer> classesOf(Store.User user) {
        Set<Integer> classes = new LinkedHashSet<>();
        for (Store.SchoolClass c : store.classes) if (c.tutorId == user.id) classes.add(c.id);
        for (Store.Subject s : store.subjects) if (s.teacherId == user.id) classes.add(s.classId);
        return classes;
    }

    private static boolean inGroups(List<Group> groups, Set<Integer> picked, java.util.Collection<Integer> classes) {
        for (Group g : groups) {
            if (!picked.contains(g.id)) continue;
            for (int c : classes) if (g.classIds.contains(c)) return true;
        }
        return false;
    }

    /** The dates of the event from first to last (both included). */
    static List<LocalDate> dates(Event e, LocalDate first, LocalDate last) {
        List<LocalDate> dates = new ArrayList<>();
        LocalDate start = LocalDate.parse(e.date, YMD);
        LocalDate end = e.repeatEnd == null ? last : LocalDate.parse(e.repeatEnd, YMD);
        if (end.isAfter(last)) end = last;
        switch (e.repeatType) {
            case "daily":
                for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(e.frequency)) dates.add(d);
                break;
            case "weekly":
                LocalDate monday = start.with(DayOfWeek.MONDAY);
                for (LocalDate week = monday; !week.isAfter(end); week = week.plusWeeks(e.frequency)) {
                    for (int i = 0; i < 7; i++) {
                        LocalDate d = week.plusDays(i);
                        int day = d.getDayOfWeek().getValue() % 7;
                        boolean picked = e.repeatDays.isEmpty() ? d.getDayOfWeek() == start.getDayOfWeek() : e.repeatDays.contains(day);
                        if (picked && !d.isBefore(start) && !d.isAfter(end)) dates.add(d);
                    }
                }
                break;
            case "monthlyByDate":
                for (int i = 0; !start.plusMonths(i).isAfter(end); i += e.frequency) {
                    LocalDate d = start.plusMonths(i);
                    if (d.getDayOfMonth() == start.getDayOfMonth()) dates.add(d);
                }
                break;
            case "yearly":
                for (int i = 0; !start.plusYears(i).isAfter(end); i += e.frequency) {
                    LocalDate d = start.plusYears(i);
                    if (d.getDayOfMonth() == start.getDayOfMonth()) dates.add(d);
                }
                break;
            default:
                LocalDate to = e.endDate == null ? start : LocalDate.parse(e.endDate, YMD);
                for (LocalDate d = start; !d.isAfter(to); d = d.plusDays(1)) dates.add(d);
        }
        dates.removeIf(d -> d.isBefore(first) || d.isAfter(last) || e.removedDates.contains(d.format(YMD)));
        return dates;
    }

    /** Whether no other event books the item at a time that meets the asked event's on that date. */
    private boolean free(List<Item> items, int itemId, boolean rooms, LocalDate date, Event asked, int self) {
        if (item(items, itemId) == null) return false;
        LocalTime from = LocalTime.parse(asked.time);
        LocalTime to = from.plusMinutes(asked.duration);
        for (Event other : data().events) {
            if (other.id == self || (self != -1 && other.overrideOf == self) || !"timed".equals(other.timeType)) continue;
            if ((rooms ? other.roomId : other.inventoryId) != itemId || !dates(other, date, date).contains(date)) continue;
            LocalTime otherFrom = LocalTime.parse(other.time);
            if (from.isBefore(otherFrom.plusMinutes(other.duration)) && otherFrom.isBefore(to)) return false;
        }
        return true;
    }

    private Map<String, Object> json(Event e, LocalDate day, Store.User viewer) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("tipus", e.type);
        json.put("inicial", "propi".equals(e.type) ? "E" : "avaluacio".equals(e.type) ? "A" : "H");
        json.put("titol", e.title);
        boolean timed = "timed".equals(e.timeType);
        json.put("hora_inici", timed ? e.time : "");
        json.put("hora_final", timed ? LocalTime.parse(e.time).plusMinutes(e.duration).toString() : "");
        json.put("data_inici", day.format(DMY));
        if (!"propi".equals(e.type) && !"avaluacio".equals(e.type)) {
            json.put("data_final", (e.endDate == null ? day : LocalDate.parse(e.endDate, YMD)).format(DMY));
        }
        json.put("repeticio", "none".equals(e.repeatType) ? "n" : "s");
        json.put("editable", e.owner != 0 && e.owner == viewer.id);
        json.put("id_event", String.valueOf(e.id));
        json.put("text", e.text);
        if ("propi".equals(e.type)) {
            Item room = item(data().rooms, e.roomId);
            Item inventory = item(data().inventory, e.inventoryId);
            json.put("aula", room == null ? "" : room.name);
            json.put("estat_aula", room == null ? "" : room.validationRequired ? "pending" : "booked");
            json.put("lloc", e.place);
            json.put("inventari", inventory == null ? "" : inventory.name);
            json.put("estat_inventari", inventory == null ? "" : inventory.validationRequired ? "pending" : "booked");
            json.put("convocats", String.join("<br>", audience(e)));
            Store.User owner = user(e.owner);
            json.put("propietari", owner == null ? "" : owner.name);
        }
        return json;
    }

    /** The names of those the event was shared with. */
    private List<String> audience(Event e) {
        List<String> names = new ArrayList<>();
        if (e.allTeachers) names.add("All teachers");
        if (e.allStudents) names.add("All students");
        if (e.allTutors) names.add("All families");
        if (e.allTeams) names.add("All teams");
        for (Group g : data().cycles) {
            if (e.teacherCycles.contains(g.id)) names.add("Teachers of " + g.name);
            if (e.tutorCycles.contains(g.id)) names.add("Families of " + g.name);
            if (e.studentCycles.contains(g.id)) names.add("Students of " + g.name);
        }
        for (Group g : data().years) if (e.studentYears.contains(g.id)) names.add("Students of " + g.name);
        for (Group g : data().teams) if (e.teams.contains(g.id)) names.add(g.name);
        for (Store.Subject s : store.subjects) if (e.subjects.contains(s.id)) names.add(s.name + " - " + className(s.classId));
        for (int id : e.users) {
            Store.User u = user(id);
            Store.Student s = store.student(id);
            if (u != null) names.add(u.name);
            else if (s != null) names.add(s.fullName());
        }
        return names;
    }

    /** event_data[name] of the form. */
    private static String field(Request r, String name) {
        return r.param("event_data[" + name + "]");
    }

    /** The ids of the keys event_data[name][id]. */
    private static List<Integer> ids(Request r, String name) {
        String prefix = "event_data[" + name + "][";
        List<Integer> ids = new ArrayList<>();
        for (String key : r.params.keySet()) {
            if (!key.startsWith(prefix) || !key.endsWith("]")) continue;
            Integer id = SchoolApi.toInt(key.substring(prefix.length(), key.length() - 1));
            if (id != null) ids.add(id);
        }
        return ids;
    }

    private static LocalDate date(String y, String m, String d) {
        return parse(y + "/" + m + "/" + d);
    }

    private static LocalDate parse(String ymd) {
        try {
            return ymd == null ? null : LocalDate.parse(ymd, YMD);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private Event event(String id) {
        Integer n = SchoolApi.toInt(id);
        if (n == null) return null;
        for (Event e : data().events) if (e.id == n) return e;
        return null;
    }

    private int nextId() {
        int max = 0;
        for (Event e : data().events) max = Math.max(max, e.id);
        return max + 1;
    }

    private static Item item(List<Item> items, int id) {
        for (Item i : items) if (i.id == id) return i;
        return null;
    }

    private Store.User user(int id) {
        for (Store.User u : store.users) if (u.id == id) return u;
        return null;
    }

    private String className(int id) {
        for (Store.SchoolClass c : store.classes) if (c.id == id) return c.name;
        return "";
    }

    private static Map<String, Object> generic(int id, String name) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", name);
        return item;
    }

    private static List<Object> groups(List<Group> groups, String idKey, String nameKey) {
        List<Object> list = new ArrayList<>();
        for (Group g : groups) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put(idKey, g.id);
            item.put(nameKey, g.name);
            list.add(item);
        }
        return list;
    }
}
