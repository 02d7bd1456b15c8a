/*
 * Runs a bank account entry screen on top of an email input binding. The first field takes a
 * routing number masked as "000 000 000", and the second takes an account number masked as "0000
 * 0000 0000". onViewCreated must run before the user can act, because it installs the labels,
 * masks, filters, watchers and click handler. Each edit re-checks both fields to enable or disable
 * the next button, and cross-fades a strip under the bank image. Pressing next sends the stripped
 * numbers to DataManager.createBankAccount, then either passes the token to onActionNextReady or
 * shows an error dialog.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.bank

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentEmailInputOldBinding
import com.gallatro.usalinksystem.gallatro.ui.common.MSProgressBar
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.MSMaskedInputText
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.MSTextInputEditText
import com.gallatro.usalinksystem.gallatro.utils.removeWhitespaces
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.Token

class BankAccountInput(
    val binding: FragmentEmailInputOldBinding,
    val parentFragmentManager: FragmentManager,
    var bankAccountType: BankAccountTokenParams.Type?,
    var businessName: String?
){
    /**
     * Invoked only when account creation reports success. If it is unset, a successful result is
     * dropped silently.
     */
    var onActionNextReady: ((token: Token?) -> Unit)? = null

    private val context = binding.root.context
    /**
     * Generated once per instance and given to the routing field at the start of onViewCreated.
     */
    private val newId = View.generateViewId()

    /**
     * Kept as a field so the asynchronous result callback can dismiss the progress bar shown by
     * the click handler. Each click replaces it.
     */
    private var progressDialog: MSProgressBar? = null

    // Reuses the email input layout: the first field takes the routing number, the second the account number.
    @SuppressLint("SetTextI18n")
    fun onViewCreated() = with(binding){

        this.includeEmailInput.editTextGeneric.id = newId
        val routingNumberInput = this.includeEmailInput.editTextGeneric
        // Runs once before any watcher is attached, so the button starts in the right state; with
        // both fields empty it starts disabled.
        checkForFilledBankData(routingNumberInput)

        this.includeBankImg.root.visibility = View.VISIBLE
        this.includeRegistrationTitle.textViewTitleReg.text = context.getString(R.string.id_221106)
        this.includeRegistrationTitle.textViewSubTextReg.visibility = View.GONE

        this.includeEmailInput.inputTitle.visibility = View.VISIBLE
        this.includeEmailInput.inputTitle.text = context.getString(R.string.id_221107)
        this.includeEmailInput.editTextGeneric.hint = context.getString(R.string.id_221153)
        this.includeEmailInput.editTextGeneric.addTextChangedListener(
            MSMaskedInputText(this.includeEmailInput.editTextGeneric, "000 000 000")
        )

        this.includeConfirmEmailInput.inputTitle.visibility = View.VISIBLE
        this.includeConfirmEmailInput.inputTitle.text = context.getString(R.string.id_221108)
        this.includeConfirmEmailInput.editTextGeneric.hint = context.getString(R.string.id_221154)
        this.includeConfirmEmailInput.editTextGeneric.addTextChangedListener(
            MSMaskedInputText(this.includeConfirmEmailInput.editTextGeneric, "0000 0000 0000")
        )

        this.includeConfirmEmailInput.root.setPadding(0, 0,0, 150)
        // The limits leave room for the mask spaces: 11 is 9 routing digits plus 2 spaces, and 14
        // is 12 account digits plus 3 spaces.
        this.includeEmailInput.editTextGeneric.filters = arrayOf(InputFilter.LengthFilter(11))
        this.includeConfirmEmailInput.editTextGeneric.filters = arrayOf(InputFilter.LengthFilter(14))

        this.switchEmailInput.visibility = View.GONE
        this.includeEmailInput.editTextGeneric.inputType = InputType.TYPE_CLASS_NUMBER
        this.includeConfirmEmailInput.editTextGeneric.inputType = InputType.TYPE_CLASS_NUMBER

        // Each field gets its own strip: routing edits animate llDrawRouting and account edits
        // animate llDrawNumber.
        this.includeEmailInput.editTextGeneric.addTextChangedListener(
            bankInputListener(this.includeBankImg.llDrawRouting)
        )
        this.includeConfirmEmailInput.editTextGeneric.addTextChangedListener(
            bankInputListener(this.includeBankImg.llDrawNumber)
        )
        this.includeNextBtnLayout.root.visibility = View.VISIBLE
        // Both fields trigger the same check, and each passes the routing field. A change in
        // either field therefore re-evaluates the pair.
        this.includeConfirmEmailInput.editTextGeneric.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { checkForFilledBankData(binding.includeEmailInput.editTextGeneric) }
        })
        this.includeEmailInput.editTextGeneric.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { checkForFilledBankData(binding.includeEmailInput.editTextGeneric) }
        })

        initNextBtnClick(this.includeEmailInput.editTextGeneric)
    }

    /**
     * Only emptiness is tested, not length. For example, routing "1" with any non-empty account
     * number already enables the button.
     */
    private fun checkForFilledBankData(routingNumberInput: MSTextInputEditText) = with(binding) {
        if(!this.includeConfirmEmailInput.editTextGeneric.text.isNullOrEmpty() &&
            !routingNumberInput.text.isNullOrEmpty()){
            this.includeNextBtnLayout.buttonNext.enable()
        }else{
            this.includeNextBtnLayout.buttonNext.disable()
        }
    }

    private fun bankInputListener(linearLayout: LinearLayout): TextWatcher{
        return object : TextWatcher{
            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}
            /**
             * Fresh drawables are built on every change, so each keystroke restarts the fade.
             * Non-empty text fades gray to black, and cleared text fades black to gray. The !!
             * throws if either drawable resource cannot be loaded.
             */
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                val emptyBackground = getDrawableCompat(context, R.drawable.rounded_fill_gray_background)!!
                val filledBackground = getDrawableCompat(context, R.drawable.rounded_fill_black_background)!!

                val arrayTransDrawable = arrayOf(
                    emptyBackground,
                    filledBackground
                )

                when {
                    sequence.toString().isNotEmpty() -> drawBackground(linearLayout, arrayTransDrawable)
                    else -> drawBackground(linearLayout, arrayTransDrawable.reversedArray())
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        }
    }

    /**
     * Replaces whatever background the layout had and cross-fades from the first drawable to the
     * second over 400 ms.
     */
    private fun drawBackground(linearLayout: LinearLayout, array: Array<Drawable>) {
        val transitionDrawable = TransitionDrawable(array)
        transitionDrawable.isCrossFadeEnabled = true
        linearLayout.background = transitionDrawable
        transitionDrawable.startTransition(400)
    }

    private fun initNextBtnClick(routingNumberInput: MSTextInputEditText){

        binding.includeNextBtnLayout.buttonNext.setOnClickListener {
            progressDialog = MSProgressBar.show(parentFragmentManager)

            // Mask spaces are stripped before sending, so "123 456 789" becomes "123456789". The
            // account number is passed before the routing number.
            DataManager.createBankAccount(
                context,
                binding.includeConfirmEmailInput.editTextGeneric.text.toString().removeWhitespaces(),
                routingNumberInput.text.toString().removeWhitespaces(),
                bankAccountType,
                businessName
            ){ _, token, success ->
                progressDialog?.dismiss()
                // The progress bar is already dismissed by this point, whichever branch runs.
                if(success){
                    onActionNextReady?.invoke(token)
                }else{
                    displayErrorDialog()
                }
            }
        }
    }

    /**
     * Shows a dialog whose only button closes it. The user stays on this screen with the entered
     * numbers and can press next again.
     */
    private fun displayErrorDialog(){
        context.modalDialog {
            setTitle(context.getString(R.string.id_225002))
            setMessage(context.getString(R.string.id_225003))
            setPositiveButton(context.getString(R.string.id_101028)){ dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
        }
    }


}
