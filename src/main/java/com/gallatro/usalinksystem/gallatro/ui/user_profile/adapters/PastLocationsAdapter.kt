/*
 * Shows stored locations as rows, each with an address and a checkbox, and turns checkbox taps
 * into chains of dialogs. Binding ticks the box for favorite, home and work types. A tap that
 * ticks it opens a title prompt, then a confirmation that sends the location to
 * DataManager.changePrimaryAddressCall. A tap that clears it opens a removal prompt that deletes
 * the stored address through AddressModel. Cancel and failure branches set the box back to its
 * state before the tap, and every dialog is built from mContext.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.PastLocationItemBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupInputTextGenericBinding
import com.gallatro.usalinksystem.gallatro.domain.entities.AddressType
import com.gallatro.usalinksystem.gallatro.domain.entities.FavoriteLocation
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.AddressModel
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import java.util.ArrayList

/**
 * mContext supplies strings, inflaters and dialogs; items is only read here, by position.
 */
class PastLocationsAdapter(internal val mContext: Context, private var items: ArrayList<FavoriteLocation>) :
    RecyclerView.Adapter<PastLocationsAdapter.ViewHolder>() {

    /**
     * Keeps direct references to the row's views so each bind reuses them instead of looking them
     * up again.
     */
    inner class ViewHolder(itemView: PastLocationItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        val favoriteName: MaterialTextView = itemView.favoriteTitle
        val firstTitle: MaterialTextView = itemView.addressTitle
        val secondTitle: MaterialTextView = itemView.addressSecondTitle
        val mainLayout: LinearLayout = itemView.pastLocationLayout
        val checkBox: MaterialCheckBox = itemView.checkboxSelectFavoriteLocation
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(PastLocationItemBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        // An empty list still yields one row, so size 0 gives 1 and size 3 gives 3;
        // onBindViewHolder leaves that row as it was inflated.
        return if (items.size > 0) {
            items.size
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An empty list still reports one row, which has no location to bind
        val location = items.getOrNull(position) ?: return

        // The favorite name is hidden on every bound row, so only the two address lines show.
        holder.favoriteName.visibility = View.GONE
        // Only favorite, home and work types check the box; other types clear it so a recycled
        // holder drops a check from its earlier location.
        if (location.type in arrayOf(AddressType.FavoriteAddress(), AddressType.HomeAddress(), AddressType.WorkAddress())) {
            holder.checkBox.isChecked = true
        } else {
            holder.checkBox.isChecked = false
        }

        // trim only strips the ends: street "12 Oak St" and city "Reno" give "12 Oak St Reno,",
        // while an empty street gives "Reno,".
        holder.firstTitle.text = "${location.street} ${location.city}," .trim()
        holder.secondTitle.text = "${location.state} ${location.zip}".trim()
        // The listener runs after the click has already toggled the box, so isChecked holds the
        // new state: newly checked starts the save flow and newly cleared starts the removal flow.
        // It is set again on each bind, replacing the listener left by the holder's earlier
        // location.
        holder.checkBox.setOnClickListener {
            if (holder.checkBox.isChecked) {
                showDialogTitleInput(location, holder.checkBox)
            } else {
                showRemoveDialog(location, holder.checkBox)
            }
        }
    }

    /**
     * Asks the user to confirm the primary-address change. The request runs only from the positive
     * button, and its callback decides the final checkbox state.
     */
    internal fun saveLocationDialog(favoriteLocation: FavoriteLocation, checkBox: MaterialCheckBox) {
        mContext.modalDialog {
            setTitle(mContext.getString(R.string.id_155002))
            setMessage(mContext.getString(R.string.id_155003))
            setNeutralButton(mContext.getString(R.string.id_155014)) { _, _ -> checkBox.isChecked = false }
            setPositiveButton(mContext.getString(R.string.id_155015)) { dialog, _ ->

                DataManager.changePrimaryAddressCall(favoriteLocation.mapToAddressModel()) { response ->
                    dialog.dismiss()

                    // The box stays checked only on success; on failure it is cleared, as when the
                    // neutral button declines, since nothing was saved.
                    if (response is Success<*>) {
                        checkBox.isChecked = true

                        showFinishDialog(
                            mContext.getString(
                                R.string.added_as_primary,
                                favoriteLocation.toString().trim()
                            ),
                            mContext.getString(R.string.id_155027)
                        )
                    } else {
                        checkBox.isChecked = false
                        // A failure's message, when present, is used as a string resource id and
                        // shown as a toast.
                        response.message?.let {
                            mContext.getString(it).toastMe()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a one-button notice whose title goes through a custom view rather than setTitle.
     */
    internal fun showFinishDialog(title: String, message: String) {
        val customViewBinding = CustomTitleViewBinding.inflate(LayoutInflater.from(mContext), null, false)
        customViewBinding.customTextField.text = title

        mContext.modalDialog {
            setCustomTitle(customViewBinding.root)
            setMessage(message)

            setPositiveButton(mContext.getString(R.string.id_101028)) { dialog, _ ->
                dialog.dismiss()
            }
        }
    }

    private fun showRemoveDialog(favoriteLocation: FavoriteLocation, checkBox: MaterialCheckBox) {
        val customViewBinding = CustomTitleViewBinding.inflate(LayoutInflater.from(mContext), null, false)
        customViewBinding.customTextField.text = mContext.getString(R.string.id_155028, favoriteLocation.toString().trim())

        mContext.modalDialog {
            setCustomTitle(customViewBinding.root)
            setMessage(mContext.getString(R.string.id_155029))

            setPositiveButton(mContext.getString(R.string.id_101028)) { dialog, _ ->
                AddressModel(LocalPropertiesClient.getSharedPref(mContext)).removeAddress(favoriteLocation.id)
                dialog.dismiss()
            }

            setNeutralButton(mContext.getString(R.string.id_101024)) { dialog, _ ->
                dialog.dismiss()
                // Choosing the neutral button cancels the removal, so the box goes back to
                // checked; the positive button removes the stored location and leaves it unchecked.
                checkBox.isChecked = true
            }
        }
    }

    /**
     * Offers an optional title before the save confirmation; skipping it still leads to
     * saveLocationDialog.
     */
    private fun showDialogTitleInput(favoriteLocation: FavoriteLocation, checkBox: MaterialCheckBox) {

        val binding = ViewgroupInputTextGenericBinding.inflate(LayoutInflater.from(mContext))

        // dialog is declared before the builder runs so the TextWatcher below can reach its
        // positive button.
        val dialog: AlertDialog
        dialog = mContext.modalDialog {
            setTitle(mContext.getString(R.string.id_155018))
            setMessage(context.getString(R.string.id_155025))
            setView(binding.root)
            setPositiveButton(mContext.getString(R.string.id_101236)) { dialog, _ ->
                dialog.dismiss()
                saveLocationDialog(favoriteLocation, checkBox)
            }
            setNegativeButton(mContext.getString(R.string.id_101024)) { dialog, _ ->
                dialog.cancel()
                checkBox.isChecked = false
            }
        }

        // Assigning filters replaces any set on the layout, so 30 characters is the only length
        // cap on the title.
        binding.editTextValueInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))

        val editTextValueInput = binding.editTextValueInput
        editTextValueInput.addTextChangedListener(object : TextWatcher {

            // Each text change swaps the positive button's label and click handler. Non-empty text
            // is stored as the title before saving; empty text restores the original label and
            // saves without touching the title. A handler set with setOnClickListener replaces the
            // dialog's own, so it has to dismiss the dialog itself.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                        text = mContext.getString(R.string.id_101028)
                        setOnClickListener {
                            // s is the field's live Editable, so the title is the text present at
                            // click time.
                            favoriteLocation.title = s.toString()
                            dialog.dismiss()
                            saveLocationDialog(favoriteLocation, checkBox)
                        }
                    }
                } else {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                        text = mContext.getString(R.string.id_101236)
                        setOnClickListener {
                            dialog.dismiss()
                            saveLocationDialog(favoriteLocation, checkBox)
                        }
                    }
                }
            }

            // Only afterTextChanged has work to do; these two exist because TextWatcher requires
            // them.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}
