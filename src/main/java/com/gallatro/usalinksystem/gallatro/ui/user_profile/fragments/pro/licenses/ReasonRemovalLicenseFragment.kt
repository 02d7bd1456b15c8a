/*
 * Shows a full-screen dialog where the user picks one of three reasons and asks to remove a
 * license. Submit stays disabled until a radio button is checked, and the checked button's id
 * becomes the list index of the chosen reason string. Submit sends state, licenseNumber and reason
 * to DataManager.deleteLicense. On Success it shows a prompt, then closes both dialogs and calls
 * onSuccessRemove. Any other response shows a toast. The caller gets the instance from show() and
 * must set state, licenseNumber and onSuccessRemove before the user submits.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentReasonRemovalLicenseBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseDialogFragment
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.radioButton
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class ReasonRemovalLicenseFragment : BaseDialogFragment(), View.OnClickListener {
    private var _binding: FragmentReasonRemovalLicenseBinding? = null
    private val binding get() = _binding!!

    /**
     * Built from string resources on each call, and always in the same order. That order matters,
     * because the index of each entry becomes its radio button id, and the checked-change listener
     * reads the list back with that id.
     */
    private fun getReasonLicenseRemovalList(): ArrayList<String> {
        return arrayListOf(
            getString(R.string.document_cannot_be_located),
            getString(R.string.document_lost),
            getString(R.string.cannot_make_a_statement)
        )
    }

    /**
     * Null until a radio button is checked. Because submit is enabled only at that moment,
     * deleteLicense receives a non-null reason.
     */
    var reason: String? = null
    var onSuccessRemove: (() -> Unit)? = null
    var state: String? = null
    var licenseNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
        dialog?.window?.statusBarColor = Color.BLACK
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentReasonRemovalLicenseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The checked-change listener below is the only place that turns submit back on.
        binding.btnSubmit.disable()
        getReasonLicenseRemovalList().forEachIndexed { index, item ->
            binding.radioGroup.addView(
                createRadioButton(index, item)
            )
        }
        binding.btnSubmit.setOnClickListener(this)
        binding.btnContactUs.setOnClickListener(this)

        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            binding.btnSubmit.enable()
            // radio button ids are the indices of the reasons list
            reason = getReasonLicenseRemovalList()[checkedId]
        }

        binding.toolbar.menu.findItem(R.id.cancel_action).setOnMenuItemClickListener {
            dismiss()
            true
        }
    }

    private fun createRadioButton(mId: Int, mText: String): RadioButton {
        return radioButton(context = requireContext()) {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // The ids are 0, 1 and 2, taken from forEachIndexed. For example, checking the second
            // button gives checkedId 1, which maps to the document_lost string.
            id = mId
            text = mText
            // TextView.textSize is in sp, while setPadding below is in raw pixels.
            textSize = 28F
            buttonTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            // RTL direction puts the button at the start of the text, which is the right-hand
            // side, so the radio circle sits to the right of the text.
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            gravity = Gravity.NO_GRAVITY
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            setPadding(0, 8, 0, 8)
        }
    }


    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_submit) {
            submitHandler()
        } else if (v?.id == R.id.btn_contact_us) {
            contactUsHandler()
        }
    }

    private fun contactUsHandler() {
        // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle email.
        val intent = Intent(
            Intent.ACTION_SENDTO
        )
        intent.data = Uri.parse(
            "mailto:${requireContext().getString(R.string.support_email_address)}"
        )
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device can handle the email intent.
        }
    }

    private fun submitHandler() {
        // Callers must set state and licenseNumber first. This dialog never fills them in.
        DataManager.deleteLicense(state, licenseNumber, reason) { response ->
            when (response) {
                is Success<*> -> {
                    showSuccessView()
                }
                else -> {
                    // The message is passed to getString, so it works as a string resource id. It
                    // is non-null-asserted, so a failure response without a message throws here.
                    toastMe(getString(response.message!!))
                }
            }
        }
    }

    private fun showSuccessView() {
        val dialog = MSPromptDialog.show(
            parentFragmentManager,
            title = requireContext().getString(R.string.licence_removed),
            message = requireContext().getString(R.string.licence_removed_string)
        )
        // The block runs 3000 ms later. It closes the prompt, then this dialog, and only then
        // notifies the caller.
        delay(3000L) {
            dialog?.dismiss()
            dismiss()
            onSuccessRemove?.invoke()
        }
    }

    companion object {
        private val TAG: String = "ReasonRemovalLicenseFragment"
        private fun newInstance(): ReasonRemovalLicenseFragment = ReasonRemovalLicenseFragment()
        /**
         * Looks for an existing fragment with TAG and creates a new dialog only when none is
         * found, so repeated calls never stack two dialogs. When one already exists it returns
         * null, so callers must allow for no instance.
         */
        fun show(supportFragmentManager: FragmentManager): ReasonRemovalLicenseFragment? {
            val fragment = supportFragmentManager.fragments.find {
                it.tag == TAG
            }
            return if (fragment == null) {
                newInstance().apply {
                    // Turns off back-press and outside-touch dismissal. That leaves the toolbar's
                    // cancel item and the success path as the only ways to close it.
                    isCancelable = false
                    show(supportFragmentManager, TAG)
                }
            } else null
        }
    }
}
