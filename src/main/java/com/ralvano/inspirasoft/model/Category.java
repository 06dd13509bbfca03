package com.ralvano.inspirasoft.model;

/**
 * A category has the same name and content list as an event listing.
 */
public class Category extends EventListing
{
}
