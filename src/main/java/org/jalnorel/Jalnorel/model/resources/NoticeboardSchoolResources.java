package org.jalnorel.Jalnorel.model.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Same shape as NoticeboardResource. Either list is null when its key is absent.
 */
public class NoticeboardSchoolResources implements Serializable {

    @SerializedName("files")
    private List<NoticeboardItem> mNoticeboardFiles;

    @SerializedName("links")
    private List<NoticeboardItem> mNoticeboardLinks;

    public List<NoticeboardItem> getNoticeboardFiles() {
        return mNoticeboardFiles;
    }

    public List<NoticeboardItem> getNoticeboardLinks() {
        return mNoticeboardLinks;
    }
}
