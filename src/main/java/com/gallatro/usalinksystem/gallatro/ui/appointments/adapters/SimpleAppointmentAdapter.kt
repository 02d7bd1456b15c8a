/*
 * Binds appointment bookings into RecyclerView rows, with a separate layout path for clients and
 * for providers. The adapter holds no list of its own: each position's count and each item are
 * read from ParentAdapterCallback, so the adapter and the callback must agree on which items
 * exist. onBindViewHolder runs a fixed sequence of setup methods on every row. Each one resets the
 * views it touches so that a recycled holder carries no state from a previous booking. A row click
 * is reported through the optional ApptAdapterDelegate with the booking id and the row's current
 * position.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.adapters

import android.content.Context
import android.graphics.Typeface
import android.location.Location
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.ApointmentStatusLayoutBinding
import com.gallatro.usalinksystem.gallatro.databinding.AppointmentV2ItemBinding
import com.gallatro.usalinksystem.gallatro.databinding.LayoutAsapClientBinding
import com.gallatro.usalinksystem.gallatro.databinding.StatusGroupViewBinding
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentStatus
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.ui.common.MSMultipleImageView
import com.gallatro.usalinksystem.gallatro.utils.dayDiff
import com.gallatro.usalinksystem.gallatro.utils.getAppointmentStatusStyle
import com.gallatro.usalinksystem.gallatro.utils.getAvatarList
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.capitalizeWords
import com.gallatro.usalinksystem.gallatro.utils.metersToMiles
import com.gallatro.usalinksystem.gallatro.utils.setStartCompoundDrawables

/**
 * Both constructor arguments are kept as public properties. Passing no delegate turns row clicks
 * into no-ops.
 */
