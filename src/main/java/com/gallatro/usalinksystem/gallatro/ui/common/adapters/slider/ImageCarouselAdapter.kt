/*
 * Shows a RecyclerView carousel of image URLs, marking those also in the in-review list and
 * reporting taps by position. setData stores both lists, leaves placeholder mode and refreshes the
 * view. setupEmptyView swaps in one empty entry and sets a flag. onBindViewHolder checks that flag
 * first: in placeholder mode it shows a fixed drawable with no label or tap handler.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.adapters.slider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.CarouselItemBinding
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.loadInto

class ImageCarouselAdapter<T>(
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
) : RecyclerView.Adapter<ImageCarouselAdapter.ViewHolder>() {

    var onSelectPortfolioImage: ((position:Int) -> Unit)? = null

    private var imageList: List<String> ? = ArrayList()
    private var inReviewImages: List<String>? = null
    private var isEmptyState = false

    fun setData(
        imageList: List<String> ? ,
       inReviewImages: List<String>? = null
    ) {
        this.imageList = imageList
        this.inReviewImages = inReviewImages
        // Clears placeholder mode so onBindViewHolder loads real URLs instead of the fixed
        // drawable.
        isEmptyState = false
        notifyDataSetChanged()
    }

    fun setupEmptyView() {
        // One blank entry makes getItemCount return 1, so exactly one placeholder row is bound.
        imageList = listOf("")
        isEmptyState = true
    }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount() = imageList?.size ?: 0

    class ViewHolder(itemView: CarouselItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        val proImage: ImageView = itemView.proImage
        val inReviewLabel: LinearLayout = itemView.llStatus
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CarouselItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (isEmptyState) {
            holder.inReviewLabel.visibility = View.GONE
            holder.proImage.setImageDrawable(getDrawableCompat(holder.itemView.context, R.drawable.ic_portfolioimage))
        } else {
            val item = imageList?.get(position)
            // The label shows only on an exact string match; a null in-review list always hides
            // it.
            holder.inReviewLabel.visibility = if (inReviewImages?.contains(item) == true) View.VISIBLE else View.GONE
            item?.loadInto(holder.proImage)
            holder.proImage.adjustViewBounds = true
            holder.proImage.scaleType = ImageView.ScaleType.FIT_CENTER
            holder.itemView.setOnClickListener {
                // Passes the position captured when this row was bound.
                onSelectPortfolioImage?.invoke(position)
            }
        }
    }

}
