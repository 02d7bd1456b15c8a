/*
 * Backs a three-button bottom bar: the layout binding is inflated into this FrameLayout, and each
 * button forwards taps to its own slot listener. Callers pass an AppointmentsToolbarItems to
 * setToolbarItems. A button whose slot is null is hidden, and each present slot styles its button.
 * The listener properties are read at tap time, so they can be assigned before or after
 * setToolbarItems. The enable functions can then toggle each slot on its own.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.gallatro.usalinksystem.gallatro.databinding.AppointmentToolbarBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton

class AppointmentBottomToolbar : FrameLayout {


    /**
     * attachToRoot is true, so the buttons become children of this view. The binding is declared
     * above the init block, so it exists before the click handlers are attached.
     */
    private val binding = AppointmentToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    private val leftButtonItem = binding.btn0
    private val middleButtonItem = binding.btn1
    private val rightButtonItem = binding.btn2

    var items: AppointmentsToolbarItems? = null


    /**
     * A null listener makes a tap on that button do nothing.
     */
    var appointmentToolbarLeftItemClickListener: AppointmentToolbarClickListener? = null
    var appointmentToolbarMiddleItemClickListener: AppointmentToolbarClickListener? = null
    var appointmentToolbarRightItemClickListener: AppointmentToolbarClickListener? = null


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)


    init {
        init()
    }

    /**
     * setToolbarItems calls this again. Each setOnClickListener call replaces the previous handler
     * rather than adding another.
     */
    private fun init() {

        leftButtonItem.setOnClickListener {
            appointmentToolbarLeftItemClickListener?.setOnItemClickListener()
        }

        middleButtonItem.setOnClickListener {
            appointmentToolbarMiddleItemClickListener?.setOnItemClickListener()
        }

        rightButtonItem.setOnClickListener {
            appointmentToolbarRightItemClickListener?.setOnItemClickListener()
        }
    }

    fun setToolbarItems(items: AppointmentsToolbarItems) {

        this.items = items

        // A null slot is only set to GONE and not restyled, so its earlier text and color remain
        // until a later call supplies that slot again.
        leftButtonItem.visibility = if (items.leftItem == null) GONE else VISIBLE
        middleButtonItem.visibility = if (items.middleItem == null) GONE else VISIBLE
        rightButtonItem.visibility = if (items.rightItem == null) GONE else VISIBLE


        items.leftItem?.let {
            setupItem(
                button = leftButtonItem,
                item = it
            )
        }

        items.middleItem?.let {
            setupItem(
                button = middleButtonItem,
                item = it
            )
        }

        items.rightItem?.let {
            setupItem(
                button = rightButtonItem,
                item = it
            )
        }

        init()
    }

    fun enableLeftItem(enabled: Boolean) {
        // This replaces the item.isEnabled value applied in setupItem until setToolbarItems runs
        // again.
        leftButtonItem._isEnabled = enabled
    }

    fun enableMiddleItem(enabled: Boolean) {
        middleButtonItem._isEnabled = enabled
    }

    fun enableRightItem(enabled: Boolean) {
        rightButtonItem._isEnabled = enabled
    }

    /**
     * title is resolved as a string resource. With a null family, setTypeface uses the platform
     * default font in the given style, so Typeface.BOLD gives default bold.
     */
    private fun setupItem(button: MSMaterialButton, item: AppointmentToolbarItem) {
        button.apply {
            this.text = context.getText(item.title)
            this.setTextColor(item.textColor)
            this.setTypeface(null, item.style)
            this._isEnabled = item.isEnabled
        }
    }
}
