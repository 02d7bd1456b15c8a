/*
 * Inflates the custom toast layout with no parent and puts the given text in its text view at 12
 * sp, returning the view for the caller to display.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R

class MSToast {
    fun createView(context: Context, text: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_custom_toast, null, false)
        val textView = view.findViewById<MaterialTextView>(R.id.txt)
        textView.textSize = 12f
        textView.text = text
        return view
    }
}
