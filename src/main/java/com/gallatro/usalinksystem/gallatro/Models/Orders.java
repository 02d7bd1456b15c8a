/*
 * Mutable model for one booking or deposit record, with one constructor for each input shape. Each
 * constructor fills only its own subset of fields and leaves the rest at null, zero or false, so
 * what a getter returns depends on which constructor built the object. id and the deposit fields
 * have no setter and come only from constructors. city, distance, location, maskedPhoneNumber and
 * the two address flags are never set by a constructor, only through setters.
 */
package com.gallatro.usalinksystem.gallaTro.Models;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

public class Orders {

    /**
     * Numeric identifier, set only by the three constructors that take a long id. It is separate
     * from bookingId, which holds the string id.
     */
    private long id;
    /**
     * Set as a long by the full booking constructor and by its setter; the schedule constructor
     * widens an int into it.
     */
    private long startTime;
    private String customerId;
    private String city;
    private String client;
    private String date;
    private String service;
    private String distance;
    /**
     * Held as a string in every form: the full booking constructor converts it from a float, and
     * the other constructors take the string as given.
     */
    private String subtotal;
    private String phoneNumber;
    /**
     * isHomeAddress and isCurrentLocation default to false and change only through their setters.
     */
    private boolean isHomeAddress;
    private boolean isCurrentLocation;
    /**
     * Not derived from latitude and longitude; that pair of strings and this LatLng are set
     * independently of each other.
     */
    private LatLng location;
    private long depositNumber;
    private String depositDate;
    private String mFees;
    private String accountNumber;
    private String totalDeposit;
    /**
     * Kept apart from phoneNumber; neither value is derived from the other in this class.
     */
    private String maskedPhoneNumber;
    private String bookingId;

    private String scheduleObject;
    private String proID;
    private JSONObject media;
    private String address;
    private String state;
    /**
     * Stored as an int, so a postal code's leading zeros are lost; for example 02134 is held as
     * 2134.
     */
    private int zip;
    private String clientAvatar;
    private String clientFirstName;
    private String clientLastName;
    private String professionalAvatar;
    private String professionalFirstName;
    private String professionalLastName;
    private boolean asapStatus;
    private String latitude;
    private String longitude;
    private JSONArray services;

    /**
     * Raw JSON of the whole order, set only through its setter; no other member of this class
     * reads from it.
     */
    private JSONObject ordersWholeJSONObject;

    public Orders() {
    }

    @Override
    public String toString() {
        // Shows only id, client and professionalAvatar. For an object built by the full booking
        // constructor, id stays 0 and client stays null.
        return "id: " + this.id + " Client: " + client + " Professional Avatar: " + professionalAvatar;
    }

    /**
     * Builds a listing entry whose coordinates stay strings; the services array, names and avatars
     * are left unset.
     */
    public Orders(long id, String bookingId, String client, String date, String service, String latitude, String longitude, String subtotal) {
        this.id = id;
        this.bookingId = bookingId;
        this.client = client;
        this.date = date;
        this.service = service;
        this.latitude = latitude;
        this.longitude = longitude;
        this.subtotal = subtotal;
    }

    /**
     * Builds an entry that carries a deposit number alongside client, date and subtotal.
     */
    public Orders(long id, long depositNumber, String client, String date, String subtotal) {
        this.id = id;
        this.depositNumber = depositNumber;
        this.client = client;
        this.date = date;
        this.subtotal = subtotal;
    }

    /**
     * Builds a deposit summary; client, date and subtotal stay null.
     */
    public Orders(long id, long depositNumber, String depositDate, String mFees, String accountNumber, String totalDeposit) {
        this.id = id;
        this.depositNumber = depositNumber;
        this.depositDate = depositDate;
        this.mFees = mFees;
        this.accountNumber = accountNumber;
        this.totalDeposit = totalDeposit;
    }

