/*
 * A RecyclerView adapter that shows a list of string resource IDs as checkable rows, with at most
 * four rows selected. setList supplies the IDs. Each bind turns an ID into text, adds the caller's
 * preselected vibes once, and restores the check box. Taps on a row toggle its selection and
 * report the new count to the listener.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupItemVibesBinding
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

private const val MAX_SELECTED_VIBES = 4

class VibesAdapter(private val vibesSelectorListener: VibesSelectorListener,
                   private val userVibes: ArrayList<String>?) :
    RecyclerView.Adapter<VibesAdapter.ViewHolder>() {

    interface VibesSelectorListener {
        fun onSelectVibe(countSelectedVibes: Int)
    }

    private val countSelectedVibes: Int
        get() = mSelectedVibes.size

    private var vibes: List<Int>? = emptyList()
    private var mSelectedVibes = HashSet<String>()
    /**
     * Records which preselected vibes have already been added, so a vibe the user later unchecks
     * is not re-selected when its row is bound again after scrolling.
     */
    private val seededVibes = HashSet<String>()

    val selectedVibes: List<String>
        get() = mSelectedVibes.toList()

    class ViewHolder(itemView: ViewgroupItemVibesBinding) : RecyclerView.ViewHolder(itemView.root) {
        val word: AppCompatTextView = itemView.word
        val selectedWord: CheckBox = itemView.selectedWord
        val mainLayout: LinearLayout = itemView.vibeLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ViewgroupItemVibesBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    fun setList(vibes: List<Int>) {
        this.vibes = vibes
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = vibes?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vibe = holder.itemView.context.getString(vibes!![position])
        holder.word.text = vibe
        if (userVibes != null) {
            // seededVibes.add returns false on later binds, so each preselected vibe is added only
            // on its first bind.
            if (userVibes.contains(vibe) && seededVibes.add(vibe)) {
                mSelectedVibes.add(vibe)
            }
            // Fires on every bind while userVibes is non-null, even when nothing changed.
            vibesSelectorListener.onSelectVibe(countSelectedVibes)
        }

        holder.selectedWord.isChecked = mSelectedVibes.contains(vibe)

        // A new listener is attached on each bind, so it always uses the vibe shown in this row
        // now.
        holder.mainLayout.setOnClickListener { view ->
            // Only react to clicks coming from an actual touch
            if (!view.isPressed) {
                return@setOnClickListener
            }
            if (!holder.selectedWord.isChecked) {
                holder.selectedWord.isChecked = countSelectedVibes < MAX_SELECTED_VIBES

                if (countSelectedVibes == MAX_SELECTED_VIBES) {
                    holder.itemView.context.modalDialog {
                        setTitle(context.getString(R.string.id_225016))
                        setMessage(context.getString(R.string.id_225017))
                        setPositiveButton(context.getString(R.string.id_101028)) { di, _ -> di.dismiss() }
                    }
                } else {
                    mSelectedVibes.add(vibe)
                }
            } else {
                mSelectedVibes.remove(vibe)
                holder.selectedWord.isChecked = false
            }
            vibesSelectorListener.onSelectVibe(countSelectedVibes)
        }
    }
}
