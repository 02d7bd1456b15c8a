/*
 * Shows a list of license models as rows, styling each row by its licenseType (colours, icon,
 * expiry text, description). Binding happens in onBindViewHolder, which also wires each row's
 * click. Most clickable rows hand the license number and the adapter's state to
 * primaryStateListener. In-review rows instead open a confirm dialog, then a second confirmation,
 * and only then deleteLicense, which calls DataManager and refreshes on success. The listener must
 * be set through setOnAdapterListener before any click can reach it.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.GenericFinancialToolLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.ui.common.HandleRejectedData
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.AdapterType
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.locations.PrimaryStateListener
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toastMe

import org.joda.time.DateTime

/**
 * Adapter for one state's licenses; state is passed to every listener call, the delete request,
 * the rejected-template text and the shared-prefs cleanup.
 */
class LicensesAdapter(
    var licenses: List<ProRegLicenseModel>?,
    val state: String,
    val showDivider: Boolean = true
) : RecyclerView.Adapter<LicensesAdapter.ViewHolder>() {

    // Called with the divider colour when the last item gets a highlighted divider
    var onLastDividerColorChanged : ((Int) -> Unit)? = null

    /**
     * Stays null until setOnAdapterListener is called, and every use goes through ?., so clicks
     * and refreshes do nothing until then.
     */
    private var primaryStateListener: PrimaryStateListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is not attached here (attachToRoot false); RecyclerView attaches it itself.
        val binding = GenericFinancialToolLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so an adapter built with null licenses shows nothing.
        return licenses?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Not null here, because with a null list the item count is 0 and RecyclerView never asks
        // for a bind.
        licenses!![position].let { license ->

            holder.licenseTitle.text = license?.type

            // Each branch sets its own subset of views; licenseType values with no branch fall to
            // else and get no styling beyond the title.
            when (license?.licenseType) {
                LicenseState.Normal -> {
                    holder.divider.backgroundTintList = ContextCompat.getColorStateList(
                        holder.itemView.context,
                        R.color.ms_accent_gray
                    )
                    holder.licenseIcon.background = getDrawableCompat(
                        holder.itemView.context,
                        R.drawable.available
                    )
                    // Expiry is formatted as zero-padded month/day/four-digit year.
                    holder.licenseExpiration.text =
                        DateTime(license.exp).toString("MM/dd/yyyy")

                    holder.rootView.setOnClickListener {
                        license.number?.let {
                            primaryStateListener?.onClickDetailsLicense(it, state)
                        }
                    }
                }
                LicenseState.RemoveUpdateRejected -> {
                    holder.divider.backgroundTintList = ContextCompat.getColorStateList(
                        holder.itemView.context,
                        R.color.ms_accent_gray
                    )
                    holder.licenseIcon.background = getDrawableCompat(
                        holder.itemView.context,
                        R.drawable.available
                    )
                    holder.licenseExpiration.text =
                        DateTime(license.exp).toString("MM/dd/yyyy")
                    // Same look and click as Normal, plus a visible description filled with the
                    // license type.
                    holder.txtDescription.text = holder.itemView.context.getString(R.string.id_251239, license.type)
                    holder.txtDescription.visibility = View.VISIBLE
                    holder.rootView.setOnClickListener {
                        license.number?.let {
                            primaryStateListener?.onClickDetailsLicense(it, state)
                        }
                    }
                }
                LicenseState.InReview -> {
                    holder.divider.backgroundTintList = ContextCompat.getColorStateList(
                        holder.itemView.context,
                        R.color.orange_ms
                    )
                    // Unlike the other states, this tints the icon's existing background instead
                    // of replacing the drawable.
                    holder.licenseIcon.backgroundTintList = ContextCompat.getColorStateList(
                        holder.itemView.context,
                        R.color.orange_ms
                    )
                    holder.licenseExpiration.text = holder.itemView.context.getString(R.string.id_251052)

                    holder.txtDescription.visibility = View.VISIBLE
                    holder.txtDescription.text = holder.itemView.context.getString(R.string.id_251228)
                    holder.txtDescription.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.ms_gray))
                    // Sets a solid orange colour on the divider on top of the tint applied above.
                    holder.divider.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.orange_ms))
                    // Only the last row reports its divider colour, e.g. with 3 licenses only
                    // position 2 (3 - 1) fires the callback. The value passed is the colour
                    // resource id, not a resolved colour.
                    if (position == itemCount - 1){
                        onLastDividerColorChanged?.invoke(R.color.orange_ms)
                    }

                    // Tapping an in-review row does not open details; it starts the two-step
                    // delete flow.
                    holder.rootView.setOnClickListener {

                        holder.itemView.context.modalDialog {
                            setMessage(holder.itemView.context.getString(R.string.id_251050, license.type))

                            // The destructive button opens a second confirmation instead of
                            // deleting right away.
                            setDestructiveButton(holder.itemView.context.getString(R.string.id_251205)) { dialog, _ ->
                                confirmDialogOnDeleteRequest(holder.itemView.context, license)
                            }

                            setNeutralButton(holder.itemView.context.getString(R.string.id_101024)) { dialog, _ -> dialog.dismiss() }
                        }
                    }
                }

                LicenseState.Removal -> {
                    holder.divider.backgroundTintList = ContextCompat.getColorStateList(
                        holder.itemView.context,
                        R.color.orange_ms
                    )
                    holder.licenseIcon.background = getDrawableCompat(
                        holder.itemView.context,
                        R.drawable.warning_orange
                    )
                    // A removal request under review is shown in orange with a warning icon, and a
                    // tap still opens details.
                    holder.licenseExpiration.text = holder.itemView.context.getString(R.string.removal_request_in_review)
                    holder.txtDescription.visibility = View.VISIBLE
                    holder.txtDescription.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.ms_gray))
                    holder.divider.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.orange_ms))
                    if (position == itemCount - 1){
                        onLastDividerColorChanged?.invoke(R.color.orange_ms)
                    }
                    holder.txtDescription.text = holder.itemView.context.getString(R.string.id_251238, license.type)
                    holder.rootView.setOnClickListener {
                        license.number?.let {
                            primaryStateListener?.onClickDetailsLicense(it, state)
                        }
                    }
                }
                // Update rows use red styling and an error icon, and a tap still opens details.
                LicenseState.Update -> {
                    holder.divider.backgroundTintList = ContextCompat.getColorStateList(
                        holder.itemView.context,
                        R.color.red_ms
                    )
                    holder.licenseIcon.background = getDrawableCompat(
                        holder.itemView.context,
                        R.drawable.error
                    )
                    holder.licenseExpiration.text = holder.itemView.context.getString(R.string.id_151103)
                    holder.txtDescription.text = holder.itemView.context.getString(R.string.id_251057, license.type)
                    holder.txtDescription.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red_ms))
                    holder.txtDescription.visibility = View.VISIBLE
                    holder.rootView.setOnClickListener {
                        license.number?.let {
                            primaryStateListener?.onClickDetailsLicense(it, state)
                        }
                    }
                }
                // Rejected new licenses show the state and type in the rejected template and
                // report red to the last-divider callback.
                LicenseState.AddNewRejected -> {
                    holder.divider.backgroundTintList = ContextCompat.getColorStateList(
                        holder.itemView.context,
                        R.color.red_ms
                    )
                    holder.licenseIcon.background = getDrawableCompat(
                        holder.itemView.context,
                        R.drawable.error
                    )
                    holder.licenseExpiration.text = holder.itemView.context.getString(R.string.id_155995)
                    holder.txtDescription.text = holder.itemView.context.getString(
                        R.string.license_rejected_template,
                        state,
                        license.type
                    )
                    holder.txtDescription.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red_ms))
                    holder.txtDescription.visibility = View.VISIBLE

                    if (position == itemCount - 1){
                        onLastDividerColorChanged?.invoke(R.color.red_ms)
                    }
                    // The chevron is hidden and this branch sets no click listener.
                    holder.chevron.visibility = View.GONE
                }
                else -> {}
            }
        }
        // With showDivider on, every row except the last is made visible, e.g. with 3 licenses
        // positions 0 and 1. The last row's divider is not changed here.
        if(showDivider) {
            if (position < itemCount - 1) holder.divider.isVisible = true
        }
    }

    /**
     * Second confirmation, built with a custom title view inflated without a parent, since the
     * dialog supplies one. Only its destructive button triggers deleteLicense.
     */
    private fun confirmDialogOnDeleteRequest(context: Context, license: ProRegLicenseModel?){
        val binding =
            CustomTitleViewBinding.inflate(LayoutInflater.from(context), null, false)

        binding.customTextField.text = context.getString(R.string.id_255012, license?.type)

        context.modalDialog {
            setCustomTitle(binding.root)
            setMessage(context.getString(R.string.id_225008))
            setDestructiveButton(context.getString(R.string.id_105018)) { _, _ ->
                deleteLicense(context, license)
            }
            setNeutralButton(context.getString(R.string.id_101024)) { dialog, _ -> dialog.dismiss() }
        }
    }

    /**
     * Sends the delete request for this license number and state, then handles the async result in
     * the callback.
     */
    private fun deleteLicense(context: Context, license: ProRegLicenseModel?) {
        DataManager.deleteNewLicense(license?.number, state
        ) { result ->
            when (result) {
                is Success<*> -> {
                    // Drops every in-review session entry whose license number matches, so the
                    // session no longer lists the deleted request.
                    DataManager.currentSession?.user?.inReview?.removeAll { it.license?.number == license?.number }
                    license?.let {
                        // Also clears the locally stored copy of this license for the adapter's
                        // state.
                        HandleRejectedData(context).removeLicenseFromSharedPrefs(license, state)
                    }
                    // Asks the listener to refresh the primary-states adapter, since that list can
                    // depend on the same data.
                    primaryStateListener?.refreshAdapter(AdapterType.PrimaryStatesToServiceAdapter)
                    // Rebinds from the current licenses list; this method does not change that
                    // list itself.
                    notifyDataSetChanged()
                }
                else -> {
                    // On failure, result.message is used as a string resource id and its text is
                    // shown as a toast.
                    context.getString(result.message!!).toastMe()
                }
            }
        }
    }

    /**
     * Must be called before clicks, deletes or refreshes can reach the owning screen.
     */
    fun setOnAdapterListener(listener: PrimaryStateListener) {
        primaryStateListener = listener
    }

    /**
     * Holds the row's views, bound once per created holder and reused across binds.
     */
    inner class ViewHolder(binding: GenericFinancialToolLayoutBinding): RecyclerView.ViewHolder(binding.root){
        /**
         * The icon's background or tint is what each state changes, not an image source.
         */
        val licenseIcon = binding.ftBadge
        val licenseTitle = binding.txtFtTitle
        /**
         * Shows the formatted expiry date or a state message, depending on the branch.
         */
        val licenseExpiration = binding.txtFtCard
        val divider = binding.cardDivider
        val txtDescription = binding.txtDescription
        val rootView = binding.llRoot
        /**
         * Trailing chevron, hidden only by the AddNewRejected branch.
         */
        val chevron = binding.cardRightIcon
    }

}
