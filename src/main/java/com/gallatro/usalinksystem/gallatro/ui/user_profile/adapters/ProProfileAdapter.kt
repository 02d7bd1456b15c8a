/*
 * Renders the current pro user's profile as a single RecyclerView row, reading everything from
 * DataManager's session on each bind. onBindViewHolder runs initView and then initListeners.
 * initView rebuilds the portfolio carousel, the rating, the badges and the state of the
 * availability and ASAP switches. initListeners wires the clicks and sets the bio status. The
 * ViewHolder's two switches react only to presses: each opens a non-cancelable confirmation
 * dialog, and on confirm calls a DataManager toggle whose callback adjusts visibility and can set
 * the switch back. Callers handle navigation through the three lambda properties and the
 * GeneralInfoProfileListener passed in.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupProfileProSectionBinding
import com.gallatro.usalinksystem.gallatro.domain.models.BaseUser
import com.gallatro.usalinksystem.gallatro.domain.models.InReviewDataTypes
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegPortfolioModel
import com.gallatro.usalinksystem.gallatro.ui.common.adapters.slider.ImageCarouselAdapter
import com.gallatro.usalinksystem.gallatro.utils.addVibes
import com.gallatro.usalinksystem.gallatro.utils.changeStyle
import com.gallatro.usalinksystem.gallatro.utils.createUrlList
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.constants.BioAndQA

import org.joda.time.DateTime

/**
 * Badge, rating, stats and bio clicks go to generalProfileListener, while portfolio, schedule and
 * carousel-image clicks go to the nullable lambdas below, which do nothing until assigned.
 */
