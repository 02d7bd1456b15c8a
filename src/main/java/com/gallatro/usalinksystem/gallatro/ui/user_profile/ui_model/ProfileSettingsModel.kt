/*
 * Builds the ordered list of rows for the profile settings screen and passes it to a callback.
 * getSettingsRows reads the current session user from DataManager and the VersionModel given to
 * the constructor. It then appends rows in a fixed order: the version row, three account rows, two
 * legal rows, five support rows, two communication rows with switches, the optional become-pro
 * row, and logout last. That gives 14 rows, or 15 when the become-pro row is included. Each row
 * names its section by that section's title resource and its action by an ActionModel object.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.ui_model

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.network.VersionModel
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardBaseActivity
import com.gallatro.usalinksystem.gallatro.utils.checkAppVersion

/**
 * appVersion is read only through checkAppVersion, to pick the version row's subtitle.
 */
class ProfileSettingsModel(private val appVersion: VersionModel) {
    /**
     * Builds a fresh list on every call and hands it to callback once, synchronously, before
     * returning; nothing is kept between calls.
     */
    fun getSettingsRows(
        callback: (ArrayList<SettingsModel>) -> Unit
    ){
        // A missing session, user or professional flag counts as not a service provider.
        val isMemberOfServiceProvider = DataManager.currentSession?.user?.professional ?: false
        // Any non-null proRequest counts as a request, whatever its content. Together with the
        // flag above this decides the become-pro row, which is added only when the user is neither
        // a professional nor has a request. For example, professional false and proRequest null
        // gives 15 rows, while professional true or a request being present gives 14.
        val isProRequested = DataManager.currentSession?.user?.proRequest != null

        val settingsRows = arrayListOf<SettingsModel>()
        // 1. App version
        if (checkAppVersion(appVersion) == DashboardBaseActivity.ApplicationVersionStatus.NeedUpdate) {
            // Both version rows share title, section and action and differ only in subtitle; this
            // subtitle is used only for NeedUpdate.
            settingsRows.add(
                SettingsModel(
                    name = R.string.id_171002,
                    subtitle = R.string.id_171004,
                    hasSwitchControl= false,
                    sectionName = Sections.SoftwareVersion.title,
                    actionId = ActionModel.AppVersion
                )
            )
        } else {
            // Every status other than NeedUpdate falls through to this subtitle.
            settingsRows.add(
                SettingsModel(
                    name = R.string.id_171002,
                    subtitle = R.string.id_171003,
                    hasSwitchControl= false,
                    sectionName = Sections.SoftwareVersion.title,
                    actionId = ActionModel.AppVersion
                )
            )
        }

        //2. Phone number
        settingsRows.add(
            SettingsModel(
                name = R.string.phone_number_settings,
                subtitle = null,
                hasSwitchControl= false,
                sectionName = Sections.AccountInformation.title,
                actionId = ActionModel.PhoneNumber
            )
        )
        //3. Change password
        settingsRows.add(
            SettingsModel(
                name = R.string.change_password,
                subtitle = null,
                hasSwitchControl= false,
                sectionName = Sections.AccountInformation.title,
                actionId = ActionModel.ChangePassword
            )
        )
        //4. Email
        settingsRows.add(
            SettingsModel(
                name = R.string.id_101050,
                subtitle = null,
                hasSwitchControl= false,
                sectionName = Sections.AccountInformation.title,
                actionId = ActionModel.Email
            )
        )
        //5. T&C
        settingsRows.add(
            SettingsModel(
                name = R.string.id_171047,
                subtitle = null,
                hasSwitchControl= false,
                sectionName = Sections.Legal.title,
                actionId = ActionModel.TermsAndConditions
            )
        )
        //6. Privacy Policy
        settingsRows.add(
            SettingsModel(
                name = R.string.id_171048,
                subtitle = null,
                hasSwitchControl= false,
                sectionName = Sections.Legal.title,
                actionId = ActionModel.PrivacyPolicy
            )
        )
        //7 How it works
        settingsRows.add(
            SettingsModel(
                name = R.string.id_171049,
                subtitle = null,
                hasSwitchControl= false,
                sectionName = Sections.Support.title,
                actionId = ActionModel.HowItWorks
            )
        )
        //8 Safety Tips
        settingsRows.add(
            SettingsModel(
                name = R.string.id_171050,
                subtitle = null,
                hasSwitchControl= false,
                sectionName = Sections.Support.title,
                actionId = ActionModel.SafetyTips
            )
        )
        //9 FAQs
        settingsRows.add(
            SettingsModel(
                name = R.string.id_171051,
                subtitle = null,
                hasSwitchControl= false,
                sectionName = Sections.Support.title,
                actionId = ActionModel.Faq
            )
        )
        //10 Feedback
        settingsRows.add(
            SettingsModel(
                name = R.string.id_171052,
                subtitle = null,
                hasSwitchControl= false,
                sectionName = Sections.Support.title,
                actionId = ActionModel.Feedback
            )
        )
        //11 Account
        settingsRows.add(
            SettingsModel(
                name = R.string.id_171090,
                subtitle = null,
                hasSwitchControl= false,
                sectionName = Sections.Support.title,
                actionId = ActionModel.Account
            )
        )
        //12 Newsletter
        settingsRows.add(
            SettingsModel(
                name = R.string.id_171071,
                subtitle = R.string.id_171072,
                hasSwitchControl= true,
                sectionName = Sections.Communication.title,
                actionId = ActionModel.Newslatter
            )
        )
        //13 Emails
        settingsRows.add(
            SettingsModel(
                name = R.string.id_171073,
                subtitle = R.string.id_171074,
                hasSwitchControl= true,
                sectionName = Sections.Communication.title,
                actionId = ActionModel.MarketingEmail
            )
        )
        // IF USER IS NOT SP
        if (!isMemberOfServiceProvider && !isProRequested) {
            //14 Become SP
            settingsRows.add(
                SettingsModel(
                    name = R.string.id_221000,
                    subtitle = null,
                    hasSwitchControl= false,
                    sectionName = Sections.ServiceProvider.title,
                    actionId = ActionModel.BecomePro
                )
            )
        }
        //15 Log Out
        settingsRows.add(
            SettingsModel(
                name = R.string.id_171000,
                subtitle = null,
                hasSwitchControl= false,
                sectionName = Sections.WithoutTitle.title,
                actionId = ActionModel.Logout
            )
        )

        // Rows reach the callback in insertion order, so logout is always last, after the optional
        // become-pro row.
        callback.invoke(settingsRows)
    }
}
