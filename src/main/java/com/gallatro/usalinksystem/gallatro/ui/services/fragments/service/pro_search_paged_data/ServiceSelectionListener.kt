/*
 * Callbacks for selecting and removing services; the defaults let removal proceed at once, allow
 * every selection and ignore result counts.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data

interface ServiceSelectionListener {
    fun beforeRemoveService(success: () -> Unit) = success.invoke()
    fun beforeSelectService(): Boolean = true
    fun filterResult(totalItems: Int) {}
    fun removeService()
    fun moveToUserProfile()
    fun showAuthDialog()
    fun dismissSelection()
    fun updateView()
}
