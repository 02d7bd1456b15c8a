/*
 * Replaces manager.routesList only when rewriteRouteList is true and does so before block runs, so
 * block already sees the updated list.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import android.util.Log

import com.gallatro.usalinksystem.gallatro.domain.models.ServiceRoot

internal fun loadServicesResult(
    rewriteRouteList: Boolean,
    manager: NetworkManager,
    routes: ServiceRoot,
    block: (ServiceRoot) -> Unit
) {
    Log.d("SERVICE_LOAD", "Ready")
    if (rewriteRouteList) {
        manager.routesList = routes
    }
    block(routes)
}
