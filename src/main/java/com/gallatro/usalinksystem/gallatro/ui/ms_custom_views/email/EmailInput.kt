/*
 * Collects an email address typed twice and, during registration, a newsletter opt-in. Each edit
 * in either field runs updateNextButton. It clears the email error and sets or clears the
 * confirmation error. It enables the next button only when the email matches Android's address
 * pattern and both trimmed texts are equal. setupWith installs the input types, listeners and
 * button action, so it has to be called before the input works. The button hands the trimmed email
 * and the switch state to the lambda given to setValidateConfirmEmail.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.email

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import androidx.core.widget.doAfterTextChanged
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.EmailInputLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.validation.MSValidator

/**
 * Email entry with a confirmation field and a newsletter opt-in switch. The next button is
 * enabled only while the email is well formed and the confirmation matches it; pressing it hands
 * the email and the opt-in to validateConfirmEmail.
 */
class EmailInput(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {

    /**
     * Registration shows the opt-in switch; Settings hides it.
     */
    sealed class EmailInputCase {
        object Registration : EmailInputCase()
        object Settings : EmailInputCase()
    }

    private val validator = MSValidator()
    /**
     * Inflated without a parent and added as the ScrollView's only child in init.
     */
    private val binding = EmailInputLayoutBinding.inflate(LayoutInflater.from(context), this, false)
    private var inputCase: EmailInputCase = EmailInputCase.Registration
    /**
     * Null until setValidateConfirmEmail is called; a button press before that does nothing.
     */
    private var validateConfirmEmail: ((email: String, isSubscribed: Boolean) -> Unit)? = null

    init {
        addView(binding.root)
        binding.includeEmailInput.inputTitle.text = context.getString(R.string.email)
        binding.includeConfirmEmailInput.inputTitle.text = context.getString(R.string.confirm_email)
    }

    fun setupWith(inputCase: EmailInputCase) {
        this.inputCase = inputCase
        with(binding) {
            listOf(includeEmailInput, includeConfirmEmailInput).forEach { input ->
                input.editTextGeneric.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                // Both fields run the same check, so editing either one rechecks the pair.
                input.editTextGeneric.doAfterTextChanged { updateNextButton() }
            }
            includeConfirmEmailInput.root.visibility = View.VISIBLE
            // A hidden switch still supplies its isChecked value when the button is pressed.
            switchEmailInput.visibility = if (inputCase == EmailInputCase.Registration) View.VISIBLE else View.GONE
            includeNextBtnLayout.buttonNext.setOnClickListener {
                validateConfirmEmail?.invoke(email(), switchEmailInput.isChecked)
            }
        }
        updateNextButton()
    }

    fun setValidateConfirmEmail(listener: (email: String, isSubscribed: Boolean) -> Unit) {
        validateConfirmEmail = listener
    }

    /**
     * Fills in what the user entered before, so going back keeps it.
     */
    fun initRegistrationView(email: String?, isSubscribed: Boolean) {
        with(binding) {
            email?.let {
                // Both fields get the same text, so a stored email lets the button be enabled at
                // once.
                includeEmailInput.editTextGeneric.setText(it)
                includeConfirmEmailInput.editTextGeneric.setText(it)
            }
            switchEmailInput.isChecked = isSubscribed
        }
        // Called directly so the state is right even when setupWith has not yet attached the text
        // listeners.
        updateNextButton()
    }

    fun showEmailValidationError(message: Int) {
        binding.includeEmailInput.textLayoutGeneric.apply {
            isErrorEnabled = true
            // The error stays until the next edit, because updateNextButton turns the email error
            // off.
            error = context.getString(message)
        }
    }

    private fun email() = binding.includeEmailInput.editTextGeneric.text.toString().trim()

    private fun confirmEmail() = binding.includeConfirmEmailInput.editTextGeneric.text.toString().trim()

    private fun updateNextButton() {
        val email = email()
        val confirmEmail = confirmEmail()
        val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        binding.includeEmailInput.textLayoutGeneric.isErrorEnabled = false
        // The confirmation is flagged as soon as it stops being a prefix of the email.
        val mismatch = confirmEmail.isNotEmpty() && validator.validateEmailConfirmation(email, confirmEmail)
        binding.includeConfirmEmailInput.textLayoutGeneric.apply {
            isErrorEnabled = mismatch
            error = if (mismatch) context.getString(R.string.email_error) else null
        }
        binding.includeNextBtnLayout.buttonNext._isEnabled = isEmailValid && email == confirmEmail
    }
}
