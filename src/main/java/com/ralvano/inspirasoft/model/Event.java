package com.ralvano.inspirasoft.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.joda.time.LocalDateTime;

/**
 * One event of a listing or a search. The date is the event's local date-time, as
 * yyyy-MM-dd'T'HH:mm:ss.
 */
public class Event
{
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("venue")
    private String venue;

    @Expose
    @SerializedName("ticketLowestPrice")
    private Double ticketLowestPrice;

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getUrl()
    {
        return url;
    }

    /**
     * For example "Sat".
     */
    public String getDayOfTheWeek()
    {
        return dateTime().toString("EEE", Locale.US);
    }

    /**
     * For example "Dec 19".
     */
    public String getDayAndMonth()
    {
        return dateTime().toString("MMM d", Locale.US);
    }

    /**
     * For example "City Arena, 8:00 PM".
     */
    public String getLocationAndTime()
    {
        return venue + ", " + dateTime().toString("h:mm a", Locale.US);
    }

    /**
     * For example "$45.50"; null when the event has no price.
     */
    public String getTicketLowestPriceDollars()
    {
        return ticketLowestPrice == null ? null : String.format(Locale.US, "$%.2f", ticketLowestPrice);
    }

    private LocalDateTime dateTime()
    {
        return LocalDateTime.parse(date);
    }
}
