package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view

/**
 * Host of the calendar's tooltips: the closable editing hint and the simple one-off hint.
 */
interface TooltipViewListener {
    fun addClosableTooltip(scroll: Boolean)
    fun removeSimpleTooltip()
    fun removeClosableTooltip()
}
