/*
 * Read-only holder for a notification's message, date and role, all kept as strings; the
 * no-argument constructor leaves every field null.
 */
package com.gallatro.usalinksystem.gallaTro.Models;

public class Notifications {

    private String message;
    private String date;
    private String role;


    public Notifications(String message, String date, String role) {
        this.message = message;
        this.date = date;
        this.role = role;
    }

    public Notifications() {

    }



    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getRole() {
        return role;
    }
}
