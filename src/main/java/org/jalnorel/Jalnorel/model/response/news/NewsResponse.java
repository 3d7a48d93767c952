/*
 * Holds news entries decoded by Gson, with the "news" array mapped to a list and "total" to an int
 * count that stays 0 when the key is missing.
 */
package org.jalnorel.Jalnorel.model.response.news;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.news.News;

public class NewsResponse
{
    @SerializedName("news")
    private List<News> mNews;
    @SerializedName("total")
    private int mTotal;

    public List<News> getNews() {
        return mNews;
    }

    public void setNews(List<News> news) {
        this.mNews = news;
    }

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        this.mTotal = total;
    }
}
