/*
 * Shows license types as radio buttons and reports the chosen type through onSelectTitle when Next
 * is pressed. onViewCreated builds one button per type, with the type string as both text and tag.
 * Clicking a button stores its tag in title, and any check change enables Next. An optional
 * previously selected type is pre-checked by matching tags, which also sets title so Next can
 * report it without a new click.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.license

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.radiobutton.MaterialRadioButton
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.TitleInputFirstLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel

class TitleInputFirst(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet), View.OnClickListener {

    private var _binding: TitleInputFirstLayoutBinding? = null

    private val binding get() = _binding

    /**
     * Receives null if Next is pressed before any button was clicked or pre-checked.
     */
    var onSelectTitle : ((title: String?) -> Unit)? = null

    /**
     * The tag of the last clicked or pre-checked button.
     */
    private var title : String? = null

    init {
        _binding = TitleInputFirstLayoutBinding.inflate(
            LayoutInflater.from(context),
            this@TitleInputFirst,
            false
        )
        addView(binding?.root)
    }

    fun onViewCreated(licensesTypes: ArrayList<ProRegLicenseModel>?, selectedLicenseType: String? = null) {
        binding?.let { layoutBinding ->
            layoutBinding.includeRegistrationTitle.textViewTitleReg.text = context.getString(R.string.id_251241)
            layoutBinding.includeRegistrationTitle.textViewSubTextReg.text = context.getString(R.string.id_221068)

            layoutBinding.includeRegistrationTitle.textViewSubTextDetailReg.visibility = View.VISIBLE
            layoutBinding.includeRegistrationTitle.textViewSubTextDetailReg.text = context.getString(R.string.id_221069)

            licensesTypes?.let { licenses ->
                for (licenseType in licenses) {
                    // A null type throws here because of !!.
                    layoutBinding.radioGroup.addView(
                        addRadioButtonSubView(context, licenseType.type!!)
                    )
                }
            }

            // Any check change enables Next, including the programmatic pre-check below, because
            // this listener is registered first.
            layoutBinding.radioGroup.setOnCheckedChangeListener { _, _ ->
                layoutBinding.includeNextBtnLayout.buttonNext.enable()
            }

            // Reports the stored title rather than reading the group's checked button.
            layoutBinding.includeNextBtnLayout.buttonNext.setOnClickListener { onSelectTitle?.invoke(title) }

            // Pre-check the previously selected license type if it is among the offered ones
            selectedLicenseType?.let { selectedLicenseTypeFromArray ->
                val index = licensesTypes?.indexOfFirst { it.type == selectedLicenseTypeFromArray }.let {
                    if(it != null && it > -1) { it } else { null }
                }
                if(index != null) {
                    // Buttons are matched by tag, which addRadioButtonSubView sets to the type
                    // string.
                    layoutBinding.radioGroup.children.firstOrNull { radioButton -> radioButton.tag == selectedLicenseTypeFromArray }?.let {
                        if (it is MaterialRadioButton) {
                            title = selectedLicenseTypeFromArray
                            it.isChecked = true
                        }
                    }
                }
            }
        }
    }

    fun changeNextButtonState(mIsEnabled: Boolean) {
        // Sets the button state directly, independent of the check-change listener.
        binding?.includeNextBtnLayout?.buttonNext?._isEnabled = mIsEnabled
    }

    private fun addRadioButtonSubView(
        context: Context,
        title: String
    ): MaterialRadioButton {
        val materialRadioButton = MaterialRadioButton(context)
        materialRadioButton.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // RadioGroup tracks the checked child by id, so each dynamically created button needs a
        // unique one.
        materialRadioButton.id = View.generateViewId()
        materialRadioButton.buttonTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
        materialRadioButton.text = title
        // The tag repeats the text because onClick and the pre-check logic both read the tag.
        materialRadioButton.tag = title
        materialRadioButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        // The float setter interprets the value as sp.
        materialRadioButton.textSize = 28F
        materialRadioButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
        materialRadioButton.gravity = Gravity.NO_GRAVITY
        // These padding values are raw pixels, not dp.
        materialRadioButton.setPadding(0, 8, 0, 8)
        materialRadioButton.setOnClickListener(this)
        return materialRadioButton
    }

    override fun onClick(view: View?) {
        // For the buttons built here, the tag's string is the license type.
        title = view?.tag.toString()
    }
}
