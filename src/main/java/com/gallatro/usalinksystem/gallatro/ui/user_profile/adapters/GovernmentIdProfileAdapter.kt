/*
 * Draws a single profile card for the driver licence of the current session's user, reading
 * `DataManager.currentSession` on every bind. `onBindViewHolder` first picks a base state:
 * missing, expired or valid. It then applies an in-review override and finally a needs-update
 * override, so a later matching check replaces the styling and subtitle set by an earlier one.
 * Each `set*View` helper restyles the chevron, card stroke and badge and replaces the container's
 * click listener. Most clickable states call `onClickCard` directly; needs-update shows a dialog
 * first, and in-review clears the listener.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupGovernmentIdBinding
import com.gallatro.usalinksystem.gallatro.domain.models.InReviewDataTypes
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSDLHandlerDialog
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import org.joda.time.DateTime

/**
 * Taps leave the adapter only through this listener; every tap path that does anything ends in
 * `onClickCard`.
 */
class GovernmentIdProfileAdapter(private val governmentIdProfileAdapterListener: GovernmentIdProfileAdapterListener) : RecyclerView.Adapter<GovernmentIdProfileAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: ViewGroupGovernmentIdBinding) : RecyclerView.ViewHolder(itemView.root) {
        val imgChevron = itemView.imgChevron
        val licenceBadge = itemView.licenceBadge
        val dlViewTitle = itemView.txtLicenseTitle
        val dlSectionViewTitle = itemView.governmentIdTitleInclude.sectionTitle
        val dlViewSubTitle = itemView.txtLicenceSubtitle
        val cardViewDl = itemView.cardViewDl
        val txtLicenseInfo = itemView.txtLicenseInfo
        val dlContainer = itemView.dlContainer
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ViewGroupGovernmentIdBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    /**
     * `position` is ignored because there is only one card. If there is no current session, only
     * the section title is set and the other views keep their layout defaults.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.dlSectionViewTitle.text = holder.itemView.context.getString(R.string.id_151031)
        DataManager.currentSession?.apply {
            if (user?.dl == null) {
                holder.dlViewSubTitle.text = holder.itemView.context.getString(R.string.missing)
                setMissingDLView(holder.itemView.context, holder)
            } else {
                // Comparing with `== true` makes a null `expired` flag count as not expired, so
                // that licence takes the valid branch.
                val isDLExpired = user?.dl?.expired == true
                holder.dlViewTitle.text = user?.dl?.idType


                //DL EXPIRATION OR NORMAL
                if (isDLExpired) {
                    setExpiredDLView(holder.itemView.context, holder, holder.itemView.context.getString(R.string.driver_license_expired_txt))
                    holder.dlViewSubTitle.text = holder.itemView.context.getString(R.string.id_151103)
                } else if (!isDLExpired) {
                    setNormalDLView(holder.itemView.context, holder)
                    // The expiry is formatted with the Joda pattern `MM/dd/yyyy`: two-digit month,
                    // two-digit day and four-digit year.
                    holder.dlViewSubTitle.text = holder.itemView.context.getString(
                            R.string.id_151033,
                            DateTime(user?.dl?.exp).toString("MM/dd/yyyy")
                        )
                }


            }

            // DL PENDING APPROVAL VIEW
            user?.inReview?.apply {
                if(any { it.id == InReviewDataTypes.DriverLicense.id }) {
                    setInReviewDLView(holder.itemView.context, holder)
                    holder.dlViewSubTitle.text =
                        holder.itemView.context.getString(R.string.id_155995)
                }
            }

            // DRIVING LICENSE NEEDS UPDATE VIEW
            user?.needsUpdate?.apply {
                val needsUpdate = any { it.id == InReviewDataTypes.DriverLicense.id }
                // This applies only when a licence exists and `expired` is explicitly false.
                // Because it runs last, it also overrides the in-review styling.
                if (user?.dl != null &&
                    needsUpdate &&
                    user?.dl?.expired == false
                ) {
                    holder.dlViewSubTitle.text =
                        holder.itemView.context.getString(R.string.id_155032_1)
                    setScanErrorDLView(
                        holder.itemView.context,
                        holder,
                        holder.itemView.context.getString(R.string.please_update_id)
                    )
                }
            }

        }
    }


    /**
     * This does not set the text or colour of `txtLicenseInfo`, so those keep their layout or
     * previously bound values.
     */
    private fun setNormalDLView(context: Context, holder: ViewHolder) {
        holder.imgChevron.visibility = View.GONE
        holder.cardViewDl.strokeColor = ContextCompat.getColor(context, R.color.ms_accent_gray)
        holder.licenceBadge.background = context.getDrawableCompat(R.drawable.available)
        holder.dlContainer.setOnClickListener {
            governmentIdProfileAdapterListener.onClickCard()
        }
    }

