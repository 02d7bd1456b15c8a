/*
 * Shows a paged list of professionals, with one extra row standing in for the list when it holds
 * no items. getItemCount reports at least one row and, as a side effect, records whether the list
 * is an empty result. onBindViewHolder then reads that flag to choose between the professional's
 * details, an empty-result message, or a blank row while loading. Each bound row takes the
 * professional's data for one state, falling back from the user's current location to the
 * professional's active state. Taps on a row pass the professional's id to the selection listener.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ProItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.Pros
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSPagedAdapter
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.ProfessionalItemClickListener
import com.gallatro.usalinksystem.gallatro.utils.getPriceTagRepresentation
import com.gallatro.usalinksystem.gallatro.utils.loadUrl

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.properties.Delegates

/**
 * [RecyclerView.Adapter] subclass which holds Pros's List
 * @param proSelectionListener pro selection listener callback
 */
class ProsAdapter(var proSelectionListener: ProfessionalItemClickListener?) :
    MSPagedAdapter<Pros.ProModel, ProsAdapter.ViewHolder>() {

    /**
     * Read only after getView sets it; the notNull delegate throws if it is read before the first
     * assignment.
     */
    private var layoutInflater: LayoutInflater by Delegates.notNull()

    private var isEmptyResult: Boolean = false

    /**
     * Set from outside the adapter; while true, an empty list shows a blank row instead of the
     * empty-result message.
     */
    var isLoading = false

    /**
     * Example: with 0 loaded items and isLoading false this returns 1 and sets isEmptyResult true;
     * with 5 items it returns 5 and sets isEmptyResult false.
     */
    override fun getItemCount(): Int {
        isEmptyResult = super.getItemCount() == 0 && !isLoading
        return if (super.getItemCount() > 0) {
            super.getItemCount()
        } else {
            1
        }

    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(getView(parent))
    }

    override fun getView(parent: ViewGroup): ProItemBinding {
        layoutInflater = LayoutInflater.from(parent.context)
        return ProItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Checked against the real item count, so the single placeholder row at position 0 never
        // reaches getItem.
        val isPlaceholderRow = super.getItemCount() == 0
        holder.layoutMain.isVisible = !isPlaceholderRow
        holder.textViewEmptyResult.isVisible = isEmptyResult && !isLoading

        if (!isPlaceholderRow) {
            val proDetails = getItem(position)
            // The state key is the user's current location state when both the location and its
            // state are non-null, otherwise the professional's active state; a missing map entry
            // leaves proState null.
            val proState = proDetails?.stateOperating?.get(
                ProFilterModel.instance.userCurrentLocation?.state ?: proDetails?.activeState
            )
            /**
             * Set Professional name
             */
            holder.proName.text = "${proDetails?.firstName ?: ""} ${proDetails?.lastName ?: ""}"
            // Without a state entry the price tag falls back to 2 before it is formatted.
            holder.priceTag.text = getPriceTagRepresentation(proState?.priceTag ?: 2)
            holder.proTitle.text = proState?.title ?: ""

            holder.proTitle.isVisible = proState?.title.isNullOrEmpty().not()

            /**
             * Load Professional avatar
             */
            holder.proAvatar.loadUrl("https://media.example/${proDetails?.getMiniAvatar()}")
            holder.imageViewAsap.isVisible = proDetails?.asap ?: false
            // Both branches set the rating, the review count colour and text, and the average
            // text, so a recycled holder never keeps the previous professional's values; a rating
            // of exactly 0.0f counts as unrated.
            if (proDetails == null || proDetails.rating == 0.0f) {
                holder.proRating.rating = 0.0f
                holder.reviewCount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.ms_light_gray))
                holder.reviewCount.text = holder.itemView.context.getString(R.string.id_341099)
                holder.textViewRatingAverage.text = "0"
                return
            }
            holder.textViewRatingAverage.text = proDetails.rating.toString()
            holder.proRating.rating = proDetails.rating
            holder.reviewCount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary))
            holder.reviewCount.text = "(${proDetails.reviewCount})"
        }
    }

    /**Provide a reference to the views for each data item*/
    inner class ViewHolder(itemView: ProItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView.root) {

        /**Professional Name TextView*/
        val proName: MaterialTextView
        /**Price tag TextView*/
        val priceTag: MaterialTextView
        /**Professional Title TextView*/
        val proTitle: MaterialTextView
        /**Professional Picture CircleImageView*/
        val proAvatar: CircleImageView
        /**Professional Review count*/
        val reviewCount: MaterialTextView
        /**Professional star rating*/
        val proRating: RatingBar
        /**Professional ASAP icon ImageView*/
        val imageViewAsap: ImageView
        /**Empty result*/
        val textViewEmptyResult: MaterialTextView
        /**Main layout*/
        val layoutMain: ConstraintLayout
        /**Rating average*/
        val textViewRatingAverage: MaterialTextView

        /**
         * Views are taken from the binding once per holder, so binding a row only sets their
         * contents.
         */
        init {
            // Define click listener for the ViewHolder's View
            proName = itemView.name
            priceTag = itemView.textviewCostAmount
            proTitle = itemView.proTitle
            proAvatar = itemView.proAvatar
            reviewCount = itemView.reviewCount
            proRating = itemView.proRating
            imageViewAsap = itemView.imageViewAsap
            textViewEmptyResult = itemView.textViewEmptyResult
            layoutMain = itemView.layoutMain
            textViewRatingAverage = itemView.textViewRatingAverage
            itemView.root.setOnClickListener {
                // The holder may have no adapter position while it is being removed or rebound,
                // and getItem can return null; in either case the tap does nothing.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    getItem(bindingAdapterPosition)?.let { pro ->
                        proSelectionListener?.onProItemClick(pro.id)
                    }
                }
            }
        }
    }
}
