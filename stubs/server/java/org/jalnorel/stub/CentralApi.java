// Stand-in for the central API (not part of the app), served by the stub server beside the school
// endpoint: login/v1/auth/token (OAuth password grant), login/v1/auth/token/validate and
// login/v1/domain/search (this server's school and the others of the data file's "login" entry).
// An error is {"error": true, "message": text}, as DefaultResponse reads.
package org.jalnorel.stub;

import org.jalnorel.stub.StubServer.Reply;
import org.jalnorel.stub.StubServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CentralApi {

    private final Store store;

    CentralApi(StubServer server) {
        store = server.store();
        server.route("POST", "/login/v1/auth/token", this::token);
        server.route("GET", "/login/v1/auth/token/validate", this::validate);
        server.route("GET", "/login/v1/domain/search", this::search);
    }

    public static Map<String, Object> error(String text) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", true);
        answer.put("message", text);
        return answer;
    }

    // POST login/v1/auth/token: grant_type=password, client_id, client_secret, username, password
    // -> a new access token (TokenResponse).
    private Reply token(Request r) {
        if (!"password".equals(r.param("grant_type"))) return Reply.json(error("Unsupported grant type"));
        Store.User user = store.userByLogin(r.param("username"), r.param("password"));
        if (user == null) return Reply.json(error("Incorrect username or password"));
        Store.OAuthToken token = store.newOAuthToken(user);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("access_token", token.token);
        answer.put("token_type", "Bearer");
        return Reply.json(answer);
    }

    // GET login/v1/auth/token/validate: oauth_token (else the Authorization header), child_id for
    // parents -> the user behind the token (ValidateResponse). A user whose access the school has
    // withdrawn (status 2) has the token revoked.
    private Reply validate(Request r) {
        String value = r.param("oauth_token") != null ? r.param("oauth_token") : r.header("Authorization");
        Store.OAuthToken token = store.oauthToken(value);
        if (token == null) return Reply.json(error("Invalid token"));
        Store.User user = token.user;
        if (r.param("child_id") != null) {
            Integer child = SchoolApi.toInt(r.param("child_id"));
            if (user.type != 2 || child == null || !user.children.contains(child)) return Reply.json(error("Unknown child"));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("id", String.valueOf(user.globalId));
        answer.put("user_id", String.valueOf(user.id));
        answer.put("ind_pm", user.type == 2 ? "1" : "0");
        answer.put("revoked", user.status == 2);
        return Reply.json(answer);
    }

    /** The data file's "login" entry: the schools that the central API knows besides this one. */
    static class LoginData {
        List<Store.School> otherSchools = new ArrayList<>();
    }

    // GET login/v1/domain/search: name, city -> a JSON array of the schools whose name (and city,
    // when given) contain them, ignoring case: this server's school and the others it knows.
    private Reply search(Request r) {
        List<Store.School> known = new ArrayList<>();
        known.add(store.school);
        known.addAll(store.section("login", LoginData.class).otherSchools);
        List<Map<String, Object>> schools = new ArrayList<>();
        for (Store.School s : known) {
            if (!contains(s.name, r.param("name")) || !contains(s.city, r.param("city"))) continue;
            Map<String, Object> school = new LinkedHashMap<>();
            school.put("name", s.name);
            school.put("city", s.city);
            school.put("domain", s.domain);
            schools.add(school);
        }
        return Reply.json(schools);
    }

    private static boolean contains(String text, String part) {
        return part == null || text.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }
}
