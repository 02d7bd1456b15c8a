package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view

/**
 * Vertical direction of a drag over the calendar grid.
 */
enum class ScrollDirection {
    Up,
    Down
}
