/*
 * Shows a fixed list of strike records as cards. Each card gets a number and a date line whose
 * wording depends on whether the strike is still active. Binding writes the formatted title and
 * date back onto the StrikeInfo objects, so the onInfoBtnCLick callback receives the same object
 * with those fields already filled in.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.StrikeInfo
import com.gallatro.usalinksystem.gallatro.databinding.StrikesCardTemplateBinding
import com.gallatro.usalinksystem.gallatro.utils.asDateString

class StrikesAdapter(private val userStrikes: List<StrikeInfo>): RecyclerView.Adapter<StrikesAdapter.ViewHolder>() {
    /**
     * Set by the owner after construction; while it is null, taps on a card's info button do
     * nothing.
     */
    var onInfoBtnCLick: ((strikeInfo: StrikeInfo)->Unit)? = null
    class ViewHolder(itemView: StrikesCardTemplateBinding):RecyclerView.ViewHolder(itemView.root) {
        val strikeNumber: TextView = itemView.strikeNumber
        val strikeDate: TextView = itemView.strikeDate
        val btnInfo: LinearLayout = itemView.btnStrikesInfo
        val infoIcon: ImageView = itemView.strikeInfoIcon
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = StrikesCardTemplateBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val strike = userStrikes[position]
        val strDate = if(strike.isActive) R.string.id_151225 else R.string.strike_date_forgiven
        // Active strikes are numbered from one, while forgiven strikes get an A prefix and keep
        // the zero-based index: position 2 gives 3 when active and A2 when forgiven.
        val key = if(strike.isActive) (position+1).toString() else  "A$position"
        strike.strikeDateLimit = holder.itemView.context.getString(strDate,
                    strike.createdAt?.asDateString("M/dd/yyyy")
                )
        strike.strikeTitle = holder.itemView.context.getString(R.string.strike,key)
        holder.strikeNumber.text = strike.strikeTitle
        holder.strikeDate.text = strike.strikeDateLimit
        holder.infoIcon.visibility = View.GONE

        holder.btnInfo.setOnClickListener {
            onInfoBtnCLick?.invoke(strike)
        }
    }

    override fun getItemCount(): Int  = userStrikes.size

}
