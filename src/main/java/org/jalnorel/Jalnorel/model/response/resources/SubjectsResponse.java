/*
 * Parses a JSON array of Subject in the constructor and falls back to an empty list when Gson
 * throws.
 */
package org.jalnorel.Jalnorel.model.response.resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.resources.Subject;

public class SubjectsResponse
{
    private List<Subject> mSubjects;

    public SubjectsResponse(String json)
    {
        Gson gson = new Gson();
        try
        {
            // For a JSON null, fromJson returns null without throwing, so mSubjects can still end
            // up null.
            mSubjects = gson.fromJson(json, new TypeToken<ArrayList<Subject>>(){}.getType());
        }
        catch (Exception e)
        {
            mSubjects = new ArrayList<>();
        }
    }

    public List<Subject> getSubjects()
    {
        return mSubjects;
    }
}
