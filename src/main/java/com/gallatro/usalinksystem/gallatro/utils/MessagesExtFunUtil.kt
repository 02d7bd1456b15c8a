/*
 * Provides debug logging under a fixed tag and long toasts shown through the application instance,
 * each using the receiver's toString().
 */
package com.gallatro.usalinksystem.gallatro.utils

import android.annotation.SuppressLint
import android.util.Log
import android.widget.Toast
import com.gallatro.usalinksystem.gallatro.Application

internal fun Any.log() {
    Log.d("+++", this.toString())
}

internal fun Any.log(extraTag: String) {
    Log.d("+++", "$extraTag: $this")
}

@SuppressLint("ShowToast")
fun Any.toastMe(){
    Toast.makeText(Application.instance, this.toString(), Toast.LENGTH_LONG).show()
}

/**
 * Plain-function form of the toast extension, callable without a receiver.
 */
fun toastMe(message: String) = message.toastMe()
