/*
 * Callbacks that mark the start and the end of a touch on a view.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views

interface ScrollViewDelegate {
    fun onTouchView()
    fun onEndTouchView()
}
