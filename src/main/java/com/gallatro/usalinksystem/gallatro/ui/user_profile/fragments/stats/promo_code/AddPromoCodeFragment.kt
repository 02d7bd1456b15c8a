/*
 * Full-screen dialog where the user types a promo code and submits it with the keyboard's Done
 * action. Blank input or any non-Success result from DataManager opens an error alert. Success
 * shows a confirmation prompt, then after a delay publishes the code as a fragment result and pops
 * the back stack. The toolbar's cancel item leaves at once on an empty field and asks for
 * confirmation otherwise. The binding is created in onCreateView and cleared in onDestroy.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.promo_code

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAddPromoCodeBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

class AddPromoCodeFragment : DialogFragment() {
    /**
     * Backing reference for the view binding; it is null before onCreateView and after onDestroy,
     * so reading binding outside that window throws.
     */
    private var _binding: FragmentAddPromoCodeBinding? = null
    private val binding get() = _binding!!

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the full-screen no-title style to
        // take effect.
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddPromoCodeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setupToolbar()
            newCodeInput.apply {
                maxLines = 1
                inputType = InputType.TYPE_CLASS_TEXT
                imeOptions = EditorInfo.IME_ACTION_DONE
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Whitespace-only text such as "   " counts as blank and is rejected
                        // without calling DataManager.
                        if (newCodeInput.text.isNullOrBlank()){
                            showPromoErrorDialog()
                        } else {
                            // Any result other than Success is treated as failure and shows the
                            // same alert as blank input.
                            DataManager.addUserPromoCodesAsync(newCodeInput.text.toString()) { result ->
                                when (result) {
                                    is Success<*> -> {
                                        showSuccessDialog()
                                    }
                                    else -> showPromoErrorDialog()
                                }
                            }
                        }
                    }
                    // Returns true for every editor action, not only Done, so the event is always
                    // marked consumed.
                    true
                }
            }
        }
    }

    private fun showPromoErrorDialog() {
        modalDialog(requireContext()){
            setTitle(getString(R.string.id_151197))
            setMessage(getString(R.string.id_151198))
            setPositiveButton(getString(R.string.id_101028)){dialog,which->
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            menu.findItem(R.id.cancel_action).setOnMenuItemClickListener {
                // Uses isNullOrEmpty, unlike the isNullOrBlank check on submit, so text of only
                // spaces still triggers the discard confirmation.
                if (binding.newCodeInput.text.isNullOrEmpty()){
                    findNavController().popBackStack()
                } else{
                    showDiscardMessage()
                }
                true
            }
        }
    }

    private fun showDiscardMessage() {
        modalDialog(requireContext()){
            setTitle(getString(R.string.id_195076))
            setMessage(getString(R.string.id_195077))
            setNegativeButton(getString(R.string.id_101024)){dialog,which->
                dialog.dismiss()
            }
            // Only the positive button leaves the screen; the negative one just closes the alert
            // and keeps the typed code.
            setPositiveButton(getString(R.string.id_101036)){dialog,which->
                dialog.dismiss()
                findNavController().popBackStack()
            }
        }
    }

    private fun showSuccessDialog() {
        val prompt= MSPromptDialog.show(parentFragmentManager, requireContext().getString(R.string.id_151334), requireContext().getString(R.string.id_151335), layout = R.layout.ms_fullscreen_dilaog_layout)
        // Leave the screen a few seconds after the confirmation is shown
        delay(3_000)
        {
            // Sent before popBackStack so a listener registered for PromoCodesUpdated receives the
            // entered text under promoCode.
            setFragmentResult("PromoCodesUpdated", bundleOf("promoCode" to binding.newCodeInput.text.toString()))
            findNavController().popBackStack()
            prompt?.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = AddPromoCodeFragment()
    }
}
