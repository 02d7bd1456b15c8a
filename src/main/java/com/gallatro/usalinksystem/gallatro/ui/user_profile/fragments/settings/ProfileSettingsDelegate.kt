/*
 * Callback through which a settings screen reports the profile action the user selected.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings

import com.gallatro.usalinksystem.gallatro.ui.user_profile.ui_model.ActionModel

interface ProfileSettingsDelegate {
    fun onSelectSettingItem(actionId: ActionModel)
}
