/*
 * Keeps the current review question index: saveState writes it to the SavedStateHandle under
 * "index", and restoreSate copies it back into reviewIndex, falling back to 0.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ReviewSaveStateViewModel(private val state: SavedStateHandle) : ViewModel() {
    val reviewIndex: MutableStateFlow<Int> = MutableStateFlow(0)
    fun saveState(currentIndex: Int) {
        state["index"] = currentIndex
    }

    fun restoreSate() {
        reviewIndex.value = state.get<Int>("index") ?: 0
    }
}
