/*
 * Drives the client-facing pro schedule screen through a weakly held view binding. onViewCreated
 * wires the toolbar close item and the contact, reset and save buttons, plus the week view's
 * selection callbacks. retrieveProSchedule loads schedule data from DataManager into the shared
 * CalendarModel and stamps dateOfShowing. refreshView later compares that stamp with the current
 * time to re-run the week view's onResume after 30 minutes. Once the binding is cleared, view work
 * is skipped.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments

import android.content.Context
import android.view.LayoutInflater
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.ProSchedule
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentClientProScheduleBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarModel
import com.gallatro.usalinksystem.gallatro.utils.emailIntent
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import org.joda.time.DateTime
import java.lang.ref.WeakReference

class AvaClient(
    val weakBinding: WeakReference<FragmentClientProScheduleBinding>,
    val calendarModel: CalendarModel
) {
    /**
     * Read fresh on each access and null once the weak reference is cleared; context follows it.
     */
    private val binding get() = weakBinding.get()
    private val context get() = binding?.root?.context
    /**
     * Set only in retrieveProSchedule's callback, so refreshView does nothing before the first
     * response.
     */
    private var dateOfShowing: DateTime? = null
    /**
     * When set, loaded schedule entries whose block id matches it are dropped.
     */
    var rescheduledBookingId: String? = null

    var onCloseHandler: (() -> Unit)? = null
    var selectedSchedule: Long? = null

    fun onResume() {
        binding?.avaWeekView?.onResume()
    }

    fun refreshView() {// Refresh the data after 30min
        val dateOfShowing = this.dateOfShowing

        if (dateOfShowing != null)  {
            val difference = DateTime.now().millis - dateOfShowing.millis
            // Integer division truncates, so 29 min 59 s gives 29 and no refresh happens until a
            // full 30 minutes.
            val differenceMin = difference / 1000 / 60
            if (differenceMin >= 30) {
                // Restamp first so the next refresh waits another 30 minutes.
                this.dateOfShowing = DateTime.now()
                onResume()
            }
        }
    }

    fun onViewCreated() {
        val binding = this.binding ?: return
        binding.toolbar.menu.findItem(R.id.close_btn).setOnMenuItemClickListener {
            onCloseHandler?.invoke()
            true
        }

        // Both stay disabled until the week view reports a selection.
        binding.btnSave.disable()
        binding.btnReset.disable()

        binding.btnContactUs.setOnClickListener {
            context?.also {
                it.emailIntent(context?.getString(R.string.id_131010) ?: "")
            }
        }

        binding.btnReset.setOnClickListener {
            calendarModel.clientAsap = false
            binding.avaWeekView.reset()
        }

        binding.avaWeekView.setupView()

        binding.avaWeekView.timeSelected = { time, _ ->
            selectedSchedule = time

            val timeSelected = calendarModel.getSelectedTimes().isNotEmpty()
            binding.btnSave._isEnabled = timeSelected
            binding.btnReset._isEnabled = timeSelected
        }

        // The buttons stay enabled if calendarModel still holds other selected times after this
        // deselection.
        binding.avaWeekView.timeDeselect = {
            selectedSchedule = null
            val timeSelected = calendarModel.getSelectedTimes().isNotEmpty()
            binding.btnSave._isEnabled = timeSelected
            binding.btnReset._isEnabled = timeSelected
        }

        binding.avaWeekView.asapInformationClick = {
            showAsapInfoDialog()
        }
    }

    private fun showAsapInfoDialog() {
        val context = this.context ?: return
        val titleBinding = CustomTitleViewBinding
            .inflate(LayoutInflater.from(context), null, false)


        titleBinding.customTextField.setText(context.getString(R.string.asap_services))

        context.modalDialog {
            setCustomTitle(titleBinding.root)
            setMessage(context.getString(R.string.asap_switch_info))
            setPositiveButton(context.getString(R.string.id_101028)) { dialog, _ -> dialog.dismiss() }
        }
    }

    fun retrieveProSchedule(proId: String?, completion: (() -> Unit)? = null) {
        // The stamp and completion run even on failure or a cleared binding; only the model update
        // is skipped.
        DataManager.getProSchedule(proId) { it ->
            if (it is Success<*> && binding != null) {
                val data = it.responseValue as ProSchedule?

                if (rescheduledBookingId != null && data != null) {
                    // Mutates the response object; entries with a null block are kept because
                    // their id compares as null.
                    data.schedule = data.schedule?.filter { additional -> additional.block?.id != rescheduledBookingId }
                }

                // Loads the model for the week view's current week number.
                calendarModel.setupModel(binding!!.avaWeekView.weekNumber, data?.schedule, data?.master)
            }

            dateOfShowing = DateTime.now()
            completion?.invoke()
        }
    }
}
