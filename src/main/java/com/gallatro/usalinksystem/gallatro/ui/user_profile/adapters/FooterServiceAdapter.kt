/*
 * Shows a single static footer row. The holder exposes footerText, but onBindViewHolder sets
 * nothing, so the row displays only what the footer layout itself defines.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.databinding.FooterServiceLayoutBinding

class FooterServiceAdapter() :
    RecyclerView.Adapter<FooterServiceAdapter.ViewHolder>() {

    inner class ViewHolder(binding: FooterServiceLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val footerText = binding.footerTxt
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // It is inflated without a parent, so the root's XML layout parameters are not applied
        // during inflation.
        return ViewHolder(
            FooterServiceLayoutBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

}
