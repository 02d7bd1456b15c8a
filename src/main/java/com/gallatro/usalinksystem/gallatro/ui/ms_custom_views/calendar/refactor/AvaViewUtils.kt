/*
 * Dialog helpers plus one time conversion. showActionDialog and
 * showProfileAvailabilityNeededDialog build non-cancellable modal dialogs through modalDialog.
 * checkAsapHandleAvailability reads the session user's hide flag to choose between showing the
 * availability dialog and calling nope, or calling ok. getTimestampDiffInCellGap turns a span of
 * milliseconds into whole 30-minute cells.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

fun showActionDialog(
    context: Context,
    title: String,
    message: String,
    onClickOk: DialogInterface.OnClickListener,
    onCancelClick: DialogInterface.OnClickListener
) {
    val titleView = CustomTitleViewBinding.inflate(LayoutInflater.from(context), null, false)
    titleView.customTextField.text = title

    modalDialog(context) {
        setCustomTitle(titleView.root)
        setMessage(message)
        setPositiveButton(context.getString(R.string.id_101028), onClickOk)
        setNegativeButton(context.getString(R.string.id_101024), onCancelClick)
        // Back presses and outside taps do not dismiss it, so it ends through one of the two
        // buttons.
        setCancelable(false)
    }
}

fun Context.showProfileAvailabilityNeededDialog() {
    modalDialog(this) {
        setTitle(context.getString(R.string.enable_availability))
        setPositiveButton(context.getString(R.string.id_101028)) { _, _ ->
        }
        setCancelable(false)
    }
}

fun checkAsapHandleAvailability(context: Context, ok: () -> Unit, nope: () -> Unit) {
    // A null session or user counts as not hidden, so ok runs; only a true hide flag takes this
    // branch.
    if (DataManager.currentSession?.user?.hide == true) {
        context.showProfileAvailabilityNeededDialog()
        // nope is called at once, without waiting for the dialog's button.
        nope()
    } else {
        ok()
    }
}

/**
 * This will return the difference between first and last timestamp in cell gap
 * For example : if the difference between the two is an hour, then the cell gap would be 2 (two)
 */
fun getTimestampDiffInCellGap(startTimeUnix: Long, endTimeUnix: Long): Int {
    // Milliseconds become seconds, then 1800-second cells, with integer division truncating:
    // 5,400,000 ms is 5400 s, 3 cells; 2,000,000 ms is 2000 s, 1 cell; a reversed span gives a
    // negative count.
    return (((endTimeUnix - startTimeUnix) / 1000) / 1800).toInt()
}
