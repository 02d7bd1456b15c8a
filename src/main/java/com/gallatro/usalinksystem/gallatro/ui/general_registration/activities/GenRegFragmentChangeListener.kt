/*
 * Lets registration fragments drive their host's menu, toolbar and title.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.activities

interface GenRegFragmentChangeListener {
    fun onFragmentChangedSetMenu(finishLaterVisibility: Boolean, cancelButtonVisibility: Boolean = true, backNavIconVisibility: Boolean = true)
    fun onDLUploadedAction()
    fun setActionBarTitle(title: String)
    fun isToolbarVisible(isVisible: Boolean = true)
}
