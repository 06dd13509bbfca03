package com.ralvano.inspirasoft.model.api;

import com.ralvano.inspirasoft.model.Event;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;

public class EventResponse
{
    @Expose
    @SerializedName("name")
    private String name;

    @SerializedName("events")
    @Expose
    private Collection<Event> events;

    public String getName()
    {
        return name;
    }

    /**
     * Returns a new list, so callers can add the next page to it; events must be non-null here.
     */
    public ArrayList<Event> getEvents()
    {
        return new ArrayList<>(events);
    }
}
