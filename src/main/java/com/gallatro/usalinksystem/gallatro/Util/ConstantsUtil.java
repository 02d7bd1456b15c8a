/*
 * Holds app-wide constants as static fields: preference and bundle key strings, permission and
 * activity request codes, content provider values, location update thresholds, a distance
 * conversion factor, and an ordered array of 120 logo frame drawables, logo00000 through
 * logo00119. The class has no methods; callers read the values directly by name, and CONTENT_URI
 * is built from AUTHORITY when the class is initialised.
 */
package com.gallatro.usalinksystem.gallaTro.Util;

import android.net.Uri;

import com.gallatro.usalinksystem.gallaTro.R;

/**
 * A utility class that any Activity or Fragment can use that will hold the values of any string constants,
 * int constants, or anything else that needs to be accessed throughout the app.
 */
public class ConstantsUtil {

    // shared preference + bundle keys
    public final static String DEVICE_TOKEN_PREFERENCE_KEY = "deviceToken";
    /**
     * These strings are the keys under which values are saved and read back, so renaming one
     * strands anything already stored under the old string.
     */
    public final static String TOKEN_PREFERENCE_KEY = "token";
    public final static String CAME_FROM_REGISTRATION = "fromRegistration";
    public final static String REGISTER_FROM_MIDDLE_OF_ORDER_KEY = "middle";
    public final static String ASAP_SWITCH_STATUS = "asap";

    // request codes
    public final static int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 121;


    /**
     * Request codes must differ from each other and from 121 above so a permission result can be
     * matched to its request; PermissionsUtil switches on the read contacts code alone.
     */
    public final static int LOCATIONS_PERMISSIONS_RESPONSE_CODE = 123;
    public final static int CALL_PERMISSIONS_REPSONSE_CODE = 619;

    public static final String CONTENT_ITEM_TYPE = "";
    public static final String CONTENT_TYPE_DIR = "";
    public static final String CONTENT_TYPE = "application/json";
    /**
     * CONTENT_URI below is built from this authority plus an orders path, so changing it changes
     * that URI as well.
     */
    public static final String AUTHORITY = "com.gallatro.usalinksystem.gallaTro.provider";
    // content uri
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/orders");

    public static final int MIN_TIME_BW_UPDATES = 10000;
    public static final int MIN_DISTANCE_CHANGE = 1;
    /**
     * Multiplying a distance in meters by this factor gives miles, e.g. 1609.344 m times
     * 0.00062137119 is about 1.0 mile.
     */
    public static final double METER_TO_MILES_CONVERSION_FACTOR = 0.00062137119;

    /**
     * Changing this id creates a notification channel separate from any already registered under
     * the old id.
     */
    public static final String NOTIFICATION_CHANNEL_ID_INFO = "GALLATRO";

    /**
     * ISO 4217 code for the US dollar.
     */
    public static final String CURRENCY_CODE_USD = "USD";

    public static final String S3_BASE_URL = "https://s3.amazonaws.com/gallatro/";

    public static final String STRIPE_TOKEN_PREFERENCE_KEY = "stripeToken";

    public static final String IS_USER_PROFESSIONAL = "isUserProfessional";

    public static final String fontName = "Shree714.ttc";

    /**
     * The two onboarding keys are separate strings, so the regular and professional tutorials are
     * tracked independently.
     */
    public static final String COMPLETED_ONBOARDING_PREF_NAME = "TutorialAlreadyShown";

    public static final String COMPLETED_ONBOARDING_PRO_PREF_NAME = "ProTutorialAlreadyShown";

    /**
     * The three promotion keys use distinct strings; the stored name behind
     * PROMOTION_VALUE_PREF_NAME differs from its field name, so search stored data by the string,
     * not the constant.
     */
    public static final String PROMOTION_VIEW_STATUS_PREF_NAME = "PromotionalShownToNewUser";

