/*
 * Earnings summary for one date range, with counts, nested range entries and three money values.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.util.ArrayList

data class EarningPeriodModel(
    var startDate: Long? = null,
    var endDate: Long? = null,
    var bookings: Int? = null,
    var services: Int? = null,
    var periods: ArrayList<EarningRangeModel> = arrayListOf()
) {
    /**
     * Each money property is read and written through its own CentDollarsDelegate instance.
     */
    var amount by CentDollarsDelegate()
    var totalAmount by CentDollarsDelegate()
    var tipsAmount by CentDollarsDelegate()
}
