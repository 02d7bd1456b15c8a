/*
 * Models a strike with status flags, reason details and an optional StrikeCharged, plus
 * display-only fields and a status lookup.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.R

import java.io.Serializable

data class StrikeInfo(
    val isActive: Boolean,
    val isBlock: Boolean,
    val isCompensated: Boolean,
    val isCharged: Boolean,
    val changeReason: String? = null,
    val createdAt: Long? = null,
    val bookingId: String? = null,
    val reason: String? = null,
    val issuedTo: String? = null,
    val issuedBy: String? = null,
    val charged: StrikeCharged? = null
) : Serializable {
    /**
     * Transient keeps this field and strikeDateLimit out of Java and Gson serialization, and
     * equals ignores them too.
     */
    @Transient
    var strikeTitle: String? = null
    
    @Transient
    var strikeDateLimit: String? = null


    /**
     * Returns a string resource id, choosing R.string.active only when isActive is true.
     */
    fun getState(): Int {
        return if (isActive) R.string.active else R.string.id_151255
    }
}
