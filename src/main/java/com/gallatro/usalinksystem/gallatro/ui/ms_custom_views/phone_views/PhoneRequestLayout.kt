/*
 * Hosts a phone-number form, with an optional password field and a privacy and terms section,
 * inside a scroll view, and hands a ten-character number to phoneReady. setPhoneInput must run
 * before initEditView, because it sets phoneTextLayout and the listeners. The phone field is
 * capped at 14 characters. A length watcher turns on the keyboard action only at full length, and
 * the editor action listener checks the number when Done is pressed, showing an error dialog if it
 * fails. Call setFragmentManager before setPhoneInput so the Registration case can pass the
 * manager on to the terms view.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.phone_views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.google.android.material.textfield.TextInputLayout
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.PhoneRequestLayoutBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.MSPhoneInputText
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.setShowHideBtn

class PhoneRequestLayout(context: Context, attrs: AttributeSet): ScrollView(context, attrs) {

    //region Properties
    private var _binding: PhoneRequestLayoutBinding? = null
    /**
     * Nullable, so every member reaches the views through let or safe calls.
     */
    private val binding get() = _binding
    private var fragmentManager: FragmentManager? = null
    private var phoneRequestCase: PhoneRequestCase = PhoneRequestCase.Registration
    private var phoneNumber: String? = null
    var phoneReady: ((String) -> Unit)? = null
    /**
     * setPhoneInput replaces this with a setter for phoneNumber, so a number supplied through it
     * is written into the field on the next setPhoneInput call.
     */
    var setPhoneNumber: ((String) -> Unit)? = null
    /**
     * Assigned only in setPhoneInput. Calling initEditView first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var phoneTextLayout: TextInputLayout
    var showTermsConditions: ((String) -> Unit)? = null
    /**
     * Given to the phone field's layout. Both included inputs use a child named textLayoutGeneric,
     * and this keeps the phone field's id distinct from the password field's.
     */
    private val newId = generateViewId()
    //endregion

    //region Init
    init {
        // Inflated detached and then added, because a ScrollView takes exactly one direct child.
        _binding = PhoneRequestLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding?.root)
    }
    //endregion

    //region Methods
    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    /**
     * A stored phoneNumber that is not empty is written after preRegPhone, so it wins over
     * preRegPhone.
     */
    fun setPhoneInput(phoneRequestCase: PhoneRequestCase, preRegPhone: String? = null) {
        this.phoneRequestCase = phoneRequestCase
        binding?.let { binding ->
            setPhoneNumber = {result ->
                phoneNumber = result
            }
            binding.includePhoneNumberInput.textLayoutGeneric.id = newId
            phoneTextLayout = binding.includePhoneNumberInput.textLayoutGeneric
            preRegPhone?.let {
                binding.includePhoneNumberInput.editTextGeneric.setText(it)
            }
            if (!phoneNumber.isNullOrEmpty()) {
                binding.includePhoneNumberInput.editTextGeneric.setText(phoneNumber)
            }
            binding.includePhoneNumberInput.editTextGeneric.maxLines = 1
            phoneTextLayout.hint = context.getString(R.string.id_101010)
            phoneTextLayout.isHelperTextEnabled = true
            // The length watcher switches the keyboard action at exactly this length, so the two
            // values must match.
            binding.includePhoneNumberInput.editTextGeneric.filters = arrayOf(InputFilter.LengthFilter(14))
            // Registered before the length watcher, so it is called first for each change.
            binding.includePhoneNumberInput.editTextGeneric.addTextChangedListener(MSPhoneInputText(binding.includePhoneNumberInput.editTextGeneric))
            binding.includePhoneNumberInput.editTextGeneric.inputType = InputType.TYPE_CLASS_NUMBER
            binding.includePhoneNumberInput.editTextGeneric.addTextChangedListener(editTextWatcher())

            // Only Registration sets the title, hides the subtitle, shows helper text and wires
            // the terms view. Settings leaves these as they are.
            if (this.phoneRequestCase == PhoneRequestCase.Registration) {
                binding.includeRegistrationTitle.textViewTitleReg.text = context.getString(R.string.id_111001)
                binding.includeRegistrationTitle.textViewSubTextReg.isInvisible = true
                phoneTextLayout.helperText = context.getString(R.string.id_111002)
                includePrivacyTerms()
            }
            // Starts with no action. Re-applying the current text lets the length watcher switch
            // this once the field reaches 14 characters, including for a prefilled number.
            binding.includePhoneNumberInput.editTextGeneric.imeOptions = EditorInfo.IME_ACTION_NONE
            binding.includePhoneNumberInput.editTextGeneric.setText(binding.includePhoneNumberInput.editTextGeneric.text?.toString())
            binding.includePhoneNumberInput.editTextGeneric.setOnEditorActionListener(editorActionListener())
        }
    }

    /**
     * Returns null when the binding is missing. An empty field gives an empty string.
     */
    fun getPassword(): String? {
        return _binding?.includePasswordInput?.editTextGeneric?.text?.toString()
    }

    /**
     * The message is a string resource id. The error stays until the password watcher in
     * initEditView sees non-empty text.
     */
    fun showPasswordError(message: Int) {
        binding?.let { binding ->
            binding.includePasswordInput.textLayoutGeneric.isErrorEnabled = true
            binding.includePasswordInput.textLayoutGeneric.setErrorIconDrawable(R.drawable.ms_mtrl_ic_error_red)
            binding.includePasswordInput.textLayoutGeneric.error = context.getString(message)
        }
    }

    fun showPhoneError(message: Int) {
        binding?.let { binding ->
            binding.includePhoneNumberInput.textLayoutGeneric.setErrorIconDrawable(R.drawable.ms_mtrl_ic_error_red)
            binding.includePhoneNumberInput.textLayoutGeneric.error = context.getString(message)
        }
    }

    /**
     * Switches the form to edit mode: new title texts, a visible password field with a show or
     * hide toggle, and a hidden terms section.
     */
    fun initEditView() {
        binding?.let { binding ->
            binding.includeRegistrationTitle.let { title ->
                title.textViewTitleReg.text = context.getString(R.string.id_171009)
                title.textViewSubTextReg.text = context.getString(R.string.id_171010)
            }

            binding.includePasswordInput.let { passwordInput ->
                passwordInput.root.visibility = View.VISIBLE
                passwordInput.textLayoutGeneric.hint = context.getString(R.string.id_101017)
                passwordInput.passwordInputHelpTxt.visibility = View.VISIBLE
                passwordInput.passwordInputHelpTxt.text = context.getString(R.string.id_171015)
                passwordInput.editTextGeneric.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                passwordInput.editTextGeneric.transformationMethod = PasswordTransformationMethod()
                passwordInput.passwordViewHideBtn.text = context.getString(R.string.id_101008)
                passwordInput.passwordViewHideBtn.isVisible = true
                passwordInput.passwordViewHideBtn.setOnClickListener {
                    setShowHideBtn(
                        passwordInput.editTextGeneric,
                        passwordInput.passwordViewHideBtn,
                        context.getString(R.string.id_101008),
                        context.getString(R.string.id_171017)
                    )
                }
            }
            // Pressing Done in the password field also runs editorActionListener, which checks the
            // phone field, not the password.
            binding.let { passwordEdit ->
                passwordEdit.includePasswordInput.editTextGeneric.setOnEditorActionListener(editorActionListener())
                passwordEdit.includePasswordInput.editTextGeneric.addTextChangedListener( object: TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        //Not Used
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        //Not Used
                    }

                    // Hides any password error as soon as the field holds text. Clearing the field
                    // leaves the error state as it is.
                    override fun afterTextChanged(s: Editable?) {
                        if (!s?.toString().isNullOrEmpty()) {
                            passwordEdit.includePasswordInput.textLayoutGeneric.isErrorEnabled = false
                        }
                    }
                })
                // Done lets the password field fire the shared action listener.
                passwordEdit.includePasswordInput.editTextGeneric.imeOptions = EditorInfo.IME_ACTION_DONE
            }

            // Set here as well, because Settings mode never reaches the Registration branch that
            // otherwise sets this helper text.
            phoneTextLayout.helperText = context.getString(R.string.id_111002)
            binding.includePrivacyTermsCond.root.visibility = View.GONE
        }
    }

    private fun editTextWatcher(): TextWatcher {
        return object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //Not used
            }

            /**
             * At 14 characters, Registration gets Done and Settings gets Next. restartInput makes
             * the keyboard reload the changed imeOptions. For example, 13 characters give no
             * action and clear the phone error, and the 14th character enables the action.
             */
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding?.let { binding ->
                    if (s != null && s.length == 14) {
                        binding.includePhoneNumberInput.editTextGeneric.imeOptions = when(phoneRequestCase){
                            PhoneRequestCase.Registration -> EditorInfo.IME_ACTION_DONE
                            PhoneRequestCase.Settings -> EditorInfo.IME_ACTION_NEXT
                        }
                        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                            ?.restartInput(binding.includePhoneNumberInput.editTextGeneric)
                    } else {
                        phoneTextLayout.error = null
                        binding.includePhoneNumberInput.editTextGeneric.imeOptions = EditorInfo.IME_ACTION_NONE
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                //Not used
            }
        }
    }

    private fun editorActionListener(): TextView.OnEditorActionListener {
        return TextView.OnEditorActionListener { _, actionId, _ ->
            when(actionId){
                EditorInfo.IME_ACTION_DONE -> {
                    // Removes every character except digits and dots. If the text is null,
                    // toString gives the word null, which reduces to an empty string and fails the
                    // check below.
                    val phoneNumber = _binding?.includePhoneNumberInput?.editTextGeneric?.text.toString().replace("[^\\d.]".toRegex(), "")
                    // For example, a 14-character field that reduces to 10 digits calls
                    // phoneReady. Any other count opens the error dialog.
                    if (phoneNumber.length == 10) {
                        phoneReady?.invoke(phoneNumber)
                    } else {
                        showErrorDialog(R.string.id_115009, R.string.id_101018_2)
                    }
                    // Returning true marks Done as handled, so TextView skips its default
                    // handling. For any other action, including Settings' Next, false lets the
                    // default focus movement run.
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * Both arguments are string resource ids. The dialog uses a separately inflated custom title
     * and has a single button that only dismisses it.
     */
    fun showErrorDialog(title: Int, message: Int) {
        val binding = CustomTitleViewBinding.inflate(LayoutInflater.from(context), null, false)
        binding.customTextField.text = context.getString(title)
        context.modalDialog {
            setCustomTitle(binding.root)
            setMessage(context.getString(message))
            setPositiveButton(context.getString(R.string.id_101028)) { di, _ ->
                di.dismiss()
            }
        }
    }

    /**
     * Clearing the phone text runs the length watcher, which clears the phone error and resets the
     * action to none before focus returns to the phone field.
     */
    fun clearView() {
        binding?.let { binding ->
            binding.includePhoneNumberInput.editTextGeneric.setText("")
            binding.includePasswordInput.editTextGeneric.setText("")
            binding.includePhoneNumberInput.editTextGeneric.requestFocus()
        }
    }
    //endregion

    //region Private methods
    private fun includePrivacyTerms() {
        binding?.let { binding ->
            binding.includePrivacyTermsCond?.let { termsLayout ->
                termsLayout.privacyTermsView?.setFragmentManager(fragmentManager)
            }
        }
    }
    //endregion

    //region complementary class
    sealed class PhoneRequestCase {
        object Registration: PhoneRequestCase()
        object Settings: PhoneRequestCase()
    }
    //endregion
}
