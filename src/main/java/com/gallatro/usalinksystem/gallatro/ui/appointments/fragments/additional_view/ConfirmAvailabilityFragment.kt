/*
 * Shows one proposed appointment time for a booking in a full-screen dialog, lets the provider
 * confirm it, and then sends the offer. show() packs the booking and time into the arguments.
 * onViewCreated reads them back, builds a single bold time row with an optional ASAP badge, and
 * wires the toolbar buttons. The accept button opens a confirmation modal, and only that modal's
 * negative button runs the request. A Success result leads to showSuccessView, which closes both
 * dialogs after three seconds and posts an empty result under proSubmitted.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.ConfirmAvailabilityItemBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentConfirmAvailabilityBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.models.BookingHelper
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.contactUsState
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.isAsapTime
import com.gallatro.usalinksystem.gallatro.utils.DateTimeHelper
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import org.joda.time.DateTime

class ConfirmAvailabilityFragment : FullScreenBaseDialogFragment() {

    private var _binding: FragmentConfirmAvailabilityBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private var booking: Booking? = null
    /**
     * The setter keeps isAsap in step with this value, and assigning null resets isAsap to false.
     * isAsap is therefore valid only after onViewCreated has assigned this field.
     */
    private var submittedTime: Long? = null
        set(value) {
            field = value
            isAsap = value != null && isAsapTime(value)
        }
    private var isAsap = false
    private var clientName = ""

    companion object {
        private const val TAG = "ConfirmAvailabilityFragment"

        const val keyBooking = "booking"
        const val keySubmittedTimes = "submittedTimes"

        @JvmStatic
        fun newInstance(): ConfirmAvailabilityFragment {
            return ConfirmAvailabilityFragment()
        }

        /**
         * Returns null and shows nothing when this manager already holds a fragment tagged TAG, so
         * repeated taps cannot stack dialogs. The time is stored as a boxed Long under
         * keySubmittedTimes.
         */
        fun show(fragmentManager: FragmentManager, booking: Booking?, submittedTime: Long): ConfirmAvailabilityFragment? {
            val existingFragment = fragmentManager.fragments.firstOrNull { it.tag == TAG }
            if (existingFragment == null) {
                val fragmentInstance = newInstance()
                val args = Bundle()
                args.putSerializable(keyBooking, booking)
                args.putSerializable(keySubmittedTimes, submittedTime)
                fragmentInstance.arguments = args
                fragmentInstance.show(fragmentManager, TAG)

                return fragmentInstance
            }
            return null
        }

        /**
         * A fragment result listener registered under this key receives the empty Bundle posted by
         * showSuccessView.
         */
        const val proSubmitted = "ProSubmitted"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentConfirmAvailabilityBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there are no arguments, submittedTime stays null, and the first !! read (in
        // calculateOfferDateExpiration) throws.
        arguments?.let {
            booking = requireArguments().getSerializable(keyBooking) as? Booking
            submittedTime = requireArguments().getSerializable(keySubmittedTimes) as? Long
            clientName = booking?.customer?.name ?: ""
        }

        // Setup Views
        binding.layoutCommonTitle.textViewTitleReg.text = getString(R.string.id_191818)
        binding.layoutCommonTitle.textViewSubTextReg.text = "${getString(R.string.id_191819, clientName)}\n${getString(R.string.id_191820)}"

        binding.availabilityInclude.constraint1.visibility = View.GONE

        binding.availabilityInclude.layoutTitle.text = getString(R.string.id_261020).uppercase()

        val submittedItemBinding = ConfirmAvailabilityItemBinding.inflate(layoutInflater)

        submittedItemBinding.txtDate.typeface = Typeface.DEFAULT_BOLD
        submittedItemBinding.txtTime.typeface = Typeface.DEFAULT_BOLD

        submittedItemBinding.txtDate.setTextColor(requireContext().getColorCompat(R.color.black))
        submittedItemBinding.txtTime.setTextColor(requireContext().getColorCompat(R.color.black))

        submittedItemBinding.txtDate.setCompoundDrawablesRelativeWithIntrinsicBounds(requireContext().getDrawableCompat(R.drawable.ic_calendar_black_resized), null, null, null)
        submittedItemBinding.txtTime.setCompoundDrawablesRelativeWithIntrinsicBounds(requireContext().getDrawableCompat(R.drawable.clock_icon_black), null, null, null)

        // This depends on the submittedTime setter above having already set isAsap.
        submittedItemBinding.asapInclude.root.visibility = if (isAsap) View.VISIBLE else View.GONE

        submittedItemBinding.txtDate.textSize = 22F
        submittedItemBinding.txtTime.textSize = 22F

        val offerDateExpiration = calculateOfferDateExpiration()
        submittedItemBinding.txtExpirationTime.text = BookingHelper.getDatePeriodExpiration(offerDateExpiration)
        submittedItemBinding.txtExpirationTime.visibility = View.GONE
        submittedItemBinding.txtExpirationTime.textSize = 13F
        submittedItemBinding.txtExpirationTime.setTextColor(requireContext().getColorCompat(R.color.black))

        // Joda formats in the device's default zone: an abbreviated weekday, month and two-digit
        // day, then a 12-hour time with an AM/PM marker.
        submittedItemBinding.txtDate.text = DateTime(submittedTime!!).toString("EEE, MMM dd")
        submittedItemBinding.txtTime.text = DateTime(submittedTime!!).toString("h:mm aa")

        binding.availabilityInclude.layoutSubmittedTimes.addView(submittedItemBinding.root)

        binding.toolbar.menu.findItem(R.id.close_btn).setOnMenuItemClickListener {
            dismiss()
            true
        }

        // Setup Button Toolbar
        binding.includeBottomToolbar.apply {
            leftButton.text = getString(R.string.id_101007)
            leftButton.setOnClickListener {
                dismiss()
            }

            centerButton.contactUsState()

            rightButton.text = getString(R.string.id_151168)
            rightButton.setOnClickListener {
                // The network request is sent only after the user picks the confirming button in
                // the modal.
                proAcceptApptRequest {
                    DataManager.sendOfferPoolRequest(booking?.id,
                            isAsapTime(submittedTime!!),
                            submittedTime,
                            booking?.poolRequestService) { result ->
                        if (result is Success<*>) {
                            showSuccessView()
                        } else {
                            // This assumes every non-Success result carries a string resource id
                            // in message, and the !! throws if it is null.
                            toastMe(getString(result.message!!))
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the point a quarter of the way from a base (ASAP start minus 30 minutes) to
     * submittedTime. For example, with the base at T and the submitted time at T plus 8 hours, it
     * returns T plus 2 hours. Long division truncates, and a submitted time earlier than the base
     * gives a result before the base.
     */
    private fun calculateOfferDateExpiration(): Long {
        val baseTime = DateTimeHelper().asapStartDate.minusMinutes(30).millis
        val diff = submittedTime!! - baseTime
        return baseTime + (diff / 4)
    }

    /**
     * The negative button runs completion, and the positive button only dismisses, so the labels
     * passed here must match those roles.
     */
    private fun proAcceptApptRequest(completion: () -> Unit) {
        requireContext().modalDialog {
            this.setTitle(requireContext().getString(R.string.id_195117))
            this.setMessage(this@ConfirmAvailabilityFragment.getString(R.string.id_195117_2))
            this.setNegativeButton(this@ConfirmAvailabilityFragment.getString(R.string.id_101028)) { _, _ ->
                completion()
            }
            this.setPositiveButton(this@ConfirmAvailabilityFragment.getString(R.string.id_101024)) { dialog, _ ->
                dialog.dismiss()
            }
        }
    }

    /**
     * After 3000 ms this dismisses the prompt (if show returned one) and then this dialog, and
     * only then posts the proSubmitted result.
     */
    internal fun showSuccessView() {
        val dialog = MSPromptDialog.show(this.parentFragmentManager,
                requireContext().getString(R.string.id_171018),
                requireContext().getString(R.string.appt_confirmed))
        delay(3000) {
            dialog?.dismiss()
            dismiss()
            // Setup Result to send to the parent fragment
            setFragmentResult(proSubmitted, Bundle())
        }
    }
}
