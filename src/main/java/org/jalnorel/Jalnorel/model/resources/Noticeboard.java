/*
 * Wraps the single noticeboard model that Gson reads from the JSON member named 702, and returns
 * it through getNoticeboardId.
 */
package org.jalnorel.Jalnorel.model.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class Noticeboard implements Serializable {

    @SerializedName("702")
    private NoticeboardModel mNoticeboardModel;

    public NoticeboardModel getNoticeboardId() {
        return mNoticeboardModel;
    }
}
