/*
 * Single global slot for one ProListListener; each new assignment replaces the previous one.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

object ProsLoadedCallback {
    var proListListener: ProListListener? = null
}
