/*
 * Receives an input widget's text after it changes.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

interface WidgetInputTextWatcher {
    fun afterTextChange(s: String)
}
