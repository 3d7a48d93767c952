/*
 * Startup reply holding the user's language, permission flags, badge counters, attendance
 * settings, user type and active tabs. Most getters return the fields as Gson set them. Three
 * derive values: getChildren parses id_fills into Child objects once and caches the list, while
 * isMessagePermission and isLogo turn strings into booleans.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.Child;

public class InitResponse {

    @SerializedName("idioma")
    private String language;
    @SerializedName("permis_buscar_alumnes")
    private boolean studentPermission;
    @SerializedName("permis_missatgeria")
    private String messagePermission;
    @SerializedName("assistencia_tipus")
    private String attendanceType;
    @SerializedName("num_missatges")
    private int messagesCount;
    @SerializedName("chat_badge_count")
    private int chatBadgeCount;
    @SerializedName("noves_enquestes")
    private int newSurveysCount;
    @SerializedName("num_receipts")
    private int serviceBadgeCount;
    @SerializedName("download_static_content")
    private String logo;
    @SerializedName("adminPhotoAlbums")
    private boolean adminPhotoAlbums;
    @SerializedName("tipus_usuari")
    private int userType;
    private String id_fills;
    /**
     * Cache filled on the first getChildren call; every later call returns this same list.
     */
    private List<Child> mChildren;
    @SerializedName("present_config")
    private boolean presentConfig;
    @SerializedName("teacherAttendance")
    private int teacherAttendance;
    @SerializedName("activeTabs")
    private InitResponseActiveTabs activeTabs;

    public String getLanguage() {
        return language;
    }

    public List<Child> getChildren() {

        // Returns null when id_fills is absent. An empty string splits into one empty part and so
        // yields an empty list.
        if (id_fills == null) return null;
        if (mChildren == null) {

            mChildren = new ArrayList<>();

            // id_fills alternates id and name: "id1,name1,id2,name2,..."
            String[] splittedIds = id_fills.split(",", -1);

            // The -1 limit keeps trailing empty parts, so "3," gives child 3 with an empty name.
            // Example "3,A,x,B,7,C": the pairs (3,A) and (7,C) are added, and x fails to parse so
            // its pair is skipped. A final odd part would be ignored, since i + 1 must stay in
            // range.
            for (int i = 0; i + 1 < splittedIds.length; i += 2) {

                int id;

                try {
                    id = Integer.parseInt(splittedIds[i]);

                } catch (NumberFormatException ignored) {

                    // A non-numeric id drops its whole pair, and the step stays 2, so later pairs
                    // keep their alignment.
                    continue;
                }

                String name = splittedIds[i + 1];

                mChildren.add(new Child(id, name));


            }
        }

        return mChildren;
    }

    public int getUserType() {
        return this.userType;
    }

    public boolean isStudentPermission() {
        return studentPermission;
    }

    /**
     * True only for the exact strings true or 1; null, True or yes all give false.
     */
    public boolean isMessagePermission() {
        return (("true".equals(messagePermission)) || ("1".equals(messagePermission)));
    }


    /**
     * Autoboxes the primitive field, so it never returns null.
     */
    public Boolean isAdminPhotoAlbums() {
        return adminPhotoAlbums;
    }

    public int getMessagesCount() {
        return messagesCount;
    }

    public int getChatBadgeCount() {
        return chatBadgeCount;
    }

    public int getNewSurveysCount() {
        return newSurveysCount;
    }

    public int getServiceBadgeCount() {
        return serviceBadgeCount;
    }

    /**
     * Applies the same string test as isMessagePermission to download_static_content.
     */
    public boolean isLogo() {
        return (("true".equals(logo)) || ("1".equals(logo)));
    }

    public String getAttendanceType() {
        return attendanceType;
    }


    public Boolean isPresentConfig() {
        return presentConfig;
    }

    public void setPresentConfig(boolean presentConfig) {
        this.presentConfig = presentConfig;
    }

    public int getTeacherAttendance() {
        return teacherAttendance;
    }

    public void setTeacherAttendance(int teacherAttendance) {
        this.teacherAttendance = teacherAttendance;
    }

    public InitResponseActiveTabs getActiveTabs() {
        return this.activeTabs;
    }

    public void setActiveTabs(InitResponseActiveTabs activeTabs) {
        this.activeTabs = activeTabs;
    }
}
