/*
 * Receives SelectionView's edit-mode changes and each phase of a touch; all but the two edit-mode
 * calls pass the view concerned.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views

interface ViewSelectionDelegate {
    fun enterEditMode()
    fun exitEditMode()
    fun onGhostTouch(selectionView: SelectionView)
    fun onStartEditView(selectionView: SelectionView)
    fun onMoveView(selectionView: SelectionView)
    fun onStopEditView(selectionView: SelectionView)
}
