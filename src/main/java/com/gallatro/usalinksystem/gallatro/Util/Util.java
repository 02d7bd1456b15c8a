/*
 * Keeps the app's catalog of beauty services as static lists grouped by category, plus helpers for
 * images, dialogs, the side drawer menu, order status, network and location. The package-private
 * constructor, normally reached through getInstance (which builds it only on the first call),
 * fills those lists. Every static method that reads a category list, SERVICECATEGORYLIST or a
 * role-name field through instanceOfUtil depends on getInstance having run first. Role names such
 * as "Hair Stylist" and category names such as "Haircut" are two separate vocabularies:
 * getSelectedCategory, getMainCategory, convertFromSkillsetFragmentNameToNormalCategoryName and
 * prepareOutgoingJson translate between them, and isPriceListValid checks chosen services against
 * the shared selectedRoles list. The side-menu and dialog helpers wire view clicks to activity
 * launches and to calls on the shared AsyncClient held in utilAsyncClient.
 */
package com.gallatro.usalinksystem.gallaTro.Util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.facebook.FacebookSdk;
import com.google.android.material.navigation.NavigationView;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.Dashboards.CustomerDashboardActivity;
import com.gallatro.usalinksystem.gallaTro.Dashboards.CustomerProfileActivity;
import com.gallatro.usalinksystem.gallaTro.Dashboards.ProDashboardActivity;
import com.gallatro.usalinksystem.gallaTro.Dashboards.ProProfileActivity;
import com.gallatro.usalinksystem.gallaTro.GiftCards.GiftCardPurchaseActivity;
import com.gallatro.usalinksystem.gallaTro.Legal.TermsAndConditionsActivity;
import com.gallatro.usalinksystem.gallaTro.Models.Orders;
import com.gallatro.usalinksystem.gallaTro.OrderFlow.MainActivity;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Register.LoginActivity;
import com.gallatro.usalinksystem.gallaTro.Register.RegisterActivity;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    /**
     * Log tag used by isNetworkAvailable, getBestLastKnownLocation and the dashboard-screen click
     * handler; most other log calls here pass the literal "Util" instead.
     */
    private static final String LOG_TAG = "Util:  ";

    /**
     * Lazily creates the single instance. The first call runs the constructor, which fills every
     * static category list, and later calls return the same object. Until this has run, the lists,
     * SERVICECATEGORYLIST and instanceOfUtil are all null.
     */
    public static Util getInstance() {
        if (instanceOfUtil == null) {
            instanceOfUtil = new Util();
        }
        return instanceOfUtil;
    }


    /**
     * Set only by getInstance. getHashMapofAllServices and getHashMapOfServicesWithRoleNames read
     * role names through it, so calling either before getInstance throws NullPointerException.
     */
    private static Util instanceOfUtil;


    /**
     * Shared, mutable list of role names such as "Barber" or "Nail Artist". isPriceListValid only
     * reads it, working on its own copy so this list is left unchanged.
     */
    public static ArrayList<String> selectedRoles = new ArrayList<>();

    final static HashMap<String, List<String>> HashMapContainingAllPossibleServices = new HashMap<>();



    /**
     * Shared network client. It is assigned here in the constructor and again in setUpSideMenu,
     * and it is used for sign-out, order fetching and posting terms approval.
     */
    public static AsyncClient utilAsyncClient;

    //  constructor
    Util() {
        // The constructor assigns fresh lists to the static category fields and rebuilds
        // SERVICECATEGORYLIST from them. Because the fields are static, constructing a second Util
        // replaces the lists that every static method reads.
        Log.d("Util", "default constructor");
        utilAsyncClient = AsyncClient.getInstance();


        // Appends ten names to a static final list. The list is not cleared first, so each
        // construction adds its names on top of any already present.
        LISTOFSINGLESERVICECHOICES.add("Full Face");
        LISTOFSINGLESERVICECHOICES.add("Air Brush");
        LISTOFSINGLESERVICECHOICES.add("Glam");
        LISTOFSINGLESERVICECHOICES.add("Wedding");
        LISTOFSINGLESERVICECHOICES.add("Eyebrows");
        LISTOFSINGLESERVICECHOICES.add("Teenage Boys");
        LISTOFSINGLESERVICECHOICES.add("Teenage Girls");
        LISTOFSINGLESERVICECHOICES.add("Young Boys");
        LISTOFSINGLESERVICECHOICES.add("Young Girls");
        LISTOFSINGLESERVICECHOICES.add("Toddlers");


        /*
            THE ARRAYLISTS BELOW HOLD THE SERVICE NAMES OF EACH CATEGORY
         */


        barber = new ArrayList<>();
        // Insertion order in each category list sets the order of entries that
        // getHashMapOfHashmapsWithBlankPrices builds, so reordering these lines reorders those
        // results.
        barber.add("Beard Color");
        barber.add("Beard Grey Blending");
        barber.add("Beard Trim");
        barber.add("Brow Wax");
        barber.add("Buzz Cut");
        barber.add("Clipper Haircut");
        barber.add("Fade");
        barber.add("Grey Blending");
        barber.add("Haircut & Beard Trim");
        barber.add("Haircut & Shave");
        barber.add("Line-up");
        barber.add("Men's Barber Haircut");
        barber.add("Men's Ear Wax");
        barber.add("Men's Facial");
        barber.add("Men's Nose Wax");
        barber.add("Straight Razor Design");
        barber.add("Straight Razor Shave");
        barber.add("Taper");
        barber.add("Undercut Design");

        braids = new ArrayList<>();
        braids.add("Box Braids");
        braids.add("Cornrows");
        braids.add("Crochet Braids");
        braids.add("Dreadlocks");
        braids.add("Dreadlocks Touch-Up");
        braids.add("Faux Locks");
        braids.add("Ghana Braids");
        braids.add("Goddess Braids");
        braids.add("Kid's Braids");

        // getMainCategory checks neither this list nor twists. A service found only in children or
        // twists, such as "Toddlers" or "Kinky", therefore maps to an empty category there.
        children = new ArrayList<>();
        children.add("1st Haircut");
        children.add("Bang Trim");
        children.add("Blow-Dry");
        children.add("Detangling");
        children.add("Detangling Treatment");
        children.add("Girl's Updo");
        children.add("Kid's Curls");
        children.add("Teenage Boys");
        children.add("Teenage Girls");
        children.add("Toddlers");
        children.add("Young Boys");
        children.add("Young Girls");
        children.add("Wig Making");

        color = new ArrayList<>();
        color.add("Balayage");
        color.add("Color Correction");
        color.add("Color Touch-Up");
        color.add("Foil Highlights");
        color.add("Hair Color");
        color.add("Highlights");
        color.add("Lowlights");
        color.add("Ombre");
        color.add("Partial Highlights");
        color.add("Toner");

        esthetician = new ArrayList<>();
        esthetician.add("Acne Treatment");
        esthetician.add("Chemical Peel");
        esthetician.add("Dermaplane");
        esthetician.add("Eyebrow Tattoo");
        esthetician.add("Eyeliner Tattoo");
        esthetician.add("Facial/Cleansing/Exfoliating");
        esthetician.add("Hair Removal");
        esthetician.add("Lipliner Tattoo");
        esthetician.add("Microdermabrasion");
        esthetician.add("Waxing");

        eyebrow = new ArrayList<>();
        eyebrow.add("Eyebrow Arch");
        eyebrow.add("Eyebrow Shaping");
        eyebrow.add("Eyebrow Threading");
        eyebrow.add("Eyebrow Tint");
        eyebrow.add("Eyebrow Touch-Up");
        eyebrow.add("Full Face Threading");
        eyebrow.add("Lip Threading");
        eyebrow.add("Microblading");


        eyelash = new ArrayList<>();
        eyelash.add("Classic Fill");
        eyelash.add("Classic Fill 2 Week");
        eyelash.add("Classic Fill 3 Week");
        eyelash.add("Eyelash Extensions");
        eyelash.add("Eyelash Extension Removal");
        eyelash.add("Eyelash Tint");
        eyelash.add("Eyelash Treatment");
        eyelash.add("Full Set Classic Lash Extension");
        eyelash.add("Full Set Mink Lash Extentions");
        eyelash.add("Full Set Volume Lash Extension");
        eyelash.add("Half Set");
        eyelash.add("Half Set Fill 2 Week");
        eyelash.add("Half Set Fill 3 Week");
        eyelash.add("Individual Temporary Eyelash Extension");
        eyelash.add("Lower Lash Extensions");
        eyelash.add("Lash Lift");
        eyelash.add("Mink Fill");
        eyelash.add("Mink Fill 2 Week");
        eyelash.add("Mink Fill 3 Week");
        eyelash.add("Strip Temporary Eyelash Extension");
        eyelash.add("Volume Fill");
        eyelash.add("Volume Fill 2 Week");
        eyelash.add("Volume Fill 3 Week");


        hairExtensions = new ArrayList<>();
        hairExtensions.add("Extension Blending");
        hairExtensions.add("Extension Removal");
        hairExtensions.add("I-Tip Individual Hair Extensions");
        hairExtensions.add("Keratin Individual Hair Extensions");
        hairExtensions.add("Skin Weft Extensions");
        hairExtensions.add("Track Extension Retouch");
        hairExtensions.add("Track Hair Extensions");
        hairExtensions.add("Tape Extensions");

        haircut = new ArrayList<>();
        haircut.add("Haircut & Color");
        haircut.add("Men's Haircut");
        haircut.add("Trim");
        haircut.add("Women's Haircut");


        makeUp = new ArrayList<>();
        makeUp.add("Air Brush");
        makeUp.add("Eyelashes");
        makeUp.add("Full Face");
        makeUp.add("Glam");
        makeUp.add("Kids Make-Up Party");
        makeUp.add("Special Effects Make-Up");
        makeUp.add("Wedding");

        massage = new ArrayList<>();
        massage.add("Body Mud Treatment");
        massage.add("Body Scrub");
        massage.add("Body Wrap");
        massage.add("Chair Massage 30 min");
        massage.add("Chair Massage 60 min");
        massage.add("Chair Massage 90 min");
        massage.add("Corporate Massage");
        massage.add("Deep Tissue");
        massage.add("Facial Massage");
        massage.add("Foot Massage");
        massage.add("Foot Reflexology");
        massage.add("Neuromuscular");
        massage.add("Pregnancy Massage 30 min");
        massage.add("Pregnancy Massage 60 min");
        massage.add("Rolfing");
        massage.add("Sports Massage");
        massage.add("Swedish");
        massage.add("Thai Massage 30 min");
        massage.add("Thai Massage 60 min");
        massage.add("Thai Massage 90 min");

        nails = new ArrayList<>();
        nails.add("Acrylic Fill");
        nails.add("Acrylic Toe");
        nails.add("Child Manicure");
        nails.add("Dip Powder SNS");
        nails.add("Fill-In");
        nails.add("Fill Pink and White Acrylic of Pink");
        nails.add("Fill Pink and White Acrylic of White");
        nails.add("Fill Pink and White Hard Gel of Pink");
        nails.add("Fill Pink and White Hard Gel of White");
        // "Foot Massage" and "Foot Reflexology" also appear in the massage list. getMainCategory
        // tests nails before massage, so both resolve to "Nail Artist".
        nails.add("Foot Massage");
        nails.add("Foot Reflexology");
        nails.add("Full Set Acrylic");
        nails.add("Full Set Hard Gel");
        nails.add("Full Set Pink and White Acrylic");
        nails.add("Full Set Pink and White Hard Gel");
        nails.add("Gel Manicure");
        nails.add("Gel Manicure with Removal");
        nails.add("Gel Removal");
        nails.add("Hand Massage");
        nails.add("Manicure");
        nails.add("Manicure & Pedicure");
        nails.add("Nail Art");
        nails.add("Pedicure");
        nails.add("Shellac Manicure");
        nails.add("Shellac Nails");
        nails.add("Shellac Removal");

        naturalHair = new ArrayList<>();
        naturalHair.add("Press & Curl");
        naturalHair.add("Recurl");
        naturalHair.add("Relaxer");
        naturalHair.add("Roller Set");
        naturalHair.add("Shampoo & Curl");
        naturalHair.add("Shampoo & Set");
        naturalHair.add("Shampoo & Style");
        naturalHair.add("Silk Press");
        naturalHair.add("Silk Wrap");


        straightening = new ArrayList<>();
        straightening.add("Brazilian Blowout");
        straightening.add("Keratin Treatment");
        straightening.add("Perm");
        straightening.add("Relaxer Touch-Up");
        straightening.add("Texturizer");

        style = new ArrayList<>();
        style.add("Blowout");
        style.add("Condition Treatment");
        style.add("Curls");
        style.add("FlatIron");
        style.add("Olaplex 1");
        style.add("Olaplex 2");
        style.add("Olaplex 3");
        style.add("Style");
        style.add("Updo");

        tanning = new ArrayList<>();
        // "Airbrush" here and "Air Brush" in makeUp are different strings, so contains-based
        // lookups treat them as separate services.
        tanning.add("Airbrush");
        tanning.add("Spray Tan");

        twists = new ArrayList<>();
        twists.add("Havana");
        twists.add("Kinky");
        twists.add("Marley");
        twists.add("Senegalese");
        twists.add("Strand");

        waxing = new ArrayList<>();
        waxing.add("Arm Sugaring");
        waxing.add("Arm Wax");
        waxing.add("Back Wax");
        waxing.add("Bikini Sugaring");
        waxing.add("Bikini Wax");
        waxing.add("Brazilian Sugaring");
        waxing.add("Brazilian Wax");
        waxing.add("Chest Sugaring");
        waxing.add("Chest Wax");
        waxing.add("Chin Sugaring");
        waxing.add("Chin Wax");
        waxing.add("Ear Sugaring");
        waxing.add("Ear Wax - Inner/Outer");
        waxing.add("Eyebrow and Lip Sugaring");
        waxing.add("Eyebrow Sugaring");
        waxing.add("Eyebrow Wax");
        waxing.add("Eyebrow & Lip Wax");
        waxing.add("Foot Sugaring");
        waxing.add("Foot Wax");
        waxing.add("Full Leg Sugaring");
        waxing.add("Full Leg Wax");
        waxing.add("Lip Sugaring");
        waxing.add("Lip Wax");
        waxing.add("Lower Leg Sugaring");
        waxing.add("Lower Leg Wax");
        waxing.add("Nose Wax");
        waxing.add("Nose Sugaring");
        waxing.add("Underarm Sugaring");
        waxing.add("Underarm Wax");
        waxing.add("Upper Leg Wax");


        weaves = new ArrayList<>();
        weaves.add("Extensions");
        weaves.add("Install");
        weaves.add("Lace Closure Sew-In");
        weaves.add("Quickweave");
        weaves.add("Quickweave Bob");
        weaves.add("Sew-In");
        weaves.add("Sew-In Bob");
        weaves.add("Sew-In Closure");

        // The order here must match SERVICECATEGORYLISTOFSTRINGS index by index (barber with
        // "Barber", braids with "Braids", and so on through weaves with "Weaves", 19 each),
        // because getHashMapOfHashmapsWithBlankPrices pairs the two lists by position.
        final List<List<String>> unModifiableListOfserviceCategories =
                Collections.unmodifiableList(Arrays.asList(barber, braids, children,
                        color, esthetician, eyebrow, eyelash, hairExtensions, haircut,
                        makeUp, massage, nails, naturalHair, straightening, style,
                        tanning, twists, waxing, weaves));


        // Copies the 19 list references into a new, resizable outer list; the inner lists are the
        // same objects as the static fields, so adding to barber later is seen through
        // SERVICECATEGORYLIST too.
        SERVICECATEGORYLIST = new ArrayList<>(unModifiableListOfserviceCategories);

    }

    /**
     * Rounds half up to the given places, and a negative place count is rejected before any string
     * work is done. A null value becomes the text "null", which cannot be parsed, so the
     * conversion fails.
     */
    public static double round(Double value, int places) {
        if (places < 0) throw new IllegalArgumentException("Cannot have negative number of places");

        // String.valueOf on a Double uses scientific notation for very large or very small
        // magnitudes, for example "1.0E-5". BigDecimal parses that form as well.
        String shortenedString = String.valueOf(value);

        // Rounds half up to exactly `places` decimals. For 3.14159 with places 2 the text is
        // "3.14", giving 3.14. With places 0, 3.7 becomes 4.
        shortenedString =  new BigDecimal(shortenedString).setScale(places, RoundingMode.HALF_UP).toPlainString();

        // The rounded plain text is parsed back into a double, so the result is the nearest double
        // to the decimal; for example "3.14" yields the double closest to 3.14, not an exact
        // decimal.
        return  Double.valueOf(shortenedString);
    }

    /**
     * Encodes the bitmap as PNG bytes and returns them as Base64 text. A null bitmap fails inside
     * compress.
     */
    public static String getEncodedStringFromBitmap(@NonNull Bitmap bitmap, int compressionAmount) {
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // PNG is lossless, and Android ignores the quality argument for this format, so
        // compressionAmount has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, compressionAmount, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();


        // NO_WRAP omits line breaks, so the whole image is one continuous Base64 string, as needed
        // for embedding it in a single JSON or form field.
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    /**
     * Scales to the given width while keeping the aspect ratio; a null input is logged and
     * returned as null rather than throwing.
     */
    public static Bitmap getResizedBitmapToTargetWidth(Bitmap originalBitmap, int targetWidth) {
        if (originalBitmap == null) {
            Log.e("Util", "getResizedBitmapToTargetWidth NULL BITMAP");
            return null;
        }

        // The product targetWidth * height is computed in int before the float division. For a
        // 400x300 source and target width 200: 200*300 = 60000, then 60000 / 400.0 = 150.0, which
        // rounds to 150.
        int targetHeight = Math.round(targetWidth * originalBitmap.getHeight() / (float) originalBitmap.getWidth());

        return Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true);
    }

    /**
     * Stretches the bitmap to exactly newWidth by newHeight without keeping the aspect ratio. For
     * a 200x100 source resized to 100x100, scaleWidth is 0.5 and scaleHeight is 1.0.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // Applies the matrix to the full source rectangle; the false argument turns off bilinear
        // filtering, so the scaled pixels are sampled without smoothing.
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);


    }


    /**
     * Static store of server responses keyed by email; it lives as long as the class is loaded and
     * is shared by all callers.
     */
    private static HashMap<String, String> map = new HashMap<>();

    /**
     * Stores the response under the email; a second call with the same email replaces the earlier
     * response. The context argument is not used.
     */
    public static void addUserData(Context context, String email, String response){
        map.put(email, response);
    }

    /**
     * Returns the live map itself, so any change a caller makes is visible to every other user of
     * getMap.
     */
    public static HashMap<String, String> getMap(){
        return map;
    }


    /**
     * Null until the constructor runs; afterwards it holds the 19 category lists in the order
     * given in the constructor.
     */
    static ArrayList<List<String>> SERVICECATEGORYLIST;

    private static List<String> barber;
    private static List<String> braids;
    private static List<String> children;
    private static List<String> color;
    private static List<String> esthetician;
    private static List<String> eyebrow;
    private static List<String> eyelash;
    private static List<String> hairExtensions;
    private static List<String> haircut;
    private static List<String> makeUp;
    private static List<String> massage;
    private static List<String> nails;
    private static List<String> naturalHair;
    private static List<String> straightening;
    private static List<String> style;
    private static List<String> tanning;
    private static List<String> twists;
    private static List<String> waxing;
    private static List<String> weaves;


    /**
     * The reference is final but the contents are filled and extended by the constructor.
     */
    public static final ArrayList<String> LISTOFSINGLESERVICECHOICES = new ArrayList<>();


    /**
     * Wrapping in an unmodifiable list and copying into a new ArrayList leaves this list itself
     * resizable. Its index order pairs with SERVICECATEGORYLIST.
     */
    public static final ArrayList<String> SERVICECATEGORYLISTOFSTRINGS = new ArrayList<>(Collections.unmodifiableList(Arrays.asList("Barber", "Braids", "Children", "Color","Esthetician", "Eyebrows","Eyelashes", "Hair Extensions", "Haircut", "Make-Up", "Massage", "Nails", "Natural Hair", "Straightening", "Style", "Tanning", "Twists", "Waxing", "Weaves")));

    /**
     * Role and category display names held as instance fields; static methods reach them through
     * instanceOfUtil, which is why getInstance must run before those methods.
     */
    String sHairColorist = "Hair Colorist";
    String sHairStylist = "Hair Stylist";
    String sMassage = "Massage Therapist";
    String sNails = "Nail Artist";
    String sMakeup = "Makeup Artist";
    String sTanning = "Tanning Specialist";
    String sEyelashes = "Eyelash Artist";
    String sEyebrows = "Eyebrow Artist";
    String sEsthetician = "Esthetician";
    String sWeave = "Weave Artist";
    String sWax = "Wax Specialist";
    String sBarber = "Barber";
    String sEvents = "Events";
    String sChildren = "Children";
    String sBraids = "Braids";
    String sTwists = "Twists";
    String sNaturalHair = "Natural Hair";
    String sExtensions = "Hair Extensions";
    String sHaircut = "Haircut";
    String sStraightening = "Straightening";



    /**
     * Groups the five categories that the "Hair Stylist" role covers, the same five that
     * getSelectedCategory adds for that role. The values are the shared static lists, not copies.
     */
    public HashMap<String, List<String>> getHashMapForHairStylist() {
        HashMap<String, List<String>> hashmapForHairStylist = new HashMap<>();
        hashmapForHairStylist.put(sExtensions,hairExtensions);
        hashmapForHairStylist.put(sHaircut, haircut);
        hashmapForHairStylist.put(sNaturalHair, naturalHair);
        hashmapForHairStylist.put("Style", style);
        hashmapForHairStylist.put(sStraightening, straightening);
        return hashmapForHairStylist;
    }

    /**
     * Maps each category display name to its shared service list. A caller that modifies a list
     * taken from this map changes the catalog for every other method.
     */
    public static HashMap<String, List<String>> getHashMapofAllServices() {
        HashMap<String, List<String>> hashOfAllServicesMenu = new HashMap<>();
        hashOfAllServicesMenu.put(instanceOfUtil.sBarber, barber);
        hashOfAllServicesMenu.put(instanceOfUtil.sChildren, children);
        hashOfAllServicesMenu.put(instanceOfUtil.sTwists, twists);
        hashOfAllServicesMenu.put(instanceOfUtil.sHaircut, haircut);
        hashOfAllServicesMenu.put(instanceOfUtil.sExtensions, hairExtensions);
        hashOfAllServicesMenu.put(instanceOfUtil.sBraids, braids);
        hashOfAllServicesMenu.put(instanceOfUtil.sStraightening, straightening);
        hashOfAllServicesMenu.put(instanceOfUtil.sNaturalHair, naturalHair);
        hashOfAllServicesMenu.put("Color", color);
        hashOfAllServicesMenu.put("Eyebrows", eyebrow);
        hashOfAllServicesMenu.put("Eyelashes", eyelash);
        hashOfAllServicesMenu.put("Make-Up", makeUp);
        hashOfAllServicesMenu.put("Nails", nails);
        hashOfAllServicesMenu.put("Massage", massage);
        hashOfAllServicesMenu.put("Waxing", waxing);
        hashOfAllServicesMenu.put("Esthetician", esthetician);
        hashOfAllServicesMenu.put("Tanning", tanning);
        // Straightening is put a second time with the same list, which replaces the earlier entry
        // with an identical value, so the map ends with 19 keys.
        hashOfAllServicesMenu.put(instanceOfUtil.sStraightening, straightening);
        hashOfAllServicesMenu.put("Style", style);
        hashOfAllServicesMenu.put("Weaves", weaves);
        return hashOfAllServicesMenu;
    }


    /**
     * Builds a fresh structure on each call, so callers can edit the prices without touching other
     * calls' results. It needs the constructor to have run, since SERVICECATEGORYLIST is null
     * before that.
     */
    public static HashMap<String, ArrayList<HashMap<String, String>>> getHashMapOfHashmapsWithBlankPrices() {
        /*

        key         value

        category1,  [{Service Name: "0.00"}, {Service Name: "0.00"}, ...]
        category2,  [{Service Name: "0.00"}, {Service Name: "0.00"}, ...]


         */


        HashMap<String, ArrayList<HashMap<String, String>> > hashmapOfHashmapsWithBlankPrices = new HashMap<>();

        /*
            LOOP THRU ALL MAIN CATEGORIES
         */
        for (int i = 0; i < SERVICECATEGORYLIST.size(); i++) {
            List<String> singleServiceCategoryList = SERVICECATEGORYLIST.get(i);

            ArrayList<HashMap<String, String>> listOfHashMapsServiceNameToBlankPricesForSelectedCategory = new ArrayList<>();

            for (String singleServiceInCategory : singleServiceCategoryList) {

                HashMap<String, String> hashMapOfOneBlankPrice = new HashMap<>();
                // Each service gets its own single-entry map, so a price set on one entry does not
                // affect another. For tanning the result is [{Airbrush: "0.00"}, {Spray Tan:
                // "0.00"}].
                hashMapOfOneBlankPrice.put(singleServiceInCategory, "0.00");

                listOfHashMapsServiceNameToBlankPricesForSelectedCategory.add(hashMapOfOneBlankPrice);
            }
            // The key comes from the parallel name list at the same index; this is correct only
            // while both lists keep matching order and length.
            String currentServiceCategory = SERVICECATEGORYLISTOFSTRINGS.get(i);
            hashmapOfHashmapsWithBlankPrices.put(currentServiceCategory, listOfHashMapsServiceNameToBlankPricesForSelectedCategory);
        }

        return hashmapOfHashmapsWithBlankPrices;
    }

    /**
     * Returns true only when every role in selectedRoles is matched by at least one selected
     * service. An empty service list returns false straight away, even when no roles are selected.
     */
    public static boolean isPriceListValid(ArrayList<String> listOfSelectedServices) {
        if (listOfSelectedServices.size() == 0)
            return false;
        // Works on a copy so the roles ticked off here are not removed from the shared
        // selectedRoles list.
        ArrayList<String> deepCopyListOfSelectedRoles = new ArrayList<>(selectedRoles);

        for (String singleSelectedService : listOfSelectedServices) {

            String singleSelectedServiceCategory = getMainCategory(singleSelectedService);

            // "Men's Haircut" counts for both the Barber and the Hair Stylist role, so one such
            // service can satisfy both.
            if (singleSelectedService.equals("Men's Haircut")) {
                deepCopyListOfSelectedRoles.remove("Hair Stylist");
                deepCopyListOfSelectedRoles.remove("Barber");
            }

            // getMainCategory returns category names, not role names, for the five hair-stylist
            // categories, so those cases are mapped back to the "Hair Stylist" role here.
            if (singleSelectedServiceCategory.equals("Haircut") || singleSelectedServiceCategory.equals("Style")
                    || singleSelectedServiceCategory.equals("Hair Extensions") || singleSelectedServiceCategory.equals("Natural Hair")
                    || singleSelectedServiceCategory.equals("Straightening")) {
                deepCopyListOfSelectedRoles.remove("Hair Stylist");
            }
            // For the other services getMainCategory already returns a role name, which is removed
            // directly. remove drops only one occurrence, so a role listed twice needs two
            // matching services.
            if (deepCopyListOfSelectedRoles.contains(singleSelectedServiceCategory)) {
                deepCopyListOfSelectedRoles.remove(singleSelectedServiceCategory);
            }
        }
        // Example: roles [Hair Stylist, Nail Artist] with services [Trim, Manicure]. Trim maps to
        // "Haircut" and removes Hair Stylist; Manicure maps to "Nail Artist" and removes it. The
        // copy is empty, so the result is true.
        return deepCopyListOfSelectedRoles.size() == 0;
    }


    /**
     * Tests the lists in a fixed order and the first match wins, so a service found in several
     * lists takes the earliest one. Unknown services, and those found only in children or twists,
     * return an empty string.
     */
    public static String getMainCategory(String singleSelectedService) {
        String singleSelectedServiceCategory = "";
        // Checked before haircut, which also contains "Men's Haircut"; otherwise it would resolve
        // to "Haircut" instead of "Barber".
        if (singleSelectedService.equals("Men's Haircut")) {
            singleSelectedServiceCategory = "Barber";
        }else if (haircut.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Haircut";
        }
        else if (style.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Style";
        }
        else if (hairExtensions.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Hair Extensions";
        }
        else if (naturalHair.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Natural Hair";
        }
        else if (straightening.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Straightening";
        }
        else if (weaves.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Weave Artist";
        }
        else if (braids.contains(singleSelectedService)) {
            // Braids services resolve to "Weave Artist", the same role that getSelectedCategory
            // expands into both Weaves and Braids.
            singleSelectedServiceCategory = "Weave Artist";
        }
        else if (waxing.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Wax Specialist";
        }
        else if (color.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Hair Colorist";
        }
        else if (nails.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Nail Artist";
        }
        else if (massage.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Massage Therapist";
        }
        else if (eyebrow.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Eyebrow Artist";
        }
        else if (barber.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Barber";
        }
        else if (eyelash.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Eyelash Artist";
        }
        else if (makeUp.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Makeup Artist";
        }
        else if (esthetician.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Esthetician";
        }
        else if (tanning.contains(singleSelectedService)) {
            singleSelectedServiceCategory = "Tanning Specialist";
        }
        return singleSelectedServiceCategory;
    }

    /**
     * Expands role names into category names, keeping input order. Unknown roles add nothing, and
     * a repeated role adds its categories again. For example, [Hair Stylist, Barber] gives six
     * entries: Natural Hair, Haircut, Hair Extensions, Straightening, Style, Barber.
     */
    public static ArrayList<String> getSelectedCategory(ArrayList<String> arraylistOfStringsFromRolesSelected) {
        ArrayList<String> selected = new ArrayList<>();
        for (int i = 0; i < arraylistOfStringsFromRolesSelected.size(); i++) {
            String singleRole = arraylistOfStringsFromRolesSelected.get(i);
            switch (singleRole) {
                case "Hair Stylist":      selected.add("Natural Hair");
                    selected.add("Haircut");
                    selected.add("Hair Extensions");
                    selected.add("Straightening");
                    selected.add("Style");
                    break;
                case "Barber":          selected.add("Barber");
                    break;
                case "Weave Artist":    selected.add("Weaves");
                    selected.add("Braids");
                    break;
                case "Hair Colorist":   selected.add("Color");
                    break;
                case "Nail Artist" :    selected.add("Nails");
                    break;
                case "Eyebrow Artist": selected.add("Eyebrows");
                    break;
                // Both the role name and the category name "Eyelashes" are accepted here, so
                // either form yields the Eyelashes category.
                case "Eyelash Artist": case "Eyelashes": selected.add("Eyelashes");
                    break;
                case "Makeup Artist": selected.add("Make-Up");
                    break;
                case "Wax Specialist": selected.add("Waxing");
                    break;
                case "Esthetician": selected.add("Esthetician");
                    break;
                case "Massage Therapist": selected.add("Massage");
                    break;
                case "Tanning Specialist": selected.add("Tanning");
                    break;
                default: break;
            }
        }
        return selected;
    }

    /**
     * Despite the parameter name, the switch matches role names such as "Nail Artist" and writes
     * category-named keys. For example, ["Nail Artist"] gives {"Nails": {"Acrylic Fill":
     * {"offered":0,"price":0}, ...}}. Unknown roles add nothing, and a repeated role overwrites
     * its own key.
     */
    public static JSONObject prepareOutgoingJson(ArrayList<String> selectedCategories) {
        JSONObject jsonObject = new JSONObject();

        for (int i = 0; i < selectedCategories.size(); i++) {
            String singleSelectedCategory = selectedCategories.get(i);
            /*
                MAKE THE EMPTY BASE SERVICES OBJECT
             */
            JSONObject singleServiceObject = new JSONObject();

            try {
                // One base object is built per role and the same instance is stored under each of
                // that role's services, so editing the object for one service would change what
                // every service of that role shows.
                singleServiceObject.put("offered",0);
                singleServiceObject.put("price", 0);
                switch (singleSelectedCategory) {
                    case "Barber":
                        JSONObject barberObject = new JSONObject();
                        for (String singleService : barber)
                            barberObject.put(singleService, singleServiceObject);
                        jsonObject.put("Barber", barberObject);
                        break;
                    case "Hair Stylist":
                        JSONObject hairStylistObject = new JSONObject();
                        JSONObject naturalHairObject = new JSONObject();
                        JSONObject haircutObject = new JSONObject();
                        JSONObject hairExtensionsObject = new JSONObject();
                        JSONObject straighteningObject = new JSONObject();
                        JSONObject styleObject = new JSONObject();

                        // The five sub-objects are attached before they are filled; this works
                        // because the parent holds references, so services added afterwards appear
                        // in the output.
                        hairStylistObject.put("Natural Hair", naturalHairObject);
                        hairStylistObject.put("Haircut", haircutObject);
                        hairStylistObject.put("Hair Extensions", hairExtensionsObject);
                        hairStylistObject.put("Straightening", straighteningObject);
                        hairStylistObject.put("Style", styleObject);


                        for (String singleService : naturalHair)
                            naturalHairObject.put(singleService, singleServiceObject);
                        for (String singleService : haircut)
                            haircutObject.put(singleService, singleServiceObject);
                        for (String singleService : hairExtensions)
                            hairExtensionsObject.put(singleService, singleServiceObject);
                        for (String singleService : straightening)
                            straighteningObject.put(singleService, singleServiceObject);
                        for (String singleService : style)
                            styleObject.put(singleService, singleServiceObject);

                        jsonObject.put("Hair Stylist", hairStylistObject);
                        break;
                    case "Hair Colorist":
                        JSONObject hairColoristObject = new JSONObject();
                        for (String singleService : color)
                            hairColoristObject.put(singleService, singleServiceObject);
                        jsonObject.put("Color", hairColoristObject);
                        break;
                    case "Esthetician":
                        JSONObject estheticianObject = new JSONObject();
                        for (String singleService : esthetician)
                            estheticianObject.put(singleService, singleServiceObject);
                        jsonObject.put("Esthetician", estheticianObject);
                        break;
                    case "Nail Artist":
                        JSONObject nailObject = new JSONObject();
                        for (String singleService : nails)
                            nailObject.put(singleService, singleServiceObject);
                        jsonObject.put("Nails", nailObject);
                        break;
                    case "Eyebrow Artist":
                        JSONObject eyebrowObject = new JSONObject();
                        for (String singleService : eyebrow)
                            eyebrowObject.put(singleService, singleServiceObject);
                        jsonObject.put("Eyebrows", eyebrowObject);
                        break;
                    case "Eyelashes" : case "Eyelash Artist":
                        JSONObject eyelashObject = new JSONObject();
                        for (String singleService : eyelash)
                            eyelashObject.put(singleService, singleServiceObject);
                        jsonObject.put("Eyelashes", eyelashObject);
                        break;
                    case "Makeup Artist":
                        JSONObject makeupObject = new JSONObject();
                        for (String singleService : makeUp)
                            makeupObject.put(singleService, singleServiceObject);
                        jsonObject.put("Make-Up", makeupObject);
                        break;
                    case "Wax Specialist":
                        JSONObject waxingObject = new JSONObject();
                        for (String singleService : waxing)
                            waxingObject.put(singleService, singleServiceObject);
                        jsonObject.put("Waxing", waxingObject);
                        break;

                    // The Weave Artist role writes two separate top-level keys, "Weaves" and
                    // "Braids", unlike Hair Stylist, which nests its categories under one key.
                    case "Weave Artist":
                        JSONObject weavesObject = new JSONObject();
                        JSONObject braidsObject = new JSONObject();
                        for (String singleService : weaves)
                            weavesObject.put(singleService, singleServiceObject);
                        for (String singleService : braids)
                            braidsObject.put(singleService, singleServiceObject);

                        jsonObject.put("Weaves", weavesObject);
                        jsonObject.put("Braids", braidsObject);

                        break;
                    case "Massage Therapist":
                        JSONObject massageObject = new JSONObject();
                        for (String singleService : massage)
                            massageObject.put(singleService, singleServiceObject);
                        jsonObject.put("Massage", massageObject);
                        break;
                    case "Tanning Specialist":
                        JSONObject tanningObject = new JSONObject();
                        for (String singleService : tanning)
                            tanningObject.put(singleService, singleServiceObject);
                        jsonObject.put("Tanning", tanningObject);
                    default:
                        break;
                }

            } catch (JSONException e) {
                // A JSONException skips the remaining services of the current role only; the loop
                // then carries on with the next role.
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    /**
     * Maps menu display names to the category keys used elsewhere; a name not listed is returned
     * unchanged, so "Style" stays "Style". A null argument throws NullPointerException, because
     * switch on a null String does.
     */
    public static String convertFromSkillsetFragmentNameToNormalCategoryName(String skillsetFragment) {
        String categoryName;
        switch (skillsetFragment) {
            case "Barber": categoryName = "Barber"; break;
            case "Weaves Artist" : case "Weaves" : categoryName = "Weaves"; break;
            case "Braid Artist" : categoryName = "Braids"; break;
            case "Wax Specialist":  categoryName = "Waxing"; break;
            case "Nail Artist":     categoryName = "Nails"; break;
            case "Hair Colorist":   categoryName = "Color"; break;
            case "Hair Stylist":    categoryName = "Hair Stylist"; break;
            case "Eyebrow Artist":  categoryName = "Eyebrows"; break;
            case "Eyelash Artist" : case "Eyelashes":
                                    categoryName = "Eyelashes"; break;
            case "Massage Therapist":   categoryName = "Massage"; break;
            case "Makeup Artist":   categoryName = "Make-Up"; break;
            case "Tanning Specialist":  categoryName = "Tanning"; break;
            case "Weave Artist": categoryName = "Weaves"; break;
            case "Esthetician": categoryName = "Esthetician"; break;
            default: categoryName = skillsetFragment;
        }

        return categoryName;
    }

    /**
     * Keys mix role names (Barber, Hair Colorist, Weave Artist) with category names (Natural Hair,
     * Braids, Style), 19 in all. Like getHashMapofAllServices, it needs getInstance to have run.
     */
    public static HashMap<String, List<String>> getHashMapOfServicesWithRoleNames() {
        HashMap<String, List<String>> hashmapForHairStylist = new HashMap<>();
        hashmapForHairStylist.put(instanceOfUtil.sBarber,barber);
        hashmapForHairStylist.put(instanceOfUtil.sHairColorist,color);
        hashmapForHairStylist.put(instanceOfUtil.sEyebrows,eyebrow);
        hashmapForHairStylist.put(instanceOfUtil.sEyelashes, eyelash);
        hashmapForHairStylist.put(instanceOfUtil.sMakeup, makeUp);
        hashmapForHairStylist.put(instanceOfUtil.sNails, nails);
        hashmapForHairStylist.put(instanceOfUtil.sMassage, massage);
        hashmapForHairStylist.put(instanceOfUtil.sWax, waxing);

        hashmapForHairStylist.put(instanceOfUtil.sTanning, tanning);
        // Weave Artist maps only to weaves here; braids appear under their own "Braids" key,
        // unlike getSelectedCategory.
        hashmapForHairStylist.put(instanceOfUtil.sWeave, weaves);
        hashmapForHairStylist.put(instanceOfUtil.sNaturalHair,naturalHair);
        hashmapForHairStylist.put(instanceOfUtil.sChildren, children);
        hashmapForHairStylist.put(instanceOfUtil.sTwists, twists);

        hashmapForHairStylist.put(instanceOfUtil.sHaircut, haircut);
        hashmapForHairStylist.put(instanceOfUtil.sExtensions, hairExtensions);
        hashmapForHairStylist.put(instanceOfUtil.sBraids, braids);
        hashmapForHairStylist.put(instanceOfUtil.sStraightening, straightening);
        hashmapForHairStylist.put(instanceOfUtil.sEsthetician, esthetician);

        hashmapForHairStylist.put("Style", style);
        return hashmapForHairStylist;
    }







    /**
     * Fills the side drawer: shows or hides items by login state, styles every label, highlights
     * the current screen's item and attaches click handlers. leftSideMenu is dereferenced without
     * a check, so it must be non-null and contain these ids. activityName must be non-null because
     * it is compared with equals.
     */
    public void setUpSideMenu(@Nullable TextView newProTextView, @Nullable TextView proLoginTextView,
                              @Nullable TextView proLocationTextView, @Nullable TextView proLocationNowTextView,
                              @Nullable TextView datePickerTextView, @Nullable TextView selectedLocationTextView,
                              @Nullable TextView descriptionTextView, @Nullable NavigationView leftSideMenu, Context copyOfContext, String mBearerToken, String activityName) {

        // One span instance is shared by all the labels below, while each label gets its own size
        // span.
        TypefaceSpan typefaceSpan = new TypefaceSpan(copyOfContext, "Shree714.ttc");

        /*
            CONNECT TO ASYNC
         */
        Util.utilAsyncClient = AsyncClient.getInstance();

        Log.i("Util", "setUpSideMenu for Activity: " + activityName);



        /*
                    CREATE THE SIDE MENU ITEMS
                 */


        TextView giftCard = leftSideMenu.findViewById(R.id.nav_giftcard);
        // All lookups are made in the drawer view. If a layout lacks one of these ids, the later
        // setVisibility or setText call on that view throws NullPointerException.
        TextView servicesTextView = leftSideMenu.findViewById(R.id.nav_services);
        TextView loginTextView = leftSideMenu.findViewById(R.id.nav_login);
        TextView registerTextView = leftSideMenu.findViewById(R.id.nav_register);
        TextView signOutTextView = leftSideMenu.findViewById(R.id.nav_signOut);
        TextView dashboardTextView = leftSideMenu.findViewById(R.id.nav_dashboard);
        TextView howItWorksTextView = leftSideMenu.findViewById(R.id.nav_howItWorks);
        TextView contactUsTextView = leftSideMenu.findViewById(R.id.nav_contact);
        TextView aboutTextView = leftSideMenu.findViewById(R.id.nav_about);

        View loginDivider = leftSideMenu.findViewById(R.id.login_divider);
        View signOutDivider = leftSideMenu.findViewById(R.id.signout_divider);
        View howDivider = leftSideMenu.findViewById(R.id.how_divider);
        View aboutDivider = leftSideMenu.findViewById(R.id.about_divider);
        View registerDivider = leftSideMenu.findViewById(R.id.register_divider);
        View dashboardDivider = leftSideMenu.findViewById(R.id.dashboard_divider);

        View myProfileDivider = leftSideMenu.findViewById(R.id.my_profile_divider);
        TextView myAppointmentsTextView = leftSideMenu.findViewById(R.id.appointments_dashboard);
        TextView myProfile = leftSideMenu.findViewById(R.id.my_profile_dashboards);


        // A non-null token is treated as logged in: profile, sign-out and dashboard are shown and
        // login and register are hidden. Gift cards, services, how-it-works, contact and about
        // keep their visibility in both branches.
        if (mBearerToken != null) {
            Log.d("Util", "mBearerToken passed to setupSideMenu was NOT null");
            myProfile.setVisibility(View.VISIBLE);
            myProfileDivider.setVisibility(View.VISIBLE);
            loginTextView.setVisibility(View.GONE);
            loginDivider.setVisibility(View.GONE);
            registerTextView.setVisibility(View.GONE);
            registerDivider.setVisibility(View.GONE);
            signOutTextView.setVisibility(View.VISIBLE);
            signOutDivider.setVisibility(View.VISIBLE);
            dashboardTextView.setVisibility(View.VISIBLE);
            dashboardDivider.setVisibility(View.VISIBLE);
        } else {
            Log.d("Util", "mBearerToken passed to setupSideMenu was NULL!");
            myProfile.setVisibility(View.GONE);
            myProfileDivider.setVisibility(View.GONE);
            loginTextView.setVisibility(View.VISIBLE);
            loginDivider.setVisibility(View.VISIBLE);
            registerTextView.setVisibility(View.VISIBLE);
            registerDivider.setVisibility(View.VISIBLE);
            signOutTextView.setVisibility(View.GONE);
            signOutDivider.setVisibility(View.GONE);
            dashboardTextView.setVisibility(View.GONE);
            dashboardDivider.setVisibility(View.GONE);
        }


        // build the styled texts of the side drawer menu items
        SpannableString servicesMenuItem = new SpannableString(copyOfContext.getResources().getString(R.string.services));
        SpannableString giftCardItem = new SpannableString("GIFT CARDS");
        SpannableString loginMenuItem = new SpannableString(copyOfContext.getResources().getString(R.string.login));
        SpannableString registerMenuItem = new SpannableString(copyOfContext.getResources().getString(R.string.register));
        SpannableString signOutMenuItem = new SpannableString(copyOfContext.getResources().getString(R.string.sign_out));
        SpannableString dashboardMenuItem = new SpannableString(copyOfContext.getResources().getString(R.string.dashboard));
        SpannableString contactMenuItem = new SpannableString(copyOfContext.getResources().getString(R.string.contact_us));
        SpannableString howItWorksMenuItem = new SpannableString(copyOfContext.getResources().getString(R.string.how_it_works));
        SpannableString aboutMenuItem = new SpannableString(copyOfContext.getResources().getString(R.string.about_us));
        SpannableString myProfileMenuItem = new SpannableString(copyOfContext.getResources().getString(R.string.my_profile));

                                            // apply the typeface and text size to the whole text of each item
        myProfileMenuItem.setSpan(typefaceSpan, 0, myProfileMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans cover index 0 to the full length with SPAN_EXCLUSIVE_EXCLUSIVE, so the
        // typeface and size apply to the whole label.
        myProfileMenuItem.setSpan(new AbsoluteSizeSpan(copyOfContext.getResources().getDimensionPixelSize(R.dimen.new_side_menu_item_size)), 0, myProfileMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        servicesMenuItem.setSpan(typefaceSpan, 0, servicesMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        servicesMenuItem.setSpan(new AbsoluteSizeSpan(copyOfContext.getResources().getDimensionPixelSize(R.dimen.new_side_menu_item_size)), 0, servicesMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        giftCardItem.setSpan(typefaceSpan, 0, giftCardItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        giftCardItem.setSpan(new AbsoluteSizeSpan(copyOfContext.getResources().getDimensionPixelSize(R.dimen.new_side_menu_item_size)), 0, giftCardItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginMenuItem.setSpan(typefaceSpan, 0, loginMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginMenuItem.setSpan(new AbsoluteSizeSpan(copyOfContext.getResources().getDimensionPixelSize(R.dimen.new_side_menu_item_size)), 0, loginMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        registerMenuItem.setSpan(typefaceSpan, 0, registerMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        registerMenuItem.setSpan(new AbsoluteSizeSpan(copyOfContext.getResources().getDimensionPixelSize(R.dimen.new_side_menu_item_size)), 0, registerMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        signOutMenuItem.setSpan(typefaceSpan, 0, signOutMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        signOutMenuItem.setSpan(new AbsoluteSizeSpan(copyOfContext.getResources().getDimensionPixelSize(R.dimen.new_side_menu_item_size)), 0, signOutMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dashboardMenuItem.setSpan(typefaceSpan, 0, dashboardMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dashboardMenuItem.setSpan(new AbsoluteSizeSpan(copyOfContext.getResources().getDimensionPixelSize(R.dimen.new_side_menu_item_size)), 0, dashboardMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactMenuItem.setSpan(typefaceSpan, 0, contactMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactMenuItem.setSpan(new AbsoluteSizeSpan(copyOfContext.getResources().getDimensionPixelSize(R.dimen.new_side_menu_item_size)), 0, contactMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        howItWorksMenuItem.setSpan(typefaceSpan, 0, howItWorksMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        howItWorksMenuItem.setSpan(new AbsoluteSizeSpan(copyOfContext.getResources().getDimensionPixelSize(R.dimen.new_side_menu_item_size)), 0, howItWorksMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        aboutMenuItem.setSpan(typefaceSpan, 0, aboutMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        aboutMenuItem.setSpan(new AbsoluteSizeSpan(copyOfContext.getResources().getDimensionPixelSize(R.dimen.new_side_menu_item_size)), 0, aboutMenuItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The spans are applied before setText, since each label is set once from its finished
        // SpannableString.
        myProfile.setText(myProfileMenuItem);
        giftCard.setText(giftCardItem);
        servicesTextView.setText(servicesMenuItem);
        loginTextView.setText(loginMenuItem);
        registerTextView.setText(registerMenuItem);
        signOutTextView.setText(signOutMenuItem);
        dashboardTextView.setText(dashboardMenuItem);
        howItWorksTextView.setText(howItWorksMenuItem);
        contactUsTextView.setText(contactMenuItem);
        aboutTextView.setText(aboutMenuItem);


        // Highlights the item for the current screen in the accent color; the check uses
        // activityName as passed by the caller, so a changed activity name stops the highlight.
        if (activityName.equals("MainActivity") || activityName.equals("ServiceMapActivity")) {
            servicesTextView.setTextColor(copyOfContext.getResources().getColor(R.color.colorAccent));
        }

        if (activityName.equals("RegisterActivity")) {
            registerTextView.setTextColor(copyOfContext.getResources().getColor(R.color.colorAccent));
        }

        // The login screen also forces the services item visible.
        if (activityName.equals("LoginActivity")) {
            loginTextView.setTextColor(copyOfContext.getResources().getColor(R.color.colorAccent));
            servicesTextView.setVisibility(View.VISIBLE);
        }

        // On the gift card screen the item is only highlighted and no click listener is attached
        // here, so tapping it does not relaunch the same screen.
        if (activityName.equals("GiftCardPurchaseActivity")) {
            giftCard.setTextColor(copyOfContext.getResources().getColor(R.color.colorAccent));
        } else {
            giftCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent =
                            new Intent(copyOfContext, GiftCardPurchaseActivity.class);
                    copyOfContext.startActivity(intent);
                }
            });

        }






        // The professional dashboard and professional profile screens hide the services item and
        // the dashboard divider.
        if (activityName.equals("ProDashboardActivity")) {
            servicesTextView.setVisibility(View.GONE);
            dashboardDivider.setVisibility(View.GONE);
        }

        if (activityName.equals("ProProfileActivity")) {
            servicesTextView.setVisibility(View.GONE);
            dashboardDivider.setVisibility(View.GONE);
        }





        myProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AsyncClient.isPro is read at click time, not at setup, so the profile target
                // follows the current value of the flag.
                if (AsyncClient.isPro) {
                    Intent intent =
                            new Intent(copyOfContext, ProProfileActivity.class);
                    copyOfContext.startActivity(intent);
                } else {
                    Intent intent =
                            new Intent(copyOfContext, CustomerProfileActivity.class);
                    copyOfContext.startActivity(intent);
                }
            }
        });



        servicesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping services on MainActivity itself does nothing; from any other screen,
                // including ServiceMapActivity, it opens MainActivity.
                if (activityName.equals("MainActivity")) {
                    Log.i("Util", "servicesTextView onClick:  NO ACTION");
                    return;
                } else {
                    Log.i("Util", "servicesTextView onClick:  GOING TO MAINACTIVITY");
                    Intent intent =
                            new Intent(copyOfContext, MainActivity.class);
                    copyOfContext.startActivity(intent);
                }
            }
        });




        loginTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("Util", "loginTextView onClick:  GOING TO LOGINACTIVITY");
                Intent intent =
                        new Intent(copyOfContext, LoginActivity.class);
                copyOfContext.startActivity(intent);
            }
        });

        // Skipped on the register screen so tapping register there does not start a second copy of
        // that screen.
        if (!activityName.equals("RegisterActivity")) {
            registerTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("Util", "registerTextView onClick:  GOING TO REGISTERACTIVITY");
                    Intent intent =
                            new Intent(copyOfContext, RegisterActivity.class);
                    copyOfContext.startActivity(intent);
                }
            });
        }
        signOutTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                Log.d("Util", "onClick for signOutItem");
                // Sign-out is handed to the shared client with the menu's context; the menu itself
                // is not refreshed here.
                utilAsyncClient.signOut(copyOfContext);
            }
        });
        // Default dashboard action that opens the professional or customer dashboard according to
        // isPro at click time. The block further down replaces it on the dashboard screens.
        dashboardTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AsyncClient.isPro) {
                    Log.i("Util", "dashboardTextView onClick:  GOING TO PRODASHBOARD");
                    Intent intent =
                            new Intent(copyOfContext, ProDashboardActivity.class);
                    copyOfContext.startActivity(intent);
                } else {
                    Log.i("Util", "dashboardTextView onClick:  GOING TO CUSTOMERDASHBOARDACTIVITY");
                    Intent intent =
                            new Intent(copyOfContext, CustomerDashboardActivity.class);
                    copyOfContext.startActivity(intent);
                }
            }
        });
        // How it works only shows a short toast.
        howItWorksTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(copyOfContext, "Coming Soon!", Toast.LENGTH_SHORT).show();
            }
        });
        // The about item opens the terms and conditions screen.
        aboutTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent =
                        new Intent(copyOfContext, TermsAndConditionsActivity.class);
                copyOfContext.startActivity(intent);
            }
        });

        contactUsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // OPEN MESSAGING WITH CONTACT INCLUDED

                Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms: 15555550123"));
                smsIntent.putExtra("sms_body", "Hi Glamora!  I'm trying to...");
                // Opens the messaging app with the number and a prefilled message body.
                smsIntent.setFlags(Intent.FLAG_FROM_BACKGROUND);
                copyOfContext.startActivity(smsIntent);


                return;
            }
        });

        // Must come after the default dashboard listener: setOnClickListener replaces the earlier
        // listener, so on the dashboard screens a tap reloads orders instead of opening the
        // dashboard again. The role string sent depends on isPro at click time.
        if (activityName.equals("ProDashboardActivity") || activityName.equals("CustomerDashboardActivity")) {
            dashboardTextView.setTextColor(copyOfContext.getResources().getColor(R.color.colorAccent));
            dashboardTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(LOG_TAG, "dashboardTextView:  onClick: calling ASYNC.getOrders ");
                    if (AsyncClient.isPro) {
                        utilAsyncClient.getOrders(copyOfContext, "professional");
                    } else {
                        utilAsyncClient.getOrders(copyOfContext, "customer");
                    }
                }
            });
        }
        // The profile screens only highlight the profile item; its click handler from above still
        // applies.
        if (activityName.equals("ProProfileActivity") || activityName.equals("CustomerProfileActivity")) {
            myProfile.setTextColor(copyOfContext.getResources().getColor(R.color.colorAccent));

        }

    }

    /**
     * Short-duration toast helper used by the terms dialog and other callers.
     */
    public static void showToast(Context copyOfContext, String message) {
        Toast.makeText(copyOfContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a dialog with a single OK button. The empty listener is enough because a standard
     * dialog button closes the dialog after its listener runs.
     */
    public static void showAlertDialog(Context copyOfContext, String title, String message) {
        AlertDialog.Builder alertDialogBuilder;

        // The custom style is applied only on Lollipop (API 21) and later; older versions use the
        // default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialogBuilder = new AlertDialog.Builder(copyOfContext, R.style.MaterialAlertDialogStyles);
        } else {
            alertDialogBuilder = new AlertDialog.Builder(copyOfContext);
        }
        alertDialogBuilder
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        }
                );
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    /**
     * Shows a non-cancelable terms dialog that closes only after the box is ticked and the
     * approval request has been handed to the client without an exception.
     */
    public static void showTermsAndConditionsUpdatedAlertDialog(Context copyOfContext) {

        LayoutInflater li = LayoutInflater.from(copyOfContext);
        // Inflated without a parent because the dialog builder attaches the view itself.
        View promptsView = li.inflate(R.layout.alert_dialog_terms_and_conditions, null);

        WebView webView = promptsView.findViewById(R.id.alert_dialog_terms_and_conditions_web_view);
        final CheckBox checkBox = promptsView.findViewById(R.id.terms_and_conditions_check_box);
        final Button continueButton = promptsView.findViewById(R.id.terms_and_conditions_continue_button);
        // The WebView loads the terms page over the network while the dialog is open.
        webView.loadUrl("https://glamora.example/terms-and-conditions/app");

        AlertDialog.Builder alertDialogBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialogBuilder = new AlertDialog.Builder(copyOfContext, R.style.AppUpdateAlertDialogStyle);
        } else {
            alertDialogBuilder = new AlertDialog.Builder(copyOfContext);
        }

        // setCancelable(false) blocks back-press and outside-touch dismissal, leaving the continue
        // button as the only way out.
        alertDialogBuilder
                .setView(promptsView)
                .setCancelable(false);

        // create alert dialog
        final AlertDialog alertDialog = alertDialogBuilder.create();
        // The continue button is part of the custom layout, not a dialog button, so it does not
        // close the dialog by itself; dismiss is called explicitly below. The dialog is created
        // before this listener so the listener can reference it.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the box unticked, a toast is shown and the dialog stays open.
                if (checkBox.isChecked()) {
                    /*
                        SEND POST REQUEST TO BACKEND
                     */

                    Long timestampOfAgreement = System.currentTimeMillis();
                    try {
                        JSONObject terms = new JSONObject();
                        // The payload is {"version": latest terms version, "agreedAt": current
                        // time in milliseconds}. This reads the current user from AsyncClient, so
                        // a missing user throws and is caught below.
                        terms.put("version", AsyncClient.currentUserInsideAsyncClient.getLatestTermsAndConditionsVersion());
                        terms.put("agreedAt", timestampOfAgreement);

                        // StringEntity can throw for an unsupported encoding; this is covered by
                        // the catch, like the JSON calls.
                        StringEntity termsEntity = new StringEntity(terms.toString());

                        // post the terms and conditions approval to the server
                        utilAsyncClient.postTermsAndConditionsApproval(copyOfContext, termsEntity, "application/json");
                        // Dismissed only after the post call returns without throwing.
                        alertDialog.dismiss();

                    } catch (Exception e) {
                        // On any exception the dialog stays open and the user can press continue
                        // again.
                        e.printStackTrace();
                    }


                } else {
                    showToast(copyOfContext, "Please accept terms and conditions to continue.");
                }
            }
        });





        // show it
        alertDialog.show();
    }


    /**
     * Counts occurrences of each string. For ["a", "b", "a"] the result is {a=2, b=1}. A null
     * element is counted under the null key, which HashMap allows; a null array throws before the
     * loop.
     */
    public static HashMap<String, Integer> getHashmapWithCount(String[] stringArray) {
        // count how many instances of each word in the string and return the hashmap with word and number of times it appeared

        HashMap<String, Integer> hashmapOfStringsAndCount = new HashMap<>();

        for (String word : stringArray) {
            try {

                // The first sighting stores 1; later sightings read the stored count and store it
                // plus one.
                if (!hashmapOfStringsAndCount.containsKey(word)) { // key doesn't exist
                    hashmapOfStringsAndCount.put(word, 1);
                } else { // key exists, update counter +1
                    Integer currentCount = hashmapOfStringsAndCount.get(word);
                    hashmapOfStringsAndCount.put(word, currentCount + 1);
                }

            } catch (Exception e) { e.printStackTrace(); }


        }

        return hashmapOfStringsAndCount;
    }


    /*
        HELPER METHODS TO CAPTURE DEVICE VERSION AND CAPABILITIES
     */
    public static boolean hasHoneycomb() {
        // True on API 11 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean hasMarshMallow() {
        // True on API 23 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Converts each element with toString, so nested objects and arrays become their JSON text and
     * JSONObject.NULL becomes "null".
     */
    public static ArrayList<String> toStringArrayList(JSONArray array) {
        ArrayList<String> arrayList = new ArrayList<>();
        for(int i = 0; i < array.length(); i++) {
            try {
                // An element that fails to read is skipped after its stack trace is printed, so
                // the result can be shorter than the input array.
                arrayList.add( array.get(i).toString() );
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }



    /**
     * Takes the application context from the Facebook SDK, so it relies on that SDK having been
     * initialized.
     */
    public static boolean isNetworkAvailable() {
        Log.v(LOG_TAG, "Inside isNetworkAvailable");
        ConnectivityManager connectivityManager = (ConnectivityManager) FacebookSdk.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // isConnectedOrConnecting also counts a connection still being set up as available; no
            // active network gives false.
            boolean isAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
            Log.v(LOG_TAG, "Network connection: " + isAvailable);
            return isAvailable;
        } else {
            return false;
        }
    }

    /**
     * Maps the order's boolean flags to a status label. Each later check overrides earlier ones,
     * giving the precedence Live > Completed > Accepted > Canceled > Declined > Expired > Pending.
     * A null JSON object returns an empty string.
     */
    public static String getOrderStatus(Orders currentAppointment) {
        /*
            DETERMINE THE STATUS FROM THE FLAGS OF THE ORDER,
            LATER CHECKS OVERRIDE EARLIER ONES
         */

        JSONObject orderObject = currentAppointment.getOrdersWholeJSONObject();
        String statusToReturn = "";
        if (orderObject != null) {
            try {
                // All six flags are read before any status is assigned, so a missing or
                // non-boolean flag throws here and the method returns the empty string.
                Boolean activated = orderObject.getBoolean("activated");
                Boolean canceled = orderObject.getBoolean("canceled");
                Boolean completed = orderObject.getBoolean("completed");
                Boolean approved = orderObject.getBoolean("approved");
                Boolean unresponsive = orderObject.getBoolean("unresponsive");
                Boolean declined = orderObject.getBoolean("declined");

                // With every flag false the result is "Pending". The checks below can still
                // override it.
                if ((!approved) && (!declined)) {
                    statusToReturn = "Pending";
                }
                if (unresponsive) {
                    statusToReturn = "Expired";
                }
                if (declined) {
                    statusToReturn = "Declined";
                }

                if (canceled)
                    statusToReturn = "Canceled";

                // Example: approved and declined both true, everything else false. Declined is set
                // first, then this line replaces it with "Accepted". With approved and canceled
                // both true, the result stays "Canceled".
                if ((approved) && (!canceled))
                    statusToReturn = "Accepted";

                if (completed)
                    statusToReturn = "Completed";

                // Checked last, so an activated order reads "Live" even when completed is also
                // true.
                if (activated)
                    statusToReturn = "Live";


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns whatever status was reached; an exception after the flags were read cannot occur
        // because only assignments follow them.
        return statusToReturn;
    }

    /**
     * Picks the most accurate last-known fix among the enabled providers and ignores how old each
     * fix is. Returns null when no provider has a fix.
     */
    public static Location getBestLastKnownLocation() {
        LocationManager lm = (LocationManager) FacebookSdk.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // true limits the result to providers that are currently enabled.
        List<String> providers = lm.getProviders(true);

        /*
          LOOP THROUGH ALL ENABLED PROVIDERS
          AND SAVE THE BEST KNOWN
         */
        Location bestLocation = null;
        try {
            for (String provider : providers) {

                Location l = lm.getLastKnownLocation(provider);

                // Providers without a stored fix are skipped, so they cannot replace a real
                // location with null.
                if (l == null) continue;

                // A smaller getAccuracy value means a tighter error radius. With a GPS fix at 20 m
                // and a network fix at 100 m, the GPS fix is kept whatever order the providers
                // come in.
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    /*
                        FOUND BEST LAST KNOWN VALUE
                        UPDATE BESTlOCATION
                     */
                    bestLocation = l;
                }
            }

        } catch (SecurityException e) {
            Log.w(LOG_TAG, e.toString());
            // Without location permission getLastKnownLocation throws; the best fix found before
            // that provider is returned, which is null if none was found yet.
            return bestLocation;
        }
        return bestLocation;
    }
}
