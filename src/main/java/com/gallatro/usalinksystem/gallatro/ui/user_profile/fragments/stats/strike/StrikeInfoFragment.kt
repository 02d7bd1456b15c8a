/*
 * Shows one strike's details, its state text and, when it was charged, the card payment that was
 * made. onCreateView reads the StrikeInfo from the fragment arguments into the strike field and
 * inflates the view binding. onViewCreated then sets up the toolbar and fills the views from that
 * field, so the argument must be read before any view is bound. When no strike arrives, only the
 * toolbar is wired. The booking button leaves this screen for the booking's appointment screen
 * through a deep-link Uri.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.strike

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.StrikeCharged
import com.gallatro.usalinksystem.gallatro.data.network.StrikeInfo
import com.gallatro.usalinksystem.gallatro.databinding.FragmentStrikeInfoBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.utils.capitalizeWords
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.toDollars
import org.joda.time.DateTime

class StrikeInfoFragment : BaseFragment() {

    override fun getClassName(): String = javaClass.simpleName
    private var _binding: FragmentStrikeInfoBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    private var strike: StrikeInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The key must be "strike". On Android 13 and later the typed getSerializable is used,
        // while older versions cast the untyped result with as?, so a missing or wrong-typed value
        // leaves strike null.
        arguments?.let {
            this.strike = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("strike", StrikeInfo::class.java)
            } else it.getSerializable("strike") as? StrikeInfo
        }

        _binding = FragmentStrikeInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()


        strike?.let { strike ->
            binding.strikeInfoTitle.text = strike.strikeTitle
            binding.strikeInfoDate.text = strike.strikeDateLimit
            binding.strikeInfoReason.text = strike.reason
            binding.txtStrikeState.text = getString(strike.getState())
            // The button shows only when bookingId is neither null nor empty, so the click handler
            // below never builds a Uri from a missing id.
            binding.btnSeeBooking.visibility = if (!strike.bookingId.isNullOrEmpty()) View.VISIBLE else View.GONE

            initPaymentHistory(strike)

            binding.btnSeeBooking.setOnClickListener {
                // Popping up to strikeInfoFragment inclusively removes this screen from the back
                // stack, so Back from the appointment screen does not return here.
                val proAppointmentsNavOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.strikeInfoFragment, true)
                    .build()

                findNavController().navigate(
                    Uri.parse("https://app/appointment/${strike.bookingId}"),
                    proAppointmentsNavOptions
                )
            }
        }
    }

    private fun initToolbar() {
        val toolbar = binding.strikeInfoToolbar
        toolbar.setNavigationOnClickListener {
            toolbar.findNavController().popBackStack()
        }

        // The close item pops straight back to proProfileFragment and keeps that destination
        // (inclusive false); returning true marks the click as handled.
        toolbar.menu.findItem(R.id.close_btn).setOnMenuItemClickListener {
            toolbar
                .findNavController()
                .popBackStack(R.id.proProfileFragment, false)
            true
        }
    }

    private fun initPaymentHistory(strike: StrikeInfo) {
        // Sample payment data, built but not used
        StrikeInfo(
            true,
            false,
            false,
            false,
            null,
            1675090296024,
            "9yOvOdr6XJcplYGZGrvd",
            "testing",
            "2PYrLl8lz3h5lEWNW0rM",
            "11",
            StrikeCharged(
                100000,
                "asdasd",
                "4444",
                "Visa",
                4,
                2024,
                1675090296024
            )
        )

        // Everything below runs only when the strike has charge data; otherwise the divider and
        // payment section keep whatever visibility the layout gives them.
        strike
            .charged
            ?.let { charged ->
                // Set card data
                binding
                    .paymentHistoryInclude
                    .txtCardBrand
                    .text = charged.brand?.capitalizeWords()

                binding
                    .paymentHistoryInclude
                    .txtCardNumber
                    .text =
                    getString(R.string.mask_pm, charged.last4)

                binding
                    .paymentHistoryInclude
                    .txtCardExp
                    .text =
                    getString(R.string.exp_template, charged.expMonth, charged.expYear)

                // Check amount
                binding
                    .paymentHistoryInclude
                    .txtTotal
                    .text =
                    (charged.amount ?: 0).toDollars().getFormattedTotal()

                // created is multiplied by 1000, treating it as seconds and giving DateTime
                // milliseconds; for example, 1675090296 becomes 1675090296000.
                val date = charged.created?.times(1000)
                // The patterns give day/month/four-digit year and a 12-hour clock with an AM/PM
                // marker, both in the device's default time zone.
                val dateText = DateTime(date).toString("dd/MM/yyyy")
                val timeText = DateTime(date).toString("h:mm a")

                binding
                    .paymentHistoryInclude
                    .imgTransactionState
                    .setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_check))

                binding
                    .paymentHistoryInclude
                    .llItem
                    .setBackgroundColor(requireContext().getColorCompat(R.color.white))

                binding
                    .paymentHistoryInclude
                    .txtDatePaymentTransaction
                    .text = getString(R.string.id_151242, dateText, timeText)

                // The divider and payment section become visible only after all their fields are
                // filled.
                binding.violationDivider.visibility = View.VISIBLE
                binding
                    .paymentHistoryInclude
                    .root
                    .visibility = View.VISIBLE
            }


    }
}
