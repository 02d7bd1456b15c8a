/*
 * Immutable record of one client review: the single constructor sets every field and only getters
 * follow.
 */
package com.gallatro.usalinksystem.gallaTro.Models;

import android.util.Log;

public class Reviews {
    private String clientAvatar;
    private String clientFirstName;
    private String clientLastName;
    /**
     * Stored exactly as given; no range is enforced here.
     */
    private int rating;
    private String bookingNumber;
    private String comment;
    private String date;
    private String id;

    public Reviews(String id, String clientFirstName, String clientLastName, String clientAvatar, int rating, String bookingNumber, String comment, String date) {
        // Logs at debug level on every construction, so building a list of reviews writes one line
        // per review.
        Log.d("Reviews", "Reviews Constructor with 8 parameters");
        this.id = id;
        this.clientAvatar = clientAvatar;
        this.clientFirstName = clientFirstName;
        this.clientLastName = clientLastName;
        this.rating = rating;
        this.bookingNumber = bookingNumber;
        this.comment = comment;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getClientAvatar() {
        return clientAvatar;
    }

    public String getClientFirstName() {
        return clientFirstName;
    }

    public String getClientLastName() {
        return clientLastName;
    }

    public int getRating() {
        return rating;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }
}
