package com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe

import android.app.Activity
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder

/**
 * Content of the card screen's error dialog: the error text and an OK button that closes it.
 */
class ErrorDialogHandler(
    private val errorMessage: String,
    private val activity: Activity
) : (MSAlertDialogBuilder) -> Unit {

    override fun invoke(builder: MSAlertDialogBuilder) {
        builder.setMessage(errorMessage)
        builder.setPositiveButton(activity.getString(R.string.id_101028)) { dialog, _ -> dialog.dismiss() }
    }
}
