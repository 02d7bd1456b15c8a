/*
 * Gson-mapped identity document record whose fields bind to the JSON keys of the same names, plus
 * two checks worked out against the current clock on every read.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A null dob passes the age check, and dob is read as epoch milliseconds, like exp.
 */
data class MSDriverLicense(
    @SerializedName("idType")
    var idType: String?,
    @SerializedName("state")
    var state: String?,
    @SerializedName("idNumber")
    var idNumber: String?,
    @SerializedName("fullName")
    var fullName: String?,
    @SerializedName("address")
    var address: Address?,
    @SerializedName("dob")
    var dob: Long?,
    @SerializedName("gender")
    var gender: Int?,
    @SerializedName("iss")
    var iss: Long?,
    @SerializedName("exp")
    var exp: Long?,
    @SerializedName("firstName")
    var firstName: String?,
    @SerializedName("middleName")
    var middleName: String?,
    @SerializedName("lastName")
    var lastName: String?
) {
    /**
     * Treats exp as epoch milliseconds; a null exp counts as not expired, and an expiry equal to
     * now already counts as expired.
     */
    val isExpired: Boolean
        get() = exp != null && exp!! <= DateTime.now().millis

    // 18 years (in seconds) converted to milliseconds
    val isAgeValid: Boolean
        get() = dob == null ||
                DateTime.now().millis - dob!! >= 567648000L * 1000
}
