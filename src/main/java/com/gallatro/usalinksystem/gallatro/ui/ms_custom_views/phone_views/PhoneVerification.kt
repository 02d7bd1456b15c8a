/*
 * Shows a phone-code verification screen. It inflates its layout, shows the target number with a
 * five-minute countdown, and collects a four-digit code that is either typed or taken from an SMS
 * consent result. The host first supplies the case, the resend action and the verify action
 * through setters, then calls setResendInfo before initView, because initView reads phoneNumber
 * and creates the timer that resend and cancelExpiredTimer rely on. initView installs
 * resendCodeCallback, and each verification attempt installs onErrorVerifyPhone. The host reads
 * both back through their getters to report results. When the countdown ends, onExpireCode marks
 * the code as expired in red.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.phone_views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.BaseNetworkResponse
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.PhoneVerificationLayoutBinding
import com.gallatro.usalinksystem.gallatro.utils.asPhone
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.log
import com.gallatro.usalinksystem.gallatro.utils.showSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.toastMe

import org.joda.time.LocalTime

class PhoneVerification(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {

    /**
     * Every UI access goes through ?., so the methods quietly do nothing if this is null, although
     * init always sets it.
     */
    private var _binding: PhoneVerificationLayoutBinding? = null
    /**
     * Set only by setResendInfo. initView and revertTitle read it and throw
     * UninitializedPropertyAccessException if setResendInfo has not run.
     */
    private lateinit var phoneNumber: String
    private var password: String? = null
    /**
     * Created and started in initView. restartTimer and cancelExpiredTimer throw if they are
     * called before initView.
     */
    private lateinit var expirationTimerObject: CountDownTimer
    /**
     * Replaced on every verification attempt by pinInputVerification. The host invokes it with a
     * string resource id to show an error.
     */
    private var onErrorVerifyPhone: ((Int) -> Unit)? = null

    /**
     * Chooses the title text and the expiry behaviour. It must be set before initView for the
     * title to match.
     */
    private var phoneVerificationCase: PhoneVerificationCase = PhoneVerificationCase.Registration
    /**
     * initView overwrites it, so any value set earlier is discarded. The host should fetch it
     * after initView and pass it the resend network result.
     */
    private var resendCodeCallback: ((BaseNetworkResponse) -> Unit)? = null
    private var resendCodeAction: ((String, String?) -> Unit)? = null
    private var performVerifyUpdatePhone: ((String) -> Unit)? = null

    fun getPhoneVerificationCase(): PhoneVerificationCase {
        return phoneVerificationCase
    }

    fun setPhoneVerificationCase(phoneVerificationCase: PhoneVerificationCase) {
        this.phoneVerificationCase = phoneVerificationCase
    }

    fun getPerformVerifyUpdatePhone(): ((String) -> Unit)? {
        return performVerifyUpdatePhone
    }

    fun setPerformVerifyUpdatePhone(performVerifyUpdatePhone: ((String) -> Unit)?) {
        this.performVerifyUpdatePhone = performVerifyUpdatePhone
    }

    fun getResendCodeCallback(): ((BaseNetworkResponse) -> Unit)? {
        return resendCodeCallback
    }

    fun setResendCodeCallback(resendCodeCallback: ((BaseNetworkResponse) -> Unit)?) {
        this.resendCodeCallback = resendCodeCallback
    }

    fun getResendCodeAction(): ((String, String?) -> Unit)? {
        return resendCodeAction
    }

    fun setResendCodeAction(resendCodeAction: ((String, String?) -> Unit)?) {
        this.resendCodeAction = resendCodeAction
    }

    fun getOnErrorVerifyPhone(): ((Int) -> Unit)? {
        return onErrorVerifyPhone
    }

    fun setOnErrorVerifyPhone(onErrorVerifyPhone: ((Int) -> Unit)?) {
        this.onErrorVerifyPhone = onErrorVerifyPhone
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching and then added explicitly, so the binding root becomes this
        // FrameLayout's child.
        _binding = PhoneVerificationLayoutBinding.inflate(inflater,this, false)
        addView(_binding?.root)
    }

    /**
     * Only clears the code and hides the keyboard. The countdown keeps running.
     */
    fun onStopFragment() {
        clearCodeInput()
    }

    /**
     * Re-enables the field, which onExpireCode may have disabled, then empties it and raises the
     * keyboard for a fresh entry.
     */
    fun resetCodeInputView() {
        _binding?.codeInput?.let {
            with(it) {
                isEnabled = true
                text!!.clear()
                requestFocus()
                showSoftKeyboard(this, this@PhoneVerification.context)
            }
        }
    }

    fun setResendInfo(phone: String, password: String? = null) {
        phoneNumber = phone
        // The stored password is replaced only when a non-null one is passed, so an earlier
        // password survives a later call without one.
        password?.let {
            this.password = it
        }
    }

    /**
     * Requires setResendInfo first. Verification can start two ways: the text reaching four
     * characters, or the IME Done action.
     */
    fun initView() {
        _binding?.apply {
            includeRegistrationTitle.textViewTitleReg.text = when (phoneVerificationCase) {
                PhoneVerificationCase.Registration -> context.getString(R.string.id_171012)
                PhoneVerificationCase.Settings -> context.getString(R.string.id_171012)
                PhoneVerificationCase.ResetPassword -> context.getString(R.string.id_131017)
            }
            includeRegistrationTitle.textViewSubTextReg.text = context.getString(R.string.id_111005, phoneNumber.asPhone())
            includeRegistrationTitle.textViewSubTextDetailReg.visibility = View.VISIBLE
            // The "5" matches the five minutes in setExpirationTimer. The first tick replaces it
            // with an mm:ss value.
            includeRegistrationTitle.textViewSubTextDetailReg.text = context.getString(R.string.id_111037, "5")
            expirationTimerObject = setExpirationTimer()
            expirationTimerObject.start()
            buttonRegResendCode.setOnClickListener {
                resendCodeAction?.invoke(phoneNumber, password)
            }
            // On Success the view returns to its pre-expiry state and the countdown restarts from
            // five minutes. Otherwise the failure's message resource, if any, is toasted.
            resendCodeCallback = { result ->
                if (result is Success<*>) {
                    context.getString(R.string.id_105015).toastMe()
                    resetCodeInputView()
                    revertTitle()
                    restartTimer()
                } else {
                    result.message?.let { context.getString(it).toastMe() }
                }
            }

            // Verify automatically as soon as four digits are entered.
            codeInput.doOnTextChanged { _, _, _, _ ->
                if (codeInput.text.toString().length == 4) {
                    pinInputVerification(codeInput.text.toString())
                }
            }
            // Done also goes through pinInputVerification, which ignores any length other than
            // four, so Done on a partial code does nothing.
            codeInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    pinInputVerification(codeInput.text.toString())
                    true
                } else false
            }
        }
    }

    /**
     * Called by the timer's onFinish and also public. Settings keeps the field usable and bolds
     * the message. The other cases clear and disable the field until a successful resend
     * re-enables it through resetCodeInputView.
     */
    fun onExpireCode() {
        _binding?.apply {
            //If it is on settings dont disable the codeField, in other case disable and clear.
            if (phoneVerificationCase == PhoneVerificationCase.Settings) {
                resetCodeInputView()
                includeRegistrationTitle.textViewSubTextReg.setTypeface(null, Typeface.BOLD)
            } else {
                clearCodeInput()
                codeInput.isEnabled = false
            }
            includeRegistrationTitle.textViewSubTextReg.text = when (phoneVerificationCase) {
                PhoneVerificationCase.Registration -> context.getString(R.string.id_code_131004)
                else -> context.getString(R.string.id_code_131004)
            }
            // Hides the countdown line. revertTitle shows it again after a successful resend.
            includeRegistrationTitle.textViewSubTextDetailReg.visibility = View.GONE
            includeRegistrationTitle.textViewSubTextReg.setTextColor(context.getColorCompat(R.color.red_ms))
        }
    }

    private fun clearCodeInput() {
        _binding?.apply {
            codeInput.text!!.clear()
            codeInput.clearFocus()
            hideSoftKeyboard(codeInput, context)
        }
    }

    /**
     * The old timer is cancelled before it is replaced, so its onFinish cannot expire the freshly
     * sent code.
     */
    private fun restartTimer() {
        expirationTimerObject.cancel()
        expirationTimerObject = setExpirationTimer()
        expirationTimerObject.start()
    }

    /**
     * Undoes onExpireCode's styling by restoring the detail line, the normal typeface, the
     * subtitle text and the gray colour.
     */
    private fun revertTitle() {
        _binding?.apply {
            includeRegistrationTitle.textViewSubTextDetailReg.apply {
                visibility = View.VISIBLE
                setTypeface(null, Typeface.NORMAL)
            }
            includeRegistrationTitle.textViewSubTextReg.setTypeface(null, Typeface.NORMAL)
            includeRegistrationTitle.textViewSubTextReg.text =
                context.getString(R.string.id_111005, phoneNumber.asPhone())
            includeRegistrationTitle.textViewSubTextReg.setTextColor(ContextCompat.getColor(context, R.color.title_sub_text_gray))
        }
    }

    private fun setExpirationTimer(): CountDownTimer {
        val minutes = 5
        // 5 * 60 * 1000 gives 300000 ms.
        val millisInFuture = minutes * 60 * 1000.toLong()
        val countDownInterval: Long = 1000
        // Used only as an mm:ss display counter. Each tick subtracts 1000 ms from this copy
        // instead of reading the tick argument, so one tick after 05:00 prints 04:59.
        var remainingTime = LocalTime(millisInFuture)
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(p0: Long) {
                remainingTime = remainingTime.minusMillis(1000)
                val printSubtraction = remainingTime.toString("mm:ss")
                _binding?.apply {
                    includeRegistrationTitle.textViewSubTextDetailReg.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    includeRegistrationTitle.textViewSubTextDetailReg.gravity = Gravity.START
                    includeRegistrationTitle.textViewSubTextDetailReg.text =
                        context.getString(R.string.id_111037, printSubtraction)
                }
            }

            override fun onFinish() {
                // Hands expiry to onExpireCode, which changes the UI according to
                // phoneVerificationCase.
                onExpireCode()
            }
        }
    }

    /**
     * The length guard matters because the Done action can call this with any length. It hides the
     * keyboard and installs onErrorVerifyPhone to reset the input and show the error in red, then
     * passes the pin to performVerifyUpdatePhone. Nothing is sent if that callback is null.
     */
    private fun pinInputVerification(pin: String) {
        if(pin.length != 4) {
            return
        }
        _binding?.apply {
            codeInput.clearFocus()
            hideSoftKeyboard(root, context)

            onErrorVerifyPhone = { errorCode ->
                resetCodeInputView()
                includeRegistrationTitle.textViewSubTextReg.text = context.getString(errorCode)
                includeRegistrationTitle.textViewSubTextReg.setTextColor(context.getColorCompat(R.color.red_ms))
            }

            performVerifyUpdatePhone?.invoke(pin)
        }
    }

    /**
     * On RESULT_OK with data, the SMS text is parsed and a numeric code is written into codeInput.
     * The text listener from initView then verifies it automatically when it is four characters
     * long. Every other outcome is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            // Result of the SMS consent prompt carrying the received message.
            2 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    _binding?.codeInput?.clearFocus()
                    _binding?.codeInput?.let { hideSoftKeyboard(it, context) }
                    val message = data.getStringExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE)
                    try {
                        // If the marker phrase is absent, the parser returns null and !! throws,
                        // and the catch turns that into the cannot-parse log.
                        val oneTimeCode = parseOneTimeCodeSplitMethod(message)!!
                        if(codeIsDigit(oneTimeCode)) {
                            _binding?.codeInput?.setText(oneTimeCode)
                        } else {
                            context.getString(R.string.must_contain_only_numbers).log()
                        }
                    } catch (e: Exception) {
                        context.getString(R.string.cannot_parse_sms).log()
                    }
                } else context.getString(R.string.insufficient_permissions).log()
            }
        }
    }

    /**
     * Throws if initView has not yet created the timer.
     */
    fun cancelExpiredTimer() {
        expirationTimerObject.cancel()
    }

    /**
     * Splits on a fixed phrase and returns the trimmed text after its first occurrence, so the
     * phrase followed by " 1234 " yields "1234". Without the phrase the split has one element and
     * the result is null.
     */
    private fun parseOneTimeCodeSplitMethod(message: String?): String? {
        val splittedMessage = message?.split("Your GALLATRO verification code is:")
        return if ((splittedMessage?.size ?: 0) >= 2) splittedMessage!![1].trim() else null
    }

    private fun codeIsDigit(code: String): Boolean {
        // The * quantifier means an empty string also matches.
        val regex = Regex("^[0-9]*$")
        return code.matches(regex)
    }

    /**
     * Because the class is sealed with three objects, the when in initView is exhaustive without
     * an else branch.
     */
    sealed class PhoneVerificationCase {
        object Registration: PhoneVerificationCase()
        object Settings: PhoneVerificationCase()
        object ResetPassword: PhoneVerificationCase()
    }
}
