/*
 * Three nested status data classes whose default ids are 0, 1 and 2.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

sealed class EarningPeriodStatus {
    data class Success(val id: Int = 0)
    data class Pending(val id: Int = 1)
    data class OnHold(val id: Int = 2)
}
