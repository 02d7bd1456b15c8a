/*
 * Lists the actions a settings row can trigger as singleton objects of a sealed class, so a when
 * over them can be exhaustive; ProfileSettingsModel attaches one to each row.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.ui_model

sealed class ActionModel {
    object AppVersion: ActionModel()
    object PhoneNumber: ActionModel()
    object ChangePassword: ActionModel()
    object Email: ActionModel()
    object TermsAndConditions: ActionModel()
    object PrivacyPolicy: ActionModel()
    object HowItWorks: ActionModel()
    object SafetyTips: ActionModel()
    object Faq: ActionModel()
    object Feedback: ActionModel()
    object Account: ActionModel()
    object Newslatter: ActionModel()
    object MarketingEmail: ActionModel()
    object BecomePro: ActionModel()
    object Logout: ActionModel()
}
