/*
 * A MaterialButton whose enabled state also swaps its text color and, when the isBackground
 * attribute is true, tints its background. The four colors and the flag are read once in the
 * constructor from layout attributes, with color resources as defaults. Setting _isEnabled calls
 * enable() or disable(), and those two can also be called directly.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.gallatro.usalinksystem.gallatro.R

class MSMaterialButton : MaterialButton {

    private var isBackground = false
    private var mTextColorDisabled: Int? = null
    private var mTextColorEnabled: Int? = null
    private var mBackgroundColorDisabled: Int? = null
    private var mBackgroundColorEnabled: Int? = null
    /**
     * The setter is the only place this field changes, so calling enable() or disable() directly
     * does not update it.
     */
    var _isEnabled: Boolean = true
        set(value) {
            field = value
            if (value) {
                enable()
            } else {
                disable()
            }
        }

    /**
     * Built from code, the colors take the same defaults as a layout button without these attributes.
     */
    constructor(context: Context) : this(context, null)

    /**
     * The one-argument constructor delegates here, so all four colors are always assigned, either
     * from attributes or from the resource defaults.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MSMaterialButton)

        mTextColorDisabled = typedArray.getColor(R.styleable.MSMaterialButton_textColorDisabled, ContextCompat.getColor(context, R.color.ms_gray))
        mTextColorEnabled = typedArray.getColor(R.styleable.MSMaterialButton_textColorEnabled, ContextCompat.getColor(context, R.color.colorPrimary))
        mBackgroundColorDisabled = typedArray.getColor(R.styleable.MSMaterialButton_backgroundColorDisabled, ContextCompat.getColor(context, R.color.gray))
        mBackgroundColorEnabled = typedArray.getColor(R.styleable.MSMaterialButton_backgroundColorEnabled, ContextCompat.getColor(context, R.color.colorPrimary))
        // The default of false leaves the background untouched, and only the text color changes.
        isBackground = typedArray.getBoolean(R.styleable.MSMaterialButton_isBackground, false)

        // Don't forget this
        typedArray.recycle()
    }

    fun disable() {
        isEnabled = false
        // The non-null assertion holds because getColor with a default never leaves these fields
        // unset after construction.
        setTextColor(mTextColorDisabled!!)

        if(isBackground) {
            // This tints the current background drawable rather than replacing it, so the button
            // keeps its shape.
            background.setTint(mBackgroundColorDisabled!!)
        }
    }

    fun enable() {
        isEnabled = true
        setTextColor(mTextColorEnabled!!)

        if(isBackground) {
            background.setTint(mBackgroundColorEnabled!!)
        }
    }
}
