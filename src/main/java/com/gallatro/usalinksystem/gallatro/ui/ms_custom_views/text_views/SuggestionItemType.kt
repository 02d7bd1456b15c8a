/*
 * A closed set of four parcelable singleton kinds that tag a SuggestionItem, with Empty as its
 * default.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SuggestionItemType() : Parcelable {
    @Parcelize
    object Relevant: SuggestionItemType()
    @Parcelize
    object Service: SuggestionItemType()
    @Parcelize
    object LicenseTitle: SuggestionItemType()
    @Parcelize
    object Empty: SuggestionItemType()

}
