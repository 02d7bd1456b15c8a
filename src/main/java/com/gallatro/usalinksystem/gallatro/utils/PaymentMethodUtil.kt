/*
 * Validates Stripe card payment methods and maps them to display data. paymentMethodState checks
 * for a missing card, then prepaid funding, then expiry, and returns the first failure found, or
 * null when the card passes all three. Card brands map to drawable ids, with a generic card icon
 * as the fallback.
 */
package com.gallatro.usalinksystem.gallatro.utils

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.domain.models.CreditCard
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethod
import org.joda.time.DateTime

fun PaymentMethod.Card.isExpired(): Boolean {
    val currentTime = DateTime.now()
    // A missing year reads as 0 and so counts as expired. The month is compared only within the
    // current year, so a card ending this month still passes.
    return if ((expiryYear ?: 0) < currentTime.year)   true
    else {
        if ((expiryYear ?: 0) == currentTime.year) {
            (expiryMonth ?: 0) < currentTime.monthOfYear
        } else {
            false
        }
    }
}

fun PaymentMethod.paymentMethodState(): PaymentMethodError?  {
    if(card == null) {
        return PaymentMethodError.EmptyCreditCard
    } else if(card?.funding == "prepaid") {
        return PaymentMethodError.PrepaidCardError
    } else if (card!!.isExpired())  {
        return PaymentMethodError.ExpiredCard
    }

    return null
}
fun PaymentMethod.Card.getCardTypeLogo(): Int {
    return when (brand) {
        CardBrand.Visa -> R.drawable.icons8_visa
        CardBrand.AmericanExpress -> R.drawable.ic_amex
        CardBrand.Discover -> R.drawable.ic_discover
        CardBrand.DinersClub -> R.drawable.stripe_ic_diners
        CardBrand.JCB -> R.drawable.stripe_ic_jcb
        CardBrand.MasterCard -> R.drawable.icons8_mastercard
        CardBrand.UnionPay -> R.drawable.stripe_ic_unionpay
        else -> {
            R.drawable.ic_baseline_credit_card_24
        }
    }
}

/**
 * Masks all but the last four digits, e.g. 4242 gives "**** **** **** 4242".
 */
fun CreditCard.last4() = "**** **** **** $last4"

@JvmName("cardTypeLogoOf")
fun getCardTypeLogo(card: PaymentMethod.Card): Int = card.getCardTypeLogo()
