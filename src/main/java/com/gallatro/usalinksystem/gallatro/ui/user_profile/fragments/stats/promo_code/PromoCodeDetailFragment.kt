/*
 * Shows one promo code in a full-screen dialog with its terms, title and expiry date, plus
 * optional close, booking and share actions and a delete action. Callers open it only through the
 * companion's show(), which first stores the promo code and button flags in companion fields and
 * then shows a new instance. onViewCreated reads those shared fields to fill the view. Deleting
 * goes through a confirmation dialog, then DataManager, and on success runs onPromoCodeUpdated
 * before dismissing.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.promo_code

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPromoCodeDetailBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserPromoCodes
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.shareWithMessage
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import org.joda.time.DateTime

class PromoCodeDetailFragment: DialogFragment() {

    private var _binding: FragmentPromoCodeDetailBinding? = null
    /**
     * Non-null view of _binding. It is usable only after onCreateView assigns it; reading it
     * earlier throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Set by the caller. It runs only after a successful delete, before the dialog dismisses, so
     * the caller can refresh its list.
     */
    var onPromoCodeUpdated: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPromoCodeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            txtPromoTerms.text = promoCode?.tc
            txtPromoTitle.text = promoCode?.description
            // A missing expiry becomes 0L, which is always before now. The code is then shown in
            // the red expired style.
            val exp = promoCode?.exp ?: 0L
            val now = DateTime.now()
            // The check is strict: an expiry exactly equal to the current millis takes the
            // "expires" branch.
            if (exp < now.millis) {
                txtPromoDate.setTextColor(getColorCompat(requireContext(), R.color.red_ms))
                txtPromoDate.text =
                    getString(
                        R.string.expired_promo,
                        DateTime(promoCode?.exp).toString("MM/dd/yyyy")
                    )
            } else {
                txtPromoDate.text =
                    getString(
                        R.string.promo_code_expires_date_def,
                        DateTime(promoCode?.exp).toString("MM/dd/yyyy")
                    )
            }
            // The close item posts an empty "PromoCodesClose" result before dismissing. A listener
            // registered under that same key can then react. The navigation icon only dismisses
            // and posts nothing.
            if (isCloseBtn) {
                toolbar.menu.findItem(R.id.close_btn).apply {
                    isVisible = true
                    setOnMenuItemClickListener {
                        setFragmentResult("PromoCodesClose", Bundle())
                        dismiss()
                        true
                    }
                }
            } else {
                toolbar.menu.findItem(R.id.close_btn).isVisible = false
            }
            toolbar.title = promoCode?.id
            toolbar.setNavigationOnClickListener { dismiss() }
            if (isBookingBtn) {
                btnGoToBooking.visibility = View.VISIBLE
                btnGoToBooking.setOnClickListener {
                    // The back stack is popped to the service destination, which is kept (not
                    // inclusive). The deep link then opens, and the dialog is dismissed so it does
                    // not stay over the new screen.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.service, false)
                        .build()
                    findNavController()
                        .navigate(Uri.parse("myapp://deep_link_to_service"), navOptions)
                    dismiss()
                }
            } else {
                btnGoToBooking.visibility = View.GONE
            }
            btnDeletePromoCode.setOnClickListener {
                // Removal needs a confirmation first. Only the destructive button calls
                // DataManager; the neutral button just closes the confirmation.
                modalDialog(requireContext()) {
                    setMessage(requireContext().getString(R.string.remove_item_title))
                    setDestructiveButton(
                        requireContext().getString(
                            R.string.id_105018
                        )
                    ) { _, _ ->
                        DataManager.removeUserPromoCodesAsync(promoCode?.id) {
                            // Any result that is not Success is treated as a failure. Its message
                            // is used as a string resource id and shown as a toast; with no
                            // message, nothing is shown.
                            when (it) {
                                is Success<*> -> {
                                    onPromoCodeUpdated?.invoke()
                                    dismiss()
                                }

                                else -> it.message?.let { msg ->
                                    toastMe(
                                        requireContext().getString(
                                            msg
                                        )
                                    )
                                }
                            }
                        }
                    }
                    setNeutralButton(requireContext().getString(R.string.id_101024)) { dialog, _ ->
                        dialog.dismiss()
                    }
                }
            }
            // Sharing is offered only for a code that has not expired and whose public flag is
            // true; a null or false flag keeps the share layout hidden.
            promoCode?.let {
                if (DateTime(it.exp) > DateTime.now() && it.public == true)
                    initShareLayout(it)
            }
        }
    }

    /**
     * Makes the share row visible. Sharing sends plain text made of the code's id and description.
     */
    private fun initShareLayout(promo: UserPromoCodes) {
        binding.apply {
            promoShareLayout.visibility = View.VISIBLE
            promoShareBtn.setOnClickListener {
                shareWithMessage(
                    requireContext(),
                    "ID: ${promo.id}\nDescription: ${promo.description}"
                )
            }
        }
    }

    companion object {
        const val TAG = "PromoCodeDetailFragment"
        /**
         * These fields live in the companion, so every instance shares them. They hold the
         * arguments for whichever dialog show() opens last, and onViewCreated reads them.
         */
        private var promoCode: UserPromoCodes? = null
        private var isBookingBtn = true
        private var isCloseBtn = true

        private fun newInstance(): PromoCodeDetailFragment {
            return PromoCodeDetailFragment()
        }

        // Returns null when the dialog is already shown
        fun show(
            supportFragmentManager: FragmentManager,
            promoCode: UserPromoCodes?,
            isBookingBtn: Boolean = true,
            isCloseBtn: Boolean = true
        ): PromoCodeDetailFragment? {
            // If a fragment tagged TAG already exists, the companion fields are left unchanged and
            // nothing new is shown.
            supportFragmentManager.fragments.firstOrNull { it.tag == TAG }
                ?: run {
                    return newInstance().also {
                        // The fields are set before it.show(), so they are already in place when
                        // onViewCreated runs for this instance.
                        PromoCodeDetailFragment.promoCode = promoCode
                        PromoCodeDetailFragment.isBookingBtn = isBookingBtn
                        PromoCodeDetailFragment.isCloseBtn = isCloseBtn
                        it.show(supportFragmentManager, TAG)
                    }
                }
            return null
        }

    }

}
