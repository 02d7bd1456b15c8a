/*
 * Display settings for one toolbar button: a string-resource title, a packed color int (black by
 * default), a Typeface style constant (normal by default) and the initial enabled state.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module

import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class AppointmentToolbarItem(
    @StringRes var title: Int,
    @ColorInt var textColor: Int = Color.BLACK,
    var style: Int = Typeface.NORMAL,
    var isEnabled: Boolean = true
) {

    var appointmentToolbarItemClickListener: AppointmentToolbarClickListener? = null

}
