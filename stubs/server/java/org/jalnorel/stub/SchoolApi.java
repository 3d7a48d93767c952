// Stand-in for the school's server (not part of the app): the school endpoint that the user types
// at login. Login (init.php, authorization.php, permissions.php), validation (validated.php,
// check_token.php) and the queries of app_jalnorel_query.php, dispatched on the "query" parameter.
// Answers are in the JSON form of the app's models; an error is {"error": text, "msg": text}.
package org.jalnorel.stub;

import org.jalnorel.stub.StubServer.Reply;
import org.jalnorel.stub.StubServer.Request;

import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SchoolApi {

    /** A query of app_jalnorel_query.php, run for the user whose auth_token/auth_secret came. */
    public interface Query {
        Reply handle(Request request, Store.Login login);
    }

    private final Store store;
    private final Map<String, Query> queries = new HashMap<>();

    SchoolApi(StubServer server) {
        store = server.store();
        server.route("POST", "/ws/app_jalnorel_init.php", this::initTokens);
        server.route("POST", "/authorization.php", this::authorize);
        server.route("POST", "/ws/app_jalnorel_permissions.php", this::setPermissions);
        server.route("POST", "/ws/app_jalnorel_validated.php", this::validated);
        server.route("GET", "/ws/app_jalnorel_check_token.php", this::checkToken);
        server.route("GET", "/ws/app_jalnorel_query.php", this::query);
        server.route("POST", "/ws/app_jalnorel_query.php", this::query);

        query("/init", this::init);
        query("/init/recuperar_logo_escola", this::logo);
        query("/logout", this::logout);
    }

    /** Adds (or replaces) the query with this path, e.g. "/teacher/getTeacherAttendance". */
    public void query(String path, Query query) {
        queries.put(path, query);
    }

    public static Map<String, Object> error(String text) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", text);
        answer.put("msg", text);
        return answer;
    }

    static Integer toInt(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // POST ws/app_jalnorel_init.php: cons_key, cons_secret -> a new token and secret.
    private Reply initTokens(Request r) {
        if (isEmpty(r.param("cons_key")) || isEmpty(r.param("cons_secret"))) {
            return Reply.json(error("Missing consumer key or secret"));
        }
        Store.Login login = store.newLogin();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("token", login.token);
        answer.put("secret", login.secret);
        return Reply.json(answer);
    }

    // POST authorization.php: user, pass, access_token (init token) -> the token is bound to the user.
    private Reply authorize(Request r) {
        Store.Login login = store.login(r.param("access_token"));
        if (login == null) return Reply.json(error("Invalid access token"));
        Store.User user = store.userByLogin(r.param("user"), r.param("pass"));
        if (user == null) return Reply.json(error("Incorrect username or password"));
        login.user = user;
        login.accepted = false;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id_usuari", givenId(user));
        return Reply.json(answer);
    }

    /**
     * The id that authorization.php gives: the user's own, but for a parent that of the first
     * child, since the app sends it back as the child (id_fill, child_id).
     */
    private static int givenId(Store.User user) {
        if (user.type == 2 && user.children != null && !user.children.isEmpty()) return user.children.get(0);
        return user.globalId;
    }

    // POST ws/app_jalnorel_permissions.php: id_usr, acceptar, resource, es_webapp, oauth_token
    // (init token) -> the user's type and id.
    private Reply setPermissions(Request r) {
        Store.Login login = store.login(r.param("oauth_token"));
        if (login == null || login.user == null) return Reply.json(error("Invalid token"));
        Integer id = toInt(r.param("id_usr"));
        if (id == null || id != givenId(login.user)) return Reply.json(error("Wrong user"));
        if (!"1".equals(r.param("acceptar"))) return Reply.json(error("The permissions were not accepted"));
        login.accepted = true;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("tipus_usuari", login.user.type);
        answer.put("id_usuari", login.user.id);
        answer.put("status", String.valueOf(login.user.status));
        return Reply.json(answer);
    }

    /** The login of a token and secret that went through authorization and permissions. */
    private Store.Login session(String token, String secret) {
        Store.Login login = store.login(token);
        if (login == null || login.user == null || !login.accepted || !login.secret.equals(secret)) return null;
        return login;
    }

    // POST ws/app_jalnorel_validated.php: cons_key, auth_token, auth_secret, id_usuari, ind_pm ->
    // validat "true"/"false" and status (1 accepted, 2 withdrawn, 3 waiting).
    private Reply validated(Request r) {
        Store.Login login = session(r.param("auth_token"), r.param("auth_secret"));
        Integer id = toInt(r.param("id_usuari"));
        Map<String, Object> answer;
        if (login == null || id == null || id != login.user.id) {
            answer = error("Invalid token");
            answer.put("validat", "false");
            answer.put("status", 0);
        } else {
            answer = new LinkedHashMap<>();
            answer.put("validat", login.user.validated ? "true" : "false");
            answer.put("status", login.user.status);
        }
        return Reply.json(answer);
    }

    // GET ws/app_jalnorel_check_token.php: platform, installationId, version, id, nom, token ->
    // the device is recorded on the token.
    private Reply checkToken(Request r) {
        Store.Login login = store.login(r.param("token"));
        if (login == null || login.user == null || !login.accepted) return Reply.json(error("Invalid token"));
        login.platform = r.param("platform");
        login.installationId = r.param("installationId");
        login.version = r.param("version");
        login.deviceId = r.param("id");
        login.alias = r.param("nom");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        return Reply.json(answer);
    }

    // GET/POST ws/app_jalnorel_query.php: cons_key, cons_secret, auth_token, auth_secret, query.
    // An unknown token gets the error with "code": 401 (the mail screens read that code).
    private Reply query(Request r) {
        Store.Login login = session(r.param("auth_token"), r.param("auth_secret"));
        if (login == null) {
            Map<String, Object> answer = error("Invalid token");
            answer.put("code", 401);
            return Reply.json(answer);
        }
        Query query = queries.get(r.param("query"));
        if (query == null) return Reply.json(404, error("Unknown query " + r.param("query")));
        return query.handle(r, login);
    }

    // query=/init [id_fill]: the session data (InitResponse).
    private Reply init(Request r, Store.Login login) {
        Store.User user = login.user;
        Map<String, Object> answer = new LinkedHashMap<>();
        Integer child = user.type == 2 ? toInt(r.param("id_fill")) : user.type == 1 ? user.globalId : null;
        if (user.type == 2) {
            if (child != null && child != 0 && !user.children.contains(child)) {
                return Reply.json(error("Unknown child"));
            }
            StringBuilder children = new StringBuilder();
            for (int id : user.children) {
                Store.Student s = store.student(id);
                if (children.length() > 0) children.append(',');
                children.append(id).append(',').append(s == null ? "" : s.fullName());
            }
            answer.put("id_fills", children.toString());
        }
        answer.put("tipus_usuari", user.type);
        answer.put("idioma", store.school.language);
        answer.put("assistencia_tipus", store.school.attendanceType);
        answer.put("teacherAttendance", user.type == 3 ? store.school.teacherAttendance : 0);
        answer.put("present_config", store.school.presentConfig);
        answer.put("adminPhotoAlbums", user.adminPhotoAlbums);
        answer.put("permis_buscar_alumnes", tab(user, "search_students"));
        answer.put("permis_missatgeria", tab(user, "messaging"));
        // The user's unread mails and chat lines, the open surveys that ask his kind of user, and
        // the child's (a student's own) unpaid receipts.
        int surveys = 0;
        for (NewsResourcesApi.Survey s : store.section("surveys", NewsResourcesApi.Surveys.class).open) {
            if (s.userTypes.contains(user.type)) surveys++;
        }
        int receipts = 0;
        for (ManagementApi.Receipt rc : ManagementApi.data(store).receipts) {
            if (child != null && rc.student == child && !rc.paid) receipts++;
        }
        answer.put("num_missatges", MailApi.unread(store, user.id));
        answer.put("chat_badge_count", ChatApi.unread(store, user.id));
        answer.put("noves_enquestes", surveys);
        answer.put("num_receipts", receipts);
        answer.put("download_static_content", isEmpty(store.school.logo) ? "0" : "1");
        answer.put("activeTabs", user.activeTabs);
        return Reply.json(answer);
    }

    private static boolean tab(Store.User user, String name) {
        return user.activeTabs != null && user.activeTabs.has(name) && user.activeTabs.get(name).getAsBoolean();
    }

    // query=/init/recuperar_logo_escola: the school's logo as a data URI (GetLogoResponse). It is
    // named after the school's domain, the name under which the start screen looks for it.
    private Reply logo(Request r, Store.Login login) {
        if (isEmpty(store.school.logo)) return Reply.json(error("The school has no logo"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("file", "data:image/png;base64," + store.school.logo);
        answer.put("name", store.school.domain);
        answer.put("bytes", Base64.getDecoder().decode(store.school.logo).length);
        return Reply.json(answer);
    }

    // query=/logout: the token and secret stop working.
    private Reply logout(Request r, Store.Login login) {
        store.removeLogin(login);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        return Reply.json(answer);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
