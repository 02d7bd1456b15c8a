/*
 * Mutable holder for one user's profile, contact, payment, scheduling and terms data. It keeps
 * typed Java fields side by side with raw org.json values. The constructors each fill a different
 * subset of fields, and unset fields keep Java defaults (null, 0, 0.0, false). Lists, maps and
 * JSON values are stored and returned as the same references, so a change made through a getter's
 * result changes this user. The only cross-method rule is that resetUserNotifications needs a
 * non-null notification list.
 */
package com.gallatro.usalinksystem.gallaTro.Models;

import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Users {
    private static final String LOG_TAG = "Users";
    /**
     * Backs toString. It stays null until setUserJSONObject is called, and nothing here keeps it
     * in step with the typed fields.
     */
    private JSONObject userJSONObject;

    public JSONArray getRawPortfolioObject() {
        return rawPortfolioObject;
    }

    public void setRawPortfolioObject(JSONArray rawPortfolioObject) {
        this.rawPortfolioObject = rawPortfolioObject;
    }

    private JSONArray rawPortfolioObject;

    public JSONArray getVibesJSONArray() {
        return vibesJSONArray;
    }

    private JSONArray vibesJSONArray;

    public void setVibesJSONArray(JSONArray vibesJSONArray) {
        this.vibesJSONArray = vibesJSONArray;
    }

    /**
     * Only the constructors that take a roles list create this list, as a new empty ArrayList. The
     * no-arg constructor and the constructor taking servicesAndPrices leave it null until
     * setUserNotifications is called.
     */
    private ArrayList<Notifications> userNotifications;


    public ArrayList<Notifications> getUserNotifications() {
        return userNotifications;
    }

    public void setUserNotifications(ArrayList<Notifications> userNotifications) {
        this.userNotifications = userNotifications;
    }

    /**
     * Needs a non-null list, from one of the constructors that take roles or from
     * setUserNotifications. Otherwise clear() throws NullPointerException. The list object is kept
     * and emptied, so any other holder of the same reference also sees it empty.
     */
    public void resetUserNotifications() {
        this.userNotifications.clear();
    }

    private JSONObject referralCodeAndRate;

    public JSONObject getReferralCodeAndRate() {
        return referralCodeAndRate;
    }

    public void setReferralCodeAndRate(JSONObject referralCodeAndRate) {
        this.referralCodeAndRate = referralCodeAndRate;
    }

    private ArrayList<Users> favoritesList;

    public ArrayList<Users> getFavoritesList() {
        return favoritesList;
    }

    public void setFavoritesList(ArrayList<Users> favoritesList) {
        this.favoritesList = favoritesList;
    }

    private boolean needToCreateBiov2;
    /**
     * Both flags start false and are only stored. Setting one never changes the other.
     */
    private boolean ignoreNeedtoCreateBioV2 = false;
    private String altEmail;

    public String getAltEmail() {
        return altEmail;
    }

    public void setAltEmail(String altEmail) {
        this.altEmail = altEmail;
    }

    public boolean isNeedToCreateBiov2() {
        return needToCreateBiov2;
    }

    public void setNeedToCreateBiov2(boolean needToCreateBiov2) {
        this.needToCreateBiov2 = needToCreateBiov2;
    }


    public boolean isIgnoreNeedtoCreateBioV2() {
        return ignoreNeedtoCreateBioV2;
    }

    public void setIgnoreNeedtoCreateBioV2(boolean ignoreNeedtoCreateBioV2) {
        this.ignoreNeedtoCreateBioV2 = ignoreNeedtoCreateBioV2;
    }

    /**
     * Leaves every reference null, every number 0 and every flag false, including the notification
     * list.
     */
    public Users() {
    }

    /**
     * Only constructor that sets servicesAndPrices, rawPortfolioObject and vibesJSONArray. It does
     * not create the notification list, so userNotifications stays null. Typed services, roles,
     * portfolio and vibes stay null too.
     */
    public Users(String id, String firstName, String lastName, double lat,
                 double lng, String title, String avatar, int numberReviews, JSONArray bio,
                 int pricingMeta, JSONArray rawPortfolioObject, JSONArray vibesJSONArray,
                 JSONObject servicesAndPrices, int rating) {
        this.id = id;
        this.bio = bio;
        this.firstName = firstName;
        this.lastName = lastName;
        this.title = title;
        this.avatar = avatar;
        this.lat = lat;
        this.lng = lng;
        this.numberReviews = numberReviews;
        this.pricingMeta = pricingMeta;
        this.rawPortfolioObject = rawPortfolioObject;
        this.servicesAndPrices = servicesAndPrices;
        this.vibesJSONArray = vibesJSONArray;
        this.rating = rating;
    }

    /**
     * Only constructor that takes email, city, state, address, zip and phone. From here on, each
     * constructor logs a debug line and starts with a fresh empty notification list. The passed
     * maps and lists are kept as given, not copied, so later edits by the caller show through the
     * getters.
     */
    public Users(String id, String firstName, String lastName, String email,
                 String title, String avatar, JSONArray bio,
                 double lat, double lng, int numberReviews, String city,
                 String state, String address,
                 int zip, int phone, boolean isProfessional, int rating, HashMap<String,
            Pair<String, String>> services, HashMap<String, String> hiddenBankInfo, int pricingMeta,
                 ArrayList<String> roles, ArrayList<JSONObject> portfolio, ArrayList<String> vibes) {
        Log.d(LOG_TAG, "Users constructor");
        this.userNotifications = new ArrayList<>();
        this.id = id;
        this.bio = bio;
        this.firstName = firstName;
        this.lastName = lastName;
        this.title = title;
        this.email = email;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.address = address;
        this.phone = phone;
        this.isProfessional = isProfessional;
        this.avatar = avatar;
        this.lat = lat;
        this.lng = lng;
        this.numberReviews = numberReviews;
        this.services = services;
        this.hiddenBankInfo = hiddenBankInfo;
        this.pricingMeta = pricingMeta;
        this.roles = roles;
        this.portfolio = portfolio;
        this.vibes = vibes;
        this.rating = rating;
    }

    /**
     * Same as the constructor above without email, address, bank info and strikes. isProfessional
     * and asapStatus keep their default false.
     */
    public Users(String id, String firstName, String lastName,
                 String title, String avatar, JSONArray bio,
                 double lat, double lng, int numberReviews, int rating, HashMap<String,
            Pair<String, String>> services, int pricingMeta,
                 ArrayList<String> roles, ArrayList<JSONObject> portfolio, ArrayList<String> vibes) {
        Log.d(LOG_TAG, "Users constructor");
        this.userNotifications = new ArrayList<>();
        this.id = id;
        this.bio = bio;
        this.firstName = firstName;
        this.lastName = lastName;
        this.title = title;
        this.avatar = avatar;
        this.lat = lat;
        this.lng = lng;
        this.numberReviews = numberReviews;
        this.services = services;
        this.pricingMeta = pricingMeta;
        this.roles = roles;
        this.portfolio = portfolio;
        this.vibes = vibes;
        this.rating = rating;
    }

    /**
     * Adds the asap status as a Boolean. Assigning it to the primitive field unboxes it, so
     * passing null throws NullPointerException.
     */
    public Users(String id, String firstName, String lastName,
                 String title, String avatar, JSONArray bio,
                 double lat, double lng, int numberReviews, int rating, HashMap<String,
            Pair<String, String>> services, int pricingMeta,
                 ArrayList<String> roles, ArrayList<JSONObject> portfolio, ArrayList<String> vibes, Boolean asap) {
        Log.d(LOG_TAG, "Users constructor");
        this.userNotifications = new ArrayList<>();
        this.id = id;
        this.bio = bio;
        this.firstName = firstName;
        this.lastName = lastName;
        this.title = title;
        this.avatar = avatar;
        this.lat = lat;
        this.lng = lng;
        this.numberReviews = numberReviews;
        this.services = services;
        this.pricingMeta = pricingMeta;
        this.roles = roles;
        this.portfolio = portfolio;
        this.vibes = vibes;
        this.rating = rating;
        this.asapStatus = asap;
    }

    /**
     * Adds hiddenBankInfo and strikes to the shorter form. isProfessional is not a parameter and
     * stays false.
     */
    public Users(String id, String firstName, String lastName, String title, String avatar,
                 JSONArray bio,
                 double lat, double lng, int numberReviews, int rating,
                 HashMap<String, Pair<String, String>> services,
                 HashMap<String, String> hiddenBankInfo, int pricingMeta, ArrayList<String> roles,
                 ArrayList<JSONObject> portfolio,
                 ArrayList<String> vibes, JSONArray strikes) {
        Log.d(LOG_TAG, "Users constructor");
        this.userNotifications = new ArrayList<>();
        this.id = id;
        this.bio = bio;
        this.firstName = firstName;
        this.lastName = lastName;
        this.title = title;
        this.avatar = avatar;
        this.lat = lat;
        this.lng = lng;
        this.numberReviews = numberReviews;
        this.services = services;
        this.hiddenBankInfo = hiddenBankInfo;
        this.pricingMeta = pricingMeta;
        this.roles = roles;
        this.portfolio = portfolio;
        this.vibes = vibes;
        this.rating = rating;
        this.strikes = strikes;
    }

    /**
     * Same as the constructor above, plus the professional flag.
     */
    public Users(String id, String firstName, String lastName, String title, String avatar,
                 JSONArray bio,
                 double lat, double lng, int numberReviews, int rating,
                 HashMap<String, Pair<String, String>> services,
                 HashMap<String, String> hiddenBankInfo, int pricingMeta, ArrayList<String> roles,
                 ArrayList<JSONObject> portfolio,
                 ArrayList<String> vibes, JSONArray strikes, boolean isProfessional) {
        Log.d(LOG_TAG, "Users constructor");
        this.userNotifications = new ArrayList<>();
        this.id = id;
        this.bio = bio;
        this.firstName = firstName;
        this.lastName = lastName;
        this.title = title;
        this.avatar = avatar;
        this.lat = lat;
        this.lng = lng;
        this.numberReviews = numberReviews;
        this.services = services;
        this.hiddenBankInfo = hiddenBankInfo;
        this.pricingMeta = pricingMeta;
        this.roles = roles;
        this.portfolio = portfolio;
        this.vibes = vibes;
        this.rating = rating;
        this.strikes = strikes;
        this.isProfessional = isProfessional;

    }

    /**
     * Fullest form. It also sets asapStatus and both maximum distances, which are stored as the
     * given strings without parsing or checks.
     */
    public Users(String id, String firstName, String lastName, String title, String avatar,
                 JSONArray bio,
                 double lat, double lng, int numberReviews, int rating,
                 HashMap<String, Pair<String, String>> services,
                 HashMap<String, String> hiddenBankInfo, int pricingMeta, ArrayList<String> roles,
                 ArrayList<JSONObject> portfolio,
                 ArrayList<String> vibes, JSONArray strikes, boolean isProfessional,
                 boolean asapStatus, String max_distance_events, String max_distance_non_events) {
        Log.d(LOG_TAG, "Users constructor");
        this.userNotifications = new ArrayList<>();
        this.id = id;
        this.bio = bio;
        this.firstName = firstName;
        this.lastName = lastName;
        this.title = title;
        this.avatar = avatar;
        this.lat = lat;
        this.lng = lng;
        this.numberReviews = numberReviews;
        this.services = services;
        this.hiddenBankInfo = hiddenBankInfo;
        this.pricingMeta = pricingMeta;
        this.roles = roles;
        this.portfolio = portfolio;
        this.vibes = vibes;
        this.rating = rating;
        this.strikes = strikes;
        this.isProfessional = isProfessional;
        this.asapStatus = asapStatus;
        this.max_distance_events = max_distance_events;
        this.max_distance_non_events = max_distance_non_events;
    }

    public JSONArray getBioTextArray() {
        return bioTextArray;
    }

    public void setBioTextArray(JSONArray bioTextArray) {
        this.bioTextArray = bioTextArray;
    }

    public JSONArray getCreditCardArray() {
        return creditCardArray;
    }

    public void setCreditCardArray(JSONArray creditCardArray) {
        this.creditCardArray = creditCardArray;
    }

    /**
     * Kept apart from bio. Setting one never updates the other.
     */
    private JSONArray bioTextArray;
    private JSONArray creditCardArray;
    private JSONArray receiptsJSONArray;

    public JSONArray getReceiptsJSONArray() {
        return receiptsJSONArray;
    }

    public void setReceiptsJSONArray(JSONArray receiptsJSONArray) {
        this.receiptsJSONArray = receiptsJSONArray;
    }

    /**
     * JSON form of services and prices, separate from the typed services map. Neither setter
     * touches the other field.
     */
    private JSONObject servicesAndPrices;
    private String id;
    private String firstName;
    private String lastName;
    private String title;
    private String email;
    private String address;
    private String city;
    private String state;
    private String avatar;

    /**
     * Together with lng, defaults to 0.0 when no constructor or setter fills it. An unset location
     * therefore reads the same as coordinates 0.0, 0.0.
     */
    private double lat;

    private double lng;
    private int rating;
    private int numberReviews;
    private JSONArray bio;
    /**
     * Map from a String key to a pair of Strings. getServices returns this same map, so callers
     * can edit it in place.
     */
    private HashMap<String, Pair<String, String>> services;
    private HashMap<String, String> hiddenBankInfo;
    private int pricingMeta;

    public ArrayList<String> getRoles() {
        return roles;
    }

    private ArrayList<String> roles;
    private ArrayList<JSONObject> portfolio;

    public ArrayList<JSONObject> getPortfolio() {
        return portfolio;
    }

    private ArrayList<String> vibes;

    public ArrayList<String> getVibes() {
        return vibes;
    }

    public JSONArray getStrikes() {
        return strikes;
    }

    public void setStrikes(JSONArray strikes) {
        this.strikes = strikes;
    }

    private JSONArray strikes;

    /**
     * The phone is held twice: as this string and as the int below. The setters never sync the
     * two.
     */
    private String phoneString;
    /**
     * As an int, zip drops leading zeros, so 02134 is held as 2134. Both zip and phone are limited
     * to the int range, at most 2147483647.
     */
    private int zip;
    private int phone;
    private JSONObject registerServices;
    private boolean isProfessional;

    private String password;

    private String imageString;

    private JSONObject tos;
    private JSONObject dob;

    private String ssn;

    private JSONObject bankInfo;
    private JSONArray schedules;

    private String max_distance_events;

    /**
     * Returns "" in place of a null id and logs a warning, but leaves the field null. The warning
     * therefore repeats on every call until setId is called.
     */
    public String getId() {
        if (this.id == null) {
            Log.w(LOG_TAG, "getID:  id is null!  returning empty string");

            return "";
        }
        return id;
    }

    /**
     * Unlike getId, this stores "" into the field when it finds null. The warning is logged once,
     * and later calls return "" silently. The getter therefore changes the object's state.
     */
    public String getFirstName() {
        if (this.firstName == null) {
            Log.w(LOG_TAG, "firstName has a NULL value");
            this.firstName = "";


        }

        return firstName;
    }

    /**
     * Same null handling as getFirstName: logs once and stores "" into the field.
     */
    public String getLastName() {
        if (this.lastName == null) {
            Log.w(LOG_TAG, "lastName has a NULL value");
            this.lastName = "";

        }

        return lastName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns "" for a null avatar without logging and without storing, so the field itself stays
     * null.
     */
    public String getAvatar() {
        if (this.avatar == null) {

            return "";
        }
        return avatar;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Widens the stored int to double, so 12 reviews is returned as 12.0. The matching setter
     * takes an int.
     */
    public double getNumberReviews() {
        return numberReviews;
    }

    public HashMap<String, String> getHiddenBankInfo() {
        return hiddenBankInfo;
    }

    public int getPricingMeta() {
        return pricingMeta;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setNumberReviews(int numberReviews) {
        this.numberReviews = numberReviews;
    }

    public void setPortfolio(ArrayList<JSONObject> portfolio) {
        this.portfolio = portfolio;
    }

    public void setVibes(ArrayList<String> vibes) {
        this.vibes = vibes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHiddenBankInfo(HashMap<String, String> hiddenBankInfo) {
        this.hiddenBankInfo = hiddenBankInfo;
    }

    public JSONObject getRegisterServices() {
        return registerServices;
    }

    public void setRegisterServices(JSONObject registerServices) {
        this.registerServices = registerServices;
    }

    public String getPhoneString() {
        return phoneString;
    }

    public void setPhoneString(String phoneString) {
        this.phoneString = phoneString;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getZip() {
        return zip;
    }

    public void setZip(int zip) {
        this.zip = zip;
    }

    public int getPhone() {
        return phone;
    }

    public JSONObject getServicesAndPrices() {
        return servicesAndPrices;
    }

    public void setServicesAndPrices(JSONObject servicesAndPrices) {
        this.servicesAndPrices = servicesAndPrices;
    }

    public void setPhone(int phone) {
        this.phone = phone;
    }

    public boolean isProfessional() {
        return isProfessional;
    }

    public void setProfessional(boolean isProfessional) {
        this.isProfessional = isProfessional;
    }

    public void setRoles(ArrayList<String> roles) {
        this.roles = roles;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public JSONArray getSchedules() {
        return schedules;
    }

    public void setSchedules(JSONArray schedules) {
        this.schedules = schedules;
    }

    public HashMap<String, Pair<String, String>> getServices() {
        return this.services;
    }

    public int getRating() {
        return rating;
    }

    public void setServices(HashMap<String, Pair<String, String>> services) {
        this.services = services;
    }

    /**
     * Separate from id. Neither setter copies one value into the other.
     */
    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    private String UUID;

    public String getSsn() {
        return this.ssn;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    /**
     * Returns the string exactly as stored, or null when it was never set. Both distance fields
     * are only filled by the fullest constructor or their setters.
     */
    public String getMax_distance_events() {
        return max_distance_events;
    }

    public void setMax_distance_events(String max_distance_events) {
        this.max_distance_events = max_distance_events;
    }

    public String getMax_distance_non_events() {
        return max_distance_non_events;
    }

    public void setMax_distance_non_events(String max_distance_non_events) {
        this.max_distance_non_events = max_distance_non_events;
    }

    private String max_distance_non_events;

    public JSONObject getBankInfo() {
        return this.bankInfo;
    }

    public void setBankInfo(JSONObject bankInfo) {
        this.bankInfo = bankInfo;
    }

    public JSONObject getDob() {
        return this.dob;
    }

    public void setDob(JSONObject dob) {
        this.dob = dob;
    }

    public JSONObject getTos() {
        return this.tos;
    }

    public void setTos(JSONObject tos) {
        this.tos = tos;
    }

    public void setImageString(String imageString) {
        this.imageString = imageString;
    }

    public String getImageString() {
        return imageString;
    }

    public JSONArray getBio() {
        return bio;
    }

    public void setBio(JSONArray bio) {
        this.bio = bio;
    }

    public void setId(String id) {
        this.id = id;
    }

    public JSONObject getUserJSONObject() {
        return userJSONObject;
    }

    public void setUserJSONObject(JSONObject userJSONObject) {
        this.userJSONObject = userJSONObject;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * Returns only the raw JSON object as text. If setUserJSONObject was never called,
     * String.valueOf yields "null", even when the typed fields are filled.
     */
    @Override
    public String toString() {
        return String.valueOf(this.userJSONObject);
    }


    /**
     * Defaults to false. It is set by the two constructors that take an asap value, or by
     * setAsapStatus.
     */
    private boolean asapStatus;


    public boolean getAsapStatus() {
        return asapStatus;
    }


    public void setAsapStatus(boolean asapStatus) {
        this.asapStatus = asapStatus;
    }

    private JSONObject termsAndConditionAgreementObject;

    public JSONObject getTermsAndConditionAgreementObject() {
        return termsAndConditionAgreementObject;
    }

    public void setTermsAndConditionAgreementObject(JSONObject termsAndConditionAgreementObject) {
        this.termsAndConditionAgreementObject = termsAndConditionAgreementObject;
    }

    /**
     * Defaults to 0 until set. It is only stored here and never compared with
     * termsAndConditionAgreementObject or tos.
     */
    private int latestTermsAndConditionsVersion;

    public int getLatestTermsAndConditionsVersion() {
        return latestTermsAndConditionsVersion;
    }

    public void setLatestTermsAndConditionsVersion(int latestTermsAndConditionsVersion) {
        this.latestTermsAndConditionsVersion = latestTermsAndConditionsVersion;
    }
}
