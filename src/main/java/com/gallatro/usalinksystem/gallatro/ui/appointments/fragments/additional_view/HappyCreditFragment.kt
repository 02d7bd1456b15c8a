/*
 * Lets the user apply a happy-credit amount to a booking, or shows an empty screen when the
 * balance passed in the navigation arguments is not positive. The discount screen itself comes
 * from DiscountBaseFragment, and this class supplies the balance, subtotal, texts and apply
 * action. Applying sends the booking's current promos, gift card, tip and the chosen credit for
 * validation. A valid response is returned to the previous screen as a fragment result before this
 * screen pops itself.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view

import android.os.Bundle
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
import com.gallatro.usalinksystem.gallatro.utils.toDollars
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import kotlin.math.roundToInt

class HappyCreditFragment : DiscountBaseFragment() {

    private val args: HappyCreditFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs only when the balance is above zero; a zero or negative balance
        // skips it entirely.
        if (getBalance() > 0.0) {
            super.onViewCreated(view, savedInstanceState)
        } else {
            // show Empty screen with text layout
            showEmptyView()
        }
    }

    /**
     * The apply menu item is reused as a close action that dismisses, and the toolbar loses its
     * navigation icon.
     */
    private fun showEmptyView() {
        binding.discountContentLayout.visibility = View.GONE
        binding.happyCreditEmptyLayout.visibility = View.VISIBLE
        val titleLayout = binding.includeTitleLayout
        titleLayout.textViewTitleReg.text = getString(R.string.id_151370)
        titleLayout.textViewSubTextReg.text = getString(R.string.id_151371)
        binding.toolbar.navigationIcon = null
        binding.toolbar.menu.findItem(R.id.apply_action).apply {
            title = requireContext().getString(R.string.id_101024)
            setOnMenuItemClickListener {
                dismiss()
                true
            }
        }
    }

    override fun getBalance(): Double =
        args.balance.toDouble()
    /**
     * For example, a booking total of 50 with gift card and promo converting to 10 and 5 gives 35.
     */
    override fun getSubtotal(): Double =
        viewModel.booking!!.bookingTotal.minus(viewModel.giftCard.toDollars())
                .minus(viewModel.promo.toDollars())

    override fun getToolbarTitle(): String =
        requireContext().getString(R.string.id_195037)

    override fun getHelperText(): String =
        requireContext().getString(R.string.happy_credit_dialog_helper_txt)

    override fun getDiscountType(): DiscountType =
        DiscountType.HappyCredit

    override fun onApplyClickListener() = MenuItem.OnMenuItemClickListener {
        val codes =
            viewModel.validDiscountResponse?.promos?.map { it.promo } ?: listOf()
        // happyMoney is in cents: 12.34 times 100 is 1233.9999999999998 in floating point, and
        // roundToInt turns it into 1234.
        DataManager.validateDiscounts(
            ApptDiscount(
                booking = viewModel.booking!!.id!!,
                promo = codes,
                happyMoney = (discount * 100).roundToInt(),
                giftCard = viewModel.giftCard,
                tip = viewModel.tip
            )
        ) { response ->
            if (response is Success<*>) {
                // The safe cast yields null for any other value type, which leads to the toast
                // below.
                viewModel.validDiscountResponse = (response.responseValue as? ValidDiscountResponse)
                viewModel.validDiscountResponse?.let {
                    setFragmentResult(happyCredit, bundleOf(happyCredit to it.happy.toDollars()))
                    findNavController().popBackStack()
                } ?: kotlin.run { toastMe(getString(R.string.id_101030)) }
            } else {
                response.message?.let { toastMe(getString(it)) }
            }
        }
        // Returns true right away to mark the click handled, because validation reports back
        // through the callback.
        true
    }


    override fun getAdditionalButtonTitle(): String? =
        null
    override fun getAdditionalButtonListener(): View.OnClickListener? =
        null

    companion object {
        /**
         * Serves as both the fragment-result request key and the bundle key.
         */
        const val happyCredit = "HAPPY CREDIT"
    }
}
