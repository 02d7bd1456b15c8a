/*
 * Shows a non-cancelable, read-only summary of the Booking passed in the fragment's arguments and
 * lets the user confirm it with a single finish button. onCreate reads the booking. onViewCreated
 * fills the date/time, location, payment and service sections. It then switches between a
 * pool-request layout (price range, no named pro) and a direct-request layout (pro name, rating,
 * total), and adds an ASAP section when flagged. Every init method dereferences the booking field
 * with !!, so they need onCreate to have found a "booking" argument. The finish button emits on a
 * view model shared across the checkout navigation graph and then moves to the success screen.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentOrderDetailsBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.model.OrderDetails
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import kotlinx.coroutines.launch

class OrderDetailsFragment : FullScreenBaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = OrderDetailsFragment()
    }

    private var _binding: FragmentOrderDetailsBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    /**
     * Set once in onCreate. All later reads use !!, so a missing or wrong-typed "booking" argument
     * fails when onViewCreated runs.
     */
    private var booking: Booking? = null

    /**
     * Scoped to the checkout navigation graph, so other destinations in that graph get this same
     * OrderDetails instance and can observe appointmentSaved.
     */
    private val orderDetails by navGraphViewModels<OrderDetails>(R.id.checkout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disables dismissal by back press or outside touch, leaving the finish button as the way
        // out.
        isCancelable = false

        // API 33 (Tiramisu) adds the typed getSerializable overload. Older versions use the
        // untyped call with a safe cast, which yields null instead of throwing on a type mismatch.
        booking = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("booking", Booking::class.java)
        } else {
            arguments?.getSerializable("booking") as? Booking
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released only when the fragment itself is destroyed, not when its view
        // is.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layout inflater and without attaching to container; the
        // dialog base class hosts the returned root.
        _binding = FragmentOrderDetailsBinding.inflate(getLayoutInflater())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnFinish.setOnClickListener {
            // emit is a suspending call, so it runs in a coroutine on the fragment's lifecycle
            // scope. The navigate call below does not wait for that coroutine to finish.
            lifecycleScope.launch {
                orderDetails.appointmentSaved.emit(true)
            }
            // popUpTo this destination with inclusive = true removes the order details screen from
            // the back stack, so back from the success screen does not return here.
            findNavController().navigate(
                R.id.action_orderDetailsFragment_to_finishBookingFullSuccess,
                null,
                NavOptions.Builder()
                    .setPopUpTo(R.id.orderDetailsFragment, true)
                    .build()
            )

        }
        initDateAndTimeSection()
        initLocationSection()
        initPaymentMethodSection()
        initServiceSection()
        // A pool request has no chosen pro, so it shows the price-range section and hides the pro
        // card. A direct request shows the pro card and needs booking.pro to be non-null.
        if (booking!!.isPoolRequest) {
            initPriceSection()

            binding.textViewSubTextProreq.typeface = Typeface.DEFAULT_BOLD

            binding.textViewTitleTextProreq.text = getString(R.string.id_191071)
            binding.textViewSubTextProreq.text =
                getString(R.string.id_191072)

            binding.proSectionDivider.visibility = GONE
            binding.apptProSection.root.visibility = GONE
            binding.apptProSection.txtTotal.visibility = GONE
            // Set even though the pro section is hidden just above.
            binding.apptProSection.txtProName.text = getString(R.string.id_191048)
        } else {
            binding.includeViewgroupPoolRequestPriceRange.root.visibility = GONE

            binding.textViewTitleTextProreq.text = getString(R.string.id_191071)

            // The trailing period is appended to the pro's name before it is passed into the
            // string template.
            binding.textViewSubTextProreq.text =
                getString(R.string.id_191116, "${booking!!.pro!!.name}.")

            binding.proSectionDivider.visibility = VISIBLE
            binding.apptProSection.root.visibility = VISIBLE
            binding.apptProSection.txtTotal.visibility = VISIBLE

            binding.apptProSection.txtTotal.text = booking!!.bookingTotal.getFormattedTotal()
            binding.apptProSection.txtProName.text = booking!!.pro!!.name
            // A null rating falls back to one star.
            binding.apptProSection.ratingPro.rating = booking!!.pro!!.rating ?: 1f
        }
        // isAsap is nullable, and comparing with true treats null as not ASAP.
        if (booking!!.isAsap == true) {
            addAsapSection()
        }


    }

    /**
     * Runs after initServiceSection, so its subtotal text replaces the one written there. For
     * direct requests the value is the same subtotal, with the ASAP surcharge shown on its own
     * row.
     */
    private fun addAsapSection() {
        binding.includeViewgroupDirectRequestAsap.root.visibility = VISIBLE
        binding.layoutSubtotal.visibility = VISIBLE

        if (booking!!.isPoolRequest) {
            binding.txtOrderSubtotal.text = booking!!.maxPriceRepresentation
            binding.includeViewgroupDirectRequestAsap.asapPrice.text =
                booking!!.maxPriceRepresentation
        } else {
            binding.txtOrderSubtotal.text = booking!!.bookingSubtotal.getFormattedTotal()
            binding.includeViewgroupDirectRequestAsap.asapPrice.text = booking!!.bookingAsapSurcharge

        }
    }

    private fun initDateAndTimeSection() {
        binding.apply {

            // Edit buttons are hidden in every section because this screen only reviews the
            // booking.
            includeViewgroupPoolRequestDateTime.includePoolregTitle.buttonEditCardPoolReq.visibility =
                View.GONE
            includeViewgroupPoolRequestDateTime.includePoolregTitle.textViewTitlePoolreq.text =
                getString(R.string.id_191068)

            includeViewgroupPoolRequestDateTime.txtIsAsap.visibility =
                if (booking!!.isAsap == true) VISIBLE else GONE

            includeViewgroupPoolRequestDateTime.includePoolregItem1.textViewTitlePoolreqItem.text =
                booking!!.stringDateAndTime
            // The second item line stays visible but empty, keeping its spacing under the date and
            // time.
            includeViewgroupPoolRequestDateTime.includePoolregItem1.textViewTitlePoolreqItem2.visibility =
                VISIBLE
            includeViewgroupPoolRequestDateTime.includePoolregItem1.textViewTitlePoolreqItem2.text =
                ""

            includeViewgroupPoolRequestDateTime.includePoolregItem2.root.visibility = View.GONE
        }
    }

    private fun initLocationSection() {
        // Requires a non-null location. Each address line is trimmed and the two are joined on
        // separate lines, e.g. "12 Main St" and "Springfield, IL" become two lines.
        val locationLine1 = booking!!.location!!.fullAddressLine1.trim()
        val locationLine2 = booking!!.location!!.fullAddressLine2.trim()
        val location = "$locationLine1\n$locationLine2"

        binding.apply {
            includeViewgroupPoolRequestLocation.includePoolregTitle.buttonEditCardPoolReq.visibility =
                View.GONE
            includeViewgroupPoolRequestLocation.includePoolregTitle.textViewTitlePoolreq.text =
                getString(R.string.location)
            includeViewgroupPoolRequestLocation.includePoolregItem2.textViewTitlePoolreqItem.visibility =
                View.GONE
            includeViewgroupPoolRequestLocation.includePoolregItem1.textViewTitlePoolreqItem.text =
                location
        }
    }

    private fun initPaymentMethodSection() {
        // Each card and user field is read with safe calls, so a missing session, user or card
        // does not throw here.
        val creditCard = DataManager.currentSession?.user?.creditCard
        binding.apply {
            includeViewgroupPoolRequestPaymentMethod.tvCardBrand.text = creditCard?.brand
            includeViewgroupPoolRequestPaymentMethod.tvCardLast4.text =
                "**** **** **** ${creditCard?.last4}"
            includeViewgroupPoolRequestPaymentMethod.tvCardExpire.text = getString(
                R.string.exp_template,
                creditCard?.expMonth, creditCard?.expYear
            )

            includeViewgroupPoolRequestPaymentMethod.includePoolregTitle.textViewTitlePoolreq.text =
                getString(R.string.payment_method)
            includeViewgroupPoolRequestPaymentMethod.includePoolregTitle.buttonEditCardPoolReq.visibility =
                View.GONE
            includeViewgroupPoolRequestPaymentMethod.includePoolregTitle.imgNavigateSelectPm.visibility =
                View.GONE
            includeViewgroupPoolRequestPaymentMethod.tvAgreeToServicePayment.visibility =
                View.GONE
            includeViewgroupPoolRequestPaymentMethod.layoutAgreement.visibility =
                View.GONE
            includeViewgroupPoolRequestPaymentMethod.linearLayoutAgreePayment.visibility =
                View.GONE
            includeViewgroupPoolRequestPaymentMethod.txtAgreePayment.text = getString(
                R.string.payment_agreement,
                DataManager.currentSession?.user?.dl?.fullName
            )
            // A no-op listener makes the title row consume taps without doing anything.
            includeViewgroupPoolRequestPaymentMethod.includePoolregTitle.root.setOnClickListener { }
        }
    }

    private fun initServiceSection() {
        //services
        if (binding.llCart.childCount > 0) {
            binding.llCart.removeAllViews()
        }
        // Sums quantities over all services, e.g. quantities 2 and 1 give 3. Each quantity must be
        // non-null. When services is null, the total is null.
        val totalQuantity = booking!!.services?.sumOf { it.quantity!! }

        binding.apply {
            includeViewgroupPoolRequestServicesSubuser.viewDivider.visibility = View.GONE
            includeViewgroupPoolRequestServicesSubuser.includePoolregTitle.textViewTitlePoolreq.text =
                getString(R.string.service_requested_template, totalQuantity.toString())
            includeViewgroupPoolRequestServicesSubuser.includePoolregTitle.buttonEditCardPoolReq.visibility =
                View.GONE

            includeViewgroupPoolRequestServicesSubuser.includePoolregItem1.root.visibility =
                View.GONE
            includeViewgroupPoolRequestServicesSubuser.includePoolregItem2.root.visibility =
                View.GONE
        }
        booking!!.services?.let {
            // A price tag is passed only when clientTotal is null, using the booking's max price
            // text; otherwise rows get no tag.
            binding.llCart.setupView(
                it,
                priceTag = if (booking!!.clientTotal == null) booking!!.maxPriceRepresentation else null
            )
        }

        // Pool requests have no final price yet, so the max price text fills both subtotal and
        // total. Direct requests format the computed subtotal and total.
        if (booking!!.isPoolRequest) {
            binding.txtOrderSubtotal.text = booking!!.maxPriceRepresentation
            binding.txtOrderTotal.text = booking!!.maxPriceRepresentation
        } else {
            binding.txtOrderSubtotal.text = booking!!.bookingSubtotal.getFormattedTotal()
            binding.txtOrderTotal.text = booking!!.bookingTotal.getFormattedTotal()
        }

    }

    private fun initPriceSection() {
        binding.apply {
            includeViewgroupPoolRequestPriceRange.root.visibility = VISIBLE
            includeViewgroupPoolRequestPriceRange.includePoolregTitle.buttonEditCardPoolReq.visibility =
                View.GONE
            includeViewgroupPoolRequestPriceRange.includePoolregTitle.textViewTitlePoolreq.text =
                getString(R.string.id_191067)
            includeViewgroupPoolRequestPriceRange.includePoolregItem1.textViewTitlePoolreqItem.text =
                Booking.priceRanges[(booking?.maxPrice ?: 1) - 1]
            includeViewgroupPoolRequestPriceRange.includePoolregItem2.root.visibility =
                GONE
        }
    }

}