    /**
     * Full booking constructor. The string id is copied to bookingId only when it is non-null, so
     * a null argument leaves bookingId null. subtotal arrives as a float and is stored through
     * String.valueOf, so 45f becomes "45.0" and 12.5f becomes "12.5". The id, client and date
     * fields are not set here.
     */
    public Orders(@Nullable String id, String customerId, String proID, long startTime, JSONArray services, float subtotal,
                  String address, String state, int zip, JSONObject media, String latitude, String longitude, String clientAvatar,
                  String clientFirstName, String clientLastName, String professionalAvatar, String professionalFirstName, String professionalLastName,
                  String phoneNumber, boolean asapStatus) {
        if (id != null)
            this.bookingId = id;
        this.phoneNumber = phoneNumber;
        this.latitude = latitude;
        this.longitude = longitude;
        this.services = services;
        this.customerId = customerId;
        this.clientAvatar = clientAvatar;
        this.clientFirstName = clientFirstName;
        this.clientLastName = clientLastName;

        this.professionalAvatar = professionalAvatar;
        this.professionalLastName = professionalLastName;
        this.professionalFirstName = professionalFirstName;

        this.proID = proID;
        this.media = media;
        this.startTime = startTime;
        this.address = address;
        this.state = state;
        this.zip = zip;
        this.subtotal = String.valueOf(subtotal);
        this.asapStatus = asapStatus;
    }

    // Constructor for Orders Class
    public Orders(String proID, int date, String scheduleObject, String services, JSONArray servicesArray, String subtotal,
                  String lat, String lng, String address, String state, int zip, JSONObject jMedia) {

        // Takes two service inputs: the plain string goes to service and the array goes to
        // services. The int date is stored in startTime, widened to long, and not in the date
        // string field.
        this.scheduleObject = scheduleObject;
        this.services = servicesArray;
        this.proID = proID;
        this.media = jMedia;
        this.startTime = date;
        this.address = address;
        this.service = services;
        this.state = state;
        this.latitude = lat;
        this.longitude = lng;
        this.zip = zip;
        this.subtotal = subtotal;
    }

    public JSONObject getOrdersWholeJSONObject() {
        return ordersWholeJSONObject;
    }

    public void setOrdersWholeJSONObject(JSONObject ordersWholeJSONObject) {
        this.ordersWholeJSONObject = ordersWholeJSONObject;
    }

    public String getMaskedPhoneNumber() {
        return maskedPhoneNumber;
    }

    public void setMaskedPhoneNumber(String maskedPhoneNumber) {
        this.maskedPhoneNumber = maskedPhoneNumber;
    }

    public boolean isHomeAddress() {
        return isHomeAddress;
    }

    public void setIsHomeAddress(boolean isHomeAddress) {
        this.isHomeAddress = isHomeAddress;
    }

    public boolean isCurrentLocation() {
        return isCurrentLocation;
    }

    public void setIsCurrentLocation(boolean isCurrentLocation) {
        this.isCurrentLocation = isCurrentLocation;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getDate() {
        return date;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getScheduleObject() {
        return scheduleObject;
    }

    public void setScheduleObject(String scheduleObject) {
        this.scheduleObject = scheduleObject;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public long getId() {
        return id;
    }

    public String getmFees() {
        return mFees;
    }

    public String getTotalDeposit() {
        return totalDeposit;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getProID() {
        return proID;
    }

    public void setProID(String proID) {
        this.proID = proID;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Logs a warning but still returns null when no media was supplied, so callers must check for
     * null.
     */
    public JSONObject getMedia() {
        if (media == null)
            Log.w("Orders", "getMedia will return null.");
        return media;
    }

    public void setMedia(JSONObject media) {
        this.media = media;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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


    public String getClientAvatar() {
        return clientAvatar;
    }

    public void setClientAvatar(String clientAvatar) {
        this.clientAvatar = clientAvatar;
    }

    public String getClientFirstName() {
        return clientFirstName;
    }

    public void setClientFirstName(String clientFirstName) {
        this.clientFirstName = clientFirstName;
    }

    public String getClientLastName() {
        return clientLastName;
    }

    public void setClientLastName(String clientLastName) {
        this.clientLastName = clientLastName;
    }

    public String getProfessionalAvatar() {
        return professionalAvatar;
    }

    public void setProfessionalAvatar(String professionalAvatar) {
        this.professionalAvatar = professionalAvatar;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }


    public String getProfessionalFirstName() {
        return professionalFirstName;
    }

    public void setProfessionalFirstName(String professionalFirstName) {
        this.professionalFirstName = professionalFirstName;
    }

    public String getProfessionalLastName() {
        return professionalLastName;
    }

    public void setProfessionalLastName(String professionalLastName) {
        this.professionalLastName = professionalLastName;
    }

    public JSONArray getServices() {
        return services;
    }

    public void setServices(JSONArray services) {
        this.services = services;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDepositNumber() {
        return depositNumber;
    }

    public String getDepositDate() {
        return depositDate;
    }

    public boolean getAsapStatus() {
        return asapStatus;
    }

    public void setAsapStatus(boolean asapStatus) {
        this.asapStatus = asapStatus;
    }
}
