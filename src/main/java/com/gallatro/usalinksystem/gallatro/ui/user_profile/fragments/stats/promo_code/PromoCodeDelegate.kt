/*
 * Callback reporting a chosen promo code, which may be null.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.promo_code

import com.gallatro.usalinksystem.gallatro.domain.models.UserPromoCodes

interface PromoCodeDelegate {
    fun onSelectPromoCode(promoCode: UserPromoCodes?)
}
