package com.gallatro.usalinksystem.gallatro.ui.trending.fragments

import androidx.lifecycle.LifecycleOwner
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.domain.view_model.trending.TrendingViewModel
import java.lang.ref.WeakReference

/**
 * Presenter used as a mediator between the View and the Model in MVP design pattern.
 */
open class TrendingPresenter {
    /**
     * Assigned only in subscribe; calling observeTrendingList, onStart, refresh or search first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var trendingViewModel: TrendingViewModel
    /**
     * Also assigned only in subscribe, so unsubscribe before subscribe throws as well.
     */
    private lateinit var trendingViewRef: WeakReference<TrendingView>

    // Only for use inside the class or subclasses of it.
    protected fun getView(): TrendingView? {
        return trendingViewRef.get()
    }

    fun observeTrendingList(lifecycleOwner: LifecycleOwner){
        // The observer is bound to the given owner's lifecycle; once the view is cleared,
        // emissions are dropped by the null-safe call.
        trendingViewModel.list.observe(lifecycleOwner, {
            getView()?.updateList(it)
        })
    }

    /**
     * To avoid memory leaks we don't hold any direct reference to the View.
     * So, we will use a weak reference with the View object.
     */
    fun subscribe(view: TrendingView) {
        trendingViewRef = WeakReference(view)
        trendingViewModel = DataManager.getTrendingViewModel()
    }

    /**
     * To avoid coupling with the view we must break the relation.
     */
    fun unsubscribe() {
        // Clearing the weak reference turns every later getView() into null, so calls after this
        // become no-ops instead of touching a stale view.
        trendingViewRef.clear()
    }

    /**
     * Updates the unauthorized state of the view and passes the view model to the view's adapter.
     */
    fun onStart() {
        unauthorizedState()
        getView()?.setAdapter(trendingViewModel)
    }

    private fun unauthorizedState() {
        // The view's unauthorizedState is invoked only when a session exists; with no session
        // nothing is called.
        if (DataManager.currentSession != null)
            getView()?.unauthorizedState()
    }

    fun refresh(){
        // The view model reloads before the view is told to refresh its list.
        trendingViewModel.refresh()
        getView()?.refreshList()
    }

    fun search(key: String){
        trendingViewModel.applyFilter(key)
    }

}
