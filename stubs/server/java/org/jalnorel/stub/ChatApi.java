// Stand-in for the central API's chat (not part of the app), part of the stub for the school's
// server: chat/v1/... The chats, with their members and admins, and their lines are kept in the
// store (section "chat"): a line that one member sends, the others read. The caller is the user
// of the OAuth token in the Authorization header; without a known token the answer is 401.
// Objects answer in the form of the app's chat models; an error is {"error": true, "message": text}.
package org.jalnorel.stub;

import org.jalnorel.stub.StubServer.Reply;
import org.jalnorel.stub.StubServer.Request;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatApi {

    public static class Chat {
        public int id;
        /** 1 one-to-one, 2 group, 3 broadcast (only admins write) */
        public int type;
        /** groups and broadcasts; a one-to-one chat is named after the other member */
        public String name = "";
        /** user ids */
        public List<Integer> members = new ArrayList<>();
        public List<Integer> admins = new ArrayList<>();
        /** user id -> the last line id that the user has read */
        public Map<Integer, Integer> read = new HashMap<>();
    }

    public static class Line {
        public int id;
        public int chat;
        public int user;
        /** 1 text, 2 file, 3 system */
        public int type;
        /** the text, or the file's name */
        public String text;
        /** a file's data URI */
        public String file;
        /** HH:mm */
        public String time;
        public boolean deleted;
    }

    public static class Data {
        public List<Chat> chats = new ArrayList<>();
        public List<Line> lines = new ArrayList<>();
    }

    interface Handler {
        Reply handle(Request request, Store.User me);
    }

    /** Lines in a first page or a page of older ones. */
    static final int PAGE = 10;
    static final String DELETED = "This line was deleted";

    private final Store store;

    ChatApi(StubServer server) {
        store = server.store();
        route(server, "GET", "chats", this::list);
        route(server, "POST", "chats", this::create);
        route(server, "GET", "chats/(\\d+)", this::title);
        route(server, "DELETE", "chats/(\\d+)(?:/(bulk|close))?", this::delete);
        route(server, "GET", "chats/(\\d+)/details", this::details);
        route(server, "PUT", "chats/(\\d+)/details/name", this::rename);
        route(server, "PUT", "chats/(\\d+)/details/members", this::setMembers);
        route(server, "DELETE", "chats/(\\d+)/members/(\\d+)", this::removeMember);
        route(server, "GET", "chats/(\\d+)/lines", this::firstLines);
        route(server, "GET", "chats/(\\d+)/lines/(-?\\d+)/(next|old)", this::pagedLines);
        route(server, "POST", "chats/(\\d+)/lines", this::send);
        route(server, "DELETE", "chats/(\\d+)/lines/(\\d+)", this::deleteLine);
        route(server, "GET", "users/(\\d+)/chats", this::exists);
        route(server, "GET", "contacts", this::contacts);
        // Files are fetched by their address alone, as an image loader does.
        server.route("GET", "/chat/v1/files/(\\d+)", this::file);
    }

    private void route(StubServer server, String method, String path, Handler handler) {
        server.route(method, "/chat/v1/" + path, r -> {
            Store.OAuthToken token = store.oauthToken(r.header("Authorization"));
            if (token == null) return Reply.json(401, error("Invalid token"));
            return handler.handle(r, token.user);
        });
    }

    /**
     * An error. Its text is read from "message", but by a Chat from "text" and by a line (chat
     * Message) from "data", the names under which those models keep it.
     */
    static Map<String, Object> error(String text) {
        Map<String, Object> answer = CentralApi.error(text);
        answer.put("text", text);
        answer.put("data", text);
        return answer;
    }

    public Data data() {
        return store.section("chat", Data.class);
    }

    /** The lines of a chat that others wrote after the last one that the user read. */
    private static int unread(Data data, Chat c, int userId) {
        int unread = 0;
        for (Line l : data.lines) {
            if (l.chat == c.id && l.user != userId && l.id > c.read.getOrDefault(userId, 0)) unread++;
        }
        return unread;
    }

    /** The user's unread lines in all his chats (the chat badge of /init). */
    public static int unread(Store store, int userId) {
        Data data = store.section("chat", Data.class);
        int count = 0;
        for (Chat c : data.chats) {
            if (c.members.contains(userId)) count += unread(data, c, userId);
        }
        return count;
    }

    // GET chats -> the user's chats (ChatList), the latest written first.
    private Reply list(Request r, Store.User me) {
        List<Chat> chats = new ArrayList<>();
        for (Chat c : data().chats) {
            if (c.members.contains(me.id)) chats.add(c);
        }
        chats.sort(Comparator.comparingInt((Chat c) -> last(c) == null ? 0 : last(c).id).reversed());
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Chat c : chats) {
            Map<String, Object> chat = chat(c);
            chat.put("icon", icon(c, me));
            chat.put("name", name(c, me));
            Line last = last(c);
            chat.put("text", last == null ? "" : last.deleted ? DELETED : last.text);
            chat.put("time", last == null ? "" : last.time);
            chat.put("unread", unread(data(), c, me.id));
            answer.add(chat);
        }
        return Reply.json(answer);
    }

    // POST chats: name and contacts[i] make a group with the user as admin; contacts[0] alone, with
    // a first line (line_type, msg or file[name] and file[data]), a one-to-one chat -> chat_id.
    private Reply create(Request r, Store.User me) {
        List<Integer> members = new ArrayList<>();
        members.add(me.id);
        for (int i = 0; r.param("contacts[" + i + "]") != null; i++) {
            Store.User u = user(r.param("contacts[" + i + "]"));
            if (u == null) return Reply.json(error("Unknown contact"));
            if (!members.contains(u.id)) members.add(u.id);
        }
        if (members.size() < 2) return Reply.json(error("Choose at least one person"));
        Chat chat = new Chat();
        if (r.param("name") != null) {
            if (r.param("name").trim().isEmpty()) return Reply.json(error("The group needs a name"));
            chat.type = 2;
            chat.name = r.param("name");
            chat.admins.add(me.id);
        } else {
            if (members.size() != 2) return Reply.json(error("A chat is with one person"));
            Chat existing = single(me.id, members.get(1));
            if (existing != null) {
                chat = existing;
            } else {
                chat.type = 1;
            }
            Reply error = check(r, chat, me);
            if (error != null) return error;
        }
        if (chat.id == 0) {
            chat.id = data().chats.stream().mapToInt(c -> c.id).max().orElse(0) + 1;
            chat.members = members;
            data().chats.add(chat);
        }
        if (chat.type == 1) addLine(r, chat, me);
        return Reply.json(chat(chat));
    }

    // GET chats/{id} -> title, icon, members (names) and dialog: whether the user may write.
    private Reply title(Request r, Store.User me) {
        Chat c = chat(r, me);
        if (c == null) return Reply.json(error("Unknown chat"));
        Map<String, Object> answer = chat(c);
        answer.put("title", name(c, me));
        answer.put("icon", icon(c, me));
        List<String> names = new ArrayList<>();
        for (int id : c.members) names.add(userById(id).name);
        answer.put("members", String.join(", ", names));
        answer.put("dialog", c.type != 3 || c.admins.contains(me.id));
        return Reply.json(answer);
    }

    // DELETE chats/{id}: the user leaves the chat. .../bulk (admins): every line goes.
    // .../close (admins): the chat ends for every member.
    private Reply delete(Request r, Store.User me) {
        Chat c = chat(r, me);
        if (c == null) return Reply.json(error("Unknown chat"));
        String what = r.groups.get(1);
        if (what != null && !c.admins.contains(me.id)) return Reply.json(error("Only the chat's admins can do this"));
        if (what == null) {
            c.members.remove((Integer) me.id);
            c.admins.remove((Integer) me.id);
        }
        if (what != null || c.members.isEmpty()) data().lines.removeIf(l -> l.chat == c.id);
        if ("close".equals(what) || c.members.isEmpty()) data().chats.remove(c);
        return Reply.json(chat(c));
    }

    // GET chats/{id}/details -> title, icon, members (with admin marks), the files shared and
    // whether the user is an admin (ChatInfo).
    private Reply details(Request r, Store.User me) {
        Chat c = chat(r, me);
        if (c == null) return Reply.json(error("Unknown chat"));
        Map<String, Object> answer = chat(c);
        answer.put("title", name(c, me));
        answer.put("icon", icon(c, me));
        List<Map<String, Object>> members = new ArrayList<>();
        for (int id : c.members) {
            Map<String, Object> member = contact(userById(id));
            member.put("isAdmin", c.admins.contains(id));
            members.add(member);
        }
        answer.put("members", members);
        List<Map<String, Object>> files = new ArrayList<>();
        for (Line l : data().lines) {
            if (l.chat == c.id && l.type == 2 && !l.deleted) files.add(line(r, l, me));
        }
        answer.put("files", files);
        answer.put("adminrights", c.admins.contains(me.id));
        return Reply.json(answer);
    }

    // PUT chats/{id}/details/name?name= (admins).
    private Reply rename(Request r, Store.User me) {
        Chat c = chat(r, me);
        if (c == null || !c.admins.contains(me.id)) return Reply.json(error("Only the chat's admins can do this"));
        String name = r.param("name");
        if (name == null || name.trim().isEmpty()) return Reply.json(error("The group needs a name"));
        c.name = name;
        return Reply.json(chat(c));
    }

    // PUT chats/{id}/details/members?contacts[i]= (admins): the members become the user and
    // those given.
    private Reply setMembers(Request r, Store.User me) {
        Chat c = chat(r, me);
        if (c == null || !c.admins.contains(me.id)) return Reply.json(error("Only the chat's admins can do this"));
        List<Integer> members = new ArrayList<>();
        members.add(me.id);
        for (int i = 0; r.param("contacts[" + i + "]") != null; i++) {
            Store.User u = user(r.param("contacts[" + i + "]"));
            if (u == null) return Reply.json(error("Unknown contact"));
            if (!members.contains(u.id)) members.add(u.id);
        }
        c.members = members;
        c.admins.retainAll(members);
        return Reply.json(chat(c));
    }

    // DELETE chats/{id}/members/{userId} (admins): a member who is no admin leaves the chat.
    private Reply removeMember(Request r, Store.User me) {
        Chat c = chat(r, me);
        if (c == null || !c.admins.contains(me.id)) return Reply.json(error("Only the chat's admins can do this"));
        Integer member = SchoolApi.toInt(r.groups.get(1));
        if (!c.members.contains(member) || c.admins.contains(member)) return Reply.json(error("Unknown member"));
        c.members.remove(member);
        return Reply.json(chat(c));
    }

    // GET chats/{id}/lines -> the last PAGE lines, oldest first (MessageListFirst); all read.
    private Reply firstLines(Request r, Store.User me) {
        Chat c = chat(r, me);
        if (c == null) return Reply.json(error("Unknown chat"));
        List<Line> lines = lines(c);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Line l : lines.subList(Math.max(0, lines.size() - PAGE), lines.size())) page.add(line(r, l, me));
        markRead(c, me, lines);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("lines", page);
        return Reply.json(answer);
    }

    // GET chats/{id}/lines/{lineId}/next -> the lines after it, oldest first (all read);
    // .../old -> up to PAGE lines before it, newest first (MessageList).
    private Reply pagedLines(Request r, Store.User me) {
        Chat c = chat(r, me);
        if (c == null) return Reply.json(404, error("Unknown chat"));
        int from = Integer.parseInt(r.groups.get(1));
        boolean next = r.groups.get(2).equals("next");
        List<Line> lines = new ArrayList<>();
        for (Line l : lines(c)) {
            if (next ? l.id > from : l.id < from) lines.add(l);
        }
        if (next) markRead(c, me, lines);
        else lines = lines.subList(Math.max(0, lines.size() - PAGE), lines.size());
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Line l : lines) answer.add(next ? answer.size() : 0, line(r, l, me));
        return Reply.json(answer);
    }

    // POST chats/{id}/lines: line_type 1 with msg, or 2 with file[name] and file[data] -> the
    // new line.
    private Reply send(Request r, Store.User me) {
        Chat c = chat(r, me);
        if (c == null) return Reply.json(error("Unknown chat"));
        Reply error = check(r, c, me);
        if (error != null) return error;
        return Reply.json(line(r, addLine(r, c, me), me));
    }

    // DELETE chats/{id}/lines/{lineId}: the author's own line -> the text shown in its place.
    private Reply deleteLine(Request r, Store.User me) {
        Chat c = chat(r, me);
        int id = Integer.parseInt(r.groups.get(1));
        for (Line l : data().lines) {
            if (c != null && l.chat == c.id && l.id == id && l.user == me.id && !l.deleted) {
                l.deleted = true;
                l.file = null;
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("error", false);
                answer.put("message", DELETED);
                return Reply.json(answer);
            }
        }
        return Reply.json(error("Only your own lines can be deleted"));
    }

    // GET files/{lineId} -> the file of a line.
    private Reply file(Request r) {
        int id = Integer.parseInt(r.groups.get(0));
        for (Line l : data().lines) {
            if (l.id == id && l.file != null) {
                String type = l.file.substring(5, l.file.indexOf(';'));
                return Reply.file(type, Base64.getMimeDecoder().decode(l.file.substring(l.file.indexOf(',') + 1)));
            }
        }
        return Reply.json(404, error("Unknown file"));
    }

    // GET users/{userId}/chats -> chat_id of the user's one-to-one chat with them, 0 if none.
    private Reply exists(Request r, Store.User me) {
        Store.User u = user(r.groups.get(0));
        if (u == null) return Reply.json(error("Unknown contact"));
        Chat c = single(me.id, u.id);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("chat_id", c == null ? 0 : c.id);
        return Reply.json(answer);
    }

    // GET contacts -> everybody else whom the school has accepted (ContactList).
    private Reply contacts(Request r, Store.User me) {
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Store.User u : store.users) {
            if (u != me && u.status == 1) answer.add(contact(u));
        }
        return Reply.json(answer);
    }

    /** Refuses a line that the user may not write, or one with nothing in it. */
    private Reply check(Request r, Chat c, Store.User me) {
        if (c.type == 3 && !c.admins.contains(me.id)) return Reply.json(error("Only admins write in this chat"));
        if ("1".equals(r.param("line_type")) && r.param("msg") != null && !r.param("msg").isEmpty()) return null;
        if ("2".equals(r.param("line_type")) && r.param("file[name]") != null
                && r.param("file[data]") != null && r.param("file[data]").startsWith("data:")) return null;
        return Reply.json(error("Empty line"));
    }

    private Line addLine(Request r, Chat c, Store.User me) {
        Line l = new Line();
        l.id = data().lines.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        l.chat = c.id;
        l.user = me.id;
        l.type = Integer.parseInt(r.param("line_type"));
        l.text = l.type == 1 ? r.param("msg") : r.param("file[name]");
        l.file = l.type == 2 ? r.param("file[data]") : null;
        l.time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        data().lines.add(l);
        c.read.put(me.id, l.id);
        return l;
    }

    private void markRead(Chat c, Store.User me, List<Line> lines) {
        for (Line l : lines) c.read.put(me.id, Math.max(l.id, c.read.getOrDefault(me.id, 0)));
    }

    /** A line as the user reads it (chat Message). A file is served at files/{lineId}. */
    private Map<String, Object> line(Request r, Line l, Store.User me) {
        Store.User author = userById(l.user);
        String url = "https://" + r.header("Host") + "/chat/v1/files/" + l.id;
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("error", false);
        line.put("line_id", l.id);
        line.put("type", l.deleted ? 1 : l.type);
        line.put("data", l.deleted ? DELETED : l.type == 2 ? url : l.text);
        line.put("name", l.type == 2 && !l.deleted ? l.text : "");
        line.put("redimensionedData", l.type == 2 && !l.deleted ? url : "");
        line.put("user", l.type == 3 || author == null ? "" : author.name);
        line.put("color", author == null ? "" : PROFILES[author.type]);
        line.put("issystem", l.type == 3);
        line.put("ismine", l.user == me.id);
        line.put("deleted", l.deleted);
        line.put("time", l.time);
        return line;
    }

    private static final String[] PROFILES = {"", "student-profile", "parent-profile", "teacher-profile"};
    private static final String[] ICONS = {"fa-user", "fa-user-graduate", "fa-user", "fa-user-tie"};

    private static Map<String, Object> contact(Store.User u) {
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("user_id", String.valueOf(u.id));
        contact.put("icon", ICONS[u.type]);
        contact.put("name", u.name);
        return contact;
    }

    private static Map<String, Object> chat(Chat c) {
        Map<String, Object> chat = new LinkedHashMap<>();
        chat.put("error", false);
        chat.put("chat_id", c.id);
        chat.put("type", c.type);
        return chat;
    }

    /** A one-to-one chat is named after, and has the icon of, the other member. */
    private Store.User other(Chat c, Store.User me) {
        for (int id : c.members) {
            if (id != me.id) return userById(id);
        }
        return null;
    }

    private String name(Chat c, Store.User me) {
        Store.User other = other(c, me);
        return c.type == 1 && other != null ? other.name : c.name;
    }

    private String icon(Chat c, Store.User me) {
        Store.User other = other(c, me);
        if (c.type == 1) return other == null ? ICONS[0] : ICONS[other.type];
        return c.type == 2 ? "fa-users-class" : "fa-bullhorn";
    }

    /** The chat of the path's first group, if the user is a member. */
    private Chat chat(Request r, Store.User me) {
        Chat c = chat(Integer.parseInt(r.groups.get(0)));
        return c != null && c.members.contains(me.id) ? c : null;
    }

    private Chat chat(int id) {
        for (Chat c : data().chats) {
            if (c.id == id) return c;
        }
        return null;
    }

    private Chat single(int a, int b) {
        for (Chat c : data().chats) {
            if (c.type == 1 && c.members.size() == 2 && c.members.contains(a) && c.members.contains(b)) return c;
        }
        return null;
    }

    private List<Line> lines(Chat c) {
        List<Line> lines = new ArrayList<>();
        for (Line l : data().lines) {
            if (l.chat == c.id) lines.add(l);
        }
        return lines;
    }

    private Line last(Chat c) {
        List<Line> lines = lines(c);
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    private Store.User user(String id) {
        Integer value = SchoolApi.toInt(id);
        return value == null ? null : userById(value);
    }

    private Store.User userById(int id) {
        for (Store.User u : store.users) {
            if (u.id == id) return u;
        }
        return null;
    }
}
