/*
 * Full-screen dialog that shows the current user's gift card balance next to the current time,
 * with buttons to add a card, book a service or buy a card in a web view. The balance is read from
 * DataManager.currentUser. When the add dialog posts its result, the listener writes the new
 * balance onto that user and redraws, so that user object is the state the two screens share.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.gift_card

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentGiftCardsBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSFullScreenWebViewDialog
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.toDollars
import org.joda.time.DateTime
import androidx.navigation.NavOptions

class GiftCardsFragment : DialogFragment() {

    /**
     * Nullable, so every access is a safe call that does nothing once the binding is cleared.
     */
    private val binding get() = _binding
    private var _binding: FragmentGiftCardsBinding? = null

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the full-screen style before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGiftCardsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        showGiftCard()
        initButtons()

        // Listens on parentFragmentManager because the add dialog is shown on that same manager
        // and posts its result there. Tying the listener to viewLifecycleOwner stops delivery once
        // the view is destroyed.
        parentFragmentManager.setFragmentResultListener("ADD_CARD_SUCCESS", viewLifecycleOwner) { _, bundle ->
            DataManager.currentUser?.giftCardBalance = bundle.getInt("gifCardBalance", 0)
            showGiftCard()
        }
    }

    private fun initButtons() {
        binding?.addGiftCardBtn?.setOnClickListener {
            AddGiftCardFullscreenDialog.show(parentFragmentManager)
        }
        binding?.btnStartBooking?.setOnClickListener {
            // Pops back to the service destination, keeping it on the stack, before navigating by
            // URI.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.service, false)
                .build()

            findNavController().navigate(Uri.parse("myapp://deep_link_to_service"), navOptions)
        }
        binding?.buyGiftCardBtn?.setOnClickListener {
            MSFullScreenWebViewDialog.show(
                childFragmentManager,
                "https://salon-app.example/gift-cards/send"
            )
        }
    }

    private fun setupToolbar() {
        binding?.toolbar?.menu?.findItem(R.id.close_btn)?.setOnMenuItemClickListener {
            findNavController().popBackStack()
            true
        }
    }

    private fun showGiftCard() {
        binding?.giftTime?.text = getString(
            R.string.id_151344,
            DateTime.now().toString("hh:mma")
        )
        binding?.giftCardItem?.giftTotal?.text =
            DataManager.currentUser?.giftCardBalance?.toDollars()?.getFormattedTotal()
    }
}
