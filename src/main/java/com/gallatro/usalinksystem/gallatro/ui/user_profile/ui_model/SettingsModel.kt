/*
 * One settings row: string resource ids, optional subtitle, switch flag and action.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.ui_model

data class SettingsModel(
    val name: Int,
    val subtitle: Int?,
    val hasSwitchControl: Boolean,
    val sectionName: Int,
    val actionId: ActionModel
)
