/*
 * A process-wide hub that sends network status events to every registered BaseObserver and passes
 * cart refreshes and quantity changes to a single cart listener. The events are connection loss,
 * loading start and end, unauthorized requests, missing resources and JSON conversion errors.
 * Observers sit in a copy-on-write list and are added at most once. The cart slot holds one
 * listener at a time, and each new registration replaces the previous one.
 */
package com.gallatro.usalinksystem.gallatro.domain

import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.BaseObserver
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.ShoppingCartManagerListener

object NotificationsCenter{

    /**
     * Each broadcast iterates over a snapshot, so an observer that adds or removes itself
     * mid-broadcast does not break the loop.
     */
    private val observers = java.util.concurrent.CopyOnWriteArrayList<BaseObserver>()
    private var cartObserver: ShoppingCartManagerListener? = null

    fun addObserver(observer: BaseObserver) {
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun removeObserver(observer: BaseObserver) {
        observers.remove(observer)
    }

    fun postBadConnectionNotification() {
        observers.map { it.showNoConnectionError() }
    }

    fun notifyStartNetworkRequest(showLoadingAnimation: Boolean) {
        if (showLoadingAnimation)
            observers.map { it.showLoadingAnimation() }
    }

    fun notifyEndNetworkRequest(showLoadingAnimation: Boolean) {
        if (showLoadingAnimation)
            observers.map { it.dismissLoadingAnimation() }
    }

    fun postUnauthorizedRequestNotification() {
        observers.map { it.showUnauthorizedError() }
    }

    fun postResourceNoFoundNotification() {
        observers.map { it.showResourceNotFoundError() }
    }

    fun postJsonConverterError() {
        observers.map { it.showJsonConverterError() }
    }

    private fun canShowLoadingAnimation(url: String) =
        !GallaTroURL.excludeUrlShowingLoadingAnimation.contains(url)

    fun addCartListener(observer: ShoppingCartManagerListener) {
        cartObserver = observer
    }

    fun removeCurrentCartObserver(observer: ShoppingCartManagerListener) {
        // The slot is cleared only when the caller is the listener currently held, so an older
        // screen unregistering cannot drop a newer screen's registration.
        if (observer == cartObserver) {
            cartObserver = null
        }
    }

    fun updateCart() {
        cartObserver?.updateCart()
    }

    fun updateCartViews(callback: (() -> Unit)? = null) {
        // The callback runs only if the listener invokes the lambda it receives; when no listener
        // is registered, the callback never runs.
        cartObserver?.updateCartViews {
            callback?.invoke()
        }
    }

    fun updateCartServiceQuantity(serviceId: Int?, requestType: Int, quantity: Int) {
        cartObserver?.updateServiceQuantity(serviceId, requestType, quantity)
    }

    fun getCartManager(): ShoppingCartManagerListener? {
        return cartObserver
    }
}
