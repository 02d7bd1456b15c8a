package com.gallatro.usalinksystem.gallatro.ui.services.fragments

/**
 * Notification Center protocol
 */
interface ShoppingCartManagerListener {

    /**
     * Called when the cart contents change
     */
    fun updateCart()

    /**
     * Method to update different views
     */
    fun updateCartViews(callback: (() -> Unit)? = null)

    /**
     * Callback for a quantity change on a single service in the cart.
     */
    fun updateServiceQuantity(
        serviceId: Int?, requestType: Int,
        quantity: Int
    )
}
