/*
 * Reads the user's cart as Gson JSON from the user_cart SharedPreferences file through the
 * application context. When nothing is stored, it returns a fresh LocalCart.
 */
package com.gallatro.usalinksystem.gallatro.data.local.prefs

import android.content.Context

import com.google.gson.Gson
import com.gallatro.usalinksystem.gallatro.Application
import com.gallatro.usalinksystem.gallatro.domain.models.LocalCart

object LocalCartManager {
    private fun getContext(): Context {
        return Application.instance
    }

    /** Property form of getLocalCart(), the form most callers use. */
    val localCart: LocalCart
        /**
         * Each access rereads and reparses preferences. JvmName makes Java see localCart(), since
         * the default getter name getLocalCart would clash with the function below.
         */
        @JvmName("localCart") get() = getLocalCart()

    fun getLocalCart(): LocalCart {
        val jsonString = getContext()
            .getSharedPreferences("user_cart", Context.MODE_PRIVATE).getString("user_cart", null)
        return if (jsonString == null) {
            LocalCart()
        } else {
            Gson().fromJson<LocalCart>(jsonString, LocalCart::class.java)
        }
    }
}
