/*
 * Supplies the gift card values that `DiscountBaseFragment` needs: the balance from the navigation
 * arguments, texts, the discount type, and a subtotal. The subtotal is the booking total after the
 * promo and happy credit are taken out. On apply, it sends every current discount to
 * `DataManager.validateDiscounts` and stores the reply in the shared `viewModel`. On success it
 * returns the gift amount to the caller and pops back. A failure or an empty reply shows a toast
 * instead, and the screen stays open. The extra button opens the add-gift-card screen.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view

import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.ValidDiscountResponse
import com.gallatro.usalinksystem.gallatro.domain.models.ApptDiscount
import com.gallatro.usalinksystem.gallatro.ui.common.DiscountBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.DiscountType
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.toDollars
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import kotlin.math.roundToInt

class GiftCardFragment : DiscountBaseFragment() {
    /**
     * Only `balance` is read from these arguments.
     */
    private val args: GiftCardFragmentArgs by navArgs()

    override fun getBalance(): Double {
        return args.balance.toDollars()
    }

    override fun getToolbarTitle(): String {
        return requireContext().getString(R.string.id_151016)
    }

    override fun getHelperText(): String {
        return requireContext().getString(R.string.gift_card_dialog_hrlper_txt)
    }

    override fun getAdditionalButtonTitle(): String {
        return requireContext().getString(R.string.id_151340)
    }


    override fun getAdditionalButtonListener(): View.OnClickListener {
        return View.OnClickListener {
            findNavController().navigateWithAnimation(R.id.addGiftCardFragment)
        }
    }

    override fun getDiscountType(): DiscountType {
        return DiscountType.GiftCard
    }

    override fun getSubtotal(): Double {
        // `booking` must already be set in the shared view model, or the `!!` throws. The promo
        // and happy credit are taken out first because they are applied before the gift card.
        return viewModel.booking!!.bookingTotal - viewModel.promo.toDollars() - viewModel.happyCredit.toDollars()
    }


    override fun onApplyClickListener(): MenuItem.OnMenuItemClickListener {
        return MenuItem.OnMenuItemClickListener {
            // Sends every current discount together; the gift card amount is converted from
            // dollars to whole cents, for example 12.34 becomes 1234, and the conversion rounds
            // to the nearest cent.
            DataManager.validateDiscounts(
                ApptDiscount(
                    viewModel.booking!!.id!!,
                    viewModel.validDiscountResponse?.promos?.map { it.promo } ?: emptyList(),
                    viewModel.happyCredit,
                    (discount * 100).roundToInt(),
                    viewModel.tip
                )
            ) { posterResult ->
                if (posterResult is Success<*>) {
                    // The cast is nullable, so a `Success` carrying any other type is handled like
                    // an empty reply.
                    val promoResponse = posterResult.responseValue as? ValidDiscountResponse
                    // This is stored before the null check, so an empty reply also clears any
                    // earlier response in the view model.
                    viewModel.validDiscountResponse = promoResponse
                    if (promoResponse != null) {
                        // The request key and the bundle key are both `giftCard`. The value is the
                        // gift amount the server returned, not the amount typed locally.
                        setFragmentResult(
                            giftCard,
                            bundleOf(giftCard to promoResponse.gift.toDollars())
                        )
                        // The back stack is popped only after the result is set, so the previous
                        // screen receives it.
                        findNavController().popBackStack()
                    } else {
                        getString(R.string.id_101030).toastMe()
                    }

                } else {
                    // An error without a message resource shows nothing.
                    posterResult.message?.let { errorRes ->
                        getString(errorRes).toastMe()
                    }
                }
            }
            // Returns as soon as the request has been sent, before the callback runs. `true` marks
            // the click as consumed.
            return@OnMenuItemClickListener true
        }
    }

    companion object {
        const val giftCard = "GIFT CARD"
    }
}
