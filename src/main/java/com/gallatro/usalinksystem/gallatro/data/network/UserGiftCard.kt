/*
 * Keeps amount in hundredths, and mAmount reads and writes it in whole units, so amount 1250.0
 * gives mAmount 12.5.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class UserGiftCard(val id: String,var amount: Double, val createdAt: Long) {

    @Transient
    private var lastMAmount: Double = 0.0

    var mAmount: Double
        get() {
            return amount / 100
        }
        set(value) {
            lastMAmount = value
            amount = value * 100
        }

}
