/*
 * Shows a cart summary bar inside a parent screen and routes taps on it to checkout or order
 * confirmation, reading everything from the `LocalCartManager.localCart` singleton. `onResume`
 * refreshes the bar and registers with `NotificationsCenter`, so later `updateCart` calls redraw
 * it; `onDestroy` unregisters and drops the binding. `updateCart` writes the title and price text,
 * then `updateAllUi` switches views between active and inactive styling and hides the bar when the
 * cart has no services, telling a `ServiceFragmentDelegate` parent which state applies. The click
 * handler uses the cart's request type and schedule info to choose between a deep link and the
 * checkout destination.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentShoppingCartBinding
import com.gallatro.usalinksystem.gallatro.domain.NotificationsCenter
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.ShoppingRequestType
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.profile.ProfessionalProfileFragment
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.ServiceFragmentDelegate
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.getPriceTagRepresentation
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat

class ShoppingCartFragment : Fragment(), ShoppingCartManagerListener {

    private var _binding: FragmentShoppingCartBinding? = null
    /**
     * Throws if read while `_binding` is null, that is, before `onCreateView` or after `onDestroy`
     * clears it.
     */
    private val binding get() = _binding!!

    private var isActive = false
    /**
     * Styling alpha: 0.6 when the cart has no services, 1 when it has at least one.
     */
    private val alphaInactive = 0.6f
    private val alphaActive = 1f

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
        // Ends the cart notifications that `onResume` subscribed to.
        NotificationsCenter.removeCurrentCartObserver(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentShoppingCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Redraws before subscribing, so changes made to the cart while this screen was away show
        // on return.
        updateCart()
        NotificationsCenter.addCartListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.frameLayout.setOnClickListener {
            if (isDirectRequest()) {
                /**
                 * DIRECT request: if a time slot has been selected, go straight to the confirmation screen,
                 * otherwise go to the checkout screen.
                 */
                val scheduleInfo =  LocalCartManager.localCart.scheduleInfo
                val selectedTimeMillis = scheduleInfo.selectedTime
                // A null time maps to -1, so only a positive time with `editSchedule` false skips
                // checkout; for example, null goes to checkout and a positive time in edit mode
                // also goes to checkout.
                if ((selectedTimeMillis ?: -1L) > 0L && !scheduleInfo.editSchedule) {
                    // Direct and the user has selected a time slot so we can go straight to confirmation screen
                    if (findNavController().currentDestination?.id != R.id.appointmentRequestConfirmFragment) {
                        val direction =
                            "app://order/confirm/$selectedTimeMillis/${scheduleInfo.proId}"
                        findNavController().navigate(Uri.parse(direction))
                    }
                } else {

                    // No time slot selected yet, so show the checkout screen
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.professionalProfileFragment, true)
                        .build()

                    // Pops back up to and including the professional profile, so pressing back
                    // from checkout skips that screen. The schedule hands the pro on to the cart.
                    findNavController().navigate(
                        R.id.checkout,
                        bundleOf("scheduleInfo" to scheduleInfo, "pro" to (parentFragment as? ProfessionalProfileFragment)?.pro),
                        navOptions
                    )
                }
            } else {
                /**
                 * SCHEDULE or INSTANT request: proceed straight to the confirmation screen
                 */
                if (findNavController().currentDestination?.id != R.id.appointmentRequestConfirmFragment) {
                    // Non-direct requests pass 0 as the time and the literal `@null` as the pro
                    // segment.
                    val direction = "app://order/confirm/0/@null"
                    findNavController().navigate(Uri.parse(direction))
                }
            }
        }
    }


    private fun isDirectRequest(): Boolean {
        // True only when the stored request type equals the `DIRECT` code; a null type counts as
        // not direct.
        return LocalCartManager.localCart.requestType != null && LocalCartManager.localCart.requestType == ShoppingRequestType.DIRECT.requestType
    }

    /**
     * Updates the cart view state; the parent fragment is notified only
     * when it is a ServiceFragmentDelegate.
     */
    private fun setFragmentBackground() {

        // The safe cast gives null for any other parent, and the `updateView` calls below are then
        // skipped.
        val delegate = (parentFragment as? ServiceFragmentDelegate)

        // A non-empty services list gives accent styling, active backgrounds and a visible bar; an
        // empty list restyles the bar and removes it from layout with `GONE`.
        if (LocalCartManager.localCart.services.isEmpty().not()) {
            isActive = true

            setTextAlphaAndColor(binding.txtTitle, alphaActive, R.color.colorAccent)
            binding.llViewgroupBooking.background = getDrawableCompat(requireContext(), R.drawable.review_booking_cart_background_active)
            binding.rlServices.background = getDrawableCompat(requireContext(), R.drawable.review_booking_front_background_active)
            binding.root.visibility = View.VISIBLE
            delegate?.updateView(true)
        } else {
            isActive = false
            setTextAlphaAndColor(binding.txtTitle, alphaInactive, R.color.colorPrimary)
            binding.llViewgroupBooking.background = getDrawableCompat(requireContext(), R.drawable.review_booking_cart_background)
            binding.rlServices.background = getDrawableCompat(requireContext(), R.drawable.review_booking_front_background)
            binding.root.visibility = View.GONE
            delegate?.updateView(false)
        }
    }


    /**
     * `setFragmentBackground` runs inside `updateBackgroundQuantityService` and again here, and
     * both passes read the same cart state.
     */
    private fun updateAllUi() {
        updateBackgroundQuantityService()
        setFragmentBackground()
    }


    /**
     * This function simply checks the selected services in the local cart to make the state active or inactive to reflect UI view changes
     */
    private fun updateBackgroundQuantityService() {

        setFragmentBackground()

        // Section on service
        if (LocalCartManager.localCart.services.isEmpty().not()) {
            // The quantity text and its icon follow the same empty or non-empty rule as the
            // background.
            setUiQuantityState(binding.txtServiceQuantity, binding.imgNumberOfServices, alphaActive, R.color.colorAccent, R.drawable.ic_number_of_services_active)
        } else {
            setUiQuantityState(binding.txtServiceQuantity, binding.imgNumberOfServices, alphaInactive, R.color.colorPrimary, R.drawable.ic_number_of_services)
        }
    }

    /**
     * For `DIRECT` requests this is the formatted cart total; otherwise it is a price tag built
     * from the filter's price level, with 2 used when that level is null.
     */
    private val priceTagRepresentation: String
        get() {
            return if (isDirectRequest()) {
                getFormattedTotal(LocalCartManager.localCart.totalAmount)
            } else {
                getPriceTagRepresentation(ProFilterModel.getInstance().price ?: 2)
            }
        }

    override fun updateCart() {
        var numberOfServices = 0
        // Sums each service's quantity, counting null as 0; for example, quantities 1, null and 2
        // give 3.
        LocalCartManager.localCart.services.forEach { service ->
            numberOfServices += service.quantity ?: 0
        }
        // The quantity text view receives the price text, not the service count.
        setCurrentDisplayValue(binding.txtServiceQuantity, priceTagRepresentation)

        // Counts of 0 or 1 pick the first string resource and 2 or more the second; the count is
        // passed in as a string format argument.
        val stringId = if (numberOfServices < 2) R.string.id_191806 else R.string.id_191807
        binding.txtTitle.text = getString(stringId, numberOfServices.toString())

        // Restyling runs after the texts are set, so visibility and colors match the cart just
        // read.
        updateAllUi()
    }

    /**
     * Left empty: this fragment redraws only through `updateCart`.
     */
    override fun updateServiceQuantity(serviceId: Int?, requestType: Int, quantity: Int) {}

    override fun updateCartViews(callback: (() -> Unit)?) {}



    /**
     * Applies the text styling, then swaps the icon for the given drawable resource.
     */
    private fun setUiQuantityState(textView: MaterialTextView, imageView: ImageView, alpha: Float, color: Int, imageSrc: Int) {
        setTextAlphaAndColor(textView, alpha, color)
        imageView.setImageDrawable(getDrawableCompat(requireContext(), imageSrc))
    }

    private fun setTextAlphaAndColor(textView: MaterialTextView, alpha: Float, color: Int) {
        // `color` is a resource id resolved against the attached context; `requireContext` throws
        // if the fragment is detached.
        textView.setTextColor(ContextCompat.getColor(requireContext(), color))
        textView.alpha = alpha
    }

    private fun setCurrentDisplayValue(txtView: MaterialTextView, value: String) {
        txtView.text = value
    }
}
