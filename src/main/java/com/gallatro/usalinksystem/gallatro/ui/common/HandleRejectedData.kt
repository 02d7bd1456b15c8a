/*
 * Keeps a per-state record of rejected license and title submissions in the private "CREDENTIALS"
 * SharedPreferences. It checks that record against the current session's in-review items and
 * operating-state data from DataManager. Keys are built as "<InReviewDataTypes
 * id>_<state>_<suffix>": newly added rejected licenses share one JSON list under the "_rejected"
 * suffix, other license records are stored one per license number, and the main title uses
 * "_title_review". The add and remove methods write those keys, and getRejectedLicenses and
 * isMainTitleRejected read them back while hiding anything that has a matching pending review.
 * clearAllRejectedData removes stored entries whose review is gone.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.domain.models.InReviewDataTypes
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel

class HandleRejectedData(private val context: Context) {
    /**
     * Works in two modes chosen by dataType. For AddNewRejected, the stored list for the state is
     * the source and pending BeautyLicense reviews exclude entries. For any other id, the caller's
     * currentLicenses are the source, and a license is kept only when it has no pending review of
     * that same id and a stored record under its number whose number and state match. Returns null
     * when that source is missing.
     */
    fun getRejectedLicenses(
        dataType: Int,
        currentLicenses: ArrayList<ProRegLicenseModel>?,
        state: String?
    ): List<ProRegLicenseModel>? {
        val session = DataManager.currentSession
        // Reviews are later matched by license equality rather than by number, so matching relies
        // on how ProRegLicenseModel defines equals.
        val initialRejectedReviews =
            session?.user?.inReview?.filter { it.id == (if (dataType == InReviewDataTypes.AddNewRejected.id) InReviewDataTypes.BeautyLicense.id else dataType) }
        val sharedPreferences = context.getSharedPreferences("CREDENTIALS", Context.MODE_PRIVATE)

        return if (dataType == InReviewDataTypes.AddNewRejected.id) {
            val listType = object : TypeToken<ArrayList<ProRegLicenseModel>>() {}.type
            val initialRejectedList: ArrayList<ProRegLicenseModel>? = Gson().fromJson(
                sharedPreferences.getString("${dataType}_${state}_rejected", null), listType
            )
            initialRejectedList?.filter {
                // Sets the requested state on each stored entry inside the filter, so every
                // returned entry carries it even if it was saved without one.
                it.state = state
                // keeps only licenses that have no pending review and are not yet among the user's licenses for the state
                initialRejectedReviews?.firstOrNull { review -> review.license == it } == null &&
                        !(DataManager.currentSession?.user?.stateOperating?.get(state)?.licenses?.contains(it) == true)
            }
        } else {
            currentLicenses?.filter {
                // Example: dataType 5, state "TX" and number "A1" read the key "5_TX_A1".
                val key = "${dataType}_${state}_${it.number}"
                val storedLicense =
                    sharedPreferences.getString(key, null)?.let { data ->
                        Gson().fromJson(data, ProRegLicenseModel::class.java)
                    }
                initialRejectedReviews?.firstOrNull { revLicense -> revLicense.license == it } == null && storedLicense != null && it.number == storedLicense.number && storedLicense.state == state
            }
        }
    }

    /**
     * Drops every list entry with the same number, so duplicates added by
     * addReviewLicenseInSharedPrefs go together. When nothing is stored, updatedList is null and
     * Gson writes the string "null", which reads back later as a null list.
     */
    fun removeLicenseFromSharedPrefs(licenseValue: ProRegLicenseModel, state: String?) {
        val prefs = context.getSharedPreferences("CREDENTIALS", Context.MODE_PRIVATE)
        val listType = object : TypeToken<ArrayList<ProRegLicenseModel>>() {}.type
        val initialRejectedList: ArrayList<ProRegLicenseModel>? = Gson().fromJson(
            prefs.getString("${InReviewDataTypes.AddNewRejected.id}_${state}_rejected", null),
            listType
        )
        val updatedList = initialRejectedList?.filter { it.number != licenseValue.number }

        // Save updated list to SharedPreferences
        prefs.edit()
            .putString("${InReviewDataTypes.AddNewRejected.id}_${state}_rejected", Gson().toJson(updatedList))
            .apply()
    }

    /**
     * Clears only the BeautyLicenseRemoval key for this number; a null license makes the key end
     * in "null".
     */
    fun removeFromPrefRemovalLicense(licenseValue: ProRegLicenseModel?, state: String?) {
        val prefs = context.getSharedPreferences("CREDENTIALS", Context.MODE_PRIVATE)
        val managerId = InReviewDataTypes.BeautyLicenseRemoval.id
        val editor = prefs.edit()
        editor.remove("${managerId}_${state}_${licenseValue?.number}")
        editor.apply()
    }

    fun addReviewLicenseInSharedPrefs(
        adminId: Int,
        licenseValue: ProRegLicenseModel?,
        state: String?
    ) {
        val sharedPreferences = context.getSharedPreferences("CREDENTIALS", Context.MODE_PRIVATE)
        // AddNewRejected appends to the shared list for the state without checking for an existing
        // entry with the same number. Other ids overwrite one record per license number, which
        // getRejectedLicenses looks up later.
        if (adminId == InReviewDataTypes.AddNewRejected.id) {
            val listType = object : TypeToken<ArrayList<ProRegLicenseModel>>() {}.type
            // A missing key falls back to an empty list, so the first add creates the list.
            val initialRejectedList: ArrayList<ProRegLicenseModel>? = Gson().fromJson(
                sharedPreferences.getString("${adminId}_${state}_rejected", null), listType
            ) ?: ArrayList()

            licenseValue?.let { initialRejectedList?.add(it) }
            sharedPreferences.edit()
                .putString("${adminId}_${state}_rejected", Gson().toJson(initialRejectedList))
                .apply()
        } else {
            val editor = sharedPreferences.edit()
            editor.putString("${adminId}_${state}_${licenseValue?.number}", Gson().toJson(licenseValue))
                .apply()
            editor.apply()
        }
    }

    /**
     * SharedPreferences treats a null value as removing the key, so a null title clears any stored
     * one.
     */
    fun addMainTitleInSharedPrefs(title: String?, state: String?) {
        val sharedPreferences = context.getSharedPreferences("CREDENTIALS", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString(
            "${InReviewDataTypes.ProTitle.id}_${state}_title_review", title
        ).apply()
    }

    fun removeTitleFromSharedPrefs(state: String?) {
        val prefs = context.getSharedPreferences("CREDENTIALS", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.remove("${InReviewDataTypes.ProTitle.id}_${state}_title_review")
        editor.apply()
    }

    /**
     * Example: stored "A", current title "B" and no ProTitle review for the state give true.
     * Stored "A" with current "A", or a review with a non-empty title, give false.
     */
    fun isMainTitleRejected(state: String): Boolean {
        val sharedPreferences = context.getSharedPreferences("CREDENTIALS", Context.MODE_PRIVATE)

        val mainTitleAdminReviewKey = "${InReviewDataTypes.ProTitle.id}_${state}_title_review"
        val rejectedTitle = sharedPreferences.getString(mainTitleAdminReviewKey, null)
        val currentUserMainTitle =
            DataManager.currentSession?.user?.stateOperating?.get(state)?.title
        val mainTitleInAdminReview = DataManager.currentSession?.user?.inReview?.firstOrNull {
            it.id == InReviewDataTypes.ProTitle.id && it.state == state
        }?.title

        return if (mainTitleInAdminReview.isNullOrEmpty()) {
            rejectedTitle.isNullOrEmpty().not() && rejectedTitle != currentUserMainTitle
        } else {
            false
        }
    }

    /**
     * All edits go through one editor and are applied together at the end. A stored rejected entry
     * survives only while some BeautyLicense review, from any state, has the same license number.
     * The title key is removed when there is no ProTitle review at all. Each of the state's
     * licenses loses its removal and update keys when no review of that kind has its number.
     */
    fun clearAllRejectedData(state: String) {
        val sharedPreferences = context.getSharedPreferences("CREDENTIALS", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val listType = object : TypeToken<ArrayList<ProRegLicenseModel>>() {}.type
        var newRejectedLs: List<ProRegLicenseModel>?

        val rejectedLicenses = DataManager.currentSession?.user?.inReview
        // When the session has no inReview list, the rejected list is left as stored, but the
        // title, removal and update keys below are all removed because every lookup yields null.
        if (rejectedLicenses != null) {
            val initialRejectedReviews =
                rejectedLicenses.filter { it.id == InReviewDataTypes.BeautyLicense.id }
            val initialRejectedList: ArrayList<ProRegLicenseModel>? = Gson().fromJson(
                sharedPreferences.getString(
                    "${InReviewDataTypes.AddNewRejected.id}_${state}_rejected", null
                ), listType
            )
            // If no list was stored, newRejectedLs is null and the string "null" is written back.
            newRejectedLs = initialRejectedList?.filter { pendingRejected ->
                initialRejectedReviews.any { active -> active.license?.number == pendingRejected.number }
            }
            editor.putString(
                "${InReviewDataTypes.AddNewRejected.id}_${state}_rejected", Gson().toJson(newRejectedLs)
            )
        }

        val mainTitle = rejectedLicenses?.firstOrNull { it.id == InReviewDataTypes.ProTitle.id }
        if (mainTitle == null) editor.remove("${InReviewDataTypes.ProTitle.id}_${state}_title_review")

        val removalLicenses =
            rejectedLicenses?.filter { it.id == InReviewDataTypes.BeautyLicenseRemoval.id }
        val updateLicenses =
            rejectedLicenses?.filter { it.id == InReviewDataTypes.BeautyLicenseUpdate.id }
        DataManager.currentSession?.user?.stateOperating?.get(state)?.licenses?.forEach { license ->
            val removalLicense = removalLicenses?.firstOrNull { it.license?.number == license.number }
            if (removalLicense == null) editor.remove("${InReviewDataTypes.BeautyLicenseRemoval.id}_${state}_${license.number}")
            val updateLicense = updateLicenses?.firstOrNull { it.license?.number == license.number }
            if (updateLicense == null) editor.remove("${InReviewDataTypes.BeautyLicenseUpdate.id}_${state}_${license.number}")
        }

        editor.apply()
    }
}
