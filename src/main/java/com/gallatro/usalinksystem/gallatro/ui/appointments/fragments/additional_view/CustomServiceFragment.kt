/*
 * Shows a dialog where the user enters a custom service's name, price and description, and hands
 * the result back to whichever screen listens for it. Text watchers on all three fields enable the
 * toolbar's confirm item only while every field is filled. Tapping it checks that the price is
 * between 10 and 5000, and shows a warning dialog if it is not. Otherwise it builds a custom
 * `ProRegServiceModel` with quantity 1, posts it as a fragment result and closes. `onViewCreated`
 * sets up the toolbar before the inputs, so `btnAdd` already exists when a watcher first fires.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.CustomServiceDialogLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.BaseAppointmentModuleDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.PriceInputFilter
import com.gallatro.usalinksystem.gallatro.utils.disable
import com.gallatro.usalinksystem.gallatro.utils.enable
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.showSoftKeyboard

class CustomServiceFragment : BaseAppointmentModuleDialogFragment<CustomServiceDialogLayoutBinding>() {

    /**
     * Kept so `validateInputs` can enable or disable it as the fields change. It stays null until
     * `setUpToolbar` runs.
     */
    private var btnAdd: MenuItem? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): CustomServiceDialogLayoutBinding {
        return CustomServiceDialogLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()
        initInputs()
    }

    private fun setUpToolbar() {
        binding.toolbarServiceDialog.apply {
            setNavigationOnClickListener {
                dismiss()
            }
            // The `close_btn` item is reused as the confirm action. It starts disabled because all
            // three fields are empty when the dialog opens.
            btnAdd = menu.findItem(R.id.close_btn)
            btnAdd?.title = getString(R.string.id_101032)
            btnAdd?.disable(requireContext())
            btnAdd?.setOnMenuItemClickListener {
                validatePriceAndConfirm()
                true
            }
        }
    }

    /**
     * Only called after `validatePriceAndConfirm` has range-checked the price. The listener
     * registered under `didAddCustomService` receives the model in the bundle under "newService".
     * The result is set before `dismiss` so it is already delivered when the dialog closes.
     */
    private fun saveCustomService() {
        ProRegServiceModel(
            binding.nameInput.text.toString(),
            id = null,
            description = binding.editTextDescription.text.toString()
        ).apply {
            this.custom = true
            this.quantity = 1
            this.mPrice = binding.priceInput.text.toString().toDouble()

            setFragmentResult(
                didAddCustomService,
                bundleOf("newService" to this))
        }
        dismiss()
    }


    /**
     * Both limits are inclusive. For example, 10 and 5000 save, 9.99 shows the minimum warning and
     * 5000.01 shows the maximum warning. The dialog stays open after a warning so the user can
     * correct the price.
     */
    private fun validatePriceAndConfirm(){
        val cost = binding.priceInput.text.toString().toDouble()
        when{
            cost > 5000 -> showWarningDialog(R.string.error_custom_service_max_price, R.string.can_pass_maxim_5000_service)
            cost < 10 -> showWarningDialog(R.string.error_custom_service_min_price, R.string.can_pass_min_10_service)
            else -> saveCustomService()
        }
    }

    private fun initInputs() {
        val textListener = object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit in any of the three fields, so the confirm item always
            // reflects the current contents.
            override fun afterTextChanged(editable: Editable?) {
                validateInputs()
            }
        }

        binding.apply {
            nameInputLayout.isCounterEnabled = true
            nameInputLayout.counterMaxLength = 30
            textLayoutDescription.isCounterEnabled = true
            textLayoutDescription.counterMaxLength = 250
            nameInput.addTextChangedListener(textListener)
            nameInput.setSingleLine()
            nameInput.imeOptions = EditorInfo.IME_ACTION_NEXT
            priceInput.addTextChangedListener(textListener)
            editTextDescription.addTextChangedListener(textListener)

            // The length caps match the counters set above (30 and 250), so the counters never
            // show more than their maximum. Assigning `filters` replaces any filters the views
            // already had.
            nameInput.filters = arrayOf(InputFilter.LengthFilter(30))
            priceInput.filters = arrayOf(PriceInputFilter(4, 2))
            editTextDescription.filters = arrayOf(InputFilter.LengthFilter(250))
        }

        // Focus the name input and show the keyboard after a short delay
        binding.nameInput.postDelayed( {
            with(binding.nameInput) {
                requestFocus()
                showSoftKeyboard(requireContext())
            }
        }, 200)
    }

    private fun validateInputs() {
        with(binding) {
           // All three fields are required, including the description. Text that is only spaces
           // still counts as filled.
           if (!nameInput.text.isNullOrEmpty() && !priceInput.text.isNullOrEmpty() && !editTextDescription.text.isNullOrEmpty()){
               btnAdd?.enable(requireContext())
           } else btnAdd?.disable(requireContext())
        }
    }

    /**
     * The positive button does nothing beyond closing the dialog. Because `setCancelable(false)`
     * is set, that button is the only way to close it.
     */
    private fun showWarningDialog(titleResId: Int, messageResId: Int) {
        requireContext().modalDialog {
            setTitle(context.getString(titleResId))
            setMessage(context.getString(messageResId))
            setPositiveButton(context.getString(R.string.id_101028)) { _, _ -> }
            setCancelable(false)
        }
    }

    companion object {
        /**
         * The request key the parent screen must listen on to receive the new service.
         */
        const val didAddCustomService = "ADD CUSTOM SERVICE"
    }
}
