/*
 * Builds implicit intents that open the dialer, a mail composer or an SMS composer for a given
 * number or address, and starts them from any Context. Only the email path catches a missing
 * handler app and shows a non-cancelable dialog instead. The address for emailToGallaTro comes
 * from a string resource.
 */
package com.gallatro.usalinksystem.gallatro.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.gallatro.usalinksystem.gallatro.R

fun Context.callIntent(phone: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    // ACTION_DIAL only prefills the dialer with the number and does not place the call, so no call
    // permission is involved.
    intent.data = Uri.parse("tel:" + phone)
    startActivity(intent)
}

fun Context.emailIntent(email: String) {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.data = Uri.parse("mailto:" + email)
    // NEW_TASK lets this start from a non-Activity Context such as the application.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    try {
        startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
        modalDialog {
            setTitle("Error")
            setMessage("Email application not found, please install one")
            setCancelable(false)
            setPositiveButton(getString(R.string.id_101028)) { dialog, whichButton -> }
        }
    }
}

/**
 * The address is read from string resource id_131010.
 */
fun Context.emailToGallaTro() = emailIntent(getString(R.string.id_131010))

fun Context.smsIntent(phone: String) {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.data = Uri.parse("smsto:" + phone)
    startActivity(intent)
}

/**
 * Each wrapper needs its own JVM name because Context.callIntent(String) compiles to a static
 * method taking (Context, String), which would clash with this function.
 */
@JvmName("callIntentFrom")
fun callIntent(context: Context, phone: String) = context.callIntent(phone)

@JvmName("emailIntentFrom")
fun emailIntent(context: Context, email: String) = context.emailIntent(email)

@JvmName("emailToGallaTroFrom")
fun emailToGallaTro(context: Context) = context.emailToGallaTro()

@JvmName("smsIntentFrom")
fun smsIntent(context: Context, phone: String) = context.smsIntent(phone)
