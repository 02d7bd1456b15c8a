/*
 * Holds the user's in-progress booking cart and saves it after every change. Each property setter
 * and each method that changes the list calls save, which writes the whole object as JSON to
 * shared preferences and then calls NotificationsCenter.updateCart. Totals are worked out from the
 * service list each time they are read, and the ASAP flag scales the amount.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import android.content.Context
import com.google.gson.Gson
import com.gallatro.usalinksystem.gallatro.Application
import com.gallatro.usalinksystem.gallatro.domain.NotificationsCenter
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.ScheduleInfo

class LocalCart {
    var requestType: Int? = null
        set(value) {
            field = value
            save()
        }

    var professionalCartInfo: ProfessionalCartInfo? = null
        set(value) {
            field = value
            save()
        }

    var genders: String? = null
        set(value) {
            field = value
            save()
        }

    var selectedTime: Long? = null
        set(value) {
            field = value
            save()
        }

    var isAsap = false
        set(value) {
            field = value
            save()
        }

    /**
     * Multiplier applied to the total amount: 1.2 when isAsap is set, otherwise 1, so services
     * summing to 80.0 total 96.0 under ASAP.
     */
    val asap: Float get() = if (isAsap) 1.20f + 0.0f else 1f

    private val mServices = mutableListOf<ProRegServiceModel>()

    fun getTotalServices(): Int =
        getServices().sumOf { it.quantity ?: 0 }

    fun getTotalAmount(): Double =
        getServices().sumOf { it.amount() } * asap

    fun getTotalDuration(): Int =
        getServices().sumOf { bundle -> (bundle.duration ?: 0) * (bundle.quantity ?: 0) }

    /**
     * Returns a copy of the list, so callers cannot add or remove items, but the items are the
     * same objects and edits to their fields reach the cart without a save.
     */
    fun getServices(): List<ProRegServiceModel> = mServices.toList()

    val services: List<ProRegServiceModel>
        /**
         * The JvmName renames keep these property getters from clashing on the JVM with the
         * explicit get functions of the same signature.
         */
        @JvmName("servicesList") get() = getServices()

    val totalServices: Int
        @JvmName("totalServicesCount") get() = getTotalServices()

    val totalAmount: Double
        @JvmName("totalAmountValue") get() = getTotalAmount()

    val totalDuration: Int
        @JvmName("totalDurationValue") get() = getTotalDuration()

    /**
     * Renamed for the JVM because the requestType property already generates getRequestType.
     */
    @JvmName("requestTypeValue")
    fun getRequestType(): Int? = requestType

    fun isEmpty(): Boolean {
        return getTotalServices() == 0
    }

    fun save() {
        // Gson reads the backing fields, including the private service list, so computed values
        // such as the totals are not stored.
        val cart = Gson().toJson(this)
        Application.getInstance()
            .getSharedPreferences("user_cart", Context.MODE_PRIVATE)
            .edit().putString("user_cart", cart).apply()
        NotificationsCenter.updateCart()
    }

    fun addService(serviceModel: ProRegServiceModel) {
        // A null or zero quantity becomes 1; an entry with the same id is not merged, it is
        // appended as another item.
        if (serviceModel.quantity == null || serviceModel.quantity == 0)
            serviceModel.quantity = 1
        mServices.add(serviceModel)
        save()
    }

    fun updateService(serviceModel: ProRegServiceModel) {
        // Edits the stored item in place through the shared reference; an id not in the cart
        // changes nothing.
        getServices().firstOrNull { it.id == serviceModel.id }
            ?.apply { quantity = serviceModel.quantity }
        if (getServices().isEmpty()) {
            // Each of these setters saves on its own, so emptying the request fields writes
            // several times before the final save.
            requestType = null
            professionalCartInfo = null
            isAsap = false
        }
        save()
    }

    fun replace(serviceModel: ProRegServiceModel) {
        getServices()
            .firstOrNull { it.id == serviceModel.id }
            ?.let {
                // Runs only when an item with that id exists; the new model is appended, so its
                // position in the list changes.
                mServices.removeAll { sModel -> sModel.id == it.id }
                mServices.add(serviceModel)
                save()
            }

    }

    fun removeService(serviceModel: ProRegServiceModel) {
        // Clears the quantity on the caller's object too, then drops every entry with that id;
        // genders, selectedTime and isAsap stay.
        serviceModel.quantity = null
        mServices.removeAll { it.id == serviceModel.id }
        if (getServices().isEmpty()) {
            requestType = null
            professionalCartInfo = null
        }
        save()
    }

    fun resetCart() {
        requestType = null
        genders = null
        selectedTime = null
        professionalCartInfo = null
        isAsap = false
        // The list is cleared after the setters, so the saves those setters trigger still write
        // the old services.
        mServices.clear()
        save()
    }

    fun clearServices() {
        // Quantities are nulled before the list is emptied, so the removed item objects carry no
        // quantity afterwards; the request fields stay.
        mServices.forEach { it.quantity = null }
        mServices.clear()
        save()
    }

    /**
     * A missing selectedTime becomes -1 and a missing professional ASAP flag defaults to true.
     */
    val scheduleInfo: ScheduleInfo
        get() = ScheduleInfo(
            professionalCartInfo?.professionalId,
            professionalCartInfo?.professionalName,
            professionalCartInfo?.timeZoneId,
            professionalCartInfo?.allAval,
            selectedTime ?: -1L,
            false,
            professionalCartInfo?.proAsapOn ?: true
        )
}
