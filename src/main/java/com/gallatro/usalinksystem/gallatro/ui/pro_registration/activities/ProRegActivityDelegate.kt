package com.gallatro.usalinksystem.gallatro.ui.pro_registration.activities

import android.os.Bundle
import com.google.android.material.appbar.MaterialToolbar

/**
 * What the pro-registration host lets its step fragments set on its toolbar: title, the cancel
 * and finish-later menu items, and where Back leads.
 */
interface ProRegActivityDelegate {
    fun setActionBarTitle(title: String)
    fun setActionBarMenuCancelVisibility(visibility: Boolean)
    fun setActionBarMenuFinishLaterVisibility(visibility: Boolean)
    fun setActionBackNavigation(actionId: Int, args: Bundle?)
    fun getToolbar(): MaterialToolbar?
    fun onBackStackRestored()
}
