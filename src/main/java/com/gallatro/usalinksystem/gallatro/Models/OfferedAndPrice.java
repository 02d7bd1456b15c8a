/*
 * Gson-mapped pair read from the JSON keys "price" and "offered"; a new instance starts at price
 * 0.00 and not offered until its setters or deserialization fill it.
 */
package com.gallatro.usalinksystem.gallaTro.Models;

import com.google.gson.annotations.SerializedName;

public class OfferedAndPrice {
    @SerializedName("price")
    double servicePrice;
    @SerializedName("offered")
    boolean offered;


    public OfferedAndPrice() {
        servicePrice = 0.00;
        offered = false;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public boolean isOffered() {
        return offered;
    }

    public void setOffered(boolean offered) {
        this.offered = offered;
    }
}
