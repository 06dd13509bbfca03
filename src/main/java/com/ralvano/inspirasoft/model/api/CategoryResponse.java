/*
 * Gson model of a category reply, with the "eventListings" array read into eventListings.
 * getEventListing hands out a copy, so edits to the returned list leave this response unchanged.
 */
package com.ralvano.inspirasoft.model.api;

import com.ralvano.inspirasoft.model.EventListing;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;

public class CategoryResponse
{
    @SerializedName("eventListings")
    @Expose
    private Collection<EventListing> eventListings;

    /**
     * Returns a new list; eventListings must be non-null here.
     */
    public ArrayList<EventListing> getEventListing()
    {
        return new ArrayList<>(eventListings);
    }
}
