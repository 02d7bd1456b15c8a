/*
 * A FrameLayout that holds a RecyclerView added at run time through attachToRecyclerView, which
 * also keeps a reference to it.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class StickyListView : FrameLayout {

    private var recyclerView: RecyclerView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Each call adds another child but keeps only the latest reference.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        addView(recyclerView)
    }
}
