/*
 * Maps each request type to its integer code: DIRECT is 1, POOL is 0.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

enum class ShoppingRequestType(val requestType: Int) {
    DIRECT(1),
    POOL(0)
}
