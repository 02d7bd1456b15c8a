/*
 * Collects a license expiration date in a custom view. It inflates its layout, attaches a date
 * picker to a read-only text field, and observes the chosen time as LiveData. The host fragment
 * sets viewLifecycleOwner and the callbacks, then calls onCreateFragment, onFragmentViewCreated
 * and onResumeFragment; onDestroy clears the references. Each new time goes to checkFilledDate,
 * which enables the next button and reports the time only when it lies in the future.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.license

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ExpInputLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.utils.setDatePicker

import org.joda.time.DateTime

class LicenseInputExp constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var _binding : ExpInputLayoutBinding? = null
    private val binding get() = _binding

    var licenseToFill : ArrayList<ProRegLicenseModel>? = null
    private var isAddLicense = false
    var currentLicense : ProRegLicenseModel? = null
    /**
     * Holds epoch millis, where 0 means no date has been picked, so the button starts disabled
     * once this is observed.
     */
    private val unixDate = MutableLiveData(0L)
    var setToolbarTitle: (() -> Unit)? = null
    var performNextAction: ((Boolean) -> Unit)? = null
    var setIsAddLicense: ((Boolean?) -> Unit)? = null
    var viewLifecycleOwner : LifecycleOwner? = null
    var onCheckFilledDataTrue : ((Long) -> Unit)? = null

    init {
        _binding = ExpInputLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding?.root)
    }

    fun onCreateFragment(){
        // Null states are ignored, so isAddLicense keeps its previous value.
        setIsAddLicense = { state ->
            state?.let {
                isAddLicense = it
            }
        }
    }

    fun onDestroy(){
        licenseToFill = null
        currentLicense = null
        _binding = null
        viewLifecycleOwner = null
    }

    fun onFragmentViewCreated(){
        binding?.includeRegistrationTitle?.textViewTitleReg?.text = context?.getString(R.string.id_221065)

        // The field is not focusable and shows no cursor, so the date can't be typed in directly.
        binding?.includeExpInput?.editTextGeneric?.isFocusable = false
        binding?.includeExpInput?.root?.clearFocus()

        binding?.includeExpInput?.textLayoutGeneric?.hint = context?.getString(R.string.id_221066)
        binding?.includeExpInput?.editTextGeneric?.isCursorVisible = false
        // The picked time is posted and reaches checkFilledDate through the observer registered
        // below.
        binding?.includeExpInput?.editTextGeneric?.setDatePicker("MM/dd/yyyy") { unixDate.postValue(it) }

        binding?.includeNextBtnLayout?.buttonNext?.setOnClickListener { performNextAction?.invoke(isAddLicense) }

        // Without an owner no observer is registered, so the button state never follows the date.
        viewLifecycleOwner?.let { lifecycle ->
            unixDate.observe(lifecycle){ value ->
                checkFilledDate(value)
            }
        }
    }

    fun onResumeFragment(licenses : ArrayList<ProRegLicenseModel>? , isAddedToStack : Boolean, completion : ((ProRegLicenseModel) -> Unit)) {
        licenses?.let {
            // Takes the last entry as the license being edited, hands it to completion, then
            // removes it from the caller's list; last() throws on an empty list.
            if (isAddedToStack){
                currentLicense = it.last()
                licenseToFill?.add(it.last())
                completion(it.last())
                it.removeAt(it.lastIndex)
            }
        }

        currentLicense?.exp?.let {
            binding?.includeExpInput?.editTextGeneric?.setText(DateTime(it).toString("MM/dd/yyyy"))
            // Setting the value re-runs the check, so a stored past date leaves the button
            // disabled.
            unixDate.value = it
        }
        setToolbarTitle?.invoke()
    }

    /**
     * Changes only the displayed text; unixDate is untouched, so no check runs.
     */
    fun changeInputDate(expired : Long){
        binding?.includeExpInput?.editTextGeneric?.setText(DateTime(expired).toString("MM/dd/yyyy"))
    }

    fun setNextButtonText(title : Int){
        binding?.includeNextBtnLayout?.buttonNext?.text = context.getString(title)
    }

    fun changeUnixDate(unixDate: Long) {
        this.unixDate.value = unixDate
    }

    private fun checkFilledDate(currentTime : Long) {
        // For example, a time one day from now enables the button, while 0 or any time up to now
        // disables it.
        if (currentTime != 0L && currentTime > DateTime.now().millis) {
            binding?.includeNextBtnLayout?.buttonNext?.enable()
            onCheckFilledDataTrue?.invoke(currentTime)
        }else {
            binding?.includeNextBtnLayout?.buttonNext?.disable()
        }
    }

}
