/*
 * Gson model of a named list of content rows that reads only the @Expose fields. getContentList
 * returns null when the JSON has no contentList, and Category reuses this model unchanged.
 */
package com.ralvano.inspirasoft.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventListing
{
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("contentList")
    private List<Content> contentList;

    public String getName()
    {
        return name;
    }

    public List<Content> getContentList()
    {
        return contentList;
    }
}
