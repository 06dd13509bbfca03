package com.ralvano.inspirasoft.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a group's or category's list: the id and name of what it opens.
 */
public class Content
{
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }
}
