/*
 * Lists the drawing and marking callbacks for a week grid. Each takes cell ids, or a single id
 * when removing a booking or selecting an appointment.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data

interface BaseWeekViewDelegate {
    fun drawAsapCell(cellIds: Collection<Int>)
    fun drawDisabledCells(cellIds: Collection<Int>)
    fun drawPastCells(cellIds: Collection<Int>)
    fun setCellBook(cellIds: Collection<Int>)
    fun removeCellBook(cellId: Int)
    fun drawUnavailableCells(cellIds: Collection<Int>)
    fun setCellSelectedAppt(cellId: Int)
}
