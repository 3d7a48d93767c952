/*
 * Holds one signed-in account as a Realm-persisted record: identifiers, auth credentials, server
 * endpoint, preferences and an offline flag. It also has helpers that turn these values into web
 * query addresses. Each getUri* builder reads the currently selected child from SessionManager,
 * picks an id and passes a query path to getUri, which appends the credentials to the endpoint.
 * getChildID and getParamsChild derive the id to send with a request, and they treat parents
 * differently from other user types.
 */
package org.jalnorel.Jalnorel.model;

import android.content.Context;
import android.net.Uri;

import io.realm.RealmObject;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class User extends RealmObject {

    private String uuid;

    private int userId;

    private String token;
    private String secret;

    private int userType;
    private int globalUserId;

    private String  endpoint;
    private String  alias;
    private String  language;
    private String  attendanceType;
    private String oauthToken;
    private String oauthID;
    /**
     * Defaults to -1 rather than 0 until setTeacherAttendance stores a value.
     */
    private int teacherAttendance = -1;

    private boolean offlineMode;


    /**
     * Realm needs a public no-argument constructor to create instances when it reads records back.
     */
    public User() {
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecret() {
        return secret;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    public void setOauthID(String oauthID) {
        this.oauthID = oauthID;
    }

    public String getOauthID() {
        return oauthID;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getGlobalUserId() {
        return globalUserId;
    }

    public void setGlobalUserId(int globalUserId) {
        this.globalUserId = globalUserId;
    }


    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String mEndpoint) {
        this.endpoint = mEndpoint;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String mUuid) {
        this.uuid = mUuid;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String mAlias) {
        this.alias = mAlias;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String mLanguage) {
        this.language = mLanguage;
    }

    public String getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(String mAttendanceType) {
        this.attendanceType = mAttendanceType;
    }

    public int getTeacherAttendance() {
        return teacherAttendance;
    }

    public void setTeacherAttendance(int teacherAttendance) {
        this.teacherAttendance = teacherAttendance;
    }

    /**
     * Uses the selected child's id whenever a child is set, whatever the user type, and otherwise
     * the user's own id. getUri then drops the id parameter if that id is not positive.
     * getUriSurveys and getUriExtracurriculars follow the same rule with other paths.
     */
    public Uri getUriReceipts() {
        Child child = SessionManager.get().getCurrentChild();
        if (child != null) return getUri("/invoices", child.getChildId());
        return getUri("/invoices", getUserId());
    }

    public Uri getUriSurveys() {
        Child child = SessionManager.get().getCurrentChild();
        if (child != null) return getUri("/surveys", child.getChildId());
        return getUri("/surveys", getUserId());
    }

    public Uri getUriExtracurriculars() {
        Child child = SessionManager.get().getCurrentChild();
        if (child != null) return getUri("/extracurriculars", child.getChildId());
        return getUri("/extracurriculars", getUserId());
    }

    /**
     * Unlike the other builders, only a parent with a selected child sends an id. Everyone else
     * passes 0, so the URL carries no id_fill parameter.
     */
    public Uri getUriDesktopVersion() {
        Child child = SessionManager.get().getCurrentChild();
        return getUri("/versio_web", (getUserType() == UserManager.TYPE_PARENT && child != null) ? child.getChildId() : 0);
    }

    /**
     * Builds the query URL from the endpoint, token, secret and query path, encoding the token
     * and secret values.
     */
    private Uri getUri(String query, int pr_child_id) {
        // Token and secret go through Uri.encode so characters such as '&' or '=' inside them
        // cannot split the query string. The query path itself is appended unencoded.
        String url = getEndpoint() + "/ws/app_jalnorel_query.php" +
                "?cons_key=" + "CONS_KEY_PLACEHOLDER" +
                "&cons_secret=" + "CONS_SECRET_PLACEHOLDER" +
                "&auth_token=" + Uri.encode(getToken()) +
                "&auth_secret=" + Uri.encode(getSecret()) +
                "&query=" + query;
        // Only positive ids are added: child 42 gives "&id_fill=42", while 0 leaves the parameter
        // out.
        if (pr_child_id > 0) url += "&id_fill=" + pr_child_id;
        // Collapse the double slash left when the endpoint ends with '/'
        return Uri.parse(url.replace("//ws/", "/ws/"));
    }


    /**
     * Parents get the selected child's id, or 0 when none is selected, and every other type gets
     * its own user id. getCurrentChild is read twice, so both calls must see the same session
     * state.
     */
    public int getChildID() {
        int id;
        if (getUserType() == UserManager.TYPE_PARENT) {
            if (SessionManager.get().getCurrentChild() == null) id = 0;
            else id = SessionManager.get().getCurrentChild().getChildId();
        }
        else id = getUserId();
        return id;
    }

    /**
     * Reads the current user through UserManager instead of this instance. For a parent it puts
     * that user's global id under "id_fill"; for any other type the map comes back empty.
     */
    public Map<String, String> getParamsChild(Context context) {
        User user = UserManager.get(context).getCurrentUser();
        Map<String, String> params = new HashMap<>();
        if (user.getUserType() == UserManager.TYPE_PARENT) {
            params.put("id_fill", user.getGlobalUserId() + "");
        }
        return params;
    }
}
