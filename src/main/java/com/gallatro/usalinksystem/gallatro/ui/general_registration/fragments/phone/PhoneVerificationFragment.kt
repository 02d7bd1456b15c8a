/*
 * Runs the SMS verification step of registration. In onCreate it registers a receiver for SMS
 * Retriever broadcasts, starts the user-consent flow and reads the phone number and flags from the
 * arguments. The PhoneVerification view drives the UI, and onViewCreated wires its resend and
 * verify actions to DataManager calls. A consent result comes back through onActivityResult and is
 * passed on to the view. A successful verification shows a prompt dialog that closes itself and
 * then navigates onward.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.phone

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPhoneVerificationBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.GenRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.phone_views.PhoneVerification
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class PhoneVerificationFragment : GenRegBaseFragment() {

    private val TAG = "PhoneVerificationFragment"

    private var _binding: FragmentPhoneVerificationBinding? = null
    /**
     * Stays null until onCreateView inflates the layout, so every use goes through safe calls and
     * does nothing before that point.
     */
    private val binding get() = _binding

    private lateinit var phoneNumber: String

    private var isEdit = false
    private var password: String? = null


    /**
     * Reacts only to SMS_RETRIEVED_ACTION. On SUCCESS it launches the consent intent, and on
     * TIMEOUT it only logs. Any other status code is ignored.
     */
    private val smsVerificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                Log.v("smsRetriever", "SMS_RETRIEVED_ACTION")
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        Log.v("smsRetrieverStatus", "SUCCESS")
                        val consentIntent =
                            extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // Start activity to show consent dialog to user
                            if (activity != null)
                                // Request code 2 brings the consent result back through
                                // onActivityResult, which passes it to the view. The launch is
                                // skipped when the fragment is not attached to an activity.
                                startActivityForResult(consentIntent, 2)
                        } catch (e: ActivityNotFoundException) {
                            Log.v("smsRetrieverStatus", "exception thrown")
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        // Waiting for SMS timed out
                        Log.v("smsRetrieverStatus", "TIMEOUT")
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intentFilter = IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }

        // Requiring SEND_PERMISSION limits which senders can deliver this broadcast. The
        // registration made here is paired with the unregister call in onDestroy.
        requireContext().registerReceiver(
            smsVerificationReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )

        val client = SmsRetriever.getClient(requireContext())
        // A null sender lets a message from any number start the consent prompt.
        client.startSmsUserConsent(null)

        // The !! throws if the "phoneNumber" argument is missing.
        phoneNumber = requireArguments().getString("phoneNumber")!!


        // Puts the number in the previous back-stack entry's saved state so that screen can read
        // it after navigating back. When there is no previous entry, nothing is stored.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("phoneNumber", phoneNumber)


        isEdit = requireArguments().getBoolean("isEdit", false)
        password = requireArguments().getString("password")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPhoneVerificationBinding.inflate(inflater, container, false)

        binding?.phoneVerification?.setPhoneVerificationCase(PhoneVerification.PhoneVerificationCase.Registration)

        return binding?.root
    }

    override fun getActionBarTitle(): String {
        return getString(R.string.id_111000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the view's expiry timer when the fragment is destroyed.
        binding?.phoneVerification?.cancelExpiredTimer()

        requireActivity().unregisterReceiver(smsVerificationReceiver)
    }

    override fun onStop() {
        super.onStop()

        // Tells the view the fragment has stopped, and onStart then resets the code input when it
        // is shown again.
        binding?.phoneVerification?.onStopFragment()
    }

    override fun onStart() {
        super.onStart()

        binding?.phoneVerification?.resetCodeInputView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.phoneVerification?.apply {
            // Resend info is set only when the pre-registration user already has a phone number.
            DataManager.preRegUser.phoneNumber?.let { setResendInfo(it) }
            // The lambda's phoneNumber parameter shadows the field. The iso value is not used, and
            // the server response goes straight to the view's resend callback.
            setResendCodeAction { phoneNumber, iso ->
                DataManager.phoneRequestApiCall(
                    phoneNumber
                ) { baseResponse ->
                    getResendCodeCallback()?.invoke(baseResponse)
                }
            }
            // Verifies the pin against DataManager.preRegUser.phoneNumber, not against the number
            // from the arguments.
            setPerformVerifyUpdatePhone { pin ->

                DataManager.phoneVerificationApiCall(
                    DataManager.preRegUser.phoneNumber,
                    pin
                ) { baseResponse ->
                    when (baseResponse) {
                        is Success<*> -> {
                            // Any exception from showing the dialog or navigating is logged and
                            // swallowed.
                            try {
                                showSuccessDialog(R.id.action_phoneVerificationFragment_to_uploadIdFragment)
                            } catch (e: Exception) {
                                Log.d("+++", e.message.toString())
                            }
                        }
                        else -> {
                            // A failure response with a null message returns from the lambda
                            // without notifying the view.
                            getOnErrorVerifyPhone()?.invoke(baseResponse.message ?: return@phoneVerificationApiCall)
                        }
                    }
                }
            }

            // Called after the resend info and the actions are set.
            initView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        binding?.phoneVerification?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * If MSPromptDialog.show returns null, nothing further happens. After MSPromptDialog.TIMER the
     * dialog is dismissed and navigation runs, and the !! throws at that point if navigationId was
     * left at its null default.
     */
    fun showSuccessDialog(navigationId: Int? = null) {
        MSPromptDialog.show(
            parentFragmentManager,
            getString(R.string.id_111008),
            getString(R.string.id_111009)
        )?.apply {
            // Close the dialog after a short pause and move on to the next step
            delay(MSPromptDialog.TIMER) {
                dismiss()
                this@PhoneVerificationFragment.findNavController().navigateWithAnimation(navigationId!!)
            }
        }
    }

    override fun hasFinishLaterButton(): Boolean {
        return false
    }

}
