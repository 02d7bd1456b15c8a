/*
 * Three discount kinds, each object carrying its lowercase name string.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

sealed class DiscountType(val name: String) {
    object PromoCode : DiscountType("promocode")
    object GiftCard : DiscountType("giftcard")
    object HappyMoney : DiscountType("happymoney")
}
