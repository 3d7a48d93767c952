/*
 * Groups a noticeboard's files and links, both parsed as NoticeboardItem lists, so links carry the
 * same path, description, name and size fields as files. Either list is null when its key is
 * absent.
 */
package org.jalnorel.Jalnorel.model.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NoticeboardResource implements Serializable {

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
