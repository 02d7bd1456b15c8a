/*
 * Handles the SMS code step of a password reset. onCreate registers a receiver for SMS Retriever
 * broadcasts, starts the user consent listener and reads the required phone number. onViewCreated
 * wires the PhoneVerification view. Resend calls DataManager.resetPassword and passes the result
 * to the view's resend callback. Verify calls DataManager.verifyPasswordResetRequest and on
 * success navigates to ResetPasswordFragment with the returned session id. A consent intent from
 * the receiver is launched for a result that onActivityResult forwards to the view, and onDestroy
 * cancels the view's timer and unregisters the receiver.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.reset_passwd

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

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPhoneVerificationBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.GenRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.phone_views.PhoneVerification
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class ResetPasswordPhoneVerificationFragment : GenRegBaseFragment() {

    private var _binding: FragmentPhoneVerificationBinding? = null
    private val binding: FragmentPhoneVerificationBinding? get() = _binding

    private val TAG = "PhoneVerificationFragment"
    private lateinit var phoneNumber: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Register broadcast receiver to read sms
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SmsRetriever.SEND_PERMISSION limits delivery to broadcasters holding that
        // permission, and the same receiver must be unregistered in onDestroy.
        requireContext().registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        //Start listening for an sms through the user consent api
        SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
        // The non-null assertion throws if the "phoneNumber" argument is missing, so the caller
        // must always supply it.
        phoneNumber = requireArguments().getString("phoneNumber")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPhoneVerificationBinding.inflate(inflater, container, false)
        // The reset password case is set while inflating, before onViewCreated adds the callbacks
        // and calls initView.
        binding?.phoneVerification?.setPhoneVerificationCase(PhoneVerification.PhoneVerificationCase.ResetPassword)
        return binding?.root
    }


    override fun getActionBarTitle(): String {
        return getString(R.string.id_131000)
    }

    override fun hasCancelButton(): Boolean {
        return true
    }

    override fun hasFinishLaterButton(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the code expiry timer so it no longer runs against the view after the fragment is
        // destroyed.
        binding?.phoneVerification?.cancelExpiredTimer()
        requireActivity().unregisterReceiver(smsVerificationReceiver)
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart: the view is told when the fragment stops, and its code input is
        // reset each time the fragment starts again.
        binding?.phoneVerification?.onStopFragment()
    }

    override fun onStart() {
        super.onStart()
        binding?.phoneVerification?.resetCodeInputView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.phoneVerification?.let {
            it.setResendInfo(phoneNumber)
            // The resend action uses the phone number supplied by the view, and its second
            // argument is ignored.
            it.setResendCodeAction { phone, _ ->
                DataManager.resetPassword(phone) { result ->
                    it.getResendCodeCallback()?.let {  it(result) }
                }
            }
            it.setPerformVerifyUpdatePhone { pin ->
                DataManager.verifyPasswordResetRequest(phoneNumber, pin) { result ->
                    if (result is Success<*>) {
                        // On success the response value is cast to String and becomes the session
                        // id that ResetPasswordFragment reads from its arguments.
                        val bundle = bundleOf("sessionId" to result.responseValue as String)
                        findNavController().navigateWithAnimation(R.id.action_resetPasswordPhoneVerificationFragment_to_resetPasswordFragment, bundle)
                    }
                    else{
                        // An error reaches the view only when the result has a message and the
                        // view has an error handler set.
                        result.message?.let { message -> it.getOnErrorVerifyPhone()?.let { onError -> onError(message) } }
                    }
                }
            }
            // Called after the resend and verify actions are set, so the view is initialised with
            // both in place.
            it.initView()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Delivers the result of the consent dialog started by the receiver with request code 2 to
        // the view.
        binding?.phoneVerification?.onActivityResult(requestCode, resultCode, data)

    }

    private val smsVerificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                Log.v("smsRetriever", "SMS_RETRIEVED_ACTION")
                val extras = intent.extras
                // Both the extras and the status are assumed present; a missing one throws here.
                val smsRetrieverStatus = extras!![SmsRetriever.EXTRA_STATUS] as Status
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        Log.v("smsRetrieverStatus", "SUCCESS")
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // The consent activity is started only while the fragment is attached, and
                        // if no activity can handle the intent, the failure is only logged.
                        try {
                            // Start activity to show consent dialog to user
                            if(activity!= null) startActivityForResult(consentIntent, 2)
                        } catch (e: ActivityNotFoundException) {
                            Log.v("smsRetrieverStatus", "exception thrown")
                        }
                    }
                    // A timeout is only logged; status codes other than success and timeout are
                    // ignored.
                    CommonStatusCodes.TIMEOUT -> {
                        // Timeout occurred
                        Log.v("smsRetrieverStatus", "TIMEOUT")
                    }
                }
            }
        }
    }
}
