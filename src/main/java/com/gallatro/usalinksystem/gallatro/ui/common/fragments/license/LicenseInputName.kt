/*
 * A scrolling form that collects a first name and a last name into the shared currentLicense
 * model. The init block inflates the layout, picks up a toolbar delegate from the hosting context,
 * and adds the root view. The host should set currentLicense before calling onViewCreated, which
 * prefills the fields, and before onResume, which updates the toolbar. Pressing Done on the second
 * field checks that both fields are non-empty, writes them into the model and calls
 * performNextAction. After onDestroy every binding access becomes a no-op.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.license

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.InputNameLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate

class LicenseInputName(context: Context, attributeSet: AttributeSet) :
    ScrollView(context, attributeSet) {

    /**
     * Kept nullable so onDestroy can release the binding, and every later binding? chain then does
     * nothing.
     */
    private var _binding: InputNameLayoutBinding? = null

    private val binding get() = _binding

    /**
     * Set only when the hosting context implements the delegate; otherwise the toolbar calls in
     * initToolbar are skipped.
     */
    private var proStateToServiceActivityDelegate: StandartActivityDelegate? = null

    /**
     * Read to prefill the fields in onViewCreated and written to in btnDonePressed, so the host
     * sees the entered names in this same object.
     */
    var currentLicense : ProRegLicenseModel? = null

    /**
     * Invoked only after both fields pass the empty checks in btnDonePressed.
     */
    var performNextAction : (() -> Unit)? = null

    init {
        // attachToRoot is false because the root is added explicitly with addView below.
        _binding = InputNameLayoutBinding.inflate(
            LayoutInflater.from(context),
            this@LicenseInputName,
            false
        )
        onAttach()
        addView(binding?.root)
    }

    private fun onAttach() {
        if (context is StandartActivityDelegate) {
            (context as? StandartActivityDelegate)?.also {
                proStateToServiceActivityDelegate = it
            }
        }
    }

    fun onDestroy() {
        currentLicense = null
        _binding = null
    }

    fun onResume(hideBackNavigationIcon : Boolean) {
        initToolbar(hideBackNavigationIcon)
    }

    private fun initToolbar(showBackNavigationIcon: Boolean) {
        // The toolbar is touched only when the license has a non-null type, which becomes the
        // title.
        currentLicense?.type?.let { type ->
            proStateToServiceActivityDelegate?.setToolbarTitle(type)
            proStateToServiceActivityDelegate?.showBackNavigationIcon(showBackNavigationIcon)
        }
    }

    fun onViewCreated() {

        initInputFields(binding?.editTextName, EditorInfo.IME_ACTION_NEXT)
        initInputFields(binding?.editTextConfirmName, EditorInfo.IME_ACTION_DONE)
        binding?.includeRegistrationTitle?.textViewTitleReg?.text = context?.getString(R.string.id_221062)
        binding?.includeRegistrationTitle?.textViewSubTextReg?.visibility = View.GONE
        binding?.textLayoutName?.hint = context?.getString(R.string.id_101025)
        binding?.textLayoutConfirmName?.hint = context?.getString(R.string.id_101026)

        // Losing focus clears the error only when the field now holds text, so an empty field
        // keeps any error shown earlier.
        binding?.editTextName?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if(binding?.editTextName?.text.toString().isNotEmpty()) {
                    binding?.textLayoutName?.isErrorEnabled = false
                }
            }
        }

        // Only the second field handles Done, because the first uses IME_ACTION_NEXT; returning
        // true consumes Done and false leaves other actions to the system.
        binding?.editTextConfirmName?.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    btnDonePressed(binding?.textLayoutName, binding?.textLayoutConfirmName)
                    true
                }
                else -> false
            }
        }

        // Runs last, so each onViewCreated call overwrites typed text with the model's firstName
        // and lastName.
        currentLicense?.let { license ->
            binding?.editTextName?.setText(license.firstName)
            binding?.editTextConfirmName?.setText(license.lastName)
        }
    }

    private fun initInputFields(editText: TextInputEditText?, imeActionId: Int) {
        editText?.maxLines = 1
        editText?.imeOptions = imeActionId
        editText?.inputType = InputType.TYPE_CLASS_TEXT
    }

    /**
     * Validation stops at the first empty field; with both empty, only the first layout shows an
     * error and the second keeps its state.
     */
    private fun btnDonePressed(
        firstNameTextLayout: TextInputLayout?, lastNameTextLayout: TextInputLayout?
    ) {
        if(firstNameTextLayout?.editText?.text.toString().isEmpty()) {
            firstNameTextLayout?.isErrorEnabled = true
            firstNameTextLayout?.error = context?.getString(R.string.id_221209)
            return
        }
        if(lastNameTextLayout?.editText?.text.toString().isEmpty()) {
            lastNameTextLayout?.isErrorEnabled = true
            lastNameTextLayout?.error = context?.getString(R.string.id_221210)
            return
        }
        // If currentLicense is null these writes are skipped, but performNextAction still runs.
        currentLicense?.firstName = firstNameTextLayout?.editText?.text.toString()
        currentLicense?.lastName = lastNameTextLayout?.editText?.text.toString()
        performNextAction?.invoke()
    }
}
