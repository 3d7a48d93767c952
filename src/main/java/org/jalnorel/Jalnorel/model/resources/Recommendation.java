/*
 * Read-only Gson model of one recommendation with a title, description, date, link, file path and
 * file size. Every field is a string taken straight from its JSON key, so the date and size are
 * not parsed or checked here. Any absent key makes its getter return null.
 */
package org.jalnorel.Jalnorel.model.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Recommendation implements Serializable {

    @SerializedName("title")
    private String mRecommendationTitle;
    @SerializedName("description")
    private String mRecommendationDescription;
    @SerializedName("date")
    private String mRecommendationDate;
    @SerializedName("link")
    private String mRecommendationLink;
    /**
     * The file keys are camelCase (filePath and fileSize), unlike the lowercase single-word keys
     * above.
     */
    @SerializedName("filePath")
    private String mRecommendationFilePath;
    @SerializedName("fileSize")
    private String mRecommandationFileSize;

    public String getRecommendationTitle() {
        return mRecommendationTitle;
    }

    public String getRecommendationDescription() {
        return mRecommendationDescription;
    }

    public String getRecommendationDate() {
        return mRecommendationDate;
    }

    public String getRecommendationLink() {
        return mRecommendationLink;
    }

    public String getRecommendationFilePath() {
        return mRecommendationFilePath;
    }

    public String getRecommandationFileSize() {
        return mRecommandationFileSize;
    }
}
