/*
 * Lifecycle callbacks a presenter receives from its view, plus a login check based on
 * DataManager's current session.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager

interface BasePresenter {

    fun onViewCreated()

    fun onViewResumed()

    fun onViewPaused()

    fun onViewDestroyed()

    fun isLogged(): Boolean {
        return DataManager.currentSession != null
    }

}
