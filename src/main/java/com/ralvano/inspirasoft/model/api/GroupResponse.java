/*
 * Holds one group parsed from JSON. @SerializedName maps the keys eventListings, categories and
 * name onto the fields. The getters return new list copies of the two collections, so changes to a
 * returned list do not reach the stored field.
 */
package com.ralvano.inspirasoft.model.api;

import com.ralvano.inspirasoft.model.Category;
import com.ralvano.inspirasoft.model.EventListing;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;

public class GroupResponse
{
    @SerializedName("eventListings")
    @Expose
    private Collection<EventListing> eventListings;

    @SerializedName("categories")
    @Expose
    private Collection<Category> categories;

    @Expose
    @SerializedName("name")
    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * The field must be set before this is called, because copying a null collection into a new
     * ArrayList throws NullPointerException.
     */
    public ArrayList<EventListing> getEventListing()
    {
        return new ArrayList<>(eventListings);
    }

    public void setEventListing(Collection<EventListing> eventListings)
    {
        this.eventListings = eventListings;
    }

    public ArrayList<Category> getCategories()
    {
        return new ArrayList<>(categories);
    }

    public void setCategories(Collection<Category> categories)
    {
        this.categories = categories;
    }
}
