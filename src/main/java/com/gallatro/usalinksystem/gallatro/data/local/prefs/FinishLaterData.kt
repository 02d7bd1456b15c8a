/*
 * Persists in-progress registration drafts held in DataManager as Gson JSON in a private
 * SharedPreferences file, and loads them back later. UserType picks both the model and the key:
 * Simple maps to preRegUser and Pro to preRegProUser, so the two drafts are saved, restored and
 * removed independently. Restoring overwrites the in-memory DataManager model. A parse failure is
 * caught and shown as a toast instead of propagating.
 */
package com.gallatro.usalinksystem.gallatro.data.local.prefs

import android.content.Context

import com.google.gson.Gson
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.domain.models.PreRegProUserModel
import com.gallatro.usalinksystem.gallatro.domain.models.PreRegUserLocalModel
import com.gallatro.usalinksystem.gallatro.utils.toastMe

object FinishLaterData {
    /**
     * All three methods share this file name, so renaming it would orphan drafts already stored
     * under the old name.
     */
    private const val FINISH_LATER_DATA = "FINIS_LATER_DATA"

    private const val GEN_REG_MODEL = "GEN_REG_MODEL"
    private const val PRO_REG_MODEL = "PRO_REG_MODEL"

    fun saveEntireModel(context: Context, userType: UserType) {
        val prefs = context.getSharedPreferences(FINISH_LATER_DATA, Context.MODE_PRIVATE)
        val (json, key) = when (userType) {
            // Serializes whatever DataManager holds at call time, and the pair destructures into
            // json and key.
            UserType.Simple -> Gson().toJson(DataManager.preRegUser) to GEN_REG_MODEL
            UserType.Pro -> Gson().toJson(DataManager.preRegProUser) to PRO_REG_MODEL
        }
        // apply() writes asynchronously, so a restore in the same process sees the in-memory edit
        // at once.
        prefs.edit().putString(key, json).apply()
    }

    fun restoreEntireModel(context: Context, userType: UserType) {
        val prefs = context.getSharedPreferences(FINISH_LATER_DATA, Context.MODE_PRIVATE)

        try {
            when (userType) {
                UserType.Simple -> {
                    val jsonString = prefs?.getString(GEN_REG_MODEL, null)
                    // A malformed string makes Gson throw before the assignment, so the previous
                    // model stays in place and the catch shows the toast.
                    DataManager.preRegUser = Gson().fromJson(jsonString, PreRegUserLocalModel::class.java)
                }
                UserType.Pro -> {
                    val jsonString = prefs?.getString(PRO_REG_MODEL, null)
                    DataManager.preRegProUser = Gson().fromJson(jsonString, PreRegProUserModel::class.java)
                }
            }
        } catch (ex: Exception) {
            "Cannot restore saved data".toastMe()
        }
    }

    fun removeFinishLater(context: Context, userType: UserType) {
        val sharedPref = context.getSharedPreferences(FINISH_LATER_DATA, Context.MODE_PRIVATE)
        val edit = sharedPref.edit()

        when (userType) {
            // Only the stored JSON is removed; the draft already loaded into DataManager is left
            // untouched.
            UserType.Simple -> { edit.remove(GEN_REG_MODEL).apply() }
            UserType.Pro -> { edit.remove(PRO_REG_MODEL).apply() }
        }
    }

    /**
     * Sealed, so each when over UserType is exhaustive without an else branch.
     */
    sealed class UserType {
        object Simple : UserType()
        object Pro : UserType()
    }
}