     public static final String PROMOTION_ISACTIVE_STATUS_PREF_NAME = "isPromotionActive";
    public static final String PROMOTION_VALUE_PREF_NAME = "PromotionButtonClickedByUser";


    // logo constants

    public static final int[] IMAGE_RESOURCES = {
            R.drawable.logo00000, R.drawable.logo00001, R.drawable.logo00002, R.drawable.logo00003, R.drawable.logo00004,
            R.drawable.logo00005, R.drawable.logo00006, R.drawable.logo00007, R.drawable.logo00008, R.drawable.logo00009,
            R.drawable.logo00010, R.drawable.logo00011, R.drawable.logo00012, R.drawable.logo00013, R.drawable.logo00014,
            R.drawable.logo00015, R.drawable.logo00016, R.drawable.logo00017, R.drawable.logo00018, R.drawable.logo00019,
            R.drawable.logo00020, R.drawable.logo00021, R.drawable.logo00022, R.drawable.logo00023, R.drawable.logo00024,
            R.drawable.logo00025, R.drawable.logo00026, R.drawable.logo00027, R.drawable.logo00028, R.drawable.logo00029,
            R.drawable.logo00030, R.drawable.logo00031, R.drawable.logo00032, R.drawable.logo00033, R.drawable.logo00034,
            R.drawable.logo00035, R.drawable.logo00036, R.drawable.logo00037, R.drawable.logo00038, R.drawable.logo00039,
            R.drawable.logo00040, R.drawable.logo00041, R.drawable.logo00042, R.drawable.logo00043, R.drawable.logo00044,
            R.drawable.logo00045, R.drawable.logo00046, R.drawable.logo00047, R.drawable.logo00048, R.drawable.logo00049,
            R.drawable.logo00050, R.drawable.logo00051, R.drawable.logo00052, R.drawable.logo00053, R.drawable.logo00054,
            R.drawable.logo00055, R.drawable.logo00056, R.drawable.logo00057, R.drawable.logo00058, R.drawable.logo00059,
            R.drawable.logo00060, R.drawable.logo00061, R.drawable.logo00062, R.drawable.logo00063, R.drawable.logo00064,
            R.drawable.logo00065, R.drawable.logo00066, R.drawable.logo00067, R.drawable.logo00068, R.drawable.logo00069,
            R.drawable.logo00070, R.drawable.logo00071, R.drawable.logo00072, R.drawable.logo00073, R.drawable.logo00074,
            R.drawable.logo00075, R.drawable.logo00076, R.drawable.logo00077, R.drawable.logo00078, R.drawable.logo00079,
            R.drawable.logo00080, R.drawable.logo00081, R.drawable.logo00082, R.drawable.logo00083, R.drawable.logo00084,
            R.drawable.logo00085, R.drawable.logo00086, R.drawable.logo00087, R.drawable.logo00088, R.drawable.logo00089,
            R.drawable.logo00090, R.drawable.logo00091, R.drawable.logo00092, R.drawable.logo00093, R.drawable.logo00094,
            R.drawable.logo00095, R.drawable.logo00096, R.drawable.logo00097, R.drawable.logo00098, R.drawable.logo00099,
            R.drawable.logo00100, R.drawable.logo00101, R.drawable.logo00102, R.drawable.logo00103, R.drawable.logo00104,
            R.drawable.logo00105, R.drawable.logo00106, R.drawable.logo00107, R.drawable.logo00108, R.drawable.logo00109,
            R.drawable.logo00110, R.drawable.logo00111, R.drawable.logo00112, R.drawable.logo00113, R.drawable.logo00114,
            R.drawable.logo00115, R.drawable.logo00116, R.drawable.logo00117, R.drawable.logo00118, R.drawable.logo00119
    };

    // animation interval
    public static final int ANIMATION_INTERVAL = 20;

    /**
     * Distinct codes for the picture and gallery requests, so a result handler comparing against
     * both can tell which one returned.
     */
    public static final int TAKE_A_PICTURE = 69;
    public static final int GET_FROM_GALLERY = 2;


}