class SimpleAppointmentAdapter(
    val parentAdapterCallback: ParentAdapterCallback,
    val apptAdapterDelegate: ApptAdapterDelegate? = null
) :
    RecyclerView.Adapter<SimpleAppointmentAdapter.ViewHolder>() {

    /**
     * The user is read once, when the adapter is built. A session that changes later is not seen
     * by the distance calculation until a new adapter is created.
     */
    private val user = DataManager.currentSession?.user

    /**
     * Looks up every child view of the inflated binding once, in init, so that binding a row only
     * assigns values to these fields.
     */
    inner class ViewHolder(itemView: AppointmentV2ItemBinding) : RecyclerView.ViewHolder(itemView.root) {

        /**
         * Resolved lazily from the root view and reused for colors, drawables and strings.
         */
        val context: Context by lazy { itemView.root.context }

        var appointmentContainer: LinearLayout
        var appointmentTitle: LinearLayout
        var appointmentDayOfWeek: MaterialTextView
        var isToday: LinearLayout
        var leftStatusBar: View
        var userName: MaterialTextView
        var ratingBar: RatingBar
        var userService: MaterialTextView
        var scheduleStart: MaterialTextView
        var scheduleEnd: MaterialTextView
        var rescheduleDateTxt: MaterialTextView
        var rescheduleDateLayout: LinearLayout
        var dayTime: MaterialTextView
        var textViewDayRepresentation: MaterialTextView
        var userDistance: MaterialTextView
        var includeAsap: ApointmentStatusLayoutBinding
        var includeAsapClient: LayoutAsapClientBinding
        var includeStatus: StatusGroupViewBinding
        var txtRequestExpiration: MaterialTextView
        var price: MaterialTextView
        var itemDivider: View
        var constraintLayoutOwnData: ConstraintLayout
        var multipleAvatarView: MSMultipleImageView

        init {
            appointmentContainer = itemView.userAppointmentLayout
            appointmentTitle = itemView.appointmentTitle
            appointmentDayOfWeek = itemView.appointmentDayOfWeek
            isToday = itemView.isToday
            leftStatusBar = itemView.appointmentStatusBarLeft
            userName = itemView.appointmentUserName
            ratingBar = itemView.userRatingBar
            userService = itemView.userService
            scheduleStart = itemView.scheduleStart
            scheduleEnd = itemView.scheduleEnd
            rescheduleDateTxt = itemView.rescheduleDate
            rescheduleDateLayout = itemView.rescheduleDateLayout
            dayTime = itemView.dayTime
            textViewDayRepresentation = itemView.textViewDayRepresentation
            userDistance = itemView.userDistance
            includeAsap = itemView.asapInclude
            includeAsapClient = itemView.asapIncludeClient
            includeStatus = itemView.statusInclude
            txtRequestExpiration = itemView.txtApptExpiration
            price = itemView.appointmentPrice
            itemDivider = itemView.appointmentDivider
            constraintLayoutOwnData = itemView.constraintLayoutOwnData
            multipleAvatarView = itemView.multipleUserAvatar
            // The item is looked up again at click time through bindingAdapterPosition, not
            // captured at bind time, so a recycled holder reports the booking it currently shows.
            // A null item or a null id skips the delegate call.
            appointmentContainer.setOnClickListener {
                parentAdapterCallback.getItem(bindingAdapterPosition)?.id?.let { apptAdapterDelegate?.onClickAppointment(it, bindingAdapterPosition) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        return ViewHolder(
            AppointmentV2ItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The setup order matters where two steps write the same view. The rating bar's visibility is
     * set by the provider or client step and its value by setupItemDateTitle. The alpha reset
     * below must run before setupStatusDataPoint, which may dim the row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A null item leaves the row with only the alpha reset, keeping whatever else the recycled
        // views last showed.
        val item = parentAdapterCallback.getItem(position)
        // Undoes the 0.4 dimming that setupStatusDataPoint may have applied to this recycled
        // holder for an inactive booking.
        holder.constraintLayoutOwnData.alpha = 1f

        item?.let { appointmentData ->

            holder.itemDivider.isVisible = true

            appointmentData.apply {
                // Because isClient is a plain Boolean, exactly one of the two branches runs.
                if(!appointmentData.isClient) {
                    setupProviderCellDataPoints(holder, this)
                } else if (isClient) {
                    setupClientCellDataPoints(holder, this)
                }

                // Runs on the booking inside apply, after the role-specific setup and before the
                // date title, service, status and price are read from it.
                setupBookingForEdgeCaseIfNecessary()


                setupItemDateTitle(
                    holder = holder,
                    appointmentData = this,
                    position = position
                )

                setupDateAndTimeDataPoint(
                    holder = holder,
                    appointmentData = this
                )

                setupServiceDataPoint(
                    holder = holder,
                    appointmentData = this
                )

                setupAsapDataPoint(
                    holder = holder,
                    appointmentData = this
                )

                setupStatusDataPoint(
                    holder = holder,
                    appointmentData = this
                )

                setupPriceDataPoint(
                    holder = holder,
                    appointmentData = this
                )

                setupAvatarDataPoint(
                    holder = holder,
                    appointmentData = this
                )

                setupExpirationMessageDataPoint(
                    holder = holder,
                    appointmentData = this
                )

                // The left status bar is hidden on every bind after all other setup.
                holder.leftStatusBar.isVisible = false

            }
        }

    }

    /**
     * defaultState is called before loadImages so that a recycled avatar view starts from its
     * default state before the new list is loaded.
     */
    private fun setupAvatarDataPoint(holder: ViewHolder, appointmentData: Booking) {
        holder.multipleAvatarView.defaultState()
        with(holder.multipleAvatarView) {
            loadImages(appointmentData.getAvatarList())
        }
    }

    /**
     * A client booking with no clientTotal shows its price tag text. Every other case, including
     * all provider rows, shows the formatted bookingTotal.
     */
    private fun setupPriceDataPoint(holder: ViewHolder, appointmentData: Booking) {
        holder.price.text =  if (appointmentData.isClient && appointmentData.clientTotal == null) {
            appointmentData.priceTagRepresentation
        } else {
            appointmentData.bookingTotal.getFormattedTotal()
        }
    }

    /**
     * The status badge gets a gray card background on each bind. Its indicator drawable and its
     * title come from the style that getAppointmentStatusStyle derives from the booking.
     */
    private fun setupStatusDataPoint(holder: ViewHolder, appointmentData: Booking) {
        val statusStyle = appointmentData.getAppointmentStatusStyle()
        holder.includeStatus.root.setCardBackgroundColor(
            ContextCompat.getColor(
                holder.context,
                R.color.background_gray
            )
        )
        holder.includeStatus.viewBadge.background = holder.context.getDrawableCompat(statusStyle!!.indicator)
        holder.includeStatus.statusTxt.setText(statusStyle.title)

        // The reschedule row appears only for a pending reschedule request that has a reschedule
        // object, and is explicitly hidden for every other status so recycled rows do not keep it.
        if(appointmentData.status == AppointmentStatus.PendingRescheduleRequest.id) {
            holder.rescheduleDateLayout.isVisible = appointmentData.reschedule != null
            holder.rescheduleDateTxt.text = appointmentData.rescheduleDateRepresentation
        } else {
            holder.rescheduleDateLayout.isVisible = false
        }

        // Only dims. Restoring full opacity is left to onBindViewHolder.
        if(appointmentData.isInactiveState) {
            holder.constraintLayoutOwnData.alpha = 0.4f
        }
    }

    /**
     * At most one of the two ASAP badges shows, chosen by role. A null isAsap counts as false, so
     * both stay hidden.
     */
    private fun setupAsapDataPoint(holder: ViewHolder, appointmentData: Booking) {
        holder.includeAsapClient.root.isVisible = (appointmentData.isAsap == true && appointmentData.isClient)
        holder.includeAsap.root.isVisible = (appointmentData.isAsap == true && !appointmentData.isClient)
    }

    /**
     * With one service the full bold name shows with no suffix and no line limit. With two or
     * more, the text is limited to one line and ends with "...more". After layout, the name is
     * shortened so that the suffix is not the part that gets ellipsized.
     */
    private fun setupServiceDataPoint(holder: ViewHolder, appointmentData: Booking) {

        // A null or empty list gives false and an empty name.
        val multipleServiceSelected = (appointmentData.services?.size ?: 0) > 1
        val serviceName = appointmentData.services?.run {
          firstOrNull()?.name?.trim()
        } ?: ""

        // Written unconditionally first so that a recycled holder loses any earlier one-line limit
        // and suffix.
        holder.userService.text = styledServiceName(serviceName, "")
        holder.userService.maxLines = Int.MAX_VALUE

        if(multipleServiceSelected) {
            holder.userService.maxLines = 1
            holder.userService.text = styledServiceName(serviceName)
            val expectedText = holder.userService.text.toString()

            // Shorten the name by the ellipsized characters so the suffix stays visible
            holder.userService.post {
                // The posted block runs after layout. It exits when layout is not ready yet, or
                // when the view has been rebound to other text in the meantime.
                val layout = holder.userService.layout
                if (layout == null || holder.userService.text.toString() != expectedText) return@post
                // Example: for "Haircut and Beard Trim" (22 characters) the text "Haircut and
                // Beard Trim...more" has 29 characters. If 10 of them are ellipsized, truncated
                // keeps the first 12 characters, giving "Haircut and ...more".
                val ellipsisCount: Int = layout.getEllipsisCount(0)
                val truncated: String = serviceName.substring(0, serviceName.length - ellipsisCount)
                holder.userService.text = styledServiceName(truncated)
            }
        }
    }

    /**
     * Only the service name is bold. The suffix, "...more" by default or the empty string when
     * passed, stays in the regular style.
     */
    private fun styledServiceName(serviceName: String, extraString: String = "...more"): SpannableString {
        val styledText = SpannableString("$serviceName$extraString")
        styledText.setSpan(StyleSpan(Typeface.BOLD), 0, serviceName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return styledText
    }

    /**
     * Shows the day header only on the first row and on rows whose startDate differs by day from
     * the previous row's. Example: a row at 14:00 following one at 9:00 on the same day gets a
     * dayDiff of 0, so its header is hidden. Rows after the first require the previous item and
     * its startDate to be non-null. A booking without a startDate leaves the header views as they
     * were.
     */
    private fun setupItemDateTitle(holder: ViewHolder, appointmentData: Booking, position: Int) {
        holder.ratingBar.rating = appointmentData.bookingRating
        appointmentData.startDate?.let {
            with(holder) {
                appointmentTitle.isVisible = if(position > 0) {
                    val previousAppointmentTitleDate =
                        parentAdapterCallback.getItem(position - 1)!!.startDate!!
                    dayDiff(previousAppointmentTitleDate, it) != 0
                } else {
                    true
                }

                appointmentDayOfWeek.text = appointmentData.appointmentDayTitle
                // The "today" marker and its label both depend on dayRepresentation, a string
                // resource id. When it is null the marker hides and the label text becomes null.
                isToday.isVisible = appointmentData.dayRepresentation != null
                textViewDayRepresentation.text = appointmentData.dayRepresentation?.let { resId ->
                    context.getString(resId)
                }
            }
        }
    }

    private fun setupDateAndTimeDataPoint(holder: ViewHolder, appointmentData: Booking) {
        /**
         * Hide the start time for "As Soon As Possible" pool bookings
         */
        with(holder.scheduleStart) {
            // The clock icon and the text are set even when the view is hidden, so the row is
            // complete if the same holder later shows a non-pool booking.
            isVisible = !appointmentData.isPoolAsap
            holder.scheduleStart.setStartCompoundDrawables(R.drawable.ic_time_datapoint_1)
            text = appointmentData.scheduleStart
        }
    }

    /**
     * Client rows show the pool user title, use a gray background and never show distance. The
     * rating bar appears only once a pro is attached to the booking.
     */
    private fun setupClientCellDataPoints(holder: ViewHolder, appointmentData: Booking) {
        holder.userName.text = appointmentData.poolUserTitle
        with(holder) {
            ratingBar.isVisible = appointmentData.pro != null
            userDistance.isVisible = false
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.appt_gray))
        }
    }

    /**
     * Provider rows use a white background, always show the rating bar and show the distance to
     * the booking. The distance text is cleared first, so a failed lookup leaves it blank rather
     * than showing the previous booking's value.
     */
    private fun setupProviderCellDataPoints(holder: ViewHolder, appointmentData: Booking) {
        holder.userName.text = appointmentData.customer?.name?.capitalizeWords()
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.white))
        holder.ratingBar.isVisible = true
        holder.userDistance.isVisible = true
        holder.userDistance.text = ""
        // Distance is measured from the provider's operating address in the booking location's
        // state to the booking location. If any link in that chain is null, the text stays
        // empty.
        user?.stateOperating
            ?.get(appointmentData.location?.state)
            ?.also { stateModel ->
                stateModel.address?.also { address ->
                    appointmentData.location?.also { location ->
                        val results = FloatArray(1)

                        // Writes the distance in meters into results[0]. It is truncated to whole
                        // meters before metersToMiles and then formatted into the id_251031
                        // string.
                        Location.distanceBetween(
                            address.lat,
                            address.lng,
                            location.lat,
                            location.lng,
                            results
                        )

                        holder.userDistance.text = holder.itemView.context.getString(
                                R.string.id_251031,
                                metersToMiles(results[0].toInt()).toString()
                            )
                    }
                }
            }
    }

    /**
     * The message text is assigned even when shouldShowExpirationMessage hides it.
     */
    private fun setupExpirationMessageDataPoint(holder: ViewHolder, appointmentData: Booking) {
        holder.txtRequestExpiration.text = appointmentData.requestExpirationMessage
        holder.txtRequestExpiration.isVisible = appointmentData.shouldShowExpirationMessage
    }

    /**
     * Picks the left bar's color from the status and then applies an override. Clients with an
     * unread booking, or in service-update or checkout status, get the pending color. So do
     * providers with an unread booking or a pending direct request. Example: a client in Checkout
     * first gets the live color and is then switched to pending. A status with no branch keeps the
     * bar visible but leaves its color as previously set.
     */
    private fun setupMarkerBar(appointmentData: Booking, holder: ViewHolder, isClient: Boolean) {
        holder.leftStatusBar.isVisible = true
        holder.rescheduleDateLayout.isVisible = false
        when (appointmentData.status) {
            AppointmentStatus.PendingPoolRequest.id -> {
                // Render left bar for New in Pool requests to the Service Provider
                holder.leftStatusBar.isVisible = !isClient || (appointmentData.unreadByClient != false)
                holder.leftStatusBar.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.pendingLeftBarColor))
            }

            AppointmentStatus.CanceledPoolRequest.id -> {
                holder.leftStatusBar.isVisible = false
                holder.leftStatusBar.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.pendingLeftBarColor))
            }

            AppointmentStatus.PendingDirectRequest.id -> {
                // Render left bar for New direct requests to the Service Provider
                holder.leftStatusBar.isVisible = !isClient || appointmentData.unreadByClient != false
                holder.leftStatusBar.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.pendingLeftBarColor))
            }

            AppointmentStatus.CanceledPendingDirectRequest.id -> {
                holder.leftStatusBar.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.pendingLeftBarColor))
            }

            AppointmentStatus.ExpiredPoolRequest.id -> {
                holder.leftStatusBar.isVisible = false
                holder.leftStatusBar.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.pendingLeftBarColor))
            }

            AppointmentStatus.AcceptedAppointment.id -> {
                holder.leftStatusBar.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.delayedLeftBarColor))
            }

            AppointmentStatus.ExpiredDirectRequest.id,
            AppointmentStatus.DeclinedAppointment.id,
            AppointmentStatus.PendingRescheduleRequest.id -> {
                holder.leftStatusBar.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.pendingLeftBarColor))
            }

            AppointmentStatus.AppointmentDelayed.id -> {
                holder.leftStatusBar.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.delayedLeftBarColor))
            }

            AppointmentStatus.AcceptedCanceledByClient.id -> {
                holder.leftStatusBar.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.pendingLeftBarColor))
            }

            AppointmentStatus.AppointmentLive.id,
            AppointmentStatus.PendingServiceUpdateRequest.id -> {
                holder.leftStatusBar.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.liveLeftBarColor))
            }

            // For checkout, clients get the live color here and providers get black. The client
            // color is then replaced by the pending color in the override below.
            AppointmentStatus.Checkout.id -> {
                if(isClient) {
                    holder.leftStatusBar.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.liveLeftBarColor))
                } else {
                    holder.leftStatusBar.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.black))
                }
            }

            AppointmentStatus.CompletedAppointment.id -> {
                holder.leftStatusBar.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.black))
            }
        }

        // Use the pending color for unread bookings and for some statuses
        if (isClient && (appointmentData.unreadByClient == true || appointmentData.status == AppointmentStatus.PendingServiceUpdateRequest.id || appointmentData.status == AppointmentStatus.Checkout.id)) {
            holder.leftStatusBar.setBackgroundColor(
                ContextCompat.getColor(
                    holder.context,
                    R.color.pendingLeftBarColor
                )
            )
        } else if (!isClient && (appointmentData.unreadByPro == true || appointmentData.status == AppointmentStatus.PendingDirectRequest.id)) {
            holder.leftStatusBar.setBackgroundColor(
                ContextCompat.getColor(
                    holder.context,
                    R.color.pendingLeftBarColor
                )
            )
        }
    }

    /**
     * Reads the count from the same callback that supplies the items, so positions passed to
     * getItem stay in range only while both come from one consistent source.
     */
    override fun getItemCount(): Int {
        return parentAdapterCallback.getItemCount()
    }

}
