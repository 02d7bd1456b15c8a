/*
 * Fills a LinearLayout with one inflated row per entry of a name-to-count map. Each row shows the
 * key and its count, the last row hides its separator, and a tap on a row's button passes that
 * row's key and count to an optional callback.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.gallatro.usalinksystem.gallatro.databinding.BookingCategoryElementBinding

class BookingsCategoryView {

    fun renderBookingCategories(
        context: Context,
        bookingCategoriesLayout: LinearLayout?,
        userStatistics: Map<String, Int>?,
        onClickCategory: ((String, Int) -> Unit)? = null
    ) {
        val inflater = LayoutInflater.from(context)

        // A null layout or null map leaves the layout untouched. Otherwise the old rows are
        // cleared first, so calling this again replaces the rows instead of adding more.
        if (bookingCategoriesLayout == null || userStatistics == null) return
        bookingCategoriesLayout.removeAllViews()

        val userTypeStatKeysList = userStatistics.keys.toList()
        
        for (index in userTypeStatKeysList.indices) {
            val elementBinding = BookingCategoryElementBinding.inflate(inflater, bookingCategoriesLayout, false)
            
            val statObjKey = userTypeStatKeysList[index]
            if (index == userTypeStatKeysList.lastIndex) {
                elementBinding.bookingElementSeparator.visibility = View.GONE
            }
            elementBinding.bookingCategoryName.text = statObjKey
            // A key missing from the map shows 0. The count is captured for each row, so the click
            // handler reports the value that was shown when the row was built.
            val statObjValue = userStatistics[statObjKey] ?: 0
            elementBinding.bookingCategoryCount.text = statObjValue.toString()

            elementBinding.btnInfoBooking.setOnClickListener {
                onClickCategory?.invoke(statObjKey, statObjValue)
            }

            bookingCategoriesLayout.addView(elementBinding.root)
        }
    }
}
