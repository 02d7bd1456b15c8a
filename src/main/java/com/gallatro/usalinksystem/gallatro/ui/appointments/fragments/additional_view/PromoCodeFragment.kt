/*
 * Lets the user pick one promo code for the booking held in the shared AppointmentItemViewModel,
 * checks it with the server and shows the subtotal, discount and total. Codes come from the
 * "promoCodes" argument or from DataManager.getUserPromoCodes, and refreshPromoList turns them
 * into checkbox rows. Checking a row calls fetchAmount, which stores the server's answer in
 * validDiscountResponse. That setter turns the Apply menu item on or off and redraws the totals.
 * Apply copies the response into the view model, posts an empty result under selectPromoCodeKey
 * and pops back.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.checkbox.MaterialCheckBox
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.NetworkInterceptor
import com.gallatro.usalinksystem.gallatro.data.network.ValidDiscountResponse
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPromoCodeBinding
import com.gallatro.usalinksystem.gallatro.databinding.PromoItemLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ApptDiscount
import com.gallatro.usalinksystem.gallatro.domain.models.UserPromoCodes
import com.gallatro.usalinksystem.gallatro.ui.appointments.view_model.AppointmentItemViewModel
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.promo_code.PromoCodeDetailFragment
import com.gallatro.usalinksystem.gallatro.utils.addBindingView
import com.gallatro.usalinksystem.gallatro.utils.asDateString
import com.gallatro.usalinksystem.gallatro.utils.disable
import com.gallatro.usalinksystem.gallatro.utils.enable
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toDollars
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

class PromoCodeFragment : FullScreenBaseDialogFragment() {

    companion object {
        /**
         * The result carries an empty Bundle, so a listener must read the chosen discount from the
         * view model.
         */
        const val selectPromoCodeKey = "selectPromoCode"
    }

    /**
     * Scoped to the appt_single navigation graph, so it is shared with other fragments in that
     * graph. It supplies the booking, credits and tip, and receives the applied discount.
     */
    private val viewModel: AppointmentItemViewModel by navGraphViewModels(R.id.appt_single)

    /**
     * Each assignment touches the toolbar menu and text views through binding. It must therefore
     * only happen while the view exists, or binding throws.
     */
    private var validDiscountResponse: ValidDiscountResponse? = null
        set(value) {
            field = value
            checkApplyButtonStatus()
            updateTextView(promoAmount)
        }

    private var promoCodes: ArrayList<UserPromoCodes>? = null

    private var _binding: FragmentPromoCodeBinding? = null
    private val binding get() = _binding!!

    /**
     * Checkbox of the selected row; it is unchecked when another row is chosen or validation
     * fails.
     */
    private var lastSelectedCheckBox: CompoundButton? = null
    private val promoAmount get() = validDiscountResponse?.promos?.firstOrNull()?.amount?.toDollars() ?: 0.0
    private val applyMenuItem get() = binding.toolbar.menu.findItem(R.id.apply_action)

    override fun onDetach() {
        super.onDetach()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPromoCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts from the discount already stored in the view model, so its row is checked and the
        // totals include it.
        validDiscountResponse = viewModel.validDiscountResponse
        // API 33+ uses the typed Parcelable getter; older versions cast the Serializable, and a
        // failed cast yields null, which leads to a fetch.
        promoCodes = when {
            Build.VERSION.SDK_INT >= 33 -> arguments?.getParcelableArrayList(
                "promoCodes",
                UserPromoCodes::class.java
            )
            else -> {
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                arguments?.getSerializable("promoCodes") as? ArrayList<UserPromoCodes>
            }
        }

        if (promoCodes.isNullOrEmpty()) {
            fetchPromoCodes()
        } else {
            refreshPromoList(userPromoCodes = promoCodes)
        }

        binding.toolbar.setNavigationOnClickListener {
            // Any non-null response asks for confirmation, including one loaded from the view
            // model; the positive button leaves without applying.
            if (validDiscountResponse != null) {
                requireContext().modalDialog {
                    setTitle(getString(R.string.discount_has_not_yet_applied))
                    setMessage(getString(R.string.id_195075))

                    setPositiveButton(getString(R.string.id_101028)) { dialog, _ ->
                        dialog.dismiss()
                        findNavController().popBackStack()
                    }

                    setNegativeButton(getString(R.string.id_101024)) { dialog, _ -> dialog.dismiss() }
                }
            } else findNavController().popBackStack()
        }

        binding.btnAddNewPromoCode.setOnClickListener {
            findNavController().navigate(R.id.action_PromoCodeFragment_to_AddPromoCodeFragment)
        }

        applyMenuItem.setOnMenuItemClickListener {
            // With no validated response the click only shows the error dialog.
            if (validDiscountResponse == null) displayErrorDialog()
            else {
                viewModel.validDiscountResponse = validDiscountResponse
                setFragmentResult(selectPromoCodeKey, Bundle())
                findNavController().popBackStack()
            }

            // Returning true marks the menu click as handled.
            return@setOnMenuItemClickListener true
        }

        // The new code id is fetched with its row pre-checked and then validated. The loading
        // animation is switched off for that call and switched back on in the validateDiscounts
        // callback.
        setFragmentResultListener("PromoCodesUpdated") { _, bundle ->
            bundle.getString("promoCode")?.let { id ->
                fetchPromoCodes(id) {
                    NetworkInterceptor.showLoadingAnimation = false
                    fetchAmount(id)
                }
            }
        }
    }

    fun fetchAmount(promoId: String) {
        // Requires a booking with a non-null id; the request always sends exactly one promo id.
        val promo = ApptDiscount(viewModel.booking!!.id!!,
            listOf(promoId),
            viewModel.happyCredit,
            viewModel.giftCard,
            viewModel.tip)

        DataManager.validateDiscounts(promo) { response ->
            NetworkInterceptor.showLoadingAnimation = true
            // The reply can arrive after the view is gone; returning here avoids touching a null
            // binding.
            if (_binding == null || !isAdded) return@validateDiscounts

            if (response is Success<*>) {
                val result = response.responseValue as? ValidDiscountResponse
                // A success without promos counts as an invalid code: the row is unchecked, but
                // the current response is not reassigned here.
                if (result?.promos == null) {
                    lastSelectedCheckBox?.isChecked = false
                    displayErrorDialog()
                } else validDiscountResponse = result
            } else {
                // On failure the response is cleared, which disables Apply and sets the shown
                // discount to zero.
                lastSelectedCheckBox?.isChecked = false
                validDiscountResponse = null
                displayErrorDialog()
            }
        }
    }

    private fun fetchPromoCodes(defaultPromo: String? = null, completion: (() -> Unit)? = null) {
        // Requests up to 200 codes from offset 0. If the call does not succeed, the list is left
        // as is and completion never runs.
        DataManager.getUserPromoCodes(200, 0) { response ->
            if (response is Success<*>) {
                refreshPromoList(
                    defaultPromo = defaultPromo,
                    userPromoCodes = response.responseValue as? List<UserPromoCodes>
                )
                completion?.invoke()
            }
        }
    }

    private fun updateTextView(discount: Double) {
        // Example: bookingTotal 50.0 and discount 10.0 show a subtotal of 50, a discount of minus
        // 10 and a total of 40, each formatted by getFormattedTotal.
        binding.textSubtotal.text = viewModel.booking!!.bookingTotal.getFormattedTotal()
        binding.textDiscount.text = "-" + discount.getFormattedTotal()
        binding.textTotal.text = (viewModel.booking!!.bookingTotal - discount).getFormattedTotal()
    }

    private fun displayErrorDialog() {
        requireContext().modalDialog {
            setTitle(getString(R.string.id_151197))
            setMessage(getString(R.string.id_151198))
            setPositiveButton(getString(R.string.id_101028)) { _, _ -> }
        }
    }

    private fun refreshPromoList(defaultPromo: String? = null, userPromoCodes: List<UserPromoCodes>?) {
        // Removes every existing row before rebuilding, so repeated fetches do not pile up
        // duplicates.
        binding.groupPromoCodes.removeAllViews()
        lastSelectedCheckBox = null
        val currentPromo = validDiscountResponse?.promos?.firstOrNull()

        userPromoCodes?.forEach { promoCode ->
            val isChecked = defaultPromo ?: currentPromo?.promo == promoCode.id
            val codeBinding = PromoItemLayoutBinding.inflate(layoutInflater).apply {
                root.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                textViewId.text = promoCode.description
                textViewDescription.text = "${promoCode.id} \u2022 ${promoCode.exp?.asDateString("MM/dd/YYYY")}"
                checkboxPromo.isChecked = isChecked
                // Only one promo code can be selected at a time
                checkboxPromo.setOnClickListener {
                    // Any click clears the response, disabling Apply until validation returns.
                    // Unchecking a box therefore leaves no discount selected.
                    validDiscountResponse = null
                    if ((it as MaterialCheckBox).isChecked) {
                        // Setting isChecked in code does not fire this click listener, so
                        // unchecking the old box triggers no second fetch.
                        if (lastSelectedCheckBox != it) lastSelectedCheckBox?.isChecked = false
                        lastSelectedCheckBox = it
                        promoCode.id?.let { id -> fetchAmount(id) }
                    }
                }

                // If the detail dialog reports a change, the list is fetched again without a
                // default, so the checked row follows the current response.
                root.setOnClickListener {
                    PromoCodeDetailFragment
                        .show(parentFragmentManager, promoCode, false, false)?.onPromoCodeUpdated = { fetchPromoCodes() }
                }
            }

            // Only the first checked row is remembered; lastSelectedCheckBox is reset before the
            // rows are rebuilt.
            if (lastSelectedCheckBox == null && isChecked) lastSelectedCheckBox = codeBinding.checkboxPromo
            binding.groupPromoCodes.addBindingView(codeBinding)
        }
    }

    private fun checkApplyButtonStatus() {
        when {
            // Apply is enabled only while a validated response is held.
            validDiscountResponse == null -> applyMenuItem.disable(requireContext())
            else -> applyMenuItem.enable(requireContext())
        }
    }
}
