package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.NotificationItemLayoutBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile.ProfileNotificationType

/**
 * Single-item adapter that shows one profile notification card, and the blocked-account notice
 * when the session user is deactivated.
 */
class PromoProfileAdapter : RecyclerView.Adapter<PromoProfileAdapter.ViewHolder>(){


    /**
     * Create new views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = NotificationItemLayoutBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(view)
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder may be recycled, so the view is cleared and rebuilt before any notification
        // type is set, so state from an earlier bind does not carry over.
        holder.msNotificationView.clearView()
        holder.msNotificationView.rebuildView()
        holder.msNotificationView.invalidate()

        // A deactivated account shows the blocked-account notification
        if( DataManager.currentSession?.user?.deactivated == true){
            // Setting the type alone does not redraw the card; the rebuild after it applies the
            // new type.
            holder.msNotificationView.setNotificationType(ProfileNotificationType.AccountBlocked.id)
            holder.msNotificationView.rebuildView()
        }

    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    override fun getItemCount() = 1

    /**
     * Neither callback is invoked anywhere in this adapter; a caller can set them but nothing here
     * triggers them.
     */
    var onClickAvatarNeedsUpdate : (() -> Unit)? = null
    var onClickBioNeedsUpdate : (() -> Unit)? = null

    /**
     * Provide a reference to the view for each data item.
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    inner class ViewHolder(itemView: NotificationItemLayoutBinding)
        : RecyclerView.ViewHolder(itemView.root){

        val msNotificationView = itemView.msNotification
    }

}
