/*
 * Serves as the base for general-registration screens. On attach it keeps the host as a
 * GenRegFragmentChangeListener. On every resume it pushes the subclass's action bar title and
 * which toolbar controls to show. By default finish-later and the nav icon are shown and cancel is
 * hidden.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment

import android.content.Context
import com.gallatro.usalinksystem.gallatro.ui.general_registration.activities.GenRegFragmentChangeListener

/**
 * Use this Base Fragment when you need to fill [getActionBarTitle] Or need to change Navigation Toolbar menu
 */
abstract class GenRegBaseFragment : BaseFragment() {

    var genRegFragmentChangedListener: GenRegFragmentChangeListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GenRegFragmentChangeListener) {
            genRegFragmentChangedListener = context
        }
    }

    open fun hasFinishLaterButton(): Boolean = true

    open fun hasCancelButton(): Boolean = false

    open fun hasNavIcon(): Boolean = true

    abstract fun getActionBarTitle(): String

    override fun getClassName(): String = this.javaClass.simpleName

    override fun onResume() {
        super.onResume()
        // Running this on resume lets a screen reached again by back navigation restore its own
        // title and menu.
        genRegFragmentChangedListener?.setActionBarTitle(getActionBarTitle())
        genRegFragmentChangedListener?.onFragmentChangedSetMenu(hasFinishLaterButton(), hasCancelButton(), hasNavIcon())
    }
}
