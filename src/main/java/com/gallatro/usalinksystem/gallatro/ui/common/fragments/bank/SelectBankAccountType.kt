/*
 * Runs a two-step bank account type picker on an already-inflated shared title/input layout. The
 * user first picks an individual or company account with radio buttons, and the first pick enables
 * Next. Next hands the type straight to nextHandler for Individual. Any other type opens a dialog
 * that asks for a company name, prefilled from DataManager.preRegProUser.businessName, and then
 * hands over the type plus the trimmed name. The host must set nextHandler and call onViewCreated,
 * and nothing happens when the binding or its context is null.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.bank

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentTitleInputFirstOldBinding
import com.gallatro.usalinksystem.gallatro.databinding.LayoutGenericInputViewBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder
import com.gallatro.usalinksystem.gallatro.utils.showSoftKeyboard
import com.stripe.android.model.BankAccountTokenParams

/**
 * This is not a Fragment itself, so it wraps the binding passed in and never inflates one.
 */
class SelectBankAccountType(
    private val binding: FragmentTitleInputFirstOldBinding? = null
) {

    /**
     * The second argument is null on the Individual path and the trimmed dialog text on the
     * company path.
     */
    var nextHandler: ((BankAccountTokenParams.Type?, String?) -> Unit)? = null
    var bankAccountType: BankAccountTokenParams.Type? = null
    /**
     * The context is read once at construction, and it is null when binding is null, which makes
     * presentInputCompanyNameDialog do nothing.
     */
    private val context: Context? = binding?.root?.context

    fun onViewCreated() {
        binding?.apply {
            // Next stays disabled until the first radio check, so the click handler normally runs
            // with a type already chosen.
            includeNextBtnLayout.buttonNext.disable()

            includeRegistrationTitle.textViewTitleReg.text = context?.getString(R.string.id_221101)
            includeRegistrationTitle.textViewSubTextReg.text = context?.getString(R.string.id_221102)
            includeRegistrationTitle.textViewSubTextDetailReg.text = context?.getString(R.string.id_221103)
            includeRegistrationTitle.textViewSubTextDetailReg.visibility = View.VISIBLE

            radioButtonOption1.visibility = View.VISIBLE
            radioButtonOption2.visibility = View.VISIBLE

            radioButtonOption1.text = context?.getString(R.string.id_221104)
            radioButtonOption2.text = context?.getString(R.string.id_221105)

            // option1 maps to Individual and option2 to Company, and any check change enables
            // Next.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.radioButton_option1 -> bankAccountType = BankAccountTokenParams.Type.Individual
                    R.id.radioButton_option2 -> bankAccountType = BankAccountTokenParams.Type.Company
                }

                // Enable Next button
                includeNextBtnLayout.buttonNext.enable()
            }

            // Next button
            includeNextBtnLayout.buttonNext.setOnClickListener {
                // Only Individual skips the dialog; Company or a still-null type goes on to ask
                // for a name.
                if (bankAccountType == BankAccountTokenParams.Type.Individual) {
                    nextHandler?.invoke(bankAccountType, null)
                } else {
                    presentInputCompanyNameDialog()
                }
            }
        }
    }

    /**
     * The dialog builds an input view, wires the buttons, and gates the positive button on
     * non-empty text before showing.
     */
    private fun presentInputCompanyNameDialog() {
        context?.let {
            val builder = MSAlertDialogBuilder(it, R.style.MSDialog)
            val customView = LayoutGenericInputViewBinding.inflate(LayoutInflater.from(it))

            //Set data
            DataManager.preRegProUser.businessName?.let { name ->
                customView.editText1.setText(name) // Set user's business name
            }

            //Localization -> set title, message and button titles
            builder.setTitle(it.getString(R.string.id_225020))
            builder.setMessage(it.getString(R.string.id_225021))

            // Set input view to dialog
            builder.setView(customView.root)

            // Set Positive and Negative button to dialog
            builder.setPositiveButton(it.getString(R.string.id_101031)) { _, _ ->
                nextHandler?.invoke(bankAccountType, customView.editText1.text.toString().trim())
            }
            builder.setNegativeButton(it.getString(R.string.id_101024)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            // post defers focus and the keyboard until the view is attached, which happens only
            // after dialog.show below.
            customView.editText1.apply {
                post {
                    requestFocus()
                    showSoftKeyboard(customView.editText1, it)
                }
            }

            // Create dialog
            val dialog: AlertDialog = builder.create()

            // Dialog buttons exist only once the dialog is shown, so getButton has to run inside
            // the show listener rather than before create.
            dialog.setOnShowListener {
                // Get Positive button
                val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                // This reads as (length ?: 0) > 0, so a prefilled business name enables OK at
                // once. Length is checked before trimming, so text of only spaces counts as
                // non-empty here.
                positiveButton.isEnabled = customView.editText1.text?.length ?: 0 > 0

                // Set Text change listener
                customView.editText1.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    // This re-evaluates on every edit, so clearing the field disables OK again.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Enable positive button
                        positiveButton.isEnabled = s?.length ?: 0 > 0
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            }

            // Show dialog
            dialog.show()
        }
    }
}
