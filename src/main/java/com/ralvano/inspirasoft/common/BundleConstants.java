/*
 * Keys for passing screen selections through Android Bundles, plus one int marker value. The
 * suffix on most names (INT, STRING, BOOL) gives the value type stored under the key, so the code
 * that reads a key must use the getter matching the type the writer put.
 */
package com.ralvano.inspirasoft.common;

public class BundleConstants {
    /**
     * This is a value, not a key: -1 as an int, which fits int lookups such as the id keys.
     */
    public static final int NULL_BUNDLE = -1;

    public static final String KEY_SELECTED_GROUP_INT = "key_selected_group_int";
    public static final String KEY_SELECTED_CATEGORY_SUB_TITLE_STRING = "key_selected_category_sub_title";
    public static final String KEY_SELECTED_CATEGORY_INT = "key_selected_category_int";
    public static final String KEY_SELECTED_EVENT_LISTING_TITLE_STRING = "key_selected_event_listing_title";
    public static final String KEY_SELECTED_EVENT_LISTING_ID_INT = "key_selected_event_listing_id";
    public static final String KEY_SELECTED_SEE_MORE_BOOL = "key_selected_see_more";
    public static final String KEY_SELECTED_EVENT_ID_STRING = "key_selected_event_id";
    public static final String KEY_SELECTED_EVENT_TITLE_STRING = "key_selected_event_title";
    public static final String KEY_SELECTED_URL = "key_selected_url";
    public static final String KEY_SELECTED_ABOUT_TITLE_STRING = "key_selected_about_title";
    public static final String KEY_SELECTED_IS_FROM_ABOUT = "key_is_from_about";
}
