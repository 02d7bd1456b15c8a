/*
 * Holds the shared calendar state for an availability calendar. One lazily created instance keeps
 * the schedules, the selected day and a cache of week objects keyed by week offset from the start
 * date. setupModel must run first: it clears the cache, stores the schedules, selects today and
 * configures the month model, then notifies listeners. getWeek builds weeks on demand and seeds
 * them from the schedules, and setupDay derives a day's status and tags from its week. Server
 * calls that change ASAP or exclusions replace the schedule data and refresh the affected state
 * before their callbacks run.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data

import android.text.format.DateUtils
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.data.network.AdditionalScheduleModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.getTimestampDiffInCellGap
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.day.AvaDay
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.day.AvaDayType
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.month.AvaMonth
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.month.AvaMonthModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.timeBlockedPendingAppointment
import com.gallatro.usalinksystem.gallatro.utils.getDayStartTimeUnix
import com.gallatro.usalinksystem.gallatro.utils.getStartWeekOfCurrentDay

import java.util.TreeSet

import org.joda.time.DateTime

class CalendarModel : CalendarDelegate {

    companion object {
        /**
         * Backing instance. It is null until the first getInstance call and becomes null again
         * after destroy.
         */
        private var current: CalendarModel? = null

        /**
         * The same shared model as getInstance(), for callers that read it as a property.
         */
        @get:JvmName("currentInstance")
        val instance: CalendarModel
            get() = getInstance()

        /**
         * Creates the model on the first call and returns that same object on every later call
         * until destroy.
         */
        fun getInstance(): CalendarModel {
            if (current == null) {
                current = CalendarModel()
            }
            return current!!
        }

        /**
         * Drops the reference, so the next getInstance builds a fresh model with default fields
         * and an empty week cache.
         */
        fun destroy() {
            current = null
        }
    }

    // region Lazy Properties
    val avaMonthModel: AvaMonthModel by lazy { AvaMonthModel() }
    // endregion

    // region Common Settings
    var allAval = false

    // One Day Offdays
    var masterSchedule: List<List<String>>? = null
    // Offdays always only the start of selected week
    var additionalSchedule: List<AdditionalScheduleModel>? = null

    // Page Index (Week Index is initialized)
    var currentWeekIndex: Int = 0
    /**
     * Stored normalized to the start of its week; assigning null stores null.
     */
    var startDate: DateTime? = DateTime.now().getStartWeekOfCurrentDay()
        set(value) {
            field = if (value != null) value.getStartWeekOfCurrentDay() else null
        }


    /**
     * setupDay runs on the new day before it is stored, so status and tags are ready when
     * onCurrentDayChanged fires. A null day is stored without setup or notification.
     */
    var currentDay: AvaDay? = null
        set(value) {
            setupDay(value)
            field = value
            value?.let { onCurrentDayChanged?.invoke(it) }
        }

    var totalWeeks: Int = 0
    private var totalMonths: Int = 12
    var maxSelection: Int = 3
    /**
     * Captured once from startDate at construction and not updated when startDate changes later.
     * getWeekIndex and getWeekIndexForDay treat it as week zero and throw if it is null.
     */
    var startTimeStamp: Long? = startDate?.millis

    var today: AvaDay = AvaDay()

    sealed class ClientWidgetType{
        object  SingleSelection : ClientWidgetType()
        object MultipleSelection : ClientWidgetType()
    }

    var  clientWidgetType : ClientWidgetType = ClientWidgetType.SingleSelection

    /**
     * In single selection, switching to a different week clears the old week's selected cells and
     * blocks, so only one week holds a selection. In multiple selection, earlier weeks keep
     * theirs. Reassigning the same week clears nothing.
     */
    var  clientWeekCurrentSelected : WeekSelection? = null
        set(value){
            if (value != field) {
                when(clientWidgetType) {
                    ClientWidgetType.SingleSelection -> {
                        field?.selectedCells?.clear()
                        field?.blocks?.clear()
                    }
                    ClientWidgetType.MultipleSelection -> {
                    }
                }
            }
            field = value
    }

    /**
     * The unavailable variant is chosen only when currentDay exists and is not available. A null
     * currentDay yields the available strings.
     */
    val availabilityDayTitle: Int get() {
        return if (currentDay?.isAvailable == false) {
            R.string.id_285007
        } else {
            R.string.id_285004
        }
    }

    val availabilityDayMessage: Int get() {
        return if (currentDay?.isAvailable == false) {
            R.string.id_285008
        } else {
            R.string.id_285005
        }
    }

    /**
     * ASAP counts as on when the session flag is set outside client mode, or when the cart flag
     * clientAsap is set in client mode.
     */
    fun getAsapTitle(): Int {
        return if ((isAsap && !isClient) || (clientAsap && isClient)) {
            R.string.id_255016_2
        } else {
            R.string.id_255015_2
        }
    }


    fun getAsapMessage(): Int {
        return if ((isAsap && !isClient) || (clientAsap && isClient)) {
            R.string.asap_switch_off
        } else {
            R.string.asap_switch_on
        }
    }

    fun getAsapCellTitle(): Int {
        return if ((isAsap && !isClient) || (clientAsap && isClient)) {
            R.string.id_255016_2
        } else {
            R.string.id_195002
        }
    }


    fun getAsapCellMessage(): Int {
        return if ((isAsap && !isClient) || (clientAsap && isClient)) {
            R.string.asap_switch_off
        } else {
            R.string.id_195003
        }
    }

    /**
     * Reads only the session flag and ignores isClient.
     */
    val proAsapTitle: Int get() {
        return if (!isAsap) {
            R.string.id_225015_2
        } else {
            R.string.id_225016_2
        }
    }


    val proAsapMessage: Int get() {
        return if (!isAsap) {
            R.string.id_255017
        } else {
            R.string.id_255019
        }
    }


    /**
     * Returns null while ASAP is on, so no sub message is shown then.
     */
    val proAsapSubMessage: Int? get() {
        return if (!isAsap) {
            R.string.id_255018
        } else {
            null
        }
    }

    val isFirstDay: Boolean get() {
        return currentDay != null && currentDay!!.isToday
    }

    /**
     * Gives the 1-based week of currentDay counted from today. A distance of 13 gives 13/7+1 = 2,
     * so it is the last day when totalWeeks is 2 or less. A null day counts as distance 0.
     */
    val isLastDay: Boolean get() {
        return ((currentDay?.distanceFromToday ?: 0) / 7) + 1 >= totalWeeks
    }

    // For client app
    var clientAsapChanged: (() -> Unit)? = null
    /**
     * Starts from the local cart value. The setter notifies clientAsapChanged on every assignment,
     * even when the value is unchanged.
     */
    var clientAsap: Boolean = LocalCartManager.localCart.isAsap
        set(value) {
            field = value
            clientAsapChanged?.invoke()
        }

    var avaWeekDataOptions = AvaWeekDataOptions()

    var isClient : Boolean = false

    // Listeners
    var modelInitialized: (() -> Unit)? = null
    var asapChanged: (() -> Unit)? = null
    var onCurrentDayChanged: ((day: AvaDay) -> Unit)? = null
    // endregion

    // region Method Calling Requires Setup
    // Initializes the model with the given schedule data
    fun setupModel(totalWeeks: Int,
                   additionalSchedule: List<AdditionalScheduleModel>? = null,
                   masterSchedule: List<List<String>>? = null) {

        // Cached weeks were built from the old schedules, so they are dropped and rebuilt from the
        // new data on demand.
        weeks.clear()

        currentWeekIndex = 0
        this.totalWeeks = totalWeeks

        this.masterSchedule = masterSchedule
        this.additionalSchedule = additionalSchedule
        // Assigning currentDay triggers setupDay, which rebuilds today's week from the schedules
        // stored just above.
        this.currentDay = today

        requiredInit()

        // Fires last, so listeners see the schedules, current day and month model already set.
        modelInitialized?.invoke()
    }

    /**
     * Discards cached weeks so they are rebuilt from the current schedules and session on next
     * access. Schedules and current day are kept.
     */
    fun onResume() {
        weeks.clear()
        modelInitialized?.invoke()
    }

    fun requiredInit() {
        avaMonthModel.numberOfMonths = totalMonths
        avaMonthModel.date = startTimeStamp
    }
    // endregion

    // region Time
    val months: ArrayList<AvaMonth> get() {
        return avaMonthModel.months
    }
    // endregion

    override fun getPrevDay(forDay: AvaDay?): AvaDay? = (forDay)?.prevDay


    override fun getNextDay(forDay: AvaDay?): AvaDay? = (forDay)?.nextDay


    // region initialize week something
    private val weeks: HashMap<Int, WeekSelection> = HashMap()

    /**
     * The default argument dereferences currentDay and throws if no day is selected.
     */
    fun getWeekIndexForDay(day: Long = currentDay!!.millis): Int {
        return calculateWeekIndex(startTimeStamp!!, day)
    }

    /**
     * Converts milliseconds to whole weeks, truncating toward zero. Days apart 10 gives 10/7 = 1.
     * A difference of minus 3 days gives 0.
     */
    fun calculateWeekIndex(startTime: Long, endTime: Long): Int {
        return ((endTime - startTime) / 1000 / 86400 / 7).toInt()
    }

    fun getSelectionsForWeek(avaDay: AvaDay): List<SelectionBlock> {
        val week = getWeek(getWeekIndex(avaDay.millis))
        // 48 cells per day
        val weekDay = getTimestampDiffInCellGap(avaDay.startOfWeek, avaDay.startOfDay) / 48
        // LinkedHashSet removes duplicate blocks while keeping their order, then only blocks whose
        // dayIndex matches this day's weekday are kept.
        return LinkedHashSet(week.blocks).filter { selection ->
            selection.dayIndex() == weekDay
        }
    }

    /**
     * Status starts as available. It becomes Busy when no block falls on the day or a full-day
     * exception covers it. For today, Asap overrides both when the session ASAP flag is on.
     */
    fun setupDay(avaDay: AvaDay?) {
        if (avaDay == null) return
        val week = getWeek(getWeekIndex(avaDay.millis))
        val avadayOff = getExceptions(avaDay.millis)
        val daySelections = getSelectionsForWeek(avaDay)
        val allBlocks = daySelections.flatMap { it.selections }
        // The TreeSet merges the day's selection cells with the week's disabled cells, sorted and
        // without duplicates.
        val total = TreeSet(allBlocks)
        total.addAll(week.disabledCells)
        avaDay.dayStatus = AvaDayType.AvailableWithoutBooking

        if (daySelections.isEmpty() || avadayOff != null) {
            avaDay.dayStatus = AvaDayType.Busy
        }
        if (isAsap && avaDay.isToday) {
            avaDay.dayStatus = AvaDayType.Asap
        }

        setLastPastDay(avaDay)
        avaDay.availabilityTags = total.toSet()
    }

    /**
     * Applies only to today. If 20 cells have passed since the start of the day,
     * lastUnavailableDay becomes 21 and asapTags become 21 through 25.
     */
    fun setLastPastDay(avaDay: AvaDay){
        if (!avaDay.isToday) return
        val timeStampStartDay = DateTime(avaDay.millis).getDayStartTimeUnix()
        val cellsToToday = getTimestampDiffInCellGap(timeStampStartDay, DateTime.now().millis)
        avaDay.lastUnavailableDay = cellsToToday + 1
        avaDay.asapTags = (avaDay.lastUnavailableDay..avaDay.lastUnavailableDay+4).toList().toSet()
    }

    // Id's is number of weeks on first week as key is 0
    fun getWeek(page: Int): WeekSelection {
        // Returns the cached week when present. Otherwise it builds, seeds and caches a new one,
        // so later schedule changes reach it only through an explicit refresh.
        val weekIndex = page
        val existing = weeks.get(weekIndex)
        if (existing != null) {
            return existing
        }
        val w = WeekSelection()

        w.allAval = allAval
        w.isClient = isClient

        // Proper time before disabling
        w.masterSchedule = masterSchedule
        // A week's start is startDate plus page weeks. It is null when startDate is null.
        w.weekStartTime = startDate?.plusWeeks(page)?.millis

        //add booked time
        getBlockedTimePendingAppointment()?.let { w.prepareBookedCells(it) }
        // For Calendar only generate with additional schedule
        if (!isClient) {
            w.prepareExceptionsCells()
            // All selection related scheduled should be updated before
            w.generateBlockGeneralWeek()
        }

        // Cached in client mode too, where only booked cells were prepared.
        weeks[weekIndex] = w

        return w
    }

    /**
     * Searches only weeks already built and returns null for any week never requested.
     */
    fun getWeek(id: String): WeekSelection? {
        return weeks.values.firstOrNull { it.id == id }
    }

    val selectedWeeks: List<WeekSelection> get() {
        return weeks.values.filter { it.selectedCells.isNotEmpty() }
    }

    /**
     * Flattens blockTime over cached weeks in HashMap iteration order, so the result is not
     * ordered by week.
     */
    fun getSelectedTimes(): List<Long> {
        return weeks.values.map { it.blockTime }.flatten()
    }

    /**
     * Keeps only pending-appointment blocks flagged as blocking. The result is null when no
     * additional schedule is set.
     */
    fun getBlockedTimePendingAppointment(): List<AdditionalScheduleModel>? {
        return additionalSchedule?.filter { it.block?.type == timeBlockedPendingAppointment  && it.isBlocking}
    }

    /**
     * Moves the page index without a bound, so going below zero builds weeks before startDate.
     */
    fun getPrevWeek(): WeekSelection {
        currentWeekIndex -= 1
        return getWeek(currentWeekIndex)
    }

    fun getNextWeek(): WeekSelection {
        currentWeekIndex += 1
        return getWeek(currentWeekIndex)
    }
    // endregion

    // region Exceptions
    fun getExceptions(millisOfDate: Long?): AdditionalScheduleModel? =
            additionalSchedule?.firstOrNull { schedule ->
                millisOfDate != null &&
                        (LongRange(schedule.start, schedule.end).contains(millisOfDate)) &&
                        getTimestampDiffInCellGap(schedule.start, schedule.end) == 47
            }

    /**
     * Counts whole weeks from startTimeStamp, truncating toward zero. It throws if startTimeStamp
     * is null.
     */
    fun getWeekIndex(timeStamp: Long): Int {
        // one week in milliseconds
        return ((timeStamp - startTimeStamp!!) / DateUtils.WEEK_IN_MILLIS).toInt()
    }
    // endregion

    // region ASAP
    fun toggleAsap(completion: () -> Unit) {

        // Runs whatever the response, which is not inspected. currentDay is recomputed first so
        // its Asap status reflects the new session flag, then completion runs, then asapChanged.
        DataManager.toggleAsap { responseValue ->
            setupDay(currentDay)
            completion()
            asapChanged?.invoke()
        }
    }

    /**
     * Is false when there is no session or user.
     */
    val isAsap: Boolean get() = DataManager.currentSession?.user?.asap ?: false
    // endregion

    // region Disable / Enable Cells
    fun disableDay(millisStart: Long?, millisEnd: Long?, callback: () -> Unit) {
        // Only a Success result replaces the schedule and invokes callback; any other result does
        // nothing.
        DataManager.setExclusionSchedule(millisStart, millisEnd) {
            when (it) {
                // add create exception with correct dates
                is Success<*> -> {
                    additionalSchedule = it.responseValue as List<AdditionalScheduleModel>

                    // getWeek returns the cached week, so its exception cells and blocks are
                    // recomputed here from the new schedule. Other cached weeks stay as built. A
                    // null millisStart throws at this point.
                    val weekOfDay = getWeekIndex(millisStart!!)
                    val week = getWeek(weekOfDay)
                    // Proper filtering offdays reuquires
                    week.prepareExceptionsCells()
                    // All selection related scheduled should be updated before
                    week.generateBlockGeneralWeek()
                    callback()
                }
                else -> {}
            }
        }
    }



    /**
     * Looks for an exception whose start and end match exactly. If none matches, no request is
     * made and callback never runs.
     */
    fun enableDay(millisStart: Long?, millisEnd: Long?, callback: () -> Unit) {
        // For avaday global schedule creates exception of the 24 hour length
        val id = additionalSchedule?.firstOrNull { it.start == millisStart && it.end == millisEnd }?.id

        if (id != null) {
            DataManager.removeException(listOf(id)) {
                when (it) {
                    is Success<*> -> {
                        // The server's list replaces the schedule, and then the week containing
                        // millisStart is refreshed the same way as in disableDay.
                        additionalSchedule = it.responseValue as List<AdditionalScheduleModel>

                        val weekOfDay = getWeekIndex(millisStart!!)
                        val week = getWeek(weekOfDay)
                        // Proper filtering offdays reuquires
                        week.prepareExceptionsCells()
                        // All selection related scheduled should be updated before
                        week.generateBlockGeneralWeek()
                        callback()
                    }
                    else -> {}
                }
            }
        }
    }
    // endregion
}
