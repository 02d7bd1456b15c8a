/*
 * Passes results between navigation destinations through the SavedStateHandle of back stack
 * entries: one side writes into the previous entry, and the other observes its current entry.
 */
package com.gallatro.usalinksystem.gallatro.utils

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

fun <T> NavController.popBackStackWithData(data: ArrayList<Pair<String, T>>) {
    data.forEach {
        // With no previous entry the values are dropped, but the pop below still runs.
        this.previousBackStackEntry?.savedStateHandle?.set(it.first, it.second)
    }
    this.popBackStack()
}


fun <T> NavController.observeStackEntryData(
    lifeCycleOwner: LifecycleOwner,
    key: String,
    defaultValue: T? = null,
    callback: (T) -> Unit
) {
    this.currentBackStackEntry?.savedStateHandle.apply {
        this?.let {
            it.getLiveData(key, defaultValue).observe(lifeCycleOwner) {
                @Suppress("UNCHECKED_CAST")
                callback(it as T)
            }
        }

    }

}
