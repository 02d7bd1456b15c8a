/*
 * A closed set of button styles, each style being a single object.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

sealed class ButtonType {
    object Black : ButtonType()
    object Borderless : ButtonType()
}
