/*
 * Shows a full-screen week calendar where the user picks a new time slot for an existing booking,
 * either to reschedule it or to confirm availability. For non-client bookings, onViewCreated
 * builds the list of editable half-hour slot timestamps from the booking's date range and optional
 * day-time intervals, and it works out which week page to open. An AvaClient wraps the binding and
 * the shared CalendarModel to drive the calendar view. While resumed, a minute-tick receiver
 * refreshes that view, and Save leads either to a confirmation dialog or to a reason-selection
 * screen.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.os.bundleOf

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentClientProScheduleBinding
import com.gallatro.usalinksystem.gallatro.domain.models.DayPart
import com.gallatro.usalinksystem.gallatro.domain.models.toDayPart
import com.gallatro.usalinksystem.gallatro.ui.appointments.AvaClient
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ReasonType
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarModel
import com.gallatro.usalinksystem.gallatro.utils.getDayStart
import com.gallatro.usalinksystem.gallatro.utils.getStartWeekOfCurrentDay
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

import java.lang.ref.WeakReference

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Weeks

class AvaReschedule : FullScreenBaseDialogFragment() {

    private val navArgs by navArgs<AvaRescheduleArgs>()

    /**
     * Taken once at construction and shared with AvaClient; onDestroy calls
     * CalendarModel.destroy() when the fragment goes away.
     */
    private val calendarModel = CalendarModel.getInstance()

    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so it only listens
     * while the fragment is resumed and each unregister has a matching register.
     */
    private var broadCastTimer: BroadcastReceiver? = null

    private var avaClient: AvaClient? = null
    /**
     * Week offset from the current week to the booking's start week; it stays 0 unless a
     * non-client booking has both dates.
     */
    private var page: Int = 0

    private var _binding: FragmentClientProScheduleBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that span throws because
     * of the non-null assertion.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the calendar model's scheduled time before any view exists, so AvaClient can see
        // it when the view is built.
        calendarModel.avaWeekDataOptions.scheduledSelectedTime = navArgs.scheduleInfo?.selectedTime
        broadCastTimer = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                avaClient?.refreshView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Save and Reset are usable only while a slot is selected; this re-checks the selection
        // each time the fragment resumes.
        binding.btnSave._isEnabled = avaClient?.selectedSchedule != null
        binding.btnReset._isEnabled = avaClient?.selectedSchedule != null
        avaClient?.refreshView()

        broadCastTimer?.let {
            // TIME_TICK arrives once per minute and only reaches receivers registered at runtime,
            // which is why the receiver is registered here rather than declared.
            requireContext().registerReceiver(it, IntentFilter("android.intent.action.TIME_TICK"))
        }
    }

    override fun onPause() {
        super.onPause()
        broadCastTimer?.let { requireContext().unregisterReceiver(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        CalendarModel.destroy()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentClientProScheduleBinding.inflate(inflater)
        avaClient = AvaClient(WeakReference(binding), calendarModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        avaClient?.rescheduledBookingId = navArgs.booking?.id

        binding.apply {
            toolbar.title = navArgs.title
            toolbar.subtitle = navArgs.subtitle
            calendarModel.startDate = DateTime()

            // A null booking or a null isClient makes this false, so only bookings explicitly
            // marked as non-client get editable slots; the rest take the pro name as title.
            if (navArgs.booking?.isClient == false) {
                val startDate = navArgs.booking?.startDate
                val dueDate = navArgs.booking?.poolEndDate
                if (startDate != null && dueDate != null) {
                    val now = DateTime.now()
                    // Difference between the week starts, so a booking starting two weeks ahead
                    // gives page 2, whatever the day inside each week.
                    page = Weeks.weeksBetween(
                        now.getStartWeekOfCurrentDay(),
                        DateTime(navArgs.booking?.startDate).getStartWeekOfCurrentDay()
                    ).weeks
                    avaWeekView.clientBlockLength = 1
                    val allValid = arrayListOf<Long>()
                    var bookingStartDate = DateTime(startDate).getDayStart()
                    // The end is midnight after the due date, so the due day is fully included:
                    // start day 1 at 10:00 and due day 2 give 00:00 day 1 to 00:00 day 3, which is
                    // 2 days.
                    var bookingEndDate = DateTime(dueDate).plusDays(1).getDayStart()
                    if (navArgs.booking?.isAsap == true) {
                        // ASAP bookings use a six-hour window from the start time
                        bookingStartDate = DateTime(startDate)
                        // A six-hour window spans less than a day, so numberOfDays becomes 0.
                        bookingEndDate = bookingStartDate.plusHours(6)
                    }

                    // Both loops below run numberOfDays + 1 times because their ranges are
                    // inclusive.
                    val numberOfDays = Days.daysBetween(bookingStartDate, bookingEndDate).days

                    val requestedDateTime = arrayListOf<Long>()
                    // Collects the half-hour stamps allowed by the booking's day-time strings;
                    // when there are none, the list stays empty and every generated slot remains
                    // editable.
                    navArgs.booking?.let { booking ->
                        if (!booking.dayTime.isNullOrEmpty()) {
                            var currentDay = bookingStartDate
                            for (offset in 0..numberOfDays) {
                                booking.dayTime?.forEach { item ->
                                    val dayPart = item.toDayPart()
                                    if (dayPart is DayPart.WeeHours) {
                                        // first sub-interval belongs to the previous day
                                        generateAdmissibleTime(
                                            requestedDateTime,
                                            dayPart.firstSubInterval,
                                            currentDay.minusDays(1),
                                        )
                                        // second sub-interval belongs to the current day
                                        generateAdmissibleTime(
                                            requestedDateTime,
                                            dayPart.secondSubInterval,
                                            currentDay
                                        )
                                    }
                                    // blocks for the whole interval
                                    generateAdmissibleTime(requestedDateTime, item, currentDay)
                                }
                                currentDay = bookingStartDate.plusDays(offset)
                            }
                        }
                    }
                    var date: DateTime
                    var dayBlocks: ArrayList<Long>
                    var currentDay = bookingStartDate
                    for (offset in 0..numberOfDays) {
                        date = currentDay
                        dayBlocks = arrayListOf()
                        // The limit is 47 (48 half-hour slots per day) or the number of whole
                        // 30-minute steps (1,800,000 ms) left before the end, whichever is
                        // smaller. For an ASAP window, 21,600,000 / 1,800,000 = 12 gives blocks
                        // 0..12, so 13 stamps including the end time.
                        for (block in 0..minOf(
                            47,
                            (bookingEndDate.millis - date.millis) / 1800000
                        )) {
                            dayBlocks.add(date.millis)
                            date = date.plusMinutes(30)
                        }
                        allValid.addAll(dayBlocks)
                        currentDay = bookingStartDate.plusDays(offset)
                    }
                    val times = if (requestedDateTime.isNotEmpty()) {
                        // intersect returns a set, so duplicate stamps from overlapping intervals
                        // collapse and allValid's order is kept.
                        allValid.intersect(requestedDateTime)
                    } else {
                        allValid
                    }

                    // Only the ASAP case yields zero days here, and paging is then limited to a
                    // single page.
                    if (numberOfDays == 0) {
                        avaWeekView.periodView?.maximumPage = 1
                    }

                    avaWeekView.editableDays = times.toCollection(arrayListOf())
                }
            } else {
                toolbar.title = navArgs.scheduleInfo?.proName
            }

            avaWeekView.reschedule = navArgs.reschedule
            avaWeekView.isProSubmit = true
            // The ASAP cell is offered only when this is not a reschedule.
            avaWeekView.displayASAPCell = !navArgs.reschedule

            btnSave.text = getString(R.string.id_101022)
            // Disabled by default; it is enabled only if AvaClient already holds a selection.
            btnSave.disable()

            if (avaClient?.selectedSchedule != null) {
                btnSave.enable()
            }

            calendarModel.allAval = navArgs.scheduleInfo?.allAval ?: false
            // In edit mode the calendar allows a single slot, and Save hands the first selected
            // time, with the booking, to ConfirmAvailabilityFragment.
            if (navArgs.scheduleInfo?.editSchedule == true) {
                calendarModel.clientWidgetType = CalendarModel.ClientWidgetType.SingleSelection
                btnSave.text = getString(R.string.id_101031)
                btnSave.setOnClickListener {
                    val selectedTime = calendarModel.getSelectedTimes().toCollection(ArrayList<Long>())
                    ConfirmAvailabilityFragment.show(parentFragmentManager,
                    navArgs.booking,
                    selectedTime.first())
                }
            } else {
                btnSave.setOnClickListener {
                    // Without a selected schedule the click does nothing; otherwise the new date
                    // and the Reschedule reason type go to the reason screen.
                    avaClient?.selectedSchedule?.let { newDate ->
                        findNavController().navigate(
                            R.id.action_clientProScheduleFragment_to_ReasonSelectionFragment,
                            bundleOf(
                                "newDate" to newDate,
                                "reasonType" to ReasonType.Reschedule
                            )
                        )
                    }
                }
            }
        }

        avaClient?.onCloseHandler = {
            performToolbarCloseAction()
        }

        avaClient?.onViewCreated()
        // After the pro's schedule loads, the view jumps to the booking's week page; if a selected
        // time was passed in, it then moves to that time's week, which overrides the first jump.
        avaClient?.retrieveProSchedule(navArgs.scheduleInfo?.proId) {
            binding.avaWeekView.setWeek(page)
            navArgs.scheduleInfo?.selectedTime?.let {
                binding.avaWeekView.setWeek(calendarModel.getWeekIndexForDay(it))
            }
        }

        // When a "ProSubmitted" result arrives, this dialog closes and posts an empty "update"
        // result to its own listeners.
        setFragmentResultListener("ProSubmitted") { requestKey: String, bundle: Bundle ->
            dismiss()
            setFragmentResult("update", bundleOf())
        }
    }

    /**
     * Reads only the hour parts of a "HH:mm-HH:mm" string and adds stamps offset from currentDay:
     * every hour from start to end inclusive, plus the half hour after each hour except the last.
     * "08:00-10:00" adds 8:00, 8:30, 9:00, 9:30 and 10:00. Minutes are ignored, so "08:30-10:00"
     * gives the same result.
     */
    private fun generateAdmissibleTime(
        times: ArrayList<Long>,
        textInterval: String,
        currentDay: DateTime
    ) {
        val interval = textInterval.split("-")
        val startInterval = interval.first().split(":").first().toInt()
        val endInterval = interval.last().split(":").first().toInt()
        for (hour in startInterval..endInterval) {
            val admDateTime = currentDay.plusHours(hour)
            times.add(admDateTime.millis)
            if (hour < endInterval) {
                times.add(admDateTime.plusMinutes(30).millis)
            }
        }
    }

    /**
     * With a selection pending, asks before leaving: the positive button only closes the dialog,
     * and the destructive one closes it and pops the back stack. With nothing selected, it pops
     * the back stack at once.
     */
    private fun performToolbarCloseAction() {
        if (avaClient?.selectedSchedule != null) {
            requireContext().modalDialog {
                setTitle(R.string.id_225012)
                setMessage(R.string.discarded_dialog_message)
                setPositiveButton(requireContext().getString(R.string.id_101024)) { it, _ ->
                    it.dismiss()
                }
                setDestructiveButton(requireContext().getString(R.string.id_105017)) { it, _ ->
                    it.dismiss()
                    findNavController().popBackStack()
                }
            }
        } else {
            findNavController().popBackStack()
        }
    }
}
