package com.gallatro.usalinksystem.gallatro.domain.models

import android.os.Parcelable
import com.gallatro.usalinksystem.gallatro.utils.getAvatarImageOriginalUrl
import kotlinx.parcelize.Parcelize

/**
 * A pro's public profile as the server sends it (pro/{id}): what a client sees before booking.
 * Parcelable, as it travels in the cart and schedule arguments.
 */
@Parcelize
data class ProUserFull(
    var userId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var avatar: String? = null,
    var rating: Float? = null,
    var reviewCount: Int? = null,
    var timeZoneId: String? = null,
    var allAval: Boolean? = null,
    var asap: Boolean? = null,
    var activeState: String? = null,
    var stateOperating: HashMap<String, ProStateIncludeModel>? = null,
    var bio: ArrayList<ProRegBioModel>? = null,
    var vibes: ArrayList<String>? = null,
    var portfolio: ArrayList<ProRegPortfolioModel>? = null,
) : Parcelable {

    val fullName: String
        get() = "$firstName $lastName"

    /** "Jane D." */
    val fullNameWithInitial: String
        get() = "$firstName ${lastName?.firstOrNull()?.let { "$it." } ?: ""}".trim()

    val fullAvatarUrl: String?
        get() = avatar?.let { "https://media.example/$it" }

    val originalAvatar: String?
        get() = getAvatarImageOriginalUrl(avatar)
}
