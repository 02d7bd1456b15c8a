/*
 * Renders one location's details into an inflated layout. setupView stores the params, toggles the
 * add-details and gated-access sections, fills each field row through setFieldData, and can
 * restyle the empty-state message. setFieldData reads the stored params, so setupView assigns them
 * before it fills any field. Tapping the add button passes the booking id to the delegate.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.AdditionalLocationInformation
import com.gallatro.usalinksystem.gallatro.databinding.FragmentApptLocationDetailsBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupLocationDetailFieldBinding
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat

class LocationDetailsView : BaseView<LocationDetailsParams> {

    private var params: LocationDetailsParams? = null

    /**
     * Inflated and attached to this view during construction, so every constructor gets the same
     * child layout.
     */
    private val binding = FragmentApptLocationDetailsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun setupView(data: LocationDetailsParams) {
        // Must come before the setFieldData calls, which read isEmpty from the stored params.
        this.params = data
        binding.apply {
            if (data.isInactive) root.alpha = 0.4F
            val locationDetails = data.locationDetails
            // Only an explicit true shows the add section; a null isEmpty counts as false.
            addLocationDetailsLayout.isVisible = params?.isEmpty == true
            viewGatedAccess.root.isVisible = data.isGatedAccessGone.not()

            setFieldData(viewSpecialEvent, locationDetails?.eventType, context.getString(R.string.id_191085))
            setFieldData(
                viewLocationType,
                locationDetails?.locationType,
                context.getString(R.string.id_191086)
            )
            // setFieldData sets the row's visibility itself, so calling it here unconditionally
            // could show the gated row that was just hidden.
            if (data.isGatedAccessGone.not())
                setFieldData(viewGatedAccess, locationDetails?.gateAccess, context.getString(R.string.id_191087))
            setFieldData(viewParkingDetails, locationDetails?.parking, context.getString(R.string.id_191088))
            setFieldData(viewAccesibility, locationDetails?.accessibility, context.getString(R.string.id_191089))
            setFieldData(viewPetsOnSite, locationDetails?.pets, context.getString(R.string.id_191090))

            // The message is restyled only when both the text and the color resource are present.
            // Otherwise the layout's defaults stay.
            if (params?.txtMessage != null && params?.txtMessageColor != null) changeTxtMessage(params?.txtMessage!!, params?.txtMessageColor!!)
            txtEmptyLocationDetails.isVisible = params?.isEmpty ?: false

            // Does nothing when bookingId is null.
            addLocationDetailsBtn.setOnClickListener {
                data.bookingId?.let {
                    delegate?.addLocationDetails(it)
                }
            }
        }
    }

    private fun changeTxtMessage(@StringRes stringRes: Int, @ColorRes colorRes: Int) {
        binding.apply {
            txtEmptyLocationDetails.text = context.getString(stringRes)
            txtEmptyLocationDetails.setTextColor(context.getColorCompat(colorRes))
        }
    }

    /**
     * Always sets the title. The value shows the selection, or the selection with the input on a
     * second line, e.g. "Yes" plus "Code 12" gives "Yes\nCode 12".
     */
    private fun setFieldData(
            fieldBinding: ViewgroupLocationDetailFieldBinding,
            fieldValue: AdditionalLocationInformation.AdditionalFieldInfo?,
            fieldTitle: String
    ) {
        fieldBinding.apply {
            tvField.text = fieldTitle
            fieldValue?.let {
                tvValue.text = it.selection
                it.input?.let { input ->
                    val concatValues = "${it.selection}\n$input"
                    tvValue.text = concatValues
                }
            }
            // Fields without a value are still shown when the whole section is empty
            root.isVisible = fieldValue != null || params?.isEmpty == true
        }
    }
}
