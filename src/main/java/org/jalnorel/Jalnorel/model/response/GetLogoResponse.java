/*
 * Holds a logo file as text, together with its name and byte count. getData turns the text into
 * bytes again on every call.
 */
package org.jalnorel.Jalnorel.model.response;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public class GetLogoResponse {

    @SerializedName("file")
    private String mData;

    @SerializedName("name")
    private String mName;

    @SerializedName("bytes")
    private Integer mBytes;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public Integer getBytes() {
        return mBytes;
    }

    public void setBytes(Integer bytes) {
        this.mBytes = bytes;
    }

    public byte[] getData() {
        if (mData == null)
            return null;

        // Drops everything up to the first comma and Base64-decodes the part before any second
        // comma. For example, "x,QUJD" gives the three bytes of ABC. Text with no comma throws
        // ArrayIndexOutOfBoundsException.
        return Base64.decode(mData.split(",")[1], Base64.DEFAULT);
    }

    public void setData(String data) {
        this.mData = data;
    }
}
