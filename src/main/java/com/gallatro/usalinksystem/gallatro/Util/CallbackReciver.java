/*
 * Declares a nested callback through which an implementer receives a list of orders.
 */
package com.gallatro.usalinksystem.gallaTro.Util;

import com.gallatro.usalinksystem.gallaTro.Models.Orders;

import java.util.ArrayList;

public class CallbackReciver {
    public interface callback {
        public void getOrdersList(ArrayList<Orders> listOfOrders);
    }
}
