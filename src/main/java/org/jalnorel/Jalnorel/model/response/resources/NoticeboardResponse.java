/*
 * Turns a JSON object whose values are noticeboard entries into a flat list. The constructor has
 * Gson parse the text as a string-keyed map, then parseNoticeboard copies each value into a new
 * NoticeboardModel and drops the keys. Parsing errors are printed and swallowed.
 */
package org.jalnorel.Jalnorel.model.response.resources;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.resources.NoticeboardModel;

public class NoticeboardResponse
{
    private List<NoticeboardModel> mNoticeboard;

    public NoticeboardResponse(String json)
    {
        Gson gson = new Gson();
        try
        {
            // LinkedTreeMap keeps the keys in the order they appear, so the resulting list follows
            // the input's order.
            LinkedTreeMap<String, NoticeboardModel> mNoticeboardMap = gson.fromJson(json, new TypeToken<LinkedTreeMap<String, NoticeboardModel>>(){}.getType());
            // Gson returns null for a JSON null, and in that case the list is never built.
            if (mNoticeboardMap != null)
            {
                parseNoticeboard(mNoticeboardMap);
            }
        }
        catch (Exception ex)
        {
            // After a failure mNoticeboard stays null, so getNoticeboard can return null rather
            // than an empty list.
            ex.printStackTrace();
        }
    }

    private void parseNoticeboard(LinkedTreeMap<String, NoticeboardModel> mNoticeboardMap)
    {
        mNoticeboard = new ArrayList<>();
        for (String key : mNoticeboardMap.keySet())
        {
            NoticeboardModel model = new NoticeboardModel();

            // Only the title and the two resource lists are copied, and any other field of the
            // parsed entry is left out of the result.
            model.setNoticeboardTitle(mNoticeboardMap.get(key).getNoticeboardTitle());
            model.setNoticeboardResources(mNoticeboardMap.get(key).getNoticeboardResources());
            model.setNoticeboardSchoolResources(mNoticeboardMap.get(key).getNoticeboardSchoolResources());

            mNoticeboard.add(model);
        }
    }

    public List<NoticeboardModel> getNoticeboard()
    {
        return mNoticeboard;
    }
}
