/*
 * Holds the search filter for finding pros as a process-wide singleton and turns it into a paged
 * query URL. Each property setter reports its change through optional callback fields, and most
 * also set a private edited flag whose own setter fires onFilterChanged. Setting startTimeUnix
 * clears endTimeUnix, so every routine that copies or derives dates writes the start before the
 * end. copy() and saveFiltersFrom move filter values between instances, while resetData returns
 * everything to defaults tied to the session user's address.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.utils.DateTimeHelper
import com.gallatro.usalinksystem.gallatro.utils.isAsapTime
import org.joda.time.DateTime
import java.net.URLEncoder

class ProFilterModel {
    /**
     * Reads fall back to the session user's address when nothing is stored. The setter compares
     * against the stored value only, so when nothing is stored, setting that same address still
     * counts as a change and fires onSetNewLocation.
     */
    var userCurrentLocation: Address? = null
        get() = field ?: getPrimaryAddress()
        set(value) {
            if (value != field) {
                field = value
                mFilterEdited = true
                onSetNewLocation?.invoke()
            }
        }

    /**
     * Every write, even of false, fires onFilterChanged, so resetData also notifies listeners.
     */
    private var mFilterEdited: Boolean = false
        set(newValue) {
            field = newValue
            onFilterChanged?.invoke()
        }

    var isAsap = false
        set(value) {
            field = value
            asapChanged?.invoke(value)
        }

    var title: String? = null

    /**
     * Reads never return null: an unset price reads as 2, which countFilterChanged treats as the
     * default.
     */
    var price: Int? = null
        get() = field ?: 2
        set(value) {
            field = value
            mFilterEdited = true
            priceTagChanged?.invoke(price)
        }

    var service: List<Int>? = null
        set(value) {
            field = value
            mFilterEdited = true
        }

    var startTimeUnix: Long? = null
        set(value) {
            field = value
            dateChanged?.invoke(value)
            // Clearing the end here also marks the filter edited, so setting a start date alone
            // raises the edited flag.
            endTimeUnix = null
        }

    var endTimeUnix: Long? = null
        set(value) {
            field = value
            mFilterEdited = true
        }

    var onFilterChanged: (() -> Unit)? = null
    var onSetNewLocation: (() -> Unit)? = null
    var priceTagChanged: ((Int?) -> Unit)? = null
    var dateChanged: ((Long?) -> Unit)? = null
    var asapChanged: ((Boolean) -> Unit)? = null

    /**
     * Pushes the current date and price to their listeners, for use once those callbacks are
     * attached.
     */
    fun init() {
        dateChanged?.invoke(startTimeUnix)
        priceTagChanged?.invoke(price)
    }

    private fun getPrimaryAddress(): Address? {
        return DataManager.currentSession?.user?.address
    }

    fun resetData() {
        isAsap = false
        title = null
        price = null
        service = null
        startTimeUnix = null
        endTimeUnix = null
        userCurrentLocation = getPrimaryAddress()
        // Runs last so the edited flag ends false after the setters above have raised it.
        mFilterEdited = false
    }

    /**
     * Builds the query in a fixed order. For skip 20 and limit 10 it adds &limit=10&skip=20, then
     * location, price, title and services. State and title are URL-encoded, and service ids join
     * with commas, so [1, 4] gives service=1,4.
     */
    fun getFullUrlSearchQuery(skip: Int, limit: Int): String {
        var fullUrl = "https://backend.example/pros?isAsap=$isAsap"

        fullUrl += "&limit=$limit&skip=$skip"

        userCurrentLocation?.lat?.let { fullUrl += "&lat=$it" }
        userCurrentLocation?.lng?.let { fullUrl += "&lng=$it" }
        userCurrentLocation?.state?.let { if (it.isNotEmpty()) fullUrl += "&state=" + URLEncoder.encode(it, "UTF-8") }
        // Since the getter defaults to 2, price is sent whenever a session exists and omitted
        // otherwise.
        price?.let { p -> DataManager.currentSession?.let { fullUrl += "&price=$p" } }
        title?.let { fullUrl += "&title=" + URLEncoder.encode(it, "UTF-8") }
        service?.let { fullUrl += "&service=" + it.joinToString(",") }

        return fullUrl
    }

    /**
     * The new instance has null callbacks, so these assignments notify no one. endTimeUnix comes
     * after startTimeUnix so it survives the start setter, and a null price is copied as 2.
     */
    fun copy(): ProFilterModel {
        return ProFilterModel().apply {
            userCurrentLocation = this@ProFilterModel.userCurrentLocation
            isAsap = this@ProFilterModel.isAsap
            title = this@ProFilterModel.title
            price = this@ProFilterModel.price
            service = this@ProFilterModel.service
            startTimeUnix = this@ProFilterModel.startTimeUnix
            endTimeUnix = this@ProFilterModel.endTimeUnix
        }
    }

    /**
     * With ASAP on, the end is two hours after the start: a start of 1,000,000 ms gives an end of
     * 8,200,000 ms. Otherwise the start setter leaves endTimeUnix null.
     */
    fun updateDates(newDate: DateTime?) {
        startTimeUnix = newDate?.millis
        if (isAsap) {
            startTimeUnix?.let { endTimeUnix = it + 2 * 60 * 60 * 1000 }
        }
    }

    /**
     * Takes only price, ASAP flag, dates and location; title and service stay null from resetData.
     */
    fun saveFiltersFrom(filterCopy: ProFilterModel) {
        resetData()
        price = filterCopy.price
        isAsap = filterCopy.isAsap
        startTimeUnix = filterCopy.startTimeUnix
        endTimeUnix = filterCopy.endTimeUnix
        userCurrentLocation = filterCopy.userCurrentLocation
    }

    /**
     * Counts active filters: a set start date, a price other than 2, and a location differing from
     * the session address. A set start, price 3 and the primary address give 2.
     */
    val countFilterChanged: Int
        get() {
        var count = 0

        if (startTimeUnix != null) {
            count += 1
        }
        if (price == null || price != 2) {
            count += 1
        }
        if (userCurrentLocation != getPrimaryAddress()) {
            count += 1
        }

        return count
    }

    /**
     * A non-ProFilterModel always compares unequal, since the safe call yields null against the
     * non-null isAsap.
     */
    override fun equals(other: Any?): Boolean {
        val _other = other as? ProFilterModel

        return _other?.userCurrentLocation == userCurrentLocation
                && _other?.isAsap == isAsap
                && _other?.title == title
                && _other?.price == price
                && _other?.service == service
                && _other?.startTimeUnix == startTimeUnix
                && _other?.endTimeUnix == endTimeUnix
    }

    /**
     * Returns the long date plus, on a second line, either an ASAP title or a plain time title.
     */
    fun getStringDateAndTime(): String {
        val startTime = startTimeUnix ?: return "Any Date"

        val dateTimeHelper = DateTimeHelper()

        return dateTimeHelper.getLongDateTitleFrom(startTime) +
                if (isAsap) "\n" + dateTimeHelper.getAsapTitleFrom(startTime)
                else "\n" + dateTimeHelper.getTimeTitleFrom(startTime)
    }

    /**
     * When the stored start counts as ASAP per isAsapTime, refreshes it to the helper's ASAP start
     * with a two-hour window. Nothing changes when the helper or its date is null.
     */
    fun onTimeTick(dateTimeHelper: DateTimeHelper?) {
        if (startTimeUnix?.isAsapTime() == true) {
            dateTimeHelper?.getAsapStartDate()?.let { startTime ->
                val endTime = startTime.plusHours(2)

                this.startTimeUnix = startTime.millis
                this.endTimeUnix = endTime?.millis
                this.isAsap = true
            }
        }
    }

    companion object {
        @Volatile
        private var sharedInstance: ProFilterModel? = null

        /**
         * Creates the shared instance lazily on first access; setInstance replaces it, and destroy
         * clears it so the next call builds a fresh one.
         */
        fun getInstance(): ProFilterModel {
            if (sharedInstance == null) {
                sharedInstance = ProFilterModel()
                sharedInstance?.apply { onFilterChanged?.invoke() }
            }

            return sharedInstance!!
        }

        /**
         * Gives Java callers a getter named instanceValue for the same shared object.
         */
        @get:JvmName("instanceValue")
        val instance: ProFilterModel
            get() = getInstance()

        fun setInstance(restoredInstance: ProFilterModel) {
            sharedInstance = restoredInstance
        }

        fun destroy() {
            sharedInstance = null
        }
    }
}
