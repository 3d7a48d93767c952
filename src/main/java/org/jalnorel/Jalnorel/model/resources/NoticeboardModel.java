/*
 * Holds one noticeboard: a title plus two resource groups, read from the resources and
 * school_resources keys, each offering lists of files and links. Gson fills the fields from JSON,
 * and the setters let code assemble or alter the same model. A group is null when its key is
 * missing, so callers must check it before reading its lists.
 */
package org.jalnorel.Jalnorel.model.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoticeboardModel implements Serializable {

    @SerializedName("title")
    private String mNoticeboardTitle;
    @SerializedName("resources")
    private NoticeboardResource mNoticeboardResources;
    @SerializedName("school_resources")
    private NoticeboardSchoolResources mNoticeboardSchoolResources;

    public void setNoticeboardTitle(String mNoticeboardTitle) {
        this.mNoticeboardTitle = mNoticeboardTitle;
    }

    public void setNoticeboardResources(NoticeboardResource mNoticeboardResources) {
        this.mNoticeboardResources = mNoticeboardResources;
    }

    public void setNoticeboardSchoolResources(NoticeboardSchoolResources mNoticeboardSchoolResources) {
        this.mNoticeboardSchoolResources = mNoticeboardSchoolResources;
    }

    public String getNoticeboardTitle() {
        return mNoticeboardTitle;
    }

    public NoticeboardResource getNoticeboardResources() {
        return mNoticeboardResources;
    }

    public NoticeboardSchoolResources getNoticeboardSchoolResources() {
        return mNoticeboardSchoolResources;
    }
}
