/*
 * Shows a map of state licenses as a list of checkboxes, or of radio buttons when singleSelection
 * is set, and records the user's choices in a selection map shared with the caller. Each bind
 * passes the adapter position through getLicensePosition so that the R.string.id_221057 entry
 * lands last, then sets the check state from the selection map. Click listeners edit that map
 * directly and report through isSelectedLicenses whether anything is selected.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.checkbox.MaterialCheckBox
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.StateLicenseInfo
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupCheckboxGenericBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupRadiobuttonGenericBinding

/**
 * selectedLicense is edited in place, so the caller holding the same map sees every change.
 */
class LicenseAdapter(
    private var selectedLicense: HashMap<String, StateLicenseInfo>,
    private val singleSelection: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays empty until setList is called, so the list shows no rows before that.
     */
    private var licenses = HashMap<String, StateLicenseInfo?>()
    /**
     * Called with true when at least one license is selected, on every bind and after every click.
     */
    var isSelectedLicenses: ((Boolean) -> Unit)? = null

    inner class MultipleSelectionViewHolder(view: ViewgroupCheckboxGenericBinding) : RecyclerView.ViewHolder(view.root) {
        val checkBoxText: MaterialCheckBox = view.checkboxGeneric
    }

    inner class SingleSelectionViewHolder(view: ViewgroupRadiobuttonGenericBinding) : RecyclerView.ViewHolder(view.root) {
        val radioButton: RadioButton = view.radioButtonGeneric
    }

    /**
     * viewType is ignored; the holder kind depends only on singleSelection, so all rows share one
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (singleSelection) {
            false -> {
                val mItemBinding = ViewgroupCheckboxGenericBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                MultipleSelectionViewHolder(mItemBinding)
            }
            true -> {
                val mItemBinding = ViewgroupRadiobuttonGenericBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                SingleSelectionViewHolder(mItemBinding)
            }
        }
    }

    /**
     * Keeps the given map itself rather than a copy, and redraws every row.
     */
    fun setList(licenses: HashMap<String, StateLicenseInfo?>) {
        this.licenses = licenses
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = licenses.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MultipleSelectionViewHolder ->
                showMultipleSelectionView(holder, position)
            is SingleSelectionViewHolder ->
                showSingleSelectionView(holder, position)
        }
    }

    private fun showMultipleSelectionView(holder: MultipleSelectionViewHolder, position: Int) {
        val licenseArray = licenses.keys.toTypedArray()
        val licensePosition = getLicensePosition(holder.itemView, licenseArray, position)
        isSelectedLicenses?.invoke(selectedLicense.size > 0)
        holder.checkBoxText.isChecked = selectedLicense.containsKey(licenseArray[licensePosition])
        holder.checkBoxText.text = licenseArray[licensePosition]
        // The lambda captures licensePosition from this bind, so a recycled row gets a fresh
        // listener on its next bind.
        holder.checkBoxText.setOnClickListener {
            // if the exclusive option is already selected or is being clicked, clear the previous selection first
            if ((selectedLicense.containsKey(holder.itemView.context.getString(R.string.id_221057) )||
                licenseArray[licensePosition] == holder.itemView.context.getString(R.string.id_221057)))
            {
                // The R.string.id_221057 entry is never selected together with other licenses:
                // choosing it drops the rest, and choosing another drops it.
                selectedLicense.keys.removeAll(selectedLicense.keys.toTypedArray())
                notifyDataSetChanged()
            }

            // The checkbox has already toggled when the listener runs, so isChecked is the new
            // state: checked adds the key with its value, asserted non-null, and unchecked removes
            // it.
            if (holder.checkBoxText.isChecked && !selectedLicense.containsKey(licenseArray[licensePosition])) {
                selectedLicense.putAll(hashMapOf(licenseArray[licensePosition] to licenses[licenseArray[licensePosition]]!!))
            } else
                selectedLicense.remove(licenseArray[licensePosition])

            isSelectedLicenses?.invoke(selectedLicense.size > 0)
        }
    }

    private fun showSingleSelectionView(holder: SingleSelectionViewHolder, position: Int) {
        val licenseArray = licenses.keys.toTypedArray()
        val licensePosition = getLicensePosition(holder.itemView, licenseArray, position)
        isSelectedLicenses?.invoke(selectedLicense.size > 0)
        holder.radioButton.isChecked = selectedLicense.containsKey(licenseArray[licensePosition])
        holder.radioButton.text = licenseArray[licensePosition]
        holder.radioButton.setOnClickListener {
            // A click leaves the radio button checked, so the selection is replaced by this one
            // key, and the redraw unchecks every other row.
            if (holder.radioButton.isChecked) {
                selectedLicense.clear()
                selectedLicense.putAll(hashMapOf(licenseArray[licensePosition] to licenses[licenseArray[licensePosition]]!!))
                notifyDataSetChanged()
            }
            isSelectedLicenses?.invoke(selectedLicense.size > 0)
        }
    }

    // Maps the adapter position so that the R.string.id_221057 entry is shown last
    private fun getLicensePosition(itemView: View, licenseArray: Array<String>, position: Int): Int {
        // Example with keys [A, X, B] where X equals R.string.id_221057: position 0 gives 0 (A),
        // position 1 finds X and gives 2 (B), and position 2 falls through to X's index 1, so rows
        // read A, B, X.
        return if (position + 1 <= licenseArray.lastIndex) {
            if (licenseArray[position] == itemView.context.getString(R.string.id_221057))
                position + 1
            else if (position > licenseArray.indexOf(itemView.context.getString(R.string.id_221057)) && licenseArray.indexOf(itemView.context.getString(R.string.id_221057)) != -1) {
                position + 1
            } else position
        } else if (position + 1 > licenseArray.lastIndex) {
            // The final row shows the R.string.id_221057 entry if there is one; with no such entry
            // every position maps to itself.
            if (licenseArray.indexOf(itemView.context.getString(R.string.id_221057)) != -1)
                licenseArray.indexOf(itemView.context.getString(R.string.id_221057))
            else
                position
        } else
            position
    }
}
