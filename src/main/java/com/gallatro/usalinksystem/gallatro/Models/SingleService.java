/*
 * Holds one named service, its offered flag and its price. The offered flag and price live in an
 * OfferedAndPrice object that every constructor creates, so getPriceOfService can read from it
 * directly. A category name is kept on the side and marked to be skipped by Gson's @Expose
 * handling.
 */
package com.gallatro.usalinksystem.gallaTro.Models;

import com.google.gson.annotations.Expose;

public class SingleService
{

    String serviceName;
    OfferedAndPrice offeredAndPrice;

    /**
     * Reads servicePrice straight from the holder. If setOfferedAndPrice(null) was called, the
     * NullPointerException is caught, its trace printed, and 0.0 returned, so callers see a
     * missing price as 0.0.
     */
    public double getPriceOfService()
    {
        double price = 0.0;

        try
        {
            price = offeredAndPrice.servicePrice;

        } catch (NullPointerException npe)
        {
            npe.printStackTrace();

        }
        return price;
    }

    public OfferedAndPrice getOfferedAndPrice()
    {
        return offeredAndPrice;
    }

    public void setOfferedAndPrice(OfferedAndPrice offeredAndPrice)
    {
        this.offeredAndPrice = offeredAndPrice;
    }

    @Expose(serialize = false, deserialize = false)
    String categoryThisServiceBelongsTo;

    public SingleService()
    {
        offeredAndPrice = new OfferedAndPrice();
    }

    public SingleService(String serviceName)
    {
        offeredAndPrice = new OfferedAndPrice();
        this.serviceName = serviceName;
    }

    public String getServiceName()
    {
        return serviceName;
    }

    public void setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
    }

    public String getCategoryThisServiceBelongsTo()
    {
        return categoryThisServiceBelongsTo;
    }

    public void setCategoryThisServiceBelongsTo(
            String categoryThisServiceBelongsTo)
    {
        this.categoryThisServiceBelongsTo = categoryThisServiceBelongsTo;
    }


    /**
     * Creates the holder before setting its price and flag, since both setters act on that object.
     */
    public SingleService(String serviceName, boolean offered, double price)
    {
        this.serviceName = serviceName;
        offeredAndPrice = new OfferedAndPrice();
        offeredAndPrice.setServicePrice(price);
        offeredAndPrice.setOffered(offered);
    }

}
