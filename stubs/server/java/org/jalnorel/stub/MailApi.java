// Stand-in for the school's server (not part of the app): the school's mail, queries /mail/* of
// app_jalnorel_query.php, and the mail attachments under /private/. The messages and a mailbox per
// user are kept in the store (section "mail"): a message sent lands in the sender's sent folder
// and in the inbox of each of its recipients (To, Cc and Bcc). Folders are "rebuts" (inbox),
// "enviats" (sent) and "esborrats" (bin). A user without the messaging section gets the answer
// with "code": 401, which sends the app to the chat.
package org.jalnorel.stub;

import com.google.gson.JsonElement;

import org.jalnorel.stub.StubServer.Reply;
import org.jalnorel.stub.StubServer.Request;

import java.net.URLConnection;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MailApi {

    public static final String INBOX = "rebuts";
    public static final String SENT = "enviats";
    public static final String BIN = "esborrats";

    public static class Attachment {
        public String name;
        /** the file's bytes, Base64 */
        public String data;
        /** the type that the data URI named */
        public String type;
    }

    public static class Mail {
        public int id;
        /** user ids */
        public int from;
        public List<Integer> to = new ArrayList<>();
        public List<Integer> cc = new ArrayList<>();
        public List<Integer> bcc = new ArrayList<>();
        public String subject;
        public String body;
        /** yyyy-MM-dd HH:mm */
        public String date;
        public List<Attachment> attachments = new ArrayList<>();
        /** the message that this one answers (id_missatge_ant), or 0 */
        public int previous;
    }

    /** A message in a user's mailbox. */
    public static class Entry {
        public int message;
        /** "1" received, "2" sent */
        public String type;
        public String folder;
        public boolean read;
    }

    public static class Data {
        public List<Mail> messages = new ArrayList<>();
        /** by user id */
        public Map<String, List<Entry>> mailboxes = new LinkedHashMap<>();
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Pattern RECIPIENT = Pattern.compile("destinataris\\[(per|cc|cco)]\\[(u|pm)]\\[(\\d+)]");
    private static final Pattern FILE = Pattern.compile("fitxers\\[(\\d+)]\\[name]");
    /** A data URI: its type and its data; ManagementApi reads the petitions' files with it too. */
    static final Pattern DATA_URI = Pattern.compile("data:([^;,]*)(?:;[^,]*)?,(.*)", Pattern.DOTALL);

    private final Store store;

    MailApi(StubServer server) {
        store = server.store();
        query(server, "/mail/init", this::init);
        query(server, "/mail/missatges_carpeta", this::folder);
        query(server, "/mail/get_missatge", this::message);
        query(server, "/mail/usuaris", this::users);
        query(server, "/mail/enviar_missatge", this::send);
        query(server, "/mail/esborrar_missatge", this::delete);
        query(server, "/mail/reciclar_missatge", this::recycle);
        // ENDPOINT/private/app-KEY-DEVKEY-token-secret/mail/message/index, as the app builds it
        server.route("GET", "/private/app-.*-([^-/]+)-([^-/]+)/mail/(\\d+)/(\\d+)", this::attachment);
    }

    public static Data data(Store store) {
        return store.section("mail", Data.class);
    }

    /** The unread messages in the user's inbox. */
    public static int unread(Store store, int userId) {
        int count = 0;
        for (Entry e : mailbox(store, userId)) {
            if (e.folder.equals(INBOX) && !e.read) count++;
        }
        return count;
    }

    private static List<Entry> mailbox(Store store, int userId) {
        return data(store).mailboxes.computeIfAbsent(String.valueOf(userId), key -> new ArrayList<>());
    }

    /** A mail query, open to users who have the messaging section. */
    private void query(StubServer server, String path, SchoolApi.Query query) {
        server.school().query(path, (r, login) -> {
            if (!messaging(login.user)) {
                Map<String, Object> answer = SchoolApi.error("Messaging is not open to this user");
                answer.put("code", 401);
                return Reply.json(answer);
            }
            return query.handle(r, login);
        });
    }

    private static boolean messaging(Store.User user) {
        JsonElement tab = user.activeTabs == null ? null : user.activeTabs.get("messaging");
        return tab != null && tab.getAsBoolean();
    }

    /** "pm" for parents, "u" for the others. */
    private static String mailType(Store.User user) {
        return user.type == 2 ? "pm" : "u";
    }

    private Store.User user(int id) {
        for (Store.User u : store.users) {
            if (u.id == id) return u;
        }
        return null;
    }

    private Mail mail(int id) {
        for (Mail m : data(store).messages) {
            if (m.id == id) return m;
        }
        return null;
    }

    private String name(int userId) {
        Store.User u = user(userId);
        return u == null ? "" : u.name;
    }

    private Entry entry(int userId, Integer message, String type, String folder) {
        if (message == null) return null;
        for (Entry e : mailbox(store, userId)) {
            if (e.message == message && (type == null || e.type.equals(type))
                    && (folder == null || e.folder.equals(folder))) return e;
        }
        return null;
    }

    // query=/mail/init: the unread count and the folders (InitMessagesResponse).
    private Reply init(Request r, Store.Login login) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("num_missatges", unread(store, login.user.id));
        List<Map<String, Object>> folders = new ArrayList<>();
        for (String id : new String[]{INBOX, SENT, BIN}) {
            Map<String, Object> folder = new LinkedHashMap<>();
            folder.put("id", id);
            folders.add(folder);
        }
        answer.put("carpetes", folders);
        return Reply.json(answer);
    }

    // query=/mail/missatges_carpeta, id_carpeta, limit1 (the first to give): the folder's
    // messages, newest first (InitMessagesResponse, items messages.Message).
    private Reply folder(Request r, Store.Login login) {
        String folder = r.param("id_carpeta");
        Integer from = SchoolApi.toInt(r.param("limit1"));
        if (!INBOX.equals(folder) && !SENT.equals(folder) && !BIN.equals(folder) || from == null || from < 0) {
            return failure("Unknown folder");
        }
        List<Entry> entries = new ArrayList<>();
        for (Entry e : mailbox(store, login.user.id)) {
            if (e.folder.equals(folder)) entries.add(e);
        }
        entries.sort(Comparator.comparing((Entry e) -> mail(e.message).date).thenComparing(e -> e.message).reversed());
        List<Map<String, Object>> messages = new ArrayList<>();
        for (Entry e : entries.subList(Math.min(from, entries.size()), entries.size())) {
            Mail m = mail(e.message);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", m.id);
            item.put("assumpte", m.subject);
            item.put("te_adjunt", !m.attachments.isEmpty());
            item.put("llegit", e.read ? "1" : "0");
            item.put("data", m.date);
            item.put("de", name(m.from));
            item.put("recipient_name", recipientNames(m));
            Store.User sender = user(m.from);
            item.put("tipus_usari", sender == null ? "u" : mailType(sender));
            item.put("text", m.body);
            item.put("tipus_missatge", e.type);
            messages.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("missatges", messages);
        return Reply.json(answer);
    }

    /** The To names, else the Cc names, else the Bcc names. */
    private String recipientNames(Mail m) {
        List<Integer> ids = !m.to.isEmpty() ? m.to : !m.cc.isEmpty() ? m.cc : m.bcc;
        StringBuilder names = new StringBuilder();
        for (int id : ids) {
            if (names.length() > 0) names.append(", ");
            names.append(name(id));
        }
        return names.toString();
    }

    // query=/mail/get_missatge, id_missatge, id_carpeta: the sender, To and Cc by type and the
    // attachments (GetDetailedMessageResponse). The message is read from now on.
    private Reply message(Request r, Store.Login login) {
        Entry e = entry(login.user.id, SchoolApi.toInt(r.param("id_missatge")), null, r.param("id_carpeta"));
        if (e == null) return failure("Unknown message");
        e.read = true;
        Mail m = mail(e.message);
        Store.User sender = user(m.from);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", m.id);
        message.put("id_emissor", m.from);
        message.put("tipus_emissor", sender == null ? "u" : mailType(sender));
        message.put("per", byType(m.to));
        message.put("cc", byType(m.cc));
        List<Map<String, Object>> attachments = new ArrayList<>();
        for (int i = 0; i < m.attachments.size(); i++) {
            Map<String, Object> attachment = new LinkedHashMap<>();
            attachment.put("nom", m.attachments.get(i).name);
            attachment.put("url", "../private/mail/" + m.id + "/" + i);
            attachments.add(attachment);
        }
        message.put("adjunts", attachments);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("missatge", message);
        return Reply.json(answer);
    }

    /** {"u": {id: name}, "pm": {id: name}} */
    private Map<String, Map<String, String>> byType(List<Integer> ids) {
        Map<String, Map<String, String>> users = new LinkedHashMap<>();
        users.put("u", new LinkedHashMap<>());
        users.put("pm", new LinkedHashMap<>());
        for (int id : ids) {
            Store.User u = user(id);
            if (u != null) users.get(mailType(u)).put(String.valueOf(id), u.name);
        }
        return users;
    }

    /** Whom the user may write to: the other users who have the messaging section. */
    private List<Store.User> permitted(Store.User user) {
        List<Store.User> users = new ArrayList<>();
        for (Store.User u : store.users) {
            if (u.id != user.id && messaging(u)) users.add(u);
        }
        return users;
    }

    // query=/mail/usuaris: the users that the user may write to (GetMessageUsersResponse).
    private Reply users(Request r, Store.Login login) {
        List<Map<String, Object>> permitted = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        for (Store.User u : permitted(login.user)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", u.id);
            item.put("nom", u.name);
            item.put("tipus", mailType(u));
            permitted.add(item);
            ids.add(u.id);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("usuaris_permis", permitted);
        answer.put("usuaris", byType(ids));
        return Reply.json(answer);
    }

    // query=/mail/enviar_missatge (POST): assumpte, body, destinataris[per|cc|cco][type][id]=name,
    // fitxers[i][name|data|size] (data a data URI), id_missatge_ant.
    private Reply send(Request r, Store.Login login) {
        Mail m = new Mail();
        Set<Integer> recipients = new LinkedHashSet<>();
        List<Store.User> permitted = permitted(login.user);
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            Matcher rm = RECIPIENT.matcher(p.getKey());
            if (rm.matches()) {
                Store.User u = user(Integer.parseInt(rm.group(3)));
                if (u == null || !permitted.contains(u) || !mailType(u).equals(rm.group(2))) {
                    return failure("Unknown recipient " + rm.group(3));
                }
                (rm.group(1).equals("per") ? m.to : rm.group(1).equals("cc") ? m.cc : m.bcc).add(u.id);
                recipients.add(u.id);
            }
            Matcher fm = FILE.matcher(p.getKey());
            if (fm.matches()) {
                Matcher data = DATA_URI.matcher(String.valueOf(r.param("fitxers[" + fm.group(1) + "][data]")));
                if (!data.matches()) return failure("The file " + p.getValue() + " has no data");
                Attachment a = new Attachment();
                a.name = p.getValue();
                a.type = data.group(1);
                a.data = data.group(2).replaceAll("\\s", "");
                try {
                    Base64.getDecoder().decode(a.data);
                } catch (IllegalArgumentException e) {
                    return failure("The file " + a.name + " is not Base64");
                }
                m.attachments.add(a);
            }
        }
        if (recipients.isEmpty()) return failure("No recipients");
        Integer previous = r.param("id_missatge_ant") == null ? Integer.valueOf(0) : SchoolApi.toInt(r.param("id_missatge_ant"));
        if (previous == null || previous != 0 && entry(login.user.id, previous, null, null) == null) {
            return failure("Unknown previous message");
        }
        Data data = data(store);
        for (Mail other : data.messages) m.id = Math.max(m.id, other.id);
        m.id++;
        m.from = login.user.id;
        m.subject = r.param("assumpte") == null ? "" : r.param("assumpte");
        m.body = r.param("body") == null ? "" : r.param("body");
        m.date = LocalDateTime.now().format(DATE);
        m.previous = previous;
        data.messages.add(m);
        mailbox(store, m.from).add(newEntry(m.id, "2", SENT, true));
        for (int id : recipients) mailbox(store, id).add(newEntry(m.id, "1", INBOX, false));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("id", m.id);
        return Reply.json(answer);
    }

    private static Entry newEntry(int message, String type, String folder, boolean read) {
        Entry e = new Entry();
        e.message = message;
        e.type = type;
        e.folder = folder;
        e.read = read;
        return e;
    }

    // query=/mail/esborrar_missatge, id_missatge, tipus_missatge, id_carpeta: into the bin, or out
    // of the mailbox when it is in the bin already.
    private Reply delete(Request r, Store.Login login) {
        Entry e = entry(login.user.id, SchoolApi.toInt(r.param("id_missatge")), r.param("tipus_missatge"),
                r.param("id_carpeta"));
        if (e == null) return failure("Unknown message");
        if (e.folder.equals(BIN)) {
            mailbox(store, login.user.id).remove(e);
        } else {
            e.folder = BIN;
        }
        return ok();
    }

    // query=/mail/reciclar_missatge, id_missatge, tipus_missatge: from the bin back to the inbox
    // (received) or to the sent folder (sent).
    private Reply recycle(Request r, Store.Login login) {
        Entry e = entry(login.user.id, SchoolApi.toInt(r.param("id_missatge")), r.param("tipus_missatge"), BIN);
        if (e == null) return failure("Unknown message");
        e.folder = e.type.equals("2") ? SENT : INBOX;
        return ok();
    }

    // GET private/app-KEY-DEVKEY-token-secret/mail/message/index: the attachment's bytes, for a
    // user who has the message.
    private Reply attachment(Request r) {
        Store.Login login = store.login(r.groups.get(0));
        if (login == null || login.user == null || !login.accepted || !login.secret.equals(r.groups.get(1))) {
            return Reply.json(403, SchoolApi.error("Invalid token"));
        }
        int message = Integer.parseInt(r.groups.get(2));
        int index = Integer.parseInt(r.groups.get(3));
        Mail m = mail(message);
        if (m == null || entry(login.user.id, message, null, null) == null || index >= m.attachments.size()) {
            return Reply.json(404, SchoolApi.error("Not found"));
        }
        Attachment a = m.attachments.get(index);
        String type = URLConnection.guessContentTypeFromName(a.name);
        return Reply.file(type != null ? type : a.type, Base64.getDecoder().decode(a.data));
    }

    private static Reply failure(String text) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", true);
        answer.put("msg", text);
        return Reply.json(answer);
    }

    private static Reply ok() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        return Reply.json(answer);
    }
}
