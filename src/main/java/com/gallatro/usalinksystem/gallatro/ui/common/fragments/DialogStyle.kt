/*
 * A closed set of three styles that a DialogAction button can take.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments

sealed class DialogStyle {
  object Default: DialogStyle()
  object Destructive: DialogStyle()
  object Cancelable: DialogStyle()
}
