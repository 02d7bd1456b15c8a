/*
 * Describes one dialog button: its title, a style that defaults to Default, an optional drawable
 * icon, and a click handler that receives the dialog.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment

data class DialogAction(val title: String,
                        val style: DialogStyle = DialogStyle.Default,
                        @DrawableRes val leadingIcon: Int? = null,
                        val onClick: (DialogFragment) -> Unit
)
