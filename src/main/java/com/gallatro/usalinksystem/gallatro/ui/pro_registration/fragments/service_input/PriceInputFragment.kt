/*
 * Collects a service price as one step of a service input dialog. When the view is created it
 * resets the shared ServiceDialogInputFragment.price, fills in the text from serviceToEdit when
 * there is one, and attaches PriceInputFilter and MSPriceInputEditText to the field. It then
 * enables the delegate's Next button only if the field holds text. When the fragment stops, the
 * text is parsed to a Float and passed to the delegate under the "price" key. newInstance sets the
 * delegate and the edit model that onViewCreated later reads.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPriceInputBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.MSPriceInputEditText
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.PriceInputFilter
import com.gallatro.usalinksystem.gallatro.utils.log
import com.gallatro.usalinksystem.gallatro.utils.setPriceText

class PriceInputFragment : BaseInputFragment() {

    private var _binding: FragmentPriceInputBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable after onCreateView has run.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPriceInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Empty text sends nothing, so the delegate keeps whatever price it already had. Text that
        // toFloat rejects is only logged.
        if (binding.editTextPriceInput.text != null) {
            if (binding.editTextPriceInput.text!!.isNotEmpty()) {
                try {
                    serviceDialogInputDelegate?.setServiceModelValue(
                        "price",
                        binding.editTextPriceInput.text.toString().toFloat()
                    )
                } catch (ex: NumberFormatException) {
                    "NumberFormatException error".log("PriceInputFragment")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The static price is shared, so it is reset on every new view and overwritten below only
        // when editing.
        ServiceDialogInputFragment.price = 0.0f
        serviceDialogInputDelegate?.setVisibilityNegativeButton(View.INVISIBLE)
        serviceDialogInputDelegate?.setCloseNormalButtonListener()
        binding.editTextPriceInput.filters = arrayOf<InputFilter>(PriceInputFilter(4, 2))
        binding.editTextPriceInput.addTextChangedListener(
            MSPriceInputEditText(binding.editTextPriceInput, this)
        )

        // When editing, the shared price and the visible text both start from mPrice.
        serviceToEdit?.let {
            ServiceDialogInputFragment.price = it.mPrice.toString().toFloat()
            binding.editTextPriceInput.setPriceText(it.mPrice.toString(), "")
        }

        // This check runs after the prefill, so an edited service opens with Next enabled and a
        // new one with Next disabled.
        if (binding.editTextPriceInput.text!!.isNotEmpty()) {
            serviceDialogInputDelegate?.setNextButtonActive()
        } else {
            serviceDialogInputDelegate?.setNextButtonInactive()
        }
        editPriceViewSetFocus()
    }

    private fun editPriceViewSetFocus() =
        with(binding.editTextPriceInput) {
            requestFocus()
            // Posting defers the keyboard request until the view has been laid out after
            // requestFocus.
            this.post {
                inputManager?.showSoftInput(
                    this,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }

    companion object {
        @JvmStatic
        fun newInstance(
            serviceDialogInputDelegate: ServiceDialogInputDelegate,
            serviceToEdit: ProRegServiceModel? = null
        ): PriceInputFragment {
            val newPriceInputFragment = PriceInputFragment()
            newPriceInputFragment.setServiceDialogDelegate(serviceDialogInputDelegate)
            newPriceInputFragment.setModelServiceToEdit(serviceToEdit)
            return newPriceInputFragment
        }
    }

}
