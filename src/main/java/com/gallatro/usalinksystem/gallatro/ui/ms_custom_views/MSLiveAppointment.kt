/*
 * A LinearLayout that holds an inflated live-appointment layout and attaches itself to a parent
 * ViewGroup to summarise one or more bookings. show() detaches any earlier placement, adds the
 * view to the given parent, stores the bookings and fills the status badge, avatars, ASAP marker,
 * name and rating. dismiss() removes the view and forgets the parent. The first booking decides
 * the status style and the single-booking fields; the array size chooses between the single and
 * multi-booking layouts. isShowing and parentView record the current placement.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.LiveAppointmentLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.utils.capitalizeWords
import com.gallatro.usalinksystem.gallatro.utils.getAppointmentStatusStyle
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat

class MSLiveAppointment : LinearLayout {
    var isShowing: Boolean = false
    /**
     * Set by show and cleared by dismiss. dismiss detaches the view only from this recorded
     * parent.
     */
    private var parentView: ViewGroup? = null
    private var _binding: LiveAppointmentLayoutBinding? = null
    private val binding get() = _binding

    /**
     * When null, every data-driven field falls back to its default: gray badge, null title, zero
     * rating.
     */
    private var appointmentData: Array<Booking>? = null


    constructor(context: Context) : super(context) {
        this.isShowing = false
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // The binding is inflated with no parent, so its root gets explicit layout params before
        // it is added.
        _binding = LiveAppointmentLayoutBinding.inflate(LayoutInflater.from(context))
        binding?.root?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding?.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.isShowing = false
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        _binding = LiveAppointmentLayoutBinding.inflate(LayoutInflater.from(context))
        binding?.root?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding?.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.isShowing = false
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        _binding = LiveAppointmentLayoutBinding.inflate(LayoutInflater.from(context))
        binding?.root?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding?.root)
    }


    private fun setAppointmentData(data: Array<Booking>?) {
        this.appointmentData = data
        drawView()
    }

    /**
     * A tracked placement is dismissed first. Removing the view from the new parent before adding
     * it again keeps the add from failing when it is already that parent's child, and leaves it as
     * the last, topmost child.
     */
    fun show(parentView: ViewGroup, appointmentData: Array<Booking>?) {
        if (this.isShowing) {
            this.dismiss()
        }
        parentView.removeView(this)
        parentView.addView(this)
        // drawView runs at once, after the view is attached.
        setAppointmentData(appointmentData)
        this.isShowing = true
        this.tag = APPT_LIVE_TAG
        this.parentView = parentView
    }


    /**
     * When the view is not attached, parentView is null and only the flag is reset.
     */
    fun dismiss() {
        parentView?.removeView(this)
        parentView = null
        this.isShowing = false
    }


    private fun drawView() {
        binding?.let { item ->
            val statusStyle = this.appointmentData?.firstOrNull()?.let {
                it.getAppointmentStatusStyle()
            }

            // The card is always white. The badge falls back to a gray circle, and the title to
            // null, when there is no first booking.
            item.statusInclude.root.setCardBackgroundColor(context.getColorCompat(R.color.white))
            item.statusInclude.statusTxt.setBadgeColor(
                statusStyle?.indicator ?: R.drawable.filled_circle_gray
            )

            item.statusInclude.statusTxt.text = statusStyle?.title

            this.loadAvatar()

            // The ASAP marker shows only for exactly one booking that has isAsap set.
            item.asapStatus.root.visibility = if (this.appointmentData?.size == 1 && this.appointmentData?.firstOrNull()?.isAsap == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // A single booking not held as client shows the customer; everything else shows the pro(s)
            if (this.appointmentData?.takeIf { it.size == 1 }?.firstOrNull()?.isClient == false) {
                setupProviderCellDataPoints()
            } else {
                setupClientCellDataPoints()
            }
        }
    }

    /**
     * Shows the customer's capitalised name and rating; the rating is 0 when missing and the
     * rating view is always visible.
     */
    private fun setupProviderCellDataPoints() = binding?.let { item ->
        item.userName.text = this.appointmentData?.firstOrNull()?.customer?.name?.capitalizeWords()
        item.userRating.visibility = View.VISIBLE
        item.userRating.rating = this.appointmentData?.firstOrNull()?.customer?.rating ?: 0F
    }

    /**
     * Example: pro ratings 4.0 and 5.0 plus one booking with no pro give a sum of 9 over a count
     * of 2, which is 4.5. Zero or one booking shows poolUserTitle, with the rating only when a pro
     * is present.
     */
    private fun setupClientCellDataPoints() = binding?.let { item ->
        if ((this.appointmentData?.size ?: 0) > 1) {
            item.userName.text = context.getString(R.string.multile_pros_live_title)
            var avgRatings: Double = 0.0
            this.appointmentData?.forEach {
                avgRatings += it.pro?.rating?.toDouble() ?: 0.toDouble()
            }

            // The sum is divided by the number of bookings that have a pro, held at one or more, so
            // the divisor is never zero here.
            avgRatings /= (this.appointmentData?.count { it.pro != null } ?: 0).coerceAtLeast(1)

            item.userRating.visibility =
                if ((this.appointmentData?.count { it.pro != null } ?: 0) > 0) View.VISIBLE else View.GONE
            item.userRating.rating = avgRatings.toFloat()
        } else {
            item.userName.text = this.appointmentData?.firstOrNull()?.poolUserTitle
            item.userRating.visibility =
                if (this.appointmentData?.firstOrNull()?.pro == null) View.GONE else View.VISIBLE
            item.userRating.rating = this.appointmentData?.firstOrNull()?.pro?.rating ?: 0F
        }
    }

    /**
     * If the current user is the first booking's serviceReceiver, only the customer avatar is
     * shown. Otherwise there is one URL per booking, in array order, built from each pro's avatar.
     */
    private fun loadAvatar() = binding?.let { item ->
        if (this.appointmentData == null) return@let
        // The service receiver sees the customer's avatar, otherwise every pro's avatar is shown
        if (DataManager.currentUser?.userId == this.appointmentData?.firstOrNull()?.serviceReceiver) {
            val avt = "https://assets.example/${this.appointmentData?.firstOrNull()?.customer?.avatar}"
            item.multipleUserAvatar.loadImages(listOf(avt))
        } else {
            val avatars = this.appointmentData?.map {
                "https://assets.example/${it.pro?.avatar}"
            } ?: listOf()
            item.multipleUserAvatar.loadImages(avatars)
        }
    }

    /**
     * Puts the drawable at the text's start at its intrinsic size and clears the other three
     * compound drawables.
     */
    private fun MaterialTextView.setBadgeColor(@DrawableRes drawableStart: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(this.context.getDrawableCompat(drawableStart), null, null, null)
    }
}
