/*
 * Check outcomes: Granted does nothing, Denied asks the system, Restricted blocks.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

sealed class PermissionStatus {
    object Granted : PermissionStatus()
    object Denied : PermissionStatus()

    object Restricted: PermissionStatus()

}
