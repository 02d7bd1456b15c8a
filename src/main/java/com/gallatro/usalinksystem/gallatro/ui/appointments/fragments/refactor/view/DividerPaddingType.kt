/*
 * Tells DividerView whether to keep its divider's side margins or set them to zero.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

sealed class DividerPaddingType {
    object WithPadding : DividerPaddingType()
    object WithoutPadding : DividerPaddingType()
}
