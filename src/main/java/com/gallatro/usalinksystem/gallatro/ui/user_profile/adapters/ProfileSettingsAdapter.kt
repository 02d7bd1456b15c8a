/*
 * Shows the profile settings screen as a list of rows grouped under section headers, where each
 * row ends in either a chevron or a switch. Rows come from the SettingsModel list handed to
 * setItems, together with the version data that decides whether the app-version row shows an
 * update badge. onBindViewHolder works out each row's header, divider, alignment and switch state
 * by comparing it with its neighbours and by reading the current session's user flags. Every tap
 * is turned into a call to ProfileSettingsDelegate.onSelectSettingItem with the row's actionId.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.network.VersionModel
import com.gallatro.usalinksystem.gallatro.databinding.ProfileSettingsItemBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardBaseActivity
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.ProfileSettingsDelegate
import com.gallatro.usalinksystem.gallatro.ui.user_profile.ui_model.ActionModel
import com.gallatro.usalinksystem.gallatro.ui.user_profile.ui_model.SettingsModel
import com.gallatro.usalinksystem.gallatro.utils.changeStyle
import com.gallatro.usalinksystem.gallatro.utils.checkAppVersion

import java.util.ArrayList

class ProfileSettingsAdapter(private val profileSettingsDelegate: ProfileSettingsDelegate) : RecyclerView.Adapter<ProfileSettingsAdapter.ViewHolder>() {
    /**
     * setItems replaces this list as a whole, and view holders look rows up in it by their current
     * layout position.
     */
    private var items: ArrayList<SettingsModel> = arrayListOf()
    /**
     * Stays null until setItems runs, and is passed to checkAppVersion to decide whether the
     * update indicator shows.
     */
    private var appVersion: VersionModel? = null

    inner class ViewHolder(itemView: ProfileSettingsItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        val sectionTextView: MaterialTextView = itemView.txtSectionName
        val bottomDivider: View = itemView.viewBottomSettingDivider
        val settingsTextView: MaterialTextView = itemView.txtSettingName
        val linearLayoutProfileItemSettings: LinearLayout = itemView.linearLayoutProfileItemSettings
        val switchControl: SwitchMaterial = itemView.switchControl
        val updateAvailableIndicator: MaterialTextView = itemView.updateAvailableIndicator
        val imgAction: ImageView = itemView.imgAction
        val linearLayoutSettingName: LinearLayout = itemView.linearLayoutSettingName

        init {
            // Taps on a row that has a switch are ignored here, so those rows respond only through
            // the switch listener below.
            itemView.root.setOnClickListener {
                if (!items[this.layoutPosition].hasSwitchControl) {
                    profileSettingsDelegate.onSelectSettingItem(items[this.layoutPosition].actionId)
                }
            }

            // Every branch forwards the row's actionId, so toggling the switch always notifies the
            // delegate. layoutPosition is read at click time, so the lookup uses the row currently
            // shown.
            switchControl.setOnClickListener {
                when (items[this.layoutPosition].actionId) {
                    ActionModel.Newslatter -> {
                        profileSettingsDelegate.onSelectSettingItem(items[this.layoutPosition].actionId)
                    }
                    ActionModel.MarketingEmail -> {
                        profileSettingsDelegate.onSelectSettingItem(items[this.layoutPosition].actionId)
                    }
                    else -> {
                        profileSettingsDelegate.onSelectSettingItem(items[this.layoutPosition].actionId)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProfileSettingsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding adds subtitle views and layout rules that are never removed, so a reused holder
        // would carry them into another row; turning off recycling keeps each holder tied to one
        // bind.
        holder.setIsRecyclable(false)
        val setting = items[position]

        // The header shows only on the first row of a section. For sections [A, A, B], rows 0 and
        // 2 show a header and row 1 does not.
        holder.linearLayoutProfileItemSettings.isVisible =
            !(position > 0 && items[position - 1].sectionName == setting.sectionName)

        // The divider shows only when the next row is in the same section. For [A, A, B] only row
        // 0 gets one, and the last row never does.
        holder.bottomDivider.isVisible =
            position < itemCount - 1 && items[position + 1].sectionName == setting.sectionName

        // A row shows either the switch or the action image, never both.
        if (setting.hasSwitchControl) {
            holder.imgAction.isVisible = false
            holder.switchControl.isVisible = true
            holder.switchControl.changeStyle(holder.itemView.context)
        } else {
            holder.imgAction.isVisible = true
            holder.switchControl.isVisible = false
        }
        val sectionName = holder.itemView.context.getString(setting.sectionName)
        // A blank section name marks a centered, red action row
        if (sectionName.isBlank()) {
            holder.settingsTextView.gravity = Gravity.CENTER_HORIZONTAL
            holder.settingsTextView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red_ms))
            holder.imgAction.isVisible = false
            holder.switchControl.isVisible = false
            // This cast assumes the name container sits inside a RelativeLayout; the added rule
            // centres it horizontally.
            val layoutParams = holder.linearLayoutSettingName.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            holder.linearLayoutSettingName.layoutParams = layoutParams
        }
        holder.sectionTextView.text = sectionName
        // The app-version row's name string takes a format argument, which is filled with the
        // version text here.
        holder.settingsTextView.text =
            if (setting.actionId == ActionModel.AppVersion) holder.itemView.context.getString(
                setting.name, "2.0.5"
            )
            else holder.itemView.context.getString(setting.name)

        // When a subtitle resource is set, a new text view is appended under the setting name on
        // each bind.
        setting.subtitle?.let { resource ->
            holder.linearLayoutSettingName.addView(
                createSettingSubtitle(
                    holder.itemView.context,
                    holder.itemView.context.getString(resource)
                )
            )
        }

        when (setting.actionId) {
            ActionModel.AppVersion -> {
                // The indicator shows only when checkAppVersion reports NeedUpdate for the stored
                // version data.
                holder.updateAvailableIndicator.isVisible =
                    checkAppVersion(appVersion) == DashboardBaseActivity.ApplicationVersionStatus.NeedUpdate
            }
            // The switch is the inverse of the unsubscribe flag, so unsubscribedNews = true shows
            // it off. A null session, user or flag leaves the switch as it was.
            ActionModel.Newslatter -> DataManager.currentSession?.user?.unsubscribedNews?.let {
                holder.switchControl.isChecked = !it
            }
            ActionModel.MarketingEmail -> DataManager.currentSession?.user?.unsubscribed?.let {
                holder.switchControl.isChecked = !it
            }
            else -> Unit
        }
    }

    /**
     * Builds a plain wrap-content text view with default styling for use as a subtitle line.
     */
    private fun createSettingSubtitle(context: Context, text: String): MaterialTextView {
        val textView = MaterialTextView(context)
        textView.text = text
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return textView
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces both the list and the version data, then redraws every row through
     * notifyDataSetChanged.
     */
    fun setItems(items: ArrayList<SettingsModel>, versionModel: VersionModel) {
        this.items = items
        this.appVersion = versionModel
        notifyDataSetChanged()
    }
}
