/*
 * Configures a given dialog builder with a fixed ASAP explanation and a single OK button whose
 * listener does nothing.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder

// Alert explaining the ASAP feature.
internal object CartFragmentAsapInfoDialog : (MSAlertDialogBuilder) -> Unit {
    override fun invoke(modalDialog: MSAlertDialogBuilder) {
        with(modalDialog) {
            setTitle(title = "What is ASAP?")
            // trimMargin removes the leading whitespace and the pipe on each line, so the message
            // keeps one empty line between its two paragraphs.
            setMessage(
                """With the ASAP Services feature, we can have a PRO to your doorstep within 2 hours.
                    |
                    |Remember, a 20% surcharge will be applied to any service placed while ASAP is on.""".trimMargin()
            )
            setPositiveButton("OK", { _, _ ->  })
        }
    }
}
