/*
 * A fixed set of four day-part singletons, each with an identifier range string, a description, a
 * 12-hour label from toString, start and end times, and a sort order.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

sealed class DayPart(val identifier: String, val description: String) {
    /**
     * Each object below overrides these defaults; dayPartOrder runs from 0 for WeeHours to 3 for
     * LateNight.
     */
    open var dayPartOrder: Int = 0
    open var startAt: String = "00:00"
    open var endAt: String = "00:00"

    /**
     * WeeHours crosses midnight: its identifier spans 22:00 to 4:00, while startAt and endAt cover
     * only 00:00 to 4:00.
     */
    object WeeHours : DayPart("22:00-4:00", "Wee hours") {
        override var dayPartOrder: Int = 0
        override var startAt: String = "00:00"
        override var endAt: String = "4:00"

        /**
         * Together with secondSubInterval, this splits the overnight span into two ranges that do
         * not cross midnight.
         */
        val firstSubInterval: String
            get() = "22:00-23:59"

        val secondSubInterval: String
            get() = "00:00-4:00"

        override fun toString() = "10:00pm - 4:00am"
    }

    object EarlyMorning : DayPart("4:00-8:00", "Early morning") {
        override var startAt: String = "4:00"
        override var endAt: String = "8:00"
        override var dayPartOrder: Int = 1

        override fun toString() = "4:00am - 8:00am"
    }

    object DayTime : DayPart("8:00-18:00", "Daytime") {
        override var startAt: String = "8:00"
        override var endAt: String = "18:00"
        override var dayPartOrder: Int = 2

        override fun toString() = "8:00am - 6:00pm"
    }

    object LateNight : DayPart("18:00-22:00", "Late night") {
        override var startAt: String = "18:00"
        override var endAt: String = "22:00"
        override var dayPartOrder: Int = 3

        override fun toString() = "6:00pm - 10:00pm"
    }
}
