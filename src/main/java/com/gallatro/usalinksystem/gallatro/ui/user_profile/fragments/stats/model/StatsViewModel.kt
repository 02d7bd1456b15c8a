/*
 * Holds flows for the profile stats screen, each filled from a DataManager callback: earnings by
 * year, earnings in a from–to range, user statistics and strikes. Failures set a message id only
 * for statistics and strikes. Failed earnings requests emit nothing. destId and isProProfile are
 * plain mutable fields with no logic here.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.model

import androidx.lifecycle.ViewModel
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.StrikeInfo
import com.gallatro.usalinksystem.gallatro.domain.models.EarningRangeModel
import com.gallatro.usalinksystem.gallatro.domain.models.EarningYearsModel
import com.gallatro.usalinksystem.gallatro.domain.models.UserStatistics
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class StatsViewModel : ViewModel() {

    val earningData = MutableSharedFlow<List<EarningYearsModel>>(replay = 1)
    fun getEarningsYearsData() {
        DataManager.getEarningsYearsData {
            if (it is Success<*>) {
                // With replay = 1, a collector that starts later still receives the last list.
                earningData.tryEmit(it.responseValue as List<EarningYearsModel>)
            }
        }
    }

    val userStatistics = MutableStateFlow<UserStatistics?>(null)
    val errorMsg = MutableStateFlow<Int?>(null)
    fun getUserStatistics() {
        DataManager.getUserStatistics {
            if (it is Success<*>) {
                (it.responseValue as UserStatistics?)?.also { data ->
                    userStatistics.value = data
                }
            } else errorMsg.value = it.message
        }
    }

    // Earnings Range Data
    val earningRangeData = MutableSharedFlow<List<EarningRangeModel>>(replay = 1)
    fun getEarningsRangeData(from: Long, to: Long) {
        DataManager.getEarningsRangeData(from, to) {
            if (it is Success<*>) {
                earningRangeData.tryEmit(it.responseValue as List<EarningRangeModel>)
            }
        }
    }

    // User Strikes
    val strikesInfo = MutableSharedFlow<List<StrikeInfo>>(replay = 1)
    val strikesErrorMsg = MutableStateFlow<Int?>(null)
    fun getUserStrikes() {
        DataManager.getUserStrikes {
            if (it is Success<*>) {
                (it.responseValue as List<StrikeInfo>?)?.takeIf { data -> data.isNotEmpty() }?.also { data ->
                    strikesInfo.tryEmit(data)
                } ?: strikesInfo.tryEmit(emptyList())
            } else strikesErrorMsg.value = it.message
        }
    }
    var destId: Int = 0
    var isProProfile: Boolean? = null
}
