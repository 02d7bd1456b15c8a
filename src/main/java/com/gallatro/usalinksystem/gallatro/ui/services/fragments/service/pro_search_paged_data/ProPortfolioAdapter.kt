package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.gallatro.usalinksystem.gallatro.databinding.ProPortfolioItemBinding

import kotlin.properties.Delegates

/**
 * Adapter for portfolio
 */
class ProPortfolioAdapter(val listener: Listener) :
    RecyclerView.Adapter<ProPortfolioAdapter.ViewHolder>() {

    interface Listener {
        fun onClickImage(position: Int)
    }

    /**
     * Reading this before setupList has been called throws, so getItemCount fails if the adapter
     * is attached too early.
     */
    private var images: List<String> by Delegates.notNull()


    /**
     * Create new views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ProPortfolioItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * Return the size of dataset (invoked by the layout manager)
     */
    override fun getItemCount(): Int {
        // Throws here if the list is requested before setupList has assigned images.
        return images.size
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.itemView.context)
            .load(images[position])
            .into(holder.imageView)

    }

    /**
     * Setup displaying list
     */
    fun setupList(images: List<String>) {
        // The list is held by reference, not copied, and notifyDataSetChanged rebinds every row,
        // so any change to it needs another setupList call.
        this.images = images
        notifyDataSetChanged()
    }

    /**
     * Provide a reference to the views for each data item
     * */
    inner class ViewHolder(itemView: ProPortfolioItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val imageView: ImageView
        init {
            imageView = itemView.imageView
            // bindingAdapterPosition can be -1 while the row is being removed or rebound, and that
            // value is passed to the listener unchecked.
            imageView.setOnClickListener { listener.onClickImage(bindingAdapterPosition) }
        }
    }
}
