/*
 * Lists UserStrike items in a RecyclerView. The generic setupView casts its argument and passes it
 * to the typed overload. That overload sets up the recycler, attaches the adapter created with the
 * view and hands the items to it.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.gallatro.usalinksystem.gallatro.databinding.StrikesFragmentLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserStrike
import com.gallatro.usalinksystem.gallatro.ui.appointments.adapters.StrikesAdapter
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView

class StrikeView : BaseView<Any> {
    private val adapter = StrikesAdapter()
    private var binding: StrikesFragmentLayoutBinding =
        StrikesFragmentLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @Suppress("UNCHECKED_CAST")
    override fun setupView(data: Any) {
        // A non-List argument throws ClassCastException here, but the element type is not checked.
        setupView(data as List<UserStrike>)
    }

    fun setupView(data: List<UserStrike>) {
        // Runs on every call, and the same adapter instance is attached again each time.
        binding.recyclerStrikes.setupRecyclerView(false)
        binding.recyclerStrikes.adapter = adapter
        adapter.setItems(data)
    }

}
