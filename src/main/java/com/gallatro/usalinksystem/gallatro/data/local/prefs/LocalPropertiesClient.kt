/*
 * Stores the session token and various one-time flags in SharedPreferences. Most methods take the
 * SharedPreferences from the caller and write with commit(), which blocks until the write
 * finishes. The Context-based methods open the USER_INFO file themselves through the getSharedPref
 * extension and write with apply(). Each getter supplies its own default, so an unset key reads as
 * false, 0 or an empty token, except the schedule flag, which reads as true.
 */
package com.gallatro.usalinksystem.gallatro.data.local.prefs

import android.content.Context
import android.content.SharedPreferences

import com.gallatro.usalinksystem.gallatro.domain.models.Session
import com.gallatro.usalinksystem.gallatro.utils.asDateString

import org.joda.time.DateTime

object LocalPropertiesClient {

    /**
     * Public file name; every Context-based method here reads and writes only this file.
     */
    const val USER_INFO = "USER_INFO"
    private const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"
    private const val FINISH_LATER = "FINISH_LATER"
    private const val wasDisclaimerMigrationShowed = "DISCLAIMER_SHOWED"
    private const val SCHEDULE_FIRST_TIME = "SCHEDULE_FIRST_TIME"
    private const val dataSawCheckFailed = "DATA_SAW_CHECK_FAILED"
    private const val wasPromptContinueRegistration = "wasPromptContinueRegistration"

    fun storeToken(session: Session, sharedPreferences: SharedPreferences) {
        sharedPreferences.edit().putString(KEY_ACCESS_TOKEN, session.token).commit()
    }

    fun getToken(sharedPreferences: SharedPreferences): String {
        // An absent token yields an empty string rather than null.
        return sharedPreferences.getString(KEY_ACCESS_TOKEN, "").toString()
    }

    fun removeInfo(sharedPreferences: SharedPreferences) {
        // Removes only the token; every other flag in the same preferences survives.
        sharedPreferences.edit().remove(KEY_ACCESS_TOKEN).commit()
    }

    fun finishLater(sharedPreferences: SharedPreferences, finishLater: Boolean) {
        sharedPreferences.edit().putBoolean(FINISH_LATER, finishLater).commit()
    }

    fun getFinishLater(sharedPreferences: SharedPreferences): Boolean {
        return sharedPreferences.getBoolean(FINISH_LATER, false)
    }

    fun saveMigrationDisclaimer(sharedPreferences: SharedPreferences) {
        sharedPreferences.edit().putBoolean(wasDisclaimerMigrationShowed, true).commit()
    }

    fun migrationDisclaimer(sharedPreferences: SharedPreferences): Boolean {
        return sharedPreferences.getBoolean(wasDisclaimerMigrationShowed, false)
    }

    fun removeFinishLater(sharedPreferences: SharedPreferences) {
        sharedPreferences.edit().remove(FINISH_LATER).commit()
    }

    fun storeDateSawCheckFailed(dateTime: DateTime, sharedPreferences: SharedPreferences) {
        // Stored as epoch milliseconds; getDateSawCheckFailed returns 0 when this was never
        // called.
        sharedPreferences.edit().putLong(dataSawCheckFailed, dateTime.millis).commit()
    }

    fun addUsedScheduleFirstTime(sharedPreferences: SharedPreferences, firstTime: Boolean) {
        sharedPreferences.edit().putBoolean(SCHEDULE_FIRST_TIME, firstTime).commit()
    }

    fun getScheduleFirstTime(sharedPreferences: SharedPreferences): Boolean {
        // Defaults to true, unlike the other flags, so a read before any write reports a first
        // time.
        return sharedPreferences.getBoolean(SCHEDULE_FIRST_TIME, true)
    }

    fun getDateSawCheckFailed(sharedPreferences: SharedPreferences): Long {
        return sharedPreferences.getLong(dataSawCheckFailed, 0)
    }

    fun getDidShowTutorialProReg(sharedPreferences: SharedPreferences): Boolean {
        // This literal key must match the one didShowProTutorial writes, or the flag always reads
        // false.
        return sharedPreferences.getBoolean("didShowTutorialProReg", false)
    }

    fun didShowProTutorial(sharedPreferences: SharedPreferences, didShow: Boolean){
        sharedPreferences.edit().putBoolean("didShowTutorialProReg", didShow).commit()
    }

    fun setHearAboutUs(sharedPreferences: SharedPreferences, key: String?) {
        // Marks the caller-supplied key true. isHearAboutUsIndicated reads that same key with a
        // false default, so each distinct key acts as its own flag.
        sharedPreferences.edit().apply{ putBoolean(key, true).commit()
            apply()}
    }

    fun isHearAboutUsIndicated(sharedPreferences: SharedPreferences, key: String?): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    fun storeProApplicationDate(context: Context) {
        context.getSharedPref()
            .edit()
            .putLong("pro_application_date", DateTime.now().millis)
            .apply()
    }

    fun getProApplicationDate(context: Context): String {
        return context.getSharedPref()
            .getLong(
                "pro_application_date",
                DateTime.now().millis
            )
            .asDateString("MM/dd/yyyy")
    }

    fun setWasPromptContinueRegistration(context: Context, value: Boolean) {
        // apply() persists asynchronously, while the in-memory value updates at once for
        // wasPromptToContinueRegistration.
        context.getSharedPref().edit().putBoolean(wasPromptContinueRegistration, value).apply()
    }

    fun wasPromptToContinueRegistration(context: Context): Boolean {
        return context.getSharedPref().getBoolean(
            wasPromptContinueRegistration,
            false
        )
    }

    /**
     * Without JvmName this would clash on the JVM with the member extension below, which also
     * compiles to getSharedPref(Context).
     */
    @JvmName("sharedPrefOf")
    fun getSharedPref(context: Context): SharedPreferences = context.getSharedPref()

    /**
     * This is a member extension, so callers outside this object reach it only with
     * LocalPropertiesClient in scope, or through sharedPrefOf.
     */
    fun Context.getSharedPref(): SharedPreferences {
        return this.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )
    }
}
