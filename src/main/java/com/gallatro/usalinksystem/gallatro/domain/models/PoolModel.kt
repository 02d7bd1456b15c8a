/*
 * Carries one pool offer from a professional as a Serializable data class: name, avatar, rating,
 * price, scheduled date, expiry and services. The display helpers compute their text on each call
 * and read the current time, so their results change as time passes. offerStatus combines the
 * canceled flag with the expiry check.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.gallatro.usalinksystem.gallatro.utils.dayDiff
import com.gallatro.usalinksystem.gallatro.utils.getDayRepresentation
import com.gallatro.usalinksystem.gallatro.utils.yearDiff
import java.io.Serializable
import org.joda.time.DateTime

data class PoolModel(
    var firstName: String?,
    var lastName: String?,
    var avatar: String?,
    var rating: Float?,
    var price: Float?,
    var date: Long?,
    var exp: Long?,
    var id: String?,
    var services: List<ProRegServiceModel>?,
    var total: Int,
    var canceled: Boolean? = null,
    var asap: Boolean? = null,
    var asapSurcharge: Int? = null
): Serializable {
    fun getFullName(): String {
        return "$firstName $lastName"
    }

    val dayRepresentation: Int?
        get() = getDayRepresentation(DateTime(date))

    fun getDayTitle(): String {
        val dayAppointment = DateTime(date)
        // Requires date to be non-null, because the !! throws otherwise. When dayDiff gives less
        // than 2, the full weekday is shown, such as "Tuesday". In the same year the result looks
        // like "Tue, Mar 05", and otherwise the year is appended.
        val timeDiff = dayDiff(DateTime.now().millis, date!!)
        val yearDiff = yearDiff(DateTime.now().millis, date!!)
        return when {
            timeDiff < 2 -> dayAppointment.toString("EEEE")
            yearDiff == 0 -> dayAppointment.toString("EEE, MMM dd")
            else -> dayAppointment.toString("EEE, MMM dd, YYYY")
        }
    }

    val isExpired: Boolean
        get() {
            return if (exp != null) {
                // A null exp means the offer never expires, and an expiry equal to now already
                // counts as expired.
                exp!! <= DateTime.now().millis
            } else {
                false
            }
        }

    val fullName: String
        /**
         * JvmName gives Java callers a separate method, so this getter doesn't clash with
         * getFullName() on the JVM.
         */
        @JvmName("fullNameValue") get() = getFullName()

    val dayTitle: String
        @JvmName("dayTitleValue") get() = getDayTitle()

    val originalAvatar: String?
        @JvmName("originalAvatarValue") get() = getOriginalAvatar()

    @JvmName("isExpiredNow")
    fun isExpired(): Boolean = isExpired

    fun offerStatus(): String {
        return when {
            // Canceled takes precedence over expired.
            canceled == true -> "Canceled"
            isExpired -> "Expired"
            else -> "Pending"
        }
    }

    /**
     * Inserts "-original" before the last dot, e.g. "img/a.jpg" becomes "img/a-original.jpg".
     * A missing avatar gives null.
     */
    fun getOriginalAvatar(): String? {
        val imageUrl = avatar?.let { StringBuilder(it) }
        val dotIndex = imageUrl?.lastIndexOf('.') ?: 0
        if (dotIndex >= 0) imageUrl?.insert(dotIndex, "-original")
        return imageUrl?.toString()
    }
}
