/*
 * Runs a full-screen dialog that asks how the user heard about the app. Tapping any radio option
 * other than the referral one submits that option's label at once. The referral option only
 * unlocks a code field, which submits on the keyboard's done action. Both paths end in
 * performNextAction, which sends a ReferenceBody through DataManager.applyReference. A
 * FragmentManager kept in the companion is set by show and onCreate and cleared by onDestroy, so a
 * successful referral can open HearAboutUsSuccessDialog. A stored referral in
 * DataManager.preRegProUser is prefilled.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.radiobutton.MaterialRadioButton
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.ReferenceBody
import com.gallatro.usalinksystem.gallatro.databinding.FragmentHearaboutBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.WidgetInputDelegate
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class HearAboutUsDialog : DialogFragment() {

    private var _binding: FragmentHearaboutBinding? = null

    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding: FragmentHearaboutBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
        // A recreated instance points the shared manager at its current host, not at the manager
        // passed to show.
        supportFragmentManager = parentFragmentManager
    }

    override fun onDestroy() {
        // Clears the field only if it still holds this host's manager, so a manager stored by a
        // newer dialog on another host is kept.
        if (supportFragmentManager === parentFragmentManager) {
            supportFragmentManager = null
        }
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHearaboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            dialogToolbar.visibility = View.VISIBLE
            val rdGroupHearAbout: RadioGroup = binding.rdGroupHearAbout
            val childrenRadio: Sequence<View> = rdGroupHearAbout.children

            includeRegistrationTitle.textViewTitleReg.text = getString(R.string.how_did_you_hear_about_us)
            includeRegistrationTitle.textViewSubTextReg.text = getString(R.string.id_221024)

            textLayoutCodeHearabout.setHelperText(getString(R.string.id_221026))

            // Only MaterialRadioButton children get the listener; other views in the group are
            // ignored.
            childrenRadio.forEach { sibling ->
                if (sibling is MaterialRadioButton) {
                    sibling.setOnClickListener(radioButtonClickListener())
                }
            }
            codeInput.setOnEditorActionListener(
                object : WidgetInputDelegate() {
                    override fun onActionDone() {
                        // On done, a code of any other length is ignored: nothing is sent and the
                        // field keeps its state.
                        if (codeInput.getRawText().length == 10) {
                            performNextAction(codeInput.getRawText(), isReferralCode = true)
                            textLayoutCodeHearabout.isErrorEnabled = false
                            textLayoutCodeHearabout.setHelperText(getString(R.string.id_221026))
                        }
                    }
                }
            )
            // This post is queued first, so the prefill post below runs after it and leaves the
            // field editable.
            codeInput.post {
                codeInput.setEditable(false)
            }
            DataManager.preRegProUser.referral?.let { referral ->
                textLayoutCodeHearabout.visibility = View.VISIBLE
                // Checking the button in code fires no click listener, so nothing is submitted
                // here.
                radioButtonReferred.isChecked = true
                codeInput.post {
                    codeInput.setEditable(true)
                    codeInput.setRawText(referral)
                    codeInput.setSelection(referral.length - 1)
                }
            }
        }
    }

    private fun radioButtonClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // The group's checked id already reflects this click. Any other option locks the field
            // and submits its label; the referral option only unlocks the field.
            if (binding.rdGroupHearAbout.checkedRadioButtonId != R.id.radioButton_referred) {
                binding.codeInput.setEditable(false)
                val defaultOption = (it as MaterialRadioButton).text.toString()
                performNextAction(defaultOption)
            } else {
                binding.codeInput.setEditable(true)
            }
        }
    }

    /**
     * A code goes in ReferenceBody's first argument. An option label goes in the second argument,
     * with the first set to null.
     */
    fun performNextAction(referral: String, isReferralCode: Boolean = false) {
        val body = if (isReferralCode) {
            ReferenceBody(referral)
        } else {
            ReferenceBody(null, referral)
        }
        DataManager.applyReference(body) { response ->
            if (response is Success<*>) {
                if (isReferralCode) {
                    // The success dialog appears only for a referral code, using the manager saved
                    // for the current host.
                    supportFragmentManager?.let { HearAboutUsSuccessDialog.show(it) }
                }
                // Dismisses on every success, after the success dialog has been queued when the
                // input was a code.
                this@HearAboutUsDialog.dismiss()
            } else {
                // The message is used as a string resource id; a null message shows no toast.
                response.message?.let {
                    getString(it).toastMe()
                }
            }
        }
    }

    companion object {

        /**
         * Static and shared by every instance; performNextAction reads it to show the success
         * dialog after a referral code is accepted.
         */
        private var supportFragmentManager: FragmentManager? = null

        private const val TAG: String = "HearAboutUsDialog"

        private fun newInstance(): HearAboutUsDialog {
            return HearAboutUsDialog()
        }

        /**
         * Shows at most one dialog per manager: if a fragment with this tag exists, nothing
         * happens and null is returned.
         */
        fun show(supportFragmentManager: FragmentManager): HearAboutUsDialog? {
            val fragment = supportFragmentManager.fragments.firstOrNull {
                it.tag == TAG
            }
            if (fragment == null) {
                val dialog = newInstance()
                dialog.isCancelable = false
                this.supportFragmentManager = supportFragmentManager
                dialog.show(supportFragmentManager, TAG)
                return dialog
            }
            return null
        }
    }
}
