/*
 * Builds a payment error alert from a title and message supplied by the caller. Its positive
 * button is labelled from a string resource. The button closes the alert, then has the fragment
 * show its payment error message with buttonTitle passed as the subtitle.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder

// Alert shown for a payment error; dismissing it shows the payment error message.
internal class CartFragmentPaymentErrorDialog(
    private val dialogTitle: String,
    private val dialogMessage: String,
    private val fragment: CartFragment,
    private val buttonTitle: String,
) : (MSAlertDialogBuilder) -> Unit {
    override fun invoke(modalDialog: MSAlertDialogBuilder) {
        with(modalDialog) {
            setTitle(title = dialogTitle)
            setMessage(dialogMessage)
            setPositiveButton(
                fragment.getString(R.string.id_101028),
            ) { dialog, _ ->
                dialog.dismiss()
                fragment.displayPaymentErrorMessage(subtitle = buttonTitle)
            }
        }
    }
}
