/*
 * Provides a scrollable password-entry form with two modes: a reset/create mode with a password
 * and a confirmation field, and an edit mode with current, new and confirm-new fields. The host
 * first calls initEditView or initResetCreatePasswordView, which point passwordInclude and
 * confirmPasswordInclude at the right included layouts. It then calls onFragmentViewCreated, which
 * attaches masking, focus and keyboard-action handlers to those two references. While the user
 * types, text watchers compare the password with its confirmation, recolour the field outlines and
 * show a red, orange or green strength label. When the confirmation's Done action passes
 * MSValidator, the pair is handed back through onActionListenerDone.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.password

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
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputLayout
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.PasswordInputLayoutBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupInputFieldGenericBinding
import com.gallatro.usalinksystem.gallatro.domain.validation.MSValidator
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSCustomTextDrawable
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.setShowHideBtn

/**
 * The view is built in its init block, but it does nothing interactive until one of the two
 * init*View methods and then onFragmentViewCreated have run, in that order.
 */
class PasswordInputs(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {
    /**
     * Set only by initEditView and invoked once from initActionListeners, so it takes effect only
     * when initEditView runs before onFragmentViewCreated.
     */
    var onEditActionListener: (() -> Unit)? = null
    /**
     * Holds the last captured password text; several handlers overwrite it, and the confirmation
     * watcher compares against this snapshot rather than the live field, so reading it before any
     * handler has assigned it throws.
     */
    lateinit var password: String
    /**
     * Called when the edit-mode current-password field is left empty and the keyboard's Next
     * action fires.
     */
    var showWrongPasswordDialog: (() -> Unit)? = null
    private val validator = MSValidator()
    /**
     * Cleared by clearMenuItemAction while it empties the fields, so the focus listener does not
     * validate the blank values that the clearing produces.
     */
    var canTriggerFocus = true
    /**
     * Chooses between a modal dialog (true) and an inline field error (false) in
     * showPasswordInvalidError.
     */
    var showErrorDialog = true
    /**
     * Points at the included layout for the confirmation field; which layout that is depends on
     * the mode method that ran, and any use before one has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var confirmPasswordInclude: ViewgroupInputFieldGenericBinding

    private lateinit var passwordInclude: ViewgroupInputFieldGenericBinding

    /**
     * Receives the confirmation text first and the includePasswordInput text second; in reset mode
     * both fields hold the new password, so both arguments can be the same value.
     */
    var onActionListenerDone: ((newPass: String, oldPass: String) -> Unit)? = null

    private var _binding: PasswordInputLayoutBinding? = null
    private val binding get() = _binding

    /**
     * The layout is inflated without attaching and then added as this ScrollView's single child.
     */
    init {
        _binding = PasswordInputLayoutBinding.inflate(
            LayoutInflater.from(context),
            this, false
        )
        addView(_binding?.root)
    }

    /**
     * Requires passwordInclude and confirmPasswordInclude to be assigned already, because
     * initView, setOnFocusChanged and initActionListeners all read them.
     */
    fun onFragmentViewCreated() {
        initView()
        setOnFocusChanged()
        initActionListeners()
    }

    fun initEditView() {
        // In edit mode the layout's "confirm password" include holds the new password and the
        // extra "confirm new" include holds its confirmation, so the two references are shifted
        // down by one field.
        binding?.let { view ->
            passwordInclude = view.includeConfirmPasswordInput
            confirmPasswordInclude = view.includeConfirmNewPasswordInput
            view.includeConfirmPasswordInput.apply {
                // Gives the new-password field the validator's filters built with 20, matching
                // what initView applies to the first field.
                editTextGeneric.filters = validator.setFieldFilter(20)
            }
            view.includeRegistrationTitle.apply {
                textViewTitleReg.text = context.getText(R.string.id_171023)
                textViewSubTextReg.text = context.getText(R.string.id_111029).toString() + "\n\n" + context.getText(R.string.id_171013)
            }

            view.includePasswordInput.apply {
                textLayoutGeneric.hint = context.getText(R.string.id_171024)
            }

            view.includeConfirmPasswordInput.apply {
                textLayoutGeneric.hint = context.getText(R.string.id_171025)
            }

            // The third field is hidden in reset mode; only edit mode makes it visible and gives
            // it its own masking and show/hide toggle.
            view.includeConfirmNewPasswordInput.apply {
                root.visibility = View.VISIBLE
                textLayoutGeneric.hint = context.getText(R.string.id_171026)
                passwordViewHideBtn.text = context.getString(R.string.id_101008)
                passwordViewHideBtn.visibility = View.VISIBLE
                editTextGeneric.inputType = InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                editTextGeneric.transformationMethod = PasswordTransformationMethod()
                passwordViewHideBtn.setOnClickListener {
                    setShowHideBtn(
                        editTextGeneric,
                        view.includeConfirmNewPasswordInput.passwordViewHideBtn,
                        context.getString(R.string.id_101008),
                        context.getString(R.string.id_171017)
                    )
                }
            }

            // Stored rather than run here so that initActionListeners can install it alongside the
            // other editor-action handlers.
            onEditActionListener = {
                view.includePasswordInput.apply {
                    editTextGeneric.setOnEditorActionListener { v, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            // Captures the current password into the shared field; the later
                            // handlers on the new-password field overwrite it.
                            password = editTextGeneric.text.toString()
                            view.includePasswordInput.apply {
                                // An empty current password defers to the host's callback;
                                // anything else clears the error and moves focus to the
                                // new-password field.
                                if (editTextGeneric.text.isNullOrEmpty()) {
                                    showWrongPasswordDialog?.invoke()
                                } else {
                                    textLayoutGeneric.isErrorEnabled = false
                                    passwordInclude.editTextGeneric.requestFocus()
                                }
                            }
                            true
                        } else false
                    }
                }
            }
        }
    }

    fun clearMenuItemAction() {
        // In reset mode passwordInclude is includePasswordInput itself, so that field is simply
        // cleared twice.
        binding?.let { view ->
            canTriggerFocus = false
            view.includePasswordInput.apply {
                editTextGeneric.setText("")
            }
            passwordInclude.editTextGeneric.setText("")
            confirmPasswordInclude.editTextGeneric.setText("")
            // Focus returns to the first field while canTriggerFocus is still false, so the blur
            // of the password field caused by this request does not trigger validation.
            view.includePasswordInput.editTextGeneric.requestFocus()
            canTriggerFocus = true
        }
    }

    fun initResetCreatePasswordView() {
        // Reset mode maps the references straight onto the first two fields, so the password and
        // its confirmation are includePasswordInput and includeConfirmPasswordInput.
        binding?.let { view ->
            passwordInclude = view.includePasswordInput
            confirmPasswordInclude = view.includeConfirmPasswordInput

            view.includeRegistrationTitle.apply {
                textViewTitleReg.text = context.getText(R.string.id_111028)
                textViewSubTextReg.text = context.getText(R.string.id_111029)
            }

            view.includePasswordInput.apply {
                textLayoutGeneric.hint = context.getString(R.string.id_101017)
            }

            view.includeConfirmPasswordInput.apply {
                textLayoutGeneric.hint = context.getString(R.string.id_111030)
            }
        }
    }

    private fun initView() {
        binding?.let { view ->
            passwordInclude.apply {
                // Next is the action that the handler set in initActionListeners responds to on
                // this field.
                editTextGeneric.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
            view.includePasswordInput.apply {
                passwordViewHideBtn.text = context.getString(R.string.id_101008)
                passwordViewHideBtn.visibility = View.VISIBLE
            }
            view.includeConfirmPasswordInput.apply {
                passwordViewHideBtn.text = context.getString(R.string.id_101008)
                passwordViewHideBtn.visibility = View.VISIBLE
            }

            view.includePasswordInput.apply {
                editTextGeneric.inputType = InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
            }
            view.includeConfirmPasswordInput.apply {
                editTextGeneric.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            view.includePasswordInput.apply {
                editTextGeneric.transformationMethod = PasswordTransformationMethod()
            }

            view.includeConfirmPasswordInput.apply {
                editTextGeneric.transformationMethod = PasswordTransformationMethod()
            }

            // Only the first include gets these filters here; in reset mode the confirmation
            // field's filters come from the focus listener instead.
            view.includePasswordInput.apply {
                editTextGeneric.filters = validator.setFieldFilter(20)
            }

            // Each toggle swaps masking on its own field and flips the button text between the two
            // label strings.
            view.includePasswordInput.passwordViewHideBtn.setOnClickListener {
                setShowHideBtn(
                    view.includePasswordInput.editTextGeneric,
                    view.includePasswordInput.passwordViewHideBtn,
                    context.getString(R.string.id_101008),
                    context.getString(R.string.id_171017)
                )
            }

            view.includeConfirmPasswordInput.passwordViewHideBtn.setOnClickListener {
                setShowHideBtn(
                    view.includeConfirmPasswordInput.editTextGeneric,
                    view.includeConfirmPasswordInput.passwordViewHideBtn,
                    context.getString(R.string.id_101008),
                    context.getString(R.string.id_171017)
                )
            }
        }
    }

    /**
     * Watches the password field; blurring it snapshots the password and arms the confirmation
     * checks, while gaining focus arms the strength and match checks.
     */
    private fun setOnFocusChanged() {
        passwordInclude.apply {
            editTextGeneric.setOnFocusChangeListener { view, b ->
                if (!view.hasFocus() && canTriggerFocus) {
                    // The snapshot taken here is the value that the confirmation watcher and the
                    // LengthFilter are built from.
                    password = editTextGeneric.text.toString()
                    // An empty password gives a LengthFilter of 0, so the confirmation field then
                    // accepts no input at all; for "abc12" it accepts at most 5 characters.
                    confirmPasswordInclude.apply {
                        // Confirmation is limited to the password's length and takes no whitespace
                        editTextGeneric.filters = arrayOf(
                            InputFilter.LengthFilter(password.length),
                            InputFilter { source, _, _, _, _, _ ->
                                source.toString().filterNot { it.isWhitespace() }
                            }
                        )
                    }
                    passwordInclude.textLayoutGeneric.setErrorIconDrawable(R.drawable.ms_mtrl_ic_error_red)
                    if (!validator.isPasswordValid(password)) {
                        showPasswordInvalidError()
                    }
                    // A watcher is attached on every qualifying blur.
                    setConfirmPasswordTextListener()
                } else {
                    // This branch also runs when the field loses focus while canTriggerFocus is
                    // false, so a clear still attaches the strength watcher.
                    setPasswordTextListener()
                }
            }
        }
    }

    private fun initActionListeners() {
        // Runs the edit-mode handler for the current-password field first; in reset mode the
        // property is null and nothing happens.
        onEditActionListener?.invoke()
        passwordInclude.apply {
            editTextGeneric.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    password = editTextGeneric.text.toString()
                    // On Next, an invalid password keeps focus and reports the error; a valid one
                    // clears the error and moves focus to the confirmation.
                    if (!validator.isPasswordValid(password)) {
                        showPasswordInvalidError()
                    } else {
                        textLayoutGeneric.isErrorEnabled = false
                        confirmPasswordInclude.editTextGeneric.requestFocus()
                    }
                    true
                } else false
            }
        }
        confirmPasswordInclude.apply {
            editTextGeneric.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Re-reads the live password, so a value edited after the last blur is still
                    // checked here.
                    password = passwordInclude.editTextGeneric.text.toString()

                    val confirmPassword = editTextGeneric.text.toString()
                    // Unlike checkPasswordConfirmation, the fourth and fifth arguments are not
                    // ordered by length: the confirmation always goes fourth and the password
                    // fifth.
                    if (!validator.isPasswordValid(
                            password,
                            null,
                            confirmPassword,
                            confirmPassword,
                            password
                        )
                    ) {
                        confirmPasswordInclude.textLayoutGeneric.error =
                            context.getString(R.string.id_111034)
                        // Returning false leaves the Done action unconsumed after the error is
                        // shown.
                        return@setOnEditorActionListener false
                    } else {
                        // The second argument is read from includePasswordInput, which is the
                        // current password in edit mode and the new password in reset mode.
                        onActionListenerDone?.invoke(confirmPassword, binding?.includePasswordInput?.editTextGeneric?.text.toString())
                        return@setOnEditorActionListener true
                    }
                }
                // Every action other than Done is consumed with no effect.
                true
            }
        }
    }

    private fun showPasswordInvalidError() {
        if (showErrorDialog) {
            context.modalDialog {
                setTitle(context.getString(R.string.id_105005))
                setMessage(context.getString(R.string.id_105007))
                setPositiveButton(context.getString(R.string.id_101028)) { dialog, _ -> dialog.dismiss() }
            }
        } else {
            // The inline variant writes to passwordInclude, which is the new-password field in
            // edit mode.
            passwordInclude.textLayoutGeneric.isErrorEnabled = true
            passwordInclude.textLayoutGeneric.error = context.getString(R.string.password_invalid)
            passwordInclude.textLayoutGeneric.setErrorIconDrawable(R.drawable.ms_mtrl_ic_error_red)
        }
    }

    private fun setConfirmPasswordTextListener() {
        confirmPasswordInclude.editTextGeneric.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val passwordLayout: TextInputLayout = confirmPasswordInclude.textLayoutGeneric
                // Compares against the password snapshot taken on blur, not against whatever the
                // password field holds now.
                checkPasswordConfirmation(password, passwordLayout, s.toString())
            }
        })
    }

    private fun setPasswordTextListener() {
        passwordInclude.editTextGeneric.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A non-blank password is re-checked against the confirmation; a blank one resets
                // both outlines to the primary colour.
                if (!s.isNullOrBlank()) {
                    val password = passwordInclude.editTextGeneric.text.toString()
                    val confirmPasswordLayout: TextInputLayout = confirmPasswordInclude.textLayoutGeneric
                    checkPasswordConfirmation(
                        password,
                        confirmPasswordLayout,
                        confirmPasswordInclude.editTextGeneric.text.toString()
                    )
                } else {
                    passwordInclude.textLayoutGeneric.setBoxStrokeColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                    confirmPasswordInclude.textLayoutGeneric.setBoxStrokeColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                }
                // Runs on every change, blank or not, so the strength label is refreshed on each
                // keystroke.
                passwordValidationErrors(s)
            }
        })
    }

    // Shows the password strength as a coloured label at the end of the field
    private fun passwordValidationErrors(s: Editable?) {
        // Strength is shown by overwriting the same end icon up to three times: each later check
        // that matches replaces the colour and label set by the earlier one.
        val redColor = ContextCompat.getColor(context, R.color.red_ms)
        val orangeColor = ContextCompat.getColor(context, R.color.orange_ms)
        val greenColor = ContextCompat.getColor(context, R.color.green_ms)
        // Resets the error and end icon, then measures the layout so that measuredHeight can size
        // the label drawables below.
        passwordInclude.textLayoutGeneric.error = ""
        passwordInclude.textLayoutGeneric.endIconMode = TextInputLayout.END_ICON_NONE
        passwordInclude.textLayoutGeneric.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

        // Any non-empty text starts at the red label; for example "!!!!" stays red, because the
        // next pattern needs a letter or digit.
        if (!s.isNullOrEmpty()) {
            passwordInclude.textLayoutGeneric.setBoxStrokeColor(redColor)
            passwordInclude.textLayoutGeneric.endIconMode = TextInputLayout.END_ICON_CUSTOM
            passwordInclude.textLayoutGeneric.endIconDrawable = MSCustomTextDrawable(
                redColor,
                passwordInclude.textLayoutGeneric.measuredHeight,
                context.getString(R.string.id_111031)
            )
        }
        // Needs at least 4 characters including a letter or a digit, so "abcd" or "1234" turns
        // orange.
        if (validator.matchRegex(
                "^(?=.{4,1000})(((?=.*[a-zA-Z]))|((?=.*[0-9]))|((?=.*[a-zA-Z])(?=.*[0-9]))).*\$",
                s.toString()
            )
        ) {
            passwordInclude.textLayoutGeneric.setBoxStrokeColor(orangeColor)
            passwordInclude.textLayoutGeneric.endIconMode = TextInputLayout.END_ICON_CUSTOM
            passwordInclude.textLayoutGeneric.endIconDrawable = MSCustomTextDrawable(
                orangeColor,
                passwordInclude.textLayoutGeneric.measuredHeight,
                context.getString(R.string.id_111032)
            )
        }
        // Needs a digit, a letter, one of the listed symbols and at least 8 characters, so
        // "abcd123!" turns green while "abcd1234" stays orange.
        if (validator.matchRegex(
                "(?=.*\\d)(?=.*[a-zA-Z])(?=.*[-@%\\[}+'!\\\\/#\$^?:;,(\")~*|`.=&{>\\]<_]).{8,1000}",
                s.toString()
            )
        ) {
            passwordInclude.textLayoutGeneric.setBoxStrokeColor(greenColor)
            passwordInclude.textLayoutGeneric.endIconMode = TextInputLayout.END_ICON_CUSTOM
            passwordInclude.textLayoutGeneric.endIconDrawable = MSCustomTextDrawable(
                greenColor,
                passwordInclude.textLayoutGeneric.measuredHeight,
                context.getString(R.string.id_111033)
            )
            passwordInclude.textLayoutGeneric.setEndIconTintList(
                context.getColorStateList(
                    R.color.green_ms
                )
            )
        }
    }

    /**
     * Resets genericLayout to neutral, then sets its error from isPasswordConfirmed and adds the
     * green success look when the five-argument isPasswordValid passes.
     */
    private fun checkPasswordConfirmation(
        password: String,
        genericLayout: TextInputLayout,
        confirmPassword: String
    ) {
        genericLayout.setBoxStrokeColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )
        genericLayout.endIconMode = TextInputLayout.END_ICON_NONE
        // shorter ends up as the shorter value, longer as the longer one
        var shorter: String = password
        var longer: String = confirmPassword

        // Swaps so shorter holds the shorter of the two values and longer the longer; when the lengths
        // are equal, shorter is the confirmation and longer the password.
        if (shorter.length >= longer.length) {
            shorter = confirmPassword
            longer = password
        }
        // When isPasswordConfirmed returns true, the layout shows the id_111034 error; otherwise
        // the error is disabled.
        if (validator.isPasswordConfirmed(password, confirmPassword)) {
            genericLayout.isErrorEnabled = true
            genericLayout.error = context.getString(R.string.id_111034)
        } else {
            genericLayout.isErrorEnabled = false
        }
        // Both the error and the success icon can apply at once, since the two validator checks
        // are evaluated independently.
        if (validator.isPasswordValid(password, null, confirmPassword, shorter, longer)) {
            genericLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
            genericLayout.setEndIconDrawable(R.drawable.ic_success_green)
            genericLayout.setEndIconTintList(context.getColorStateList(R.color.green_ms))
            genericLayout.setBoxStrokeColor(
                ContextCompat.getColor(
                    context,
                    R.color.green_ms
                )
            )
        }
    }

    /**
     * Public helper for the host; the button's listener does nothing itself.
     */
    fun showSamePasswordError() {
        context.modalDialog {
            setTitle(context.getString(R.string.id_135019))
            setMessage(context.getString(R.string.id_135020))
            setPositiveButton(context.getText(R.string.id_101028)) { _, _ -> }
        }
    }

    /**
     * The callback runs only after the delayed dismissal, so it never runs when
     * MSPromptDialog.show returns null.
     */
    fun showSuccessRegDialog(
        supportFragmentManager: FragmentManager,
        dialogTitle: String,
        dialogMessage: String,
        dialogFooterText: String? = null,
        callback: (() -> Unit)? ) {
        var showReg = MSPromptDialog.show(supportFragmentManager,dialogTitle,dialogMessage,dialogFooterText)
        showReg?.let {dialog->
            delay(5000) {
                dialog.dismiss()
                callback?.invoke()
            }
        }
    }
}
