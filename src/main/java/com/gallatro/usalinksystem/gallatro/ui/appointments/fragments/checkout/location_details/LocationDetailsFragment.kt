package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.location_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentLocationDetailsBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.ContactUsType
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.model.OrderDetails
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.utils.contactUsByType
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

/**
 * Lists the six location detail steps of a booking with the value chosen for each. A row opens
 * SpecialEventFragment on its step; submitting sends the details with
 * DataManager.saveAdditionalLocationInformation. A new order then goes on to its order details,
 * and leaving a new order without submitting ends on the partial-success screen.
 */
class LocationDetailsFragment : FullScreenBaseDialogFragment(), OnDismissFragmentListener {

    private var _binding: FragmentLocationDetailsBinding? = null
    private val binding get() = _binding!!
    private val args: LocationDetailsFragmentArgs by navArgs()

    val orderDetails: OrderDetails by navGraphViewModels(R.id.checkout)

    /** Rows in step order, matching the keys of LocationDetailModel. */
    private val rows
        get() = with(binding) {
            listOf(includeSpecialEvent, includeLocationType, includeGatedAccess, includeParkingDetails,
                includeAccessibility, includePetsOnSite)
        }

    private val bookingId get() = args.bookingId ?: orderDetails.bookingId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLocationDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderDetails.bookingId = bookingId
        binding.toolbar.setNavigationOnClickListener { leave() }
        rows.forEachIndexed { step, row ->
            row.root.setOnClickListener {
                SpecialEventFragment.show(childFragmentManager)?.apply {
                    arguments = bundleOf("step" to step)
                    onDismissFragmentListener = this@LocationDetailsFragment
                }
            }
        }
        binding.btnContactUs.contactUsByType(childFragmentManager, listOf(ContactUsType.Email))
        binding.btnSubmit.setOnClickListener { submit() }
        updateView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismissFragment() = updateView()

    private fun updateView() {
        rows.forEachIndexed { step, row ->
            val value = orderDetails.locationDetails?.run { listOf(eventType, locationType, gateAccess, parking, accessibility, pets)[step] }
            row.inputTitle.text = orderDetails.locationDetailModel.mapOfHeaders[step]?.toolbarTitle?.let { getString(it) }
            row.includeGenericInput.root.isVisible = false
            row.txtSelectValue.text = value?.selection
            row.txtInputValue.text = value?.input
            row.txtInputValue.isVisible = value?.input != null
        }
        binding.btnSubmit._isEnabled = orderDetails.hasLocationDetailsInfo()
    }

    private fun submit() {
        binding.btnSubmit._isEnabled = false
        val details = orderDetails.locationDetails?.apply { bookingId = this@LocationDetailsFragment.bookingId }
        DataManager.saveAdditionalLocationInformation(details) { response ->
            if (response is Success<*>) {
                if (args.isNewOrder) showOrderDetails() else findNavController().popBackStack()
            } else if (_binding != null) {
                binding.btnSubmit._isEnabled = true
                modalDialog(requireContext()) {
                    setTitle(getString(response.title ?: R.string.something_wrong_message))
                    response.message?.let { setMessage(getString(it)) }
                    setPositiveButton(getString(R.string.id_101028)) { dialog, _ -> dialog.dismiss() }
                }
            }
        }
    }

    /** The order details screen shows a loaded booking, so it is fetched first. */
    private fun showOrderDetails() {
        DataManager.getSingleAppointment(bookingId) {
            val booking = (it as? Success<*>)?.responseValue
            if (booking != null) {
                findNavController().navigate(R.id.action_locationDetailsFragment_to_orderDetailsFragment,
                    bundleOf("booking" to booking as Booking))
            } else if (_binding != null) {
                binding.btnSubmit._isEnabled = true
                modalDialog(requireContext()) {
                    setTitle(getString(R.string.something_wrong_message))
                    setPositiveButton(getString(R.string.id_101028)) { dialog, _ -> dialog.dismiss() }
                }
            }
        }
    }

    private fun leave() {
        if (args.isNewOrder) findNavController().navigate(R.id.action_locationDetailsFragment_to_finishBookingPartialSuccess)
        else findNavController().popBackStack()
    }
}
