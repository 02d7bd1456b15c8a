package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.actions.ComponentActions

/**
 * One section of the appointment screen: filled from data of type T by setupView, and reporting
 * user actions to the delegate (the screen hosting it).
 */
abstract class BaseView<T> : FrameLayout {

    var delegate: ComponentActions? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    abstract fun setupView(data: T)

    /**
     * Views holding a privacy and terms section hand it to the delegate here, once the view is
     * attached (so after the delegate has been set).
     */
    open fun setupPrivacyAndTC() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupPrivacyAndTC()
    }
}
