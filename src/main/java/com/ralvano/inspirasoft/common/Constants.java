/*
 * Fixed web addresses for the about pages and the account site, and int ids for the browse groups.
 */
package com.ralvano.inspirasoft.common;

public class Constants {

    /**
     * The about pages share one address and differ only in the PageID query value, so adding a
     * page means adding a constant with its own id.
     */
    public static final String ABOUT_US_URL = "https://www.shop.example/Page.aspx?PageID=1146";
    public static final String ABOUT_CUSTOMER_REVIEW_URL = "https://www.shop.example/Page.aspx?PageID=1154";
    public static final String ABOUT_TERMS_AND_CONDITIONS_URL = "https://www.shop.example/Page.aspx?PageID=1169";
    public static final String ABOUT_PRIVACY_URL = "https://www.shop.example/Page.aspx?PageID=13";
    public static final String ABOUT_FAQ_URL = "https://www.shop.example/Page.aspx?PageID=1117";
    public static final String ABOUT_INTERNATIONAL_ORDERS_URL = "https://www.shop.example/Page.aspx?PageID=1150";
    public static final String ABOUT_GUARANTEE_URL = "https://www.shop.example/Page.aspx?PageID=1133";
    public static final String ACCOUNTS_URL = "https://account.shop.example/";

    /**
     * The five group ids run consecutively from 1000 to 1004 and are ints, the same type as the id
     * the group endpoint takes.
     */
    public static final int WHATS_HOT_GROUP_ID = 1000;
    public static final int SPORTS_GROUP_ID = 1001;
    public static final int CONCERTS_GROUP_ID = 1002;
    public static final int THEATER_GROUP_ID = 1003;
    public static final int VENUE_GROUP_ID = 1004;

}
