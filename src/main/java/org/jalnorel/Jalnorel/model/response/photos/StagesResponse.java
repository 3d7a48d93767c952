/*
 * Gson target that maps the "stages" JSON array to a list of Stage, which stays null when the key
 * is absent.
 */
package org.jalnorel.Jalnorel.model.response.photos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.photos.Stage;

public class StagesResponse
{
    @SerializedName("stages")
    private List<Stage> mStages;

    public List<Stage> getStages() {
        return mStages;
    }
}
