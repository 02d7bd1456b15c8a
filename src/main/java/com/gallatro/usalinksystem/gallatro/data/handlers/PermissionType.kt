package com.gallatro.usalinksystem.gallatro.data.handlers

/**
 * Each requestable case carries a mutable priority that decides how a blocked permission is
 * handled.
 */
sealed class PermissionType() {
    //Use this case as default when no permission will be requested
    object None: PermissionType()
    data class Camera(var priority: PermissionPriority): PermissionType()
    data class Location(var priority: PermissionPriority): PermissionType()
    data class ImageLibrary(var priority: PermissionPriority): PermissionType()
    data class Notifications(var priority: PermissionPriority): PermissionType()
}
