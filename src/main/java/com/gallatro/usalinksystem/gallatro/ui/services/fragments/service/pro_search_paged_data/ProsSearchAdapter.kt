/*
 * Shows paged professional search results as list rows with name, price tag, title, avatar, star
 * rating and review count, using each pro's data for the state of the filter's current location.
 * getViewHolder inflates the item binding, and onBindViewHolder reads the state from the
 * ProFilterModel singleton on every bind. Row clicks look up the item at the holder's current
 * position and pass its id to proSelectionListener.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentProfessionalSearchResultItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.Pros
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSPagedAdapter
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.ProfessionalItemClickListener
import com.gallatro.usalinksystem.gallatro.utils.getPriceTagRepresentation
import com.gallatro.usalinksystem.gallatro.utils.loadUrl

class ProsSearchAdapter (
    var proSelectionListener: ProfessionalItemClickListener?,
): MSPagedAdapter<Pros.ProModel, ProsSearchAdapter.ViewHolder>() {
    /**
     * Written on every bind and in each ViewHolder's init, so it holds whichever state was read
     * last. It is only read in onBindViewHolder, right after being set there.
     */
    private var userState: String? = null

    override fun getViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(getView(parent))
    }

    override fun getView(parent: ViewGroup): FragmentProfessionalSearchResultItemBinding {
        return FragmentProfessionalSearchResultItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // The state is read again on each bind, so a location change in the filter applies to rows
        // bound after it.
        userState = ProFilterModel.getInstance().userCurrentLocation?.state
        val currentPro = getItem(position)
        // proState is null when the item is missing, has no stateOperating map, or has no entry
        // for the user's state. Each field below then falls back to its default.
        val proState = if (currentPro?.stateOperating != null) {
            currentPro.stateOperating[userState]
        } else {
            null
        }
        holder.apply {
            proName.text = "${currentPro?.firstName} ${currentPro?.lastName}"
            // With no per-state priceTag, the tag is built from 2.
            priceTag.text = getPriceTagRepresentation(proState?.priceTag ?: 2)
            proTitle.text = proState?.title ?: ""
            // GONE rather than INVISIBLE, so a row with no title takes no space for it.
            proTitle.visibility = if(proState?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            proAvatar.loadUrl("https://media-storage.example/${currentPro?.getMiniAvatar()}")
            // A rating of exactly 0 counts as unrated: stars are cleared and gray placeholder text
            // is shown instead of a count.
            if (currentPro == null || currentPro.rating == 0.0f) {
                proRating.rating = 0
                reviewCount.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.ms_light_gray
                    )
                )
                reviewCount.text = holder.itemView.context.getString(R.string.id_341099)
            } else {
                // toInt drops the fraction, so a rating of 4.7 shows 4 stars.
                proRating.rating = currentPro.rating.toInt()
                reviewCount.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.colorPrimary
                    )
                )
                // For example, a count of 1 gives "1 Review" and 3 gives "3 Reviews".
                reviewCount.text =
                    "${currentPro.reviewCount} Review${if (currentPro.reviewCount > 1) "s" else ""}"
            }
        }
    }

    inner class ViewHolder(
        itemView: FragmentProfessionalSearchResultItemBinding
    ): RecyclerView.ViewHolder(itemView.root) {
        val proName = itemView.name
        val priceTag = itemView.textviewCostAmount
        val proTitle = itemView.proTitle
        val proAvatar = itemView.proAvatar
        val reviewCount = itemView.reviewCount
        val proRating = itemView.proRating
        init {
            // The state used to pick each pro's operating data comes from the filter's current location
            val currentLocation = ProFilterModel.getInstance().userCurrentLocation
            // userState is shared by the whole adapter; it is set here and read again from the
            // filter location each time a row is bound.
            userState = currentLocation?.state
            itemView.root.setOnClickListener {
                // A holder that has no adapter position, such as one whose item was just removed,
                // ignores the tap. A null item from getItem also sends no callback.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val pro = getItem(bindingAdapterPosition)
                    pro?.let { currentPro ->
                        proSelectionListener?.onProItemClick(currentPro.id)
                    }
                }
            }
        }
    }


}
