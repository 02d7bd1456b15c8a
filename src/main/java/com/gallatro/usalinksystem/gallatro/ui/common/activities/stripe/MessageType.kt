/*
 * Picks whether a message appears as a toast or a snackbar.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe

sealed class MessageType {
    object Toast : MessageType()
    object SnackBar : MessageType()
}
