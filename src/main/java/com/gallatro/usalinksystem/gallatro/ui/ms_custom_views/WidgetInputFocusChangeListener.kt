/*
 * Receives focus gains and losses of an input widget.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

fun interface WidgetInputFocusChangeListener {
    fun onFocusChange(hasFocus: Boolean)
}