    private fun setInReviewDLView(context: Context, holder: ViewHolder) {
        // Clearing the listener replaces any listener set earlier in the same bind, so tapping an
        // in-review card does nothing.
        holder.dlContainer.setOnClickListener(null)
        holder.imgChevron.visibility = View.GONE
        holder.cardViewDl.strokeColor = ContextCompat.getColor(context, R.color.orange_ms)
        holder.licenceBadge.background = context.getDrawableCompat(R.drawable.in_review)
        holder.txtLicenseInfo.setTextColor(ContextCompat.getColor(context, R.color.gray))
        holder.txtLicenseInfo.text = holder.itemView.context.getString(R.string.id_151128)
    }

    /**
     * This shares the red stroke and expired badge with the expired state. It differs by using a
     * fixed info string instead of a caller-supplied one.
     */
    private fun setMissingDLView(context: Context, holder: ViewHolder) {
        holder.imgChevron.visibility = View.VISIBLE
        holder.cardViewDl.strokeColor = ContextCompat.getColor(context, R.color.red_ms)
        holder.licenceBadge.background = context.getDrawableCompat(R.drawable.expired_bullet)
        holder.txtLicenseInfo.setTextColor(ContextCompat.getColor(context, R.color.red_ms))
        holder.txtLicenseInfo.text = holder.itemView.context.getString(R.string.id_151151)
        holder.dlContainer.setOnClickListener {
            governmentIdProfileAdapterListener.onClickCard()
        }
    }

    private fun setExpiredDLView(context: Context, holder: ViewHolder, dlInfo: String) {
        holder.imgChevron.visibility = View.VISIBLE
        holder.txtLicenseInfo.text = dlInfo
        holder.txtLicenseInfo.setTextColor(ContextCompat.getColor(context, R.color.red_ms))
        holder.cardViewDl.strokeColor = ContextCompat.getColor(context, R.color.red_ms)
        holder.licenceBadge.background = context.getDrawableCompat(R.drawable.expired_bullet)
        holder.dlContainer.setOnClickListener {
            governmentIdProfileAdapterListener.onClickCard()
        }
    }

    private fun setScanErrorDLView(context: Context, holder: ViewHolder, dlInfo: String) {
        holder.imgChevron.visibility = View.VISIBLE
        holder.txtLicenseInfo.text = dlInfo
        holder.txtLicenseInfo.setTextColor(ContextCompat.getColor(context, R.color.red_ms))
        holder.cardViewDl.strokeColor = ContextCompat.getColor(context, R.color.red_ms)
        holder.licenceBadge.background = context.getDrawableCompat(R.drawable.expired_bullet)
        holder.dlContainer.setOnClickListener {
            // The cast requires the item's context to be an `AppCompatActivity`; any other context
            // throws `ClassCastException` on tap.
            MSDLHandlerDialog.show(
                (holder.itemView.context as AppCompatActivity).supportFragmentManager,
                holder.itemView.context.getString(R.string.id_155032_1),
                holder.itemView.context.getString(R.string.id_155032_2),
                R.drawable.ic_driver_license, {
                    // `onClickCard` is reached here only through the dialog's callback, not
                    // directly from the tap.
                    governmentIdProfileAdapterListener.onClickCard()
                }
            )
        }
    }


    /**
     * Always exactly one item, which is why binding never looks at `position`.
     */
    override fun getItemCount(): Int {
        return 1
    }


}
