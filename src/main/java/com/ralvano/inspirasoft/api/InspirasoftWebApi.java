/*
 * Retrofit interface for read-only GET endpoints that walk down from a group to its categories,
 * then to event listings and finally to events, plus a free-text event search. Each call returns
 * an rx Observable, so the request runs only when something subscribes. Listing results and search
 * results share the EventResponse type and take the same paging query values.
 */
package com.ralvano.inspirasoft.api;

import android.support.annotation.Nullable;

import com.ralvano.inspirasoft.model.api.CategoryResponse;
import com.ralvano.inspirasoft.model.api.EventResponse;
import com.ralvano.inspirasoft.model.api.GroupResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface InspirasoftWebApi {

    @GET("group/{id}")
    Observable<GroupResponse> getCategoriesForGroup(@Path("id") int id);

    @GET("category/{id}")
    Observable<CategoryResponse> getEventListingsForCategory(@Path("id") int id);

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for pageOffset or
     * pageSize sends no paging value and leaves paging to the server.
     */
    @GET("event-listing/{id}")
    Observable<EventResponse> getEventsForEventListings(
                        @Path("id") int eventListingId,
                        @Query("pageOffset") @Nullable Integer pageOffSet,
                        @Query("pageSize") @Nullable Integer pageSize);

    /**
     * The start and end dates go out as already formatted strings; nothing here converts or checks
     * them.
     */
    @GET("search")
    Observable<EventResponse> searchForEvents(@Query("query") String query,
                                            @Query("startDate") String startDate,
                                            @Query("endDate") String endDate,
                                            @Query("pageOffset") @Nullable Integer pageOffSet,
                                            @Query("pageSize") @Nullable Integer pageSize);
}
