/*
 * Holds a named entry and whether it is checked, unchecked by default.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.dialogs

data class AccessibilityModel(
        var name: String,
        var isChecked: Boolean = false)
