/*
 * Lists a professional's bio as one vibes row followed by one row per answered bio question, read
 * from the map that setItems installs. Both row kinds inflate the same layout, and each holder's
 * init hides the part it does not use. For a bio row, the adapter looks up a matching in-review
 * entry on the current session's user. When one exists, the row shows the pending answer on top
 * and the stored answer beneath. Edit taps go to the ProBioAdapterListener with the row position
 * and type.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.bio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.ItemProBioBinding
import com.gallatro.usalinksystem.gallatro.domain.models.InReview
import com.gallatro.usalinksystem.gallatro.domain.models.InReviewDataTypes
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegBioModel
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio.ProBioAdapterListener
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio.VibeModel
import com.gallatro.usalinksystem.gallatro.utils.addVibes
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.removeCR

import java.util.HashMap
import java.util.Locale

class ProBioAdapter(
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        private const val BIO = 1
        private const val VIBES = 0
    }

    /**
     * The Vibe entry feeds the chip group, and the Bio entry is expected to hold ProRegBioModel
     * values.
     */
    private var vibesItem: HashMap<VibeModel.VibeType, List<Any>?>? = null
    private var listener: ProBioAdapterListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemProBioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return when (viewType) {
            VIBES -> ViewHolderVibes(binding)
            BIO-> ViewHolderBio(binding)
            else -> ViewHolderBio(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderVibes) {
            val context = holder.itemView.context
            showVibesData(holder, context, position)
        }

        if (holder is ViewHolderBio) {
            showBioData(holder, position)
        }
    }

    /**
     * Counts the Bio entries plus one vibes row, but only when there is at least one bio: 3 bios
     * give 4 rows, and none gives 0, which hides the vibes row too. vibesItem is read with !!, so
     * setItems must install a non-null map before the list asks for its size.
     */
    override fun getItemCount(): Int {
        var itemCount = 0
        itemCount += vibesItem!![VibeModel.VibeType.Bio]?.size ?: 0

        if ((vibesItem!![VibeModel.VibeType.Bio]?.size ?: 0) > 0) {
            itemCount += 1
        }
        return itemCount
    }

    /**
     * Position 0 is always the vibes row and every later position is a bio row, which matches the
     * extra row counted in getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIBES
        } else {
            BIO
        }
    }

    private fun showVibesData(
        holder: ViewHolderVibes,
        context: Context,
        position: Int
    ) {
        vibesItem?.let {
            holder.chipGroup.addVibes(it[VibeModel.VibeType.Vibe])
        }

        // The button is re-enabled on every bind and disabled on tap, so one tap sends a single
        // onSelectItem call until the row is bound again.
        holder.txtEdit.isEnabled = true
        holder.txtEdit.setOnClickListener { _ ->
            holder.txtEdit.isEnabled = false
            listener?.onSelectItem(position, VibeModel.VibeType.Vibe)
        }
    }

    fun setItems(items: HashMap<VibeModel.VibeType, List<Any>?>?) {
        vibesItem = items
        notifyDataSetChanged()
    }


    inner class ViewHolderVibes(itemView: ItemProBioBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val hsVibes = itemView.includeBioItemMain.hsVibes
        val txtBio = itemView.includeBioItemMain.txtBio
        val chipGroup = itemView.includeBioItemMain.chipGroup
        val txtEdit = itemView.includeBioItemMain.txtEdit
        val viewBioStatus = itemView.includeBioItemCurrent

        init {
            hsVibes.visibility = View.VISIBLE
            txtBio.visibility = View.GONE

        }
    }

    private fun showBioData(holder: ViewHolderBio, position: Int) {

        vibesItem?.let {
            val context = holder.itemView.context
            // Bio rows start at position 1, so position 1 reads bio index 0; the cast fails if the
            // Bio list holds anything other than ProRegBioModel.
            val proRegBioModel = it[VibeModel.VibeType.Bio]!![position - 1] as ProRegBioModel
            holder.txtBio.text = proRegBioModel.a.trim().removeCR()
            holder.txtTitle.text = proRegBioModel.q.uppercase(Locale.getDefault())
            // A review entry matches only when its id is the bio type's id and its question text
            // equals this bio's question.
            val bioNotAvailable: InReview?  = DataManager.currentSession?.user?.inReview?.
            firstOrNull{ it.id == InReviewDataTypes.Bio.id &&  it.q == proRegBioModel.q }


            // Both branches set currentView's visibility because holders are recycled, and a row
            // first bound with a pending review would otherwise keep showing the second layout.
            if (bioNotAvailable != null) {
                //Main Layout
                holder.viewBioStatus.tvStatus.background = context
                    .getDrawableCompat(R.drawable.warning_orange)
                holder.viewBioStatus.tvBioState.text = context.getString(R.string.in_review)
                holder.txtBio.text = bioNotAvailable.a?.trim()?.removeCR()

                //Current Layout
                holder.currentView.visibility = View.VISIBLE
                holder.viewBioStatusCurrent.tvStatus.background = context
                    .getDrawableCompat(R.drawable.available)
                holder.viewBioStatusCurrent.tvBioState.text = context.getString(R.string.id_251243)
                holder.txtTitleCurrent.visibility = View.GONE
                holder.txtBioCurrent.text = proRegBioModel.a.trim().removeCR()
                holder.txtEditCurrent.visibility = View.GONE
            }else{
                holder.viewBioStatus.tvStatus.background = context
                    .getDrawableCompat(R.drawable.available)
                holder.viewBioStatus.tvBioState.text = context.getString(R.string.id_251243)
                holder.currentView.visibility = View.GONE

            }


        }



        holder.txtEdit.isEnabled = true
        // Reports the adapter position, which is one higher than the index into the Bio list.
        holder.txtEdit.setOnClickListener { _ ->
            holder.txtEdit.isEnabled = false
            listener?.onSelectItem(position, VibeModel.VibeType.Bio)
        }
    }

    inner class ViewHolderBio(itemView: ItemProBioBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val hsVibes = itemView.includeBioItemMain.hsVibes
        val txtBio = itemView.includeBioItemMain.txtBio
        val txtEdit = itemView.includeBioItemMain.txtEdit
        val txtTitle = itemView.includeBioItemMain.txtTitle
        val viewBioStatus = itemView.includeBioItemMain.viewBioStatus

        val viewBioStatusCurrent = itemView.includeBioItemCurrent.viewBioStatus
        val hsVibesCurrent = itemView.includeBioItemCurrent.hsVibes
        val txtBioCurrent = itemView.includeBioItemCurrent.txtBio
        val txtEditCurrent = itemView.includeBioItemCurrent.txtEdit
        val txtTitleCurrent = itemView.includeBioItemCurrent.txtTitle
        val currentView: View = itemView.includeBioItemCurrent.root

        /**
         * In bio rows, both the main and current sections show plain bio text and hide the
         * horizontal vibes strip.
         */
        init {
            hsVibes.visibility = View.GONE
            txtBio.visibility = View.VISIBLE
            hsVibesCurrent.visibility = View.GONE
            txtBioCurrent.visibility = View.VISIBLE

        }
    }

    fun setItemListener(listener: ProBioAdapterListener) {
        this.listener = listener
    }

}
