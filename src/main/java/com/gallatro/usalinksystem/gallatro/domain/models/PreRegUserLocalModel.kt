/*
 * Holds a general user's registration data with Gson serialized names, plus local-only flags and a
 * lazily created helper model. deInit resets the fields but leaves isAvatarEdited unchanged.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.SerializedName
import java.util.UUID

class PreRegUserLocalModel {

    //Api
    @SerializedName("phone")
    var phoneNumber: String? = null

    @SerializedName("id")
    var UUID: UUID? = null

    @SerializedName("driversLicenseData")
    @Transient
    var driversLicense: MSDriverLicense? = null

    @SerializedName("dlFront")
    var dlFront: String? = null

    @SerializedName("dlBack")
    var dlBack: String? = null

    @SerializedName("isSubscribed")
    var isSubscribed: Boolean? = null

    @SerializedName("address")
    var address: Address? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("password")
    var password: String? = null

    var accessibility: ArrayList<Int>? = null

    //Local
    var wasResumed: Boolean? = null
    @Transient
    var isAvatarEdited: Boolean = false

    /**
     * Alias of isAvatarEdited, exposed to Java as avatarEditedValue and setAvatarEditedValue.
     */
    var avatarEdited: Boolean
        @JvmName("avatarEditedValue") get() = isAvatarEdited
        @JvmName("setAvatarEditedValue") set(value) {
            isAvatarEdited = value
        }

    /**
     * Lowercase alias that reads the UUID property.
     */
    val uuid: UUID?
        get() = UUID
    private var helperModel: HelperGenRegModel? = null

    //==============================================================================================
    // Common methods
    //==============================================================================================

    /**
     * Set models to null
     */
    fun deInit() {
        phoneNumber = null
        UUID = null
        driversLicense = null
        dlFront = null
        dlBack = null
        isSubscribed = null
        address = null
        email = null
        avatar = null
        password = null
        accessibility = null
        wasResumed = null
        helperModel = null
    }

    /**
     * After deInit, the next call builds a fresh helper.
     */
    fun helperRequestModel(): HelperGenRegModel {
        if (helperModel == null) {
            helperModel = HelperGenRegModel()
        }
        return helperModel!!
    }
}
