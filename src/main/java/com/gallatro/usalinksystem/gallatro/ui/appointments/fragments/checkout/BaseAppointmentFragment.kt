/*
 * Base for checkout screens that share one OrderDetails view model held in the checkout graph's
 * back stack entry, so each fragment in that graph sees the same order. The view model store,
 * creation extras and factory all come from that one lazily resolved entry. The entry is looked up
 * only when orderDetails is first read, and getBackStackEntry throws if the checkout graph is not
 * on the back stack at that moment.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import androidx.fragment.app.createViewModelLazy
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.model.OrderDetails
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment

abstract class BaseAppointmentFragment : BaseFragment() {
    // OrderDetails is scoped to the checkout navigation graph
    private val orderDetailsDelegate: Lazy<OrderDetails> = run {
        // The same lazy entry is passed to all three providers, so the navigation lookup runs at
        // most once.
        val backStackEntry = lazy(BaseBackStackEntryProvider(this, R.id.checkout))
        createViewModelLazy(
            OrderDetails::class,
            BaseViewModelStoreProvider(backStackEntry),
            BaseExtrasProvider(null, backStackEntry),
            BaseFactoryProvider(backStackEntry)
        )
    }

    val orderDetails get() = orderDetailsDelegate.value

    override fun onResume() {
        super.onResume()

        // The ?. skips hiding the bottom bar when dashboardActivityDelegate is null.
        dashboardActivityDelegate?.hideBottomBar()
    }
}
