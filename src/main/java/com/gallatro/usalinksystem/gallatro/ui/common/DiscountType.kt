/*
 * Tells the discount dialog which balance it applies: happy credit or a gift card.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

sealed class DiscountType {
    object HappyCredit : DiscountType()
    object GiftCard : DiscountType()
}
