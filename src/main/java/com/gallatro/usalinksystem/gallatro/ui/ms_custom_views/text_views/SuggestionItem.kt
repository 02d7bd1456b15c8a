/*
 * A parcelable suggestion entry. Equality and hash use only the trimmed, lowercased name, so "
 * Plumbing" and "plumbing" match whatever their type or serviceId.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuggestionItem(
    val type: SuggestionItemType = SuggestionItemType.Empty,
    val name:String ="",
    val serviceId:Int? =null
    ) : Parcelable{
    override fun equals(other: Any?): Boolean =
        (this.name.trim().lowercase() == (other as SuggestionItem).name.trim().lowercase())

    override fun hashCode(): Int = name.trim().lowercase().hashCode()

    /**
     * Views that render items through toString show only the name.
     */
    override fun toString(): String = name
}
