/*
 * Groups named services under one category name. Entries added through addServiceToList are merged
 * by service name, so that path keeps at most one entry per name. Lookups and removal scan the
 * list and compare names with equals, so matching is exact and case-sensitive.
 */
package com.gallatro.usalinksystem.gallaTro.Models;

import android.util.Log;

import java.util.ArrayList;

public class ServiceCategory {

    // Holds all the services of one category; each entry is a SingleService

    private final String LOG_TAG = "ServiceCategory";

    String serviceCategoryName;
    /**
     * Starts empty rather than null, so the scans below work on a freshly built category.
     */
    ArrayList<SingleService> listOfServices = new ArrayList<>();

    public enum ServiceCategoryType {
        BARBER, BRAIDS, CHILDREN, COLOR, ESTHETICIAN,
        EYEBROWS, EYELASHES, HAIREXTENSIONS, HAIRCUT,
        MAKEUP, MASSAGE, NAILS, NATURALHAIR, STRAIGHTENING,
        STYLE, TANNING, TWISTS, WAXING, WEAVES
    }

    public ServiceCategory(){

    }

    public ServiceCategory(String serviceCategoryName){
        this.serviceCategoryName = serviceCategoryName;
    }

    /**
     * Removes only the first entry with that name. Returning right after remove stops the for-each
     * before it advances over the changed list, which would throw a
     * ConcurrentModificationException.
     */
    public boolean removeService(String serviceName){
        for(SingleService service : listOfServices){
            if(service.getServiceName().equals(serviceName)){
                listOfServices.remove(service);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when no entry has that name.
     */
    public SingleService getSingleServiceByName(String serviceName){
        for(SingleService service : listOfServices){
            if(service.getServiceName().equals(serviceName)){
                return service;
            }
        }
        return null;
    }


    // getters and setters
    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    public void setServiceCategoryName(String serviceCategoryName) {
        this.serviceCategoryName = serviceCategoryName;
    }

    /**
     * Returns the list itself rather than a copy, so callers' changes affect this category
     * directly.
     */
    public ArrayList<SingleService> getListOfServices() {
        return listOfServices;
    }

    public void setListOfServices(ArrayList<SingleService> listOfServices) {
        this.listOfServices = listOfServices;
    }


    /**
     * When the name already exists, the existing object is kept and only its OfferedAndPrice is
     * replaced. For example, adding "Fade" again with price 25 updates the first "Fade" instead of
     * adding a second one.
     */
    public void addServiceToList(SingleService serviceObject){
        Log.i(LOG_TAG,"addServiceToList");
        for(SingleService service : listOfServices){
            if(service.getServiceName().equals(serviceObject.getServiceName())){
                // overwrite offered state and price
                service.setOfferedAndPrice(serviceObject.getOfferedAndPrice());
                return;
            }
        }
        this.listOfServices.add(serviceObject);
    }

}
