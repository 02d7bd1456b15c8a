/*
 * Shows a full-screen dialog where the user types a gift card code and submits it with the
 * keyboard's done action. The code goes to DataManager.addUserGiftCardCall. On a Success result, a
 * timed prompt appears and then onCardSaved receives the returned balance; any other result shows
 * an error modal. The toolbar cancel item closes at once when the field is empty, and otherwise
 * asks the user to confirm discarding. Subclasses override onCardSaved to act on the saved card.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.GiftCardAddResponseModel
import com.gallatro.usalinksystem.gallatro.databinding.AddGiftCardDialogLayoutBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.WidgetInputDelegate
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

open class BaseAddGiftCardDialog : DialogFragment() {

    companion object {
        const val onCompleteCallback = "ADD_CARD_SUCCESS"
    }

    private var _binding: AddGiftCardDialogLayoutBinding? = null
    /**
     * Reads through the nullable backing field, so every access uses safe calls and does nothing
     * once the binding has been cleared.
     */
    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onResume() {
        super.onResume()
        // The window is sized only once the dialog exists; with no dialog or window the block is
        // skipped.
        dialog?.window?.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MSDialog)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // After this the binding reads as null, so later toolbar or input callbacks find no views.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = AddGiftCardDialogLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initGiftCardInput()
        binding?.run {
            includeRegistrationTitle.run {
                textViewTitleReg.text = getString(R.string.id_151349)
                textViewSubTextReg.text = getString(R.string.id_151350)
            }
        }
    }

    private fun initGiftCardInput() {
        binding?.codeInput?.let { giftCardNumber ->
            giftCardNumber.setOnEditorActionListener(object : WidgetInputDelegate() {
                override fun onActionDone() {
                    super.onActionDone()
                    // Blank raw input sends no request. The value sent is getTextWithSeparator
                    // rather than the raw text checked here.
                    if (!giftCardNumber.getRawText().isNullOrBlank()) {
                        DataManager.addUserGiftCardCall(giftCardNumber.getTextWithSeparator()) {
                            // The response may arrive after the dialog is detached; without this
                            // check, requireContext and parentFragmentManager in the handlers
                            // would throw.
                            if (!isAdded) return@addUserGiftCardCall
                            when (it) {
                                is Success<*> -> {
                                    val balance =
                                        (it.responseValue as? GiftCardAddResponseModel)?.gifCardBalance
                                    showSuccessView(balance)
                                }
                                else -> {
                                    // Every non-Success result, whatever its type, shows this same
                                    // error modal.
                                    showCodeInputError()
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    fun showCodeInputError() {
        modalDialog(requireContext()) {
            setTitle(getString(R.string.id_151197))
            setMessage(getString(R.string.id_151198))
            setPositiveButton(
                requireContext().getString(R.string.id_101028)
            ) { dialog, _ ->
                dialog.dismiss()
            }
        }
    }

    fun showSuccessView(balance: Int?) {
        val dialog = MSPromptDialog.show(
            parentFragmentManager,
            requireContext().getString(R.string.id_151355),
            requireContext().getString(R.string.id_151356)
        )
        // onCardSaved runs only after the prompt has stayed up for MSPromptDialog.TIMER, and it
        // gets the balance from the response.
        delay(MSPromptDialog.TIMER) {
            dialog?.dismiss()
            onCardSaved(balance)
        }
    }

    private fun initToolbar() {
        binding?.toolbar?.apply {
            menu?.findItem(R.id.cancel_action)?.setOnMenuItemClickListener {
                // Empty input closes without asking; any typed text asks for confirmation first.
                if (binding?.codeInput?.getRawText().isNullOrEmpty()) {
                    this@BaseAddGiftCardDialog.dismiss()
                } else {
                    this@BaseAddGiftCardDialog.showDiscardMessage()
                }
                // Returning true marks the menu click as handled.
                true
            }
        }
    }

    private fun showDiscardMessage() {
        modalDialog(requireContext()) {
            setTitle(getString(R.string.id_195078))
            setMessage(getString(R.string.id_195077))
            setNegativeButton(
                getString(R.string.id_101024)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            setPositiveButton(
                getString(R.string.id_101036)
            ) { dialog, _ ->
                dialog.dismiss()
                // Confirming closes both the modal and this dialog, while the negative button
                // closes only the modal.
                this@BaseAddGiftCardDialog.dismiss()
            }
        }
    }

    /**
     * Does nothing by default; the balance passed in may be null.
     */
    open fun onCardSaved(balance: Int?): Unit = Unit
}
