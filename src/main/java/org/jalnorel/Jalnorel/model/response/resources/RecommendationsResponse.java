/*
 * Parses a JSON array of Recommendation in the constructor and falls back to an empty list when
 * Gson throws.
 */
package org.jalnorel.Jalnorel.model.response.resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.resources.Recommendation;

public class RecommendationsResponse
{
    private List<Recommendation> mRecommendations;

    public RecommendationsResponse(String json)
    {
        Gson gson = new Gson();
        try
        {
            // A JSON null makes fromJson return null without throwing, so getRecommendations can
            // still return null.
            mRecommendations = gson.fromJson(json, new TypeToken<ArrayList<Recommendation>>(){}.getType());
        }
        catch (Exception e)
        {
            mRecommendations = new ArrayList<>();
        }
    }

    public List<Recommendation> getRecommendations()
    {
        return mRecommendations;
    }
}
