package com.renvobex.app.preferences;

/**
 * App-wide constants and the service ids that ServicesUtil resolves once and caches here (0 means
 * "not yet resolved").
 */
public class CONSTANTS {

    private CONSTANTS() {}

    public static int HOME_CLEANING_ID = 0;
    public static int HOME_PAINTING_ID = 0;
    public static int AC_CLEANING_ID = 0;

    /**
     * Milliseconds each promotion banner on the home screen stays before the next slides in.
     */
    public static final long PROMO_BANNERS_SLIDE_TIMER = 3000L;

    /**
     * Milliseconds in which further clicks on the same button are ignored.
     */
    public static final long THROTTLE_FIRST_BUTTON_CLICKS_DURATION = 1000L;
}
