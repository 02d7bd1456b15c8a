package com.gallatro.usalinksystem.gallatro.domain.models

import com.gallatro.usalinksystem.gallatro.utils.getAvatarImageOriginalUrl
import com.gallatro.usalinksystem.gallatro.utils.toDollars
import java.io.Serializable

/**
 * The signed-in user as the server sends it (api/self, login). Clients and pros share this
 * model: the pro-only parts (states, schedule, portfolio, bio...) are null for a client.
 * Amounts are in dollars unless noted.
 */
open class BaseUser : Serializable {
    var userId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var pendingEmail: String? = null
    var phone: String? = null
    var avatar: String? = null
    var professional: Boolean? = null
    var address: Address? = null
    var accessibility: ArrayList<Int>? = null
    var creditCard: CreditCard? = null
    var dl: IdentityCard? = null
    var tcAgreed: TCAgreed? = null

    // Account state
    var deactivated: Boolean? = null
    var blocked: Boolean? = null
    var isDowngraded: Boolean? = null
    var notCompletedAccount: Boolean? = null
    var migrationDisclaimer: Boolean? = null
    var clientRefPending: Boolean? = null
    var needsUpdate: ArrayList<InReview>? = null
    var inReview: ArrayList<InReview>? = null
    var proRequest: ProRequestModel? = null

    // Subscriptions, referral and discounts
    var unsubscribed: Boolean? = null
    var unsubscribedNews: Boolean? = null
    var refCode: String? = null
    var rate: Int? = null
    var personalPromo: String? = null
    var promoCount: Int? = null
    /** In cents. */
    var giftCardBalance: Int? = null
    var happyCreditBalance: Double? = null

    /** The gift card balance in dollars. */
    val giftCardBalance_2: Double?
        get() = giftCardBalance?.toDollars()

    @JvmName("giftCardBalanceDollars")
    fun getGiftCardBalance(): Double? = giftCardBalance_2

    fun setGiftCardBalance(balance: Int) {
        giftCardBalance = balance
    }

    // Pro profile
    var activeState: String? = null
    var stateOperating: HashMap<String, ProStateIncludeModel>? = null
    var schedule: List<List<String>>? = null
    var bio: ArrayList<ProRegBioModel>? = null
    var vibes: ArrayList<String>? = null
    var portfolio: ArrayList<ProRegPortfolioModel>? = null
    var bankAccount: BankAccountModel? = null
    var asap: Boolean? = null
    var hide: Boolean? = null

    // Stats
    var rating: Float? = null
    var reviewCount: Int? = null
    var clientRating: Float? = null
    var clientReviewCount: Int? = null
    var badgeCount: Int? = null
    var bookingsCount: Int? = null
    var strikesCount: Int? = null
    var earningsTotal: Double? = null
    var attentionNeeded: Int? = null

    val id: String?
        get() = userId

    /** The happy credit balance, under the name the profile screen reads. */
    val balance: Double?
        get() = happyCreditBalance

    /** The operating data of the state the pro is currently active in. */
    val currentStateData: ProStateIncludeModel?
        get() = stateOperating?.get(activeState)

    val originalAvatar: String?
        get() = getAvatarImageOriginalUrl(avatar)

    val isAvatarMissing: Boolean
        get() = avatar.isNullOrEmpty() || avatar == emptyAvatarPlaceHolder

    val isNameUnknown: Boolean
        get() = firstName.isNullOrEmpty() || firstName == UnknownName

    val isMissingIdDl: Boolean
        get() = dl == null

    val hasService: Boolean
        get() = stateOperating?.values?.any { !it.services.isNullOrEmpty() } == true

    fun getFullName(separator: String = " "): String = "$firstName$separator$lastName"
}
