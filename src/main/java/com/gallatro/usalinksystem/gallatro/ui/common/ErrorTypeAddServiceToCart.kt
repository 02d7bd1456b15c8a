/*
 * Lists the three kinds of failure for adding a service to the cart.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

sealed class ErrorTypeAddServiceToCart {
    object UserDataPointsNeedUpdate : ErrorTypeAddServiceToCart()
    object SelectAnotherPro : ErrorTypeAddServiceToCart()
    object Other : ErrorTypeAddServiceToCart()
}
