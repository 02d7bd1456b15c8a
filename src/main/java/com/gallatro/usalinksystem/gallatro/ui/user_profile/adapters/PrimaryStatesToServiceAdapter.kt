/*
 * Shows one card for the signed-in user's primary (active) state, reading that state and its
 * operating data from DataManager's current session each time the row is bound. Every bind builds
 * a new StateInServiceAdapter for the inner list and gives it the PrimaryStateListener. The inner
 * adapter's edit-service, edit-distance and expand events are forwarded to this adapter's own
 * optional callbacks. Tapping the section title or the add-state button calls the listener
 * directly.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.PrimaryStateToServiceLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.InReviewDataTypes
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.ui.common.HandleRejectedData
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.locations.PrimaryStateListener
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView

/**
 * Set on editDistance listener to update distance for StateInServiceModel from the view
 * Set on editService listener to navigate to edit the service
 */
class PrimaryStatesToServiceAdapter(private val primaryStateListener: PrimaryStateListener): RecyclerView.Adapter<PrimaryStatesToServiceAdapter.ViewHolder>() {

    private var rejectedDataHandler = null as HandleRejectedData?
    var onEditDistance: ((distance:Int, state:String) -> Unit)? = null
    var onEditService: ((state:String) -> Unit)? = null
    /**
     * Receives only the inner adapter's expanded flag; isExpandedView is not updated here, so the
     * owner must set it and rebind for the expansion to stay across binds.
     */
    var onExpanded: ((isExpandedView:Boolean) -> Unit)? = null

    /**
     * Read once per bind and copied into the new inner adapter, so changing it has no visible
     * effect until the row is bound again.
     */
    var isExpandedView = false


    // ViewHolder class
    inner class ViewHolder(itemView: PrimaryStateToServiceLayoutBinding): RecyclerView.ViewHolder(itemView.root) {
        val sectionTitle = itemView.stateToServiceTitleInclude.sectionTitle
        val stateInServiceAdapter = itemView.statesInServiceRecycler
        val btnAddToService = itemView.txtAddToService
        val cardView = itemView.cardViewStatesToService
    }

    // Create new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            PrimaryStateToServiceLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // Set values to views
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Section title
        setSectionTitle(holder)

        // Add more state
        setAddStateButton(holder)

        // Data
        val user = DataManager.currentSession?.user
        // Both values are null when there is no session or user; modelData alone is null when the
        // active state is not a key in stateOperating.
        val primaryState = user?.activeState
        val modelData = user?.stateOperating?.get(user.activeState)
        val data = Pair(primaryState, modelData)

        // Adapter
        holder.stateInServiceAdapter.setupRecyclerView(isRequiredDivider = false)
        // A fresh inner adapter is created on every bind, so any state held by the previous one is
        // discarded.
        val adapter = StateInServiceAdapter(isExpandedView = isExpandedView, stateData = data)
        adapter.setOnAdapterListener(primaryStateListener)
        // These lambdas read this adapter's callbacks only when they fire, so callbacks assigned
        // after binding still receive events.
        adapter.onEditService = { state -> this.onEditService?.invoke(state) }
        adapter.onEditDistance = { distance, state -> this.onEditDistance?.invoke(distance, state) }
        adapter.onExpanded = { isExpanded ->
            val primaryState = user?.activeState
            this.onExpanded?.invoke(isExpanded)
        }
        holder.stateInServiceAdapter.adapter = adapter

        // Add to service button listener
        holder.btnAddToService.setOnClickListener {
            primaryStateListener.addNewStateClickListener()
        }

    }

    /*
    Section title
     */
    private fun setSectionTitle(holder: ViewHolder){
        holder.sectionTitle.apply {
            text = context.getString(R.string.id_251023)
            // The trailing arrow suggests the title leads to a details screen, which the click
            // handler below opens.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, context.getDrawableCompat(R.drawable.ic_keyboard_arrow_right_24px), null)

            setOnClickListener {
                primaryStateListener.onStateToServiceDetailsClick()
            }
        }
    }

    /*
    Button for add more states
     */
    private fun setAddStateButton(holder: ViewHolder) {
        val user = DataManager.currentSession?.user
        holder.btnAddToService.apply {
            // The button is visible only when the user operates in fewer than two states and has
            // no in-review entry of the AdditionalState type. For example, one state and an empty
            // inReview list make it visible. A null inReview list, or no user at all, hides it
            // because the comparison with true fails.
            val showBtn = (user?.stateOperating?.size ?: 0) < 2 &&
                    user?.inReview?.filter { it.id == InReviewDataTypes.AdditionalState.id }?.isEmpty() == true
            visibility = if(showBtn) View.VISIBLE else View.GONE
        }
    }

    /**
     * Set rejected view when has rejected licenses for a state
     */
    private fun initRejectedView(
        holder: ViewHolder,
        licenses: ArrayList<ProRegLicenseModel>,
        state:String
    ) {
        rejectedDataHandler = HandleRejectedData(holder.itemView.context).apply {
            getRejectedLicenses(
                dataType = InReviewDataTypes.AddNewRejected.id,
                currentLicenses = licenses,
                state = state
            )?.firstOrNull()?.let {
                holder.cardView.setStrokeColor(ContextCompat.getColor(holder.itemView.context, R.color.red_ms))
            }
        }
    }

    // Return size of data
    override fun getItemCount() = 1

}
