/*
 * Extends the week callbacks with message, block, selection and cell-drawing hooks. In
 * onBlockAdded, isUserInput defaults to true, so callers that omit it report user input.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data

interface CalendarViewDelegate : BaseWeekViewDelegate {
    fun processAsapSegmentView()
    fun showMessage(message: Int)
    fun onBlockAdded(selectionBlockId: String, head: Int, length: Int, isUserInput: Boolean = true)
    fun onBlockRemoved(selectionViewId: Int?)
    fun setCellSelected(cellsIds: Collection<Int>)
    fun setCellDeselected(cellsIds: Collection<Int>)
    fun updateProBookedCell(cellIs: Collection<Int>)
    fun drawPastCell(cellsIds: Collection<Int>)
    fun drawUnavailableCell(cellsIds: Collection<Int>)
    fun drawMasterBlock(cellsIds: Collection<Int>)
}
