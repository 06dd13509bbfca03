/*
 * Keys for stored settings: app version, last search term and dates, contact email, and the
 * feedback prompt flag. NO_EMAIL is a stored value, not a key.
 */
package com.ralvano.inspirasoft.common;

public class PreferenceKeys {
    public static final String KEY_APP_VERSION_INT = "pref_key_version_number";
    public static final String KEY_SEARCH_TERM_STRING = "pref_key_search_term";
    public static final String KEY_ABOUT_US_EMAIL_STRING = "pref_key_about_us_email";
    public static final String KEY_START_DATE_STRING = "pref_key_start_date";
    public static final String KEY_END_DATE_STRING = "pref_key_end_date";
    public static final String KEY_SEND_FEEDBACK_MODAL_BOOL = "pref_send_feedback";

    public static final String NO_EMAIL = "no_email";
}
