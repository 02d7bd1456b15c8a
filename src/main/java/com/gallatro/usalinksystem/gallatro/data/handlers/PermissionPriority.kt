/*
 * Serializable priority levels: PermissionsManager shows the blocking dialog only for High and a
 * toast otherwise.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import java.io.Serializable

sealed class PermissionPriority() : Serializable {
    object None : PermissionPriority()
    object High : PermissionPriority()
    object Low : PermissionPriority()
}