class ProProfileAdapter(
    private val generalProfileListener: GeneralInfoProfileAdapter.GeneralInfoProfileListener,
) : RecyclerView.Adapter<ProProfileAdapter.ViewHolder>() {
    /**
     * Invoked when the schedule title is tapped; a null value makes the tap a no-op.
     */
    var onSelectSchedule: (() -> Unit)? = null
    var onPortfolioSelect: (() -> Unit)? = null
    /**
     * Receives the Int that the carousel adapter reports for a tapped portfolio image.
     */
    var onSelectPortfolioImage: ((Int) -> Unit)? = null
    /**
     * Replaced with a new carousel adapter on every initView call, so it only ever refers to the
     * adapter of the latest bind.
     */
    private var adapter: ImageCarouselAdapter<String>? = null
    /**
     * Working list for the carousel: a copy of the session portfolio with in-review portfolio
     * images added at the end.
     */
    private var images: ArrayList<ProRegPortfolioModel>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mItemView =
            ViewGroupProfileProSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mItemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Keeps this holder out of the recycled view pool; since initView and initListeners run on
        // every bind, what is shown always comes from the current session.
        holder.setIsRecyclable(false)
        initView(holder)
        initListeners(holder)
    }

    /**
     * Exactly one row, so the position argument is never used when binding.
     */
    override fun getItemCount() = 1

    /**
     * An inner class, so the toggle callbacks can call the adapter's notifyDataSetChanged.
     */
    inner class ViewHolder(val mItemView: ViewGroupProfileProSectionBinding) :
        RecyclerView.ViewHolder(mItemView.root) {
        val sectionTitle = mItemView.proProfileTitleInclude.sectionTitle
        val carousel = mItemView.carousel
        val switcherASAP = mItemView.switcherIncludeAsap
        val switcherAvailability = mItemView.switcherIncludeAvailability
        val switcherAvailabilityDivider = mItemView.switcherAvailabilityDivider
        val proRatingBar = mItemView.rating
        val allReviews = mItemView.proReviewsButton
        val userBadge = mItemView.includeProUserBadges
        val allStats = mItemView.layoutAllStats
        val proBio = mItemView.expText
        val bioLabel = mItemView.txtBioLabel
        val portfolioTitle = mItemView.portfolioTitle
        val reviewTotal = mItemView.reviewsTotal
        val chipGroup = mItemView.chipGroup
        val proProfileScheduleTitle = mItemView.proProfileScheduleTitle
        val proUserTitle = mItemView.proUserTitle
        val viewBioStatus = mItemView.viewBioStatus
        val contentCard = mItemView.cardViewDl


        init {
            switcherASAP.switcherTitle.setTypeface(null, Typeface.BOLD)
            switcherAvailability.switcherTitle.setTypeface(null, Typeface.BOLD)

            // The icon follows every change, including programmatic ones from initView and from
            // the reverts below, and is visible only while ASAP is checked.
            switcherASAP.switchItem.setOnCheckedChangeListener { buttonView, isChecked ->
                switcherASAP.switcherAvailabilityIcon.visibility =
                    if (!isChecked) View.INVISIBLE else View.VISIBLE

                // Programmatic isChecked assignments arrive with isPressed false, so only a real
                // user tap opens the confirmation dialog.
                if (switcherASAP.switchItem.isPressed) {
                    val title =
                        if (!isChecked) mItemView.root.context.getString(R.string.id_255016_2) else mItemView.root.context.getString(
                            R.string.id_255015_2
                        )
                    // Turning on shows two strings joined by a newline, and turning off shows one.
                    val message =
                        if (!isChecked) mItemView.root.context.getString(R.string.id_255019) else "${
                            mItemView.root.context.getString(
                                R.string.id_255017
                            )
                        }\n${mItemView.root.context.getString(R.string.id_255018)}"

                    modalDialog(mItemView.root.context) {
                        this.setTitle(title)
                        this.setMessage(message)
                        this.setCancelable(false)
                        // The neutral button undoes the tap by flipping the switch back; that
                        // programmatic change does not reopen the dialog because the switch is not
                        // pressed.
                        this.setNeutralButton(mItemView.root.context.getString(R.string.id_101024)) { dialog, _ ->
                            buttonView.isChecked = !isChecked
                            dialog.dismiss()
                        }
                        // Only confirming sends the change to the server; isChecked is the state
                        // the user just selected.
                        this.setPositiveButton(mItemView.root.context.getString(R.string.id_101028)) { _, _ ->
                            switchASAP(isChecked)
                        }
                    }
                }
            }

            switcherAvailability.switchItem.setOnCheckedChangeListener { buttonView, isChecked ->
                if (switcherAvailability.switchItem.isPressed) {
                    val title = if (!isChecked) mItemView.root.context.getString(R.string.id_251145) else
                        mItemView.root.context.getString(R.string.id_255020)
                    val message = if (!isChecked) mItemView.root.context.getString(R.string.id_251146) else
                        mItemView.root.context.getString(R.string.id_255021)

                    modalDialog(mItemView.root.context) {
                        this.setTitle(title)
                        this.setMessage(message)
                        this.setCancelable(false)
                        this.setNeutralButton(mItemView.root.context.getString(R.string.id_101024)) { dialog, _ ->
                            buttonView.isChecked = !isChecked
                            dialog.dismiss()
                        }
                        this.setPositiveButton(mItemView.root.context.getString(R.string.id_101028)) { _, _ ->
                            switchAvailability(isChecked)
                        }
                    }
                }
            }
        }

        /**
         * The callback first requests a rebind, then branches on the switch's current checked
         * state rather than on isChecked. A success that leaves the switch off hides and unchecks
         * the ASAP row and shows the orange warning icon. A failure, or a success with the switch
         * on, shows the ASAP row again. Last, any result that carries a message sets the switch
         * back to the opposite of isChecked, whether or not it succeeded.
         */
        fun switchAvailability(isChecked: Boolean) {
            DataManager.toggleAvailability { result ->
                notifyDataSetChanged()
                // Example: the user turns availability off and the call succeeds, so the switch is
                // unchecked here and ASAP is forced off and hidden.
                if (result is Success<*> && !switcherAvailability.switchItem.isChecked) {
                    switcherASAP.switchItem.isChecked = false
                    switcherASAP.root.visibility = View.GONE
                    switcherASAP.switcherAvailabilityIcon.visibility = View.INVISIBLE
                    switcherAvailabilityDivider.visibility = View.GONE
                    switcherAvailability.switcherAvailabilityIcon.background =
                        getDrawableCompat(mItemView.root.context, R.drawable.warning_orange)
                } else {
                    switcherASAP.root.visibility = View.VISIBLE
                    switcherASAP.switcherAvailabilityIcon.visibility =
                        if (switcherASAP.switchItem.isChecked) View.VISIBLE else View.INVISIBLE
                    switcherAvailabilityDivider.visibility = View.VISIBLE
                    switcherAvailability.switcherAvailabilityIcon.background =
                        getDrawableCompat(mItemView.root.context, R.drawable.available)
                }
                // The message is only resolved as a string resource to decide whether to revert;
                // the text itself is not displayed.
                result.message?.let { mItemView.root.context.getString(it) }?.apply {
                    switcherAvailability.switchItem.isChecked = !isChecked
                }
            }
        }

        /**
         * A success only changes the ASAP subtitle to the text for the new state; the icon has
         * already been updated by the switch listener.
         */
        fun switchASAP(isChecked: Boolean) {
            DataManager.toggleAsap { result ->
                if (result is Success<*>) {
                    switcherASAP.switcherSubtitle.text =
                        if (isChecked) contentCard.context.getString(R.string.id_251056) else contentCard.context.getString(
                            R.string.id_251018
                        )
                } else {
                    // A failure that carries a message sets the switch back, and the listener then
                    // updates the icon without a dialog because the change is programmatic.
                    result.message?.let { mItemView.root.context.getString(it) }?.apply {
                        switcherASAP.switchItem.isChecked = !isChecked
                    }
                }
            }
        }
    }

    private fun initView(holder: ViewHolder) {
        // The session user may be null; every field below then falls back to zero, false or a
        // default string.
        val user = DataManager.currentSession?.user

        with(holder) {
            switcherAvailability.switcherSubtitle.visibility = View.GONE

            // Clears the list from the previous bind before a new one replaces it.
            images?.clear()
            sectionTitle.text = holder.itemView.context.getString(R.string.id_251014)
            // Keeps only the in-review entries of the portfolio-image type and wraps their URLs in
            // portfolio models, with an empty second argument and null third argument.
            val filteredImages = DataManager.currentSession?.user?.inReview
                ?.filter { it.id == InReviewDataTypes.PortfolioImage.id }
                ?.map { ProRegPortfolioModel(it.url, "", null) }


            // The shallow clone lets the in-review images be appended without changing the
            // session's own portfolio list. The result is null when the user or the portfolio is
            // null, and then addAll below is skipped.
            images = user?.portfolio?.clone() as? ArrayList<ProRegPortfolioModel>
            filteredImages?.let { images?.addAll(it) }

            // No images gives a new adapter in its empty state, with pagination hidden.
            if (images.isNullOrEmpty()) {
                adapter = ImageCarouselAdapter()
                adapter?.setupEmptyView()
                carousel.hidePagination()
                carousel.setViewPagerAdapter(adapter!!)
            } else {
                images?.map { it.url }?.let { urls ->
                    val newAdapter = ImageCarouselAdapter<String>()
                    val newList = urls.createUrlList()
                    // In-review URLs go to setData as their own second list, separate from the
                    // full list built above.
                    val newListInReview = filteredImages?.map { it.url }
                        ?.let { newListInReview -> newListInReview.createUrlList() }
                    newAdapter.setData(newList, newListInReview)
                    newAdapter.onSelectPortfolioImage = {
                        onSelectPortfolioImage?.invoke(it)
                    }
                    adapter = newAdapter
                    carousel.setViewPagerAdapter(newAdapter)
                }
            }

            // A missing user or rating shows an empty bar at 0.
            proRatingBar.rating = user?.rating ?: 0.toFloat()
            reviewTotal.text =
                holder.itemView.context.getString(R.string.review_count_template, user?.reviewCount?.toString())


            // The title is the stateOperating entry at activeState; the default string is used
            // when the user, that entry or its title is null.
            proUserTitle.text = user?.stateOperating?.get(user.activeState)?.title ?: holder.itemView.context.getString(R.string.id_251019)

            switcherASAP.switcherTitle.text = holder.itemView.context.getString(R.string.id_151265)
            switcherASAP.switchItem.changeStyle(holder.itemView.context)
            switcherASAP.switchItem.isChecked = user?.asap ?: false
            // Only an explicit asap == false hides the icon, so with a null user the icon stays
            // visible while the switch is unchecked.
            switcherASAP.switcherAvailabilityIcon.visibility =
                if (user?.asap == false) View.INVISIBLE else View.VISIBLE

            userBadge.strikeLayout.txtBadgeCount.text = (user?.strikesCount ?: 0).toString()
            userBadge.strikeLayout.txtBadgeName.text = holder.itemView.context.getString(R.string.id_151003)
            // The 0.0 fallback keeps a null user formatting as zero.
            userBadge.badgesLayout.txtBadgeCount.text = (user?.earningsTotal ?: 0.0).getFormattedTotal()
            userBadge.badgesLayout.txtBadgeName.text = holder.itemView.context.getString(R.string.earned)
            userBadge.bookingLayout.txtBadgeCount.text = (user?.bookingsCount ?: 0).toString()
            userBadge.bookingLayout.txtBadgeName.text = holder.itemView.context.getString(R.string.id_151068)

            switcherAvailability.switchItem.changeStyle(holder.itemView.context)



            // A blocked user gets an unchecked, disabled availability switch, an error icon, red
            // subtitle text, a red card stroke and a hidden ASAP row.
            if (isBlockedAvailability(user)) {
                switcherAvailability.switchItem.isChecked = false
                switcherAvailability.switchItem.isEnabled = false

                switcherAvailability.switcherAvailabilityIcon.background =
                    getDrawableCompat(holder.itemView.context, R.drawable.error)

                // Generic reason text, which stays when the only blocking condition is an empty
                // schedule, because the chain below does not test the schedule.
                switcherAvailability.switcherSubtitle.text =
                    holder.contentCard.context.getString(R.string.id_251323)

                // Reasons are ranked, and the first match wins: a blocked account, then an expired
                // DL, then a missing avatar, then a missing ID/DL, then no service. For example,
                // an expired DL together with a missing avatar shows only the expired-DL text.
                if (user?.blocked == true) {
                    switcherAvailability.switcherSubtitle.text = holder.itemView.context.getString(R.string.id_251324)
                } else if (user?.dl?.expired == true) {
                    switcherAvailability.switcherSubtitle.text = holder.itemView.context.getString(R.string.expired_dl)
                } else if (user?.isAvatarMissing == true) {
                    switcherAvailability.switcherSubtitle.text = holder.itemView.context.getString(R.string.missing_avatar)
                } else if (user?.isMissingIdDl == true) {
                    switcherAvailability.switcherSubtitle.text = holder.itemView.context.getString(R.string.missing_dl)
                } else if (user?.hasService == false) {
                    switcherAvailability.switcherSubtitle.text = holder.itemView.context.getString(R.string.missing_services)
                }
                switcherAvailability.switcherSubtitle.setTextColor(
                    ContextCompat.getColor(
                        holder.contentCard.context,
                        R.color.red_ms
                    )
                )

                holder.switcherASAP.root.visibility = View.GONE
                holder.switcherAvailabilityDivider.visibility = View.GONE

                holder.contentCard.setStrokeColor(
                    ContextCompat.getColor(
                        holder.contentCard.context,
                        R.color.red_ms
                    )
                )
            } else {
                holder.switcherAvailability.switchItem.isEnabled = true

                holder.switcherASAP.root.visibility = View.VISIBLE
                holder.switcherAvailabilityDivider.visibility = View.VISIBLE
                // The switch shows visibility, so it is checked unless hide is true; a null user
                // or a null hide flag leaves it checked.
                switcherAvailability.switchItem.isChecked = !(user?.hide ?: false)
                switcherAvailability.switcherSubtitle.setTextColor(
                    ContextCompat.getColor(
                        holder.contentCard.context,
                        R.color.light_gray
                    )
                )
                switcherAvailability.switcherAvailabilityIcon.background =
                    getDrawableCompat(holder.itemView.context, R.drawable.available)

                holder.contentCard.setStrokeColor(
                    ContextCompat.getColor(
                        holder.contentCard.context,
                        R.color.ms_accent_gray
                    )
                )

                // Hidden but not blocked matches switchAvailability's success-while-off state:
                // ASAP row gone and an orange warning icon.
                if (user?.hide == true) {
                    holder.switcherASAP.root.visibility =
                        View.GONE
                    holder.switcherAvailabilityDivider.visibility = View.GONE
                    switcherAvailability.switcherAvailabilityIcon.background =
                        getDrawableCompat(holder.itemView.context, R.drawable.warning_orange)
                    switcherAvailability.switcherSubtitle.text =
                        holder.contentCard.context.getString(R.string.id_281032)
                } else {
                    // The subtitle gets "1" and the date 52 weeks from now in MM/dd/yyyy form; for
                    // example, a bind on 03/10/2025 formats 03/09/2026.
                    val dateNow = DateTime.now().plusWeeks(52).toString("MM/dd/yyyy")
                    switcherAvailability.switcherSubtitle.text =
                        holder.contentCard.context.getString(R.string.id_251017, "1", dateNow)

                    // Uses the same two strings as switchASAP, chosen from the stored asap flag.
                    switcherASAP.switcherSubtitle.text = if (user?.asap == true) {
                        holder.contentCard.context.getString(R.string.id_251056)
                    } else {
                        holder.contentCard.context.getString(R.string.id_251018)
                    }
                }
            }
        }
    }

    /**
     * True when any single condition holds. Each check compares with true or false, so a null
     * user, schedule, dl or flag never blocks by itself. For example, a null hasService does not
     * block, while an explicit false does. A non-null schedule whose inner lists are all empty
     * flattens to empty and blocks.
     */
    private fun isBlockedAvailability(user: BaseUser?) =
        user?.schedule?.flatten()?.isEmpty() == true || user?.dl?.expired == true || user?.isAvatarMissing == true || user?.blocked == true || user?.isMissingIdDl == true || user?.hasService == false

    private fun initListeners(holder: ViewHolder) {
        // Two user sources are read: the session user drives the badge clicks, vibes and bio text,
        // while DataManager.currentUser alone decides the bio status.
        val user = DataManager.currentSession?.user
        val newUser = DataManager.currentUser
        // First bio entry whose question is not a known one; its presence means the bio needs an update
        val unknownBioEntry = newUser?.bio?.find {
            BioAndQA.fromString(it.q, holder.itemView.context) == null
        }

        // Raises the strike badge above its siblings in drawing order.
        holder.userBadge.strikeLayout.root.bringToFront()
        holder.userBadge.strikeLayout.root.setOnClickListener {
            generalProfileListener.onStrikeClick(true)
        }
        holder.userBadge.badgesLayout.root.setOnClickListener {
            // A null or exactly zero earnings total opens all stats instead of the earnings
            // screen.
            if ((user?.earningsTotal ?: 0.0) == 0.0) {
                generalProfileListener.onAllStatsClick(true)
            } else {
                generalProfileListener.onEarnedClick(true)
            }
        }
        holder.userBadge.bookingLayout.root.setOnClickListener {
            generalProfileListener.onBookingClick(true)
        }


        // Any unknown entry, even one among many known ones, gives the red "Update needed" status;
        // otherwise the status is "Current" with the available icon.
        if (unknownBioEntry != null) {
            holder.viewBioStatus.tvBioState.text = "Update needed"
            holder.viewBioStatus.tvStatus.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.filled_circle_red)
        } else {
            holder.viewBioStatus.tvBioState.text = "Current"
            holder.viewBioStatus.tvStatus.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.available)
        }

        // Called on every bind with the session user's vibes, which may be null.
        holder.chipGroup.addVibes(user?.vibes)
        // The expandable bio text takes the session user's bio list directly, which is null when
        // there is no user.
        holder.proBio.bios = user?.bio
        holder.allReviews.setOnClickListener {
            generalProfileListener.onRatingsClick(true)
        }
        holder.allStats.setOnClickListener {
            generalProfileListener.onAllStatsClick(true)
        }
        holder.bioLabel.setOnClickListener {
            generalProfileListener.onBioClick()
        }
        holder.portfolioTitle.setOnClickListener {
            onPortfolioSelect?.invoke()
        }
        holder.proProfileScheduleTitle.setOnClickListener {
            onSelectSchedule?.invoke()
        }
    }


}
