/*
 * Holds the service catalogue as a list of ServiceCategory objects and routes service adds,
 * removals and lookups through the category whose name matches. Adding to a category that does not
 * exist yet creates it and appends it at the end, so categories appear in order of first use. The
 * priced overload refuses prices between 0 and 1. isValidServiceObject reports whether any service
 * carries a price of at least 1.
 */
package com.gallatro.usalinksystem.gallaTro.Models;

import android.util.Log;

import com.gallatro.usalinksystem.gallaTro.Util.CheckedIllegalArgumentException;

import java.util.ArrayList;
import java.util.Iterator;

public class Services {
    private final String LOG_TAG = "Services";

    ArrayList<ServiceCategory> listOfServiceCategories = new ArrayList<>();

    public Services() {

    }

    /**
     * Returns one name per category in list order, including repeats if addServiceCategory
     * appended two categories with the same name.
     */
    public ArrayList<String> getNamesOfServiceCategories(){
        ArrayList<String> listOfEntities = new ArrayList<>();
        for(ServiceCategory servEntity : listOfServiceCategories){
            listOfEntities.add(servEntity.getServiceCategoryName());
        }
        return  listOfEntities;
    }

    public ArrayList<ServiceCategory> getListOfServiceCategories() {
        return listOfServiceCategories;
    }

    public void setListOfServiceCategories(ArrayList<ServiceCategory> listOfServiceCategories) {
        this.listOfServiceCategories = listOfServiceCategories;
    }


    /**
     * Only the first category with a matching name receives the service. The new SingleService is
     * built from the name alone, and if that name is already present, addServiceToList replaces
     * the existing entry's OfferedAndPrice instead of adding a second entry.
     */
    public void addSingleService(String categoryName, String serviceName){
        Log.i(LOG_TAG,"addSingleService:   categoryName: " + categoryName + "  serviceName: " + serviceName);
        for(ServiceCategory servEntity : listOfServiceCategories){
            if(servEntity.getServiceCategoryName().equals(categoryName)){
                servEntity.addServiceToList(new SingleService(serviceName));
                return;
            }
        }
        ServiceCategory newEntity = new ServiceCategory(categoryName);
        newEntity.addServiceToList(new SingleService(serviceName));
        listOfServiceCategories.add(newEntity);
        Log.i(LOG_TAG,"category did not exist, create a new one and initialize it with the value");
    }

    public void addSingleService(String categoryName, String serviceName, boolean offered, double price) throws CheckedIllegalArgumentException{
        Log.i(LOG_TAG,"addSingleService:   categoryName: " + categoryName + "  serviceName: " + serviceName + " offered: " + offered + " price:" + price);

        // Only prices strictly between 0 and 1 are refused: 0.5 throws, while 0 and 1.0 pass, as
        // does any value outside that range.
        if((price < 1) && (price > 0)){
            throw new CheckedIllegalArgumentException("Prices must be above $1.00");
        }

        for(ServiceCategory servEntity : listOfServiceCategories){
            if(servEntity.getServiceCategoryName().equals(categoryName)){
                servEntity.addServiceToList(new SingleService(serviceName, offered, price));
                return;
            }
        }
        ServiceCategory newEntity = new ServiceCategory(categoryName);
        newEntity.addServiceToList(new SingleService(serviceName, offered, price));
        listOfServiceCategories.add(newEntity);
    }



    /**
     * Unlike the add methods, this does not stop at the first match, so every category with that
     * name loses its first entry for the service; nothing is reported when nothing matches.
     */
    public void removeSingleService(String categoryName, String serviceName){
        for(ServiceCategory servEntity : listOfServiceCategories){
            if(servEntity.getServiceCategoryName().equals(categoryName)){
                servEntity.removeService(serviceName);
            }
        }
    }

    /**
     * Searches only the first category with that name and returns its lookup. That result is null
     * when the service is absent there, even if a later category with the same name holds it.
     */
    public SingleService getSingleServiceObject(String categoryName, String serviceName){
        for(ServiceCategory serviceEntity : listOfServiceCategories){
            if(serviceEntity.getServiceCategoryName().equals(categoryName)){
                return serviceEntity.getSingleServiceByName(serviceName);
            }
        }
        return null;
    }


    /**
     * Returns 0 both for an unknown category and for a category with no services.
     */
    public int getNumberOfServicesInsideServiceCategory(String categoryName){
        for(ServiceCategory servEntity : listOfServiceCategories){
            if(servEntity.getServiceCategoryName().equals(categoryName)){
                return servEntity.getListOfServices().size();
            }
        }
        return 0; // category not found
    }

    /**
     * Returns true as soon as any service in any category has getPriceOfService() of at least 1.
     * An empty catalogue, or one where every service is priced below 1, gives false.
     */
    public boolean isValidServiceObject(){
        if(listOfServiceCategories.size() == 0){
            return false;
        } else {
            Iterator<ServiceCategory> iterator = listOfServiceCategories.iterator();
            while(iterator.hasNext()){
                ArrayList<SingleService> arrayList = iterator.next().getListOfServices();
                for(SingleService service : arrayList){
                    if(service.getPriceOfService() >= 1){
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Appends without checking for an existing category of the same name.
     */
    public void addServiceCategory(ServiceCategory entity){
        listOfServiceCategories.add(entity);
    }


}
