/*
 * Declares screen callbacks for a loading animation and for several error kinds.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.interfaces

interface BaseObserver {
    fun showJsonConverterError()
    fun showLoadingAnimation()
    fun dismissLoadingAnimation()
    fun showUnauthorizedError()
    fun showNoConnectionError()
    fun showResourceNotFoundError()
}
