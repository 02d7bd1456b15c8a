/*
 * Marks a ratings list as loading, loaded or failed.
 */
package com.gallatro.usalinksystem.gallatro.domain.view_model.ratings

sealed class LoadingState {
    object Loading : LoadingState()
    object Loaded : LoadingState()
    object Error : LoadingState()
}
