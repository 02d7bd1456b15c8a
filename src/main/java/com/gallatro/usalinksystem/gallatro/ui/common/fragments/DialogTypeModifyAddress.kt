/*
 * Two singleton cases, made Serializable so either one can be passed in a Bundle.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import java.io.Serializable

sealed class DialogTypeModifyAddress : Serializable {
    object NotifyUserRewriteCart : DialogTypeModifyAddress()
    object NotifyUserOnly: DialogTypeModifyAddress()
}
