/*
 * Serializable card payment record, all fields nullable.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable

data class PaymentsHistory(
    val id: String?,
    val amount: Int?,
    val captured: Boolean?,
    val brand: String?,
    val last4: String?,
    val exp_month: Int?,
    val exp_year: Int?,
    val created: Long?,
    val display: Boolean?,
    val refunded: Boolean?
) : Serializable {
    val isRefunded: Boolean
        /**
         * Renamed getter avoids a JVM signature clash with isRefunded(), which is true only when
         * captured and refunded are both true.
         */
        @JvmName("isRefundedValue") get() = isRefunded()

    fun isRefunded(): Boolean {
        return captured == true && refunded == true
    }
}
