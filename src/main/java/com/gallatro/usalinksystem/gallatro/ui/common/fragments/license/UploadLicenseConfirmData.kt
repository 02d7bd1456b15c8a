/*
 * Carries the navigation target and the success dialog strings UploadLicenseConfirm uses after an
 * upload; both strings default to fixed resources.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.license

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.gallatro.usalinksystem.gallatro.R

data class UploadLicenseConfirmData(
    @IdRes val nextScreenId: Int,
    @StringRes val successTitle: Int = R.string.id_221060,
    @StringRes val successMessage: Int = R.string.id_221061
)
