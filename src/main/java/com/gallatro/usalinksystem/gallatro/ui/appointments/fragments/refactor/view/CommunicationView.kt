/*
 * Builds a booking communication screen by appending views to the inflated layout's root in the
 * order the caller invokes the add methods: spacers, title and subtitle labels, a tips button,
 * dividers and two row lists built from a Booking's pool. addPoolOffers and addSubmittedTime share
 * one LinearLayout. Each of them detaches it, inflates new rows into it and attaches it again at
 * the end of the root. Rows from earlier calls stay in place. Taps are forwarded to the delegate
 * inherited from BaseView. addSubmittedTime writes isExpired and isCanceled for each row, and the
 * status property reads them back.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.AppointmentV2ItemBinding
import com.gallatro.usalinksystem.gallatro.databinding.CommunicationLayoutBinding
import com.gallatro.usalinksystem.gallatro.databinding.ConfirmAvailabilityItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentStatus
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.models.BookingHelper
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine
import com.gallatro.usalinksystem.gallatro.utils.asDateString
import com.gallatro.usalinksystem.gallatro.utils.asTimeString
import com.gallatro.usalinksystem.gallatro.utils.dayDiff
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.dp
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.removeFromSuperview
import com.gallatro.usalinksystem.gallatro.utils.toDollars
import org.joda.time.DateTime

class CommunicationView: BaseView<Unit> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this view during
     * construction; binding.root is the container that every add method appends to.
     */
    private val binding = CommunicationLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    // Holds the generated rows; detached and appended again at the end of the root on each rebuild
    private val addLinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Both flags are overwritten for each row in addSubmittedTime, so after that call they hold
     * the values of the last row.
     */
    private var isExpired = false
    private var isCanceled = false

    /**
     * Expired takes precedence when both flags are set. The value is null when neither is set, and
     * in that case the status layout that shows it is hidden.
     */
    private val status get() = when {
        isExpired -> "Expired"
        isCanceled -> "Canceled"
        else -> null
    }

    /**
     * Height is in dp, so the default of 16 gives a 16dp gap after conversion.
     */
    fun addEmptySpace(height: Int = 16) {
        binding.root.addView(
            FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height.dp)
            }
        )
    }

    /**
     * Accepts a CharSequence, so styled text keeps its spans. It is drawn at 19sp without bold,
     * unlike addTitleLabel. centered sets layout gravity, which moves the wrap-content label to
     * the horizontal middle of its parent.
     */
    fun addSimpleTitleLabel(message: CharSequence, centered: Boolean = false) {
        binding.root.addView(
            MaterialTextView(context).apply {
                setTextColor(context.getColor(R.color.colorPrimary))
                id = View.generateViewId()
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    if (centered) gravity = Gravity.CENTER_HORIZONTAL
                }
                text = message
                textSize = 19f
                setPadding(16.dp, 0, 16.dp, 0)
            }
        )
    }

    /**
     * drawableStart and drawableEnd are drawable resource ids resolved through getDrawableCompat.
     * The label is 22sp bold in the primary color with 16dp side padding.
     */
    fun addTitleLabel(message: String, centered: Boolean = false, drawableStart: Int? = null, drawableEnd: Int? = null) {
        binding.root.addView(
            MaterialTextView(context).apply {
                setTextColor(context.getColor(R.color.colorPrimary))
                id = View.generateViewId()
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    if (centered) gravity = Gravity.CENTER_HORIZONTAL
                }
                text = message
                textSize = 22f
                setPadding(16.dp, 0, 16.dp, 0)
                typeface = Typeface.DEFAULT_BOLD
                drawableStart?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawableCompat(it),null,null,null) }
                drawableEnd?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getDrawableCompat(it),null) }
            }
        )
    }

    /**
     * Same layout and drawable handling as addTitleLabel, but gray, 18sp and not bold.
     */
    fun addSubtitleLabel(message: String, centered: Boolean = false, drawableStart: Int? = null, drawableEnd: Int? = null) {
        binding.root.addView(
            MaterialTextView(context).apply {
                setTextColor(context.getColor(R.color.ms_gray))
                id = View.generateViewId()
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    if (centered) gravity = Gravity.CENTER_HORIZONTAL
                }
                text = message
                setPadding(16.dp, 0, 16.dp, 0)
                textSize = 18f
                drawableStart?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawableCompat(it),null,null,null) }
                drawableEnd?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getDrawableCompat(it),null) }
            }
        )
    }

    /**
     * Full-width, 70dp tall button with 16dp side margins. A tap calls openBookingTips on the
     * delegate and does nothing while the delegate is null.
     */
    fun addTipsButton() {
        binding.root.addView(
            MaterialButton(context).apply {
                setBackgroundColor(context.getColorCompat(R.color.colorPrimary))
                setTextColor(context.getColorCompat(R.color.colorAccent))
                id = View.generateViewId()
                layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 70.dp).apply {
                    setMargins(16.dp, 0, 16.dp, 0)
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                text = context.getString(R.string.id_191778)
                textSize = 17f
                isAllCaps = false
                cornerRadius = 10.dp
                setOnClickListener { delegate?.openBookingTips() }
            }
        )
    }

    /**
     * A 1dp-tall line inset 16dp on each side.
     */
    fun addDivider() {
        binding.root.addView(
            MSDividerLine(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    1.dp
                ).apply {
                    setMargins(16.dp, 0, 16.dp, 0)
                }
            }
        )
    }

    /**
     * Returns without adding anything when the booking has no pool. Otherwise it inflates one
     * appointment row per pool entry into the shared container and attaches the container again
     * after the root's last child.
     */
    fun addPoolOffers(booking: Booking) {
        val pool = booking.pool ?: return
        addLinearLayout.removeFromSuperview()
        // sortBy reorders booking.pool itself, so the index later passed to openSelectProFragment
        // refers to this date-sorted order. Entries with a null date sort first.
        if (pool.size > 1) pool.sortBy { it.date }

        pool.forEachIndexed { index, poolModel ->
            val appointmentBinding = AppointmentV2ItemBinding.inflate(LayoutInflater.from(context), addLinearLayout, true)

            poolModel.date?.let {
                appointmentBinding.apply {
                    // The day header is shown only when anyDate is true, on the first row and on
                    // each row whose day differs from the previous row. For example, Mon 9am, Mon
                    // 3pm and Tue 10am show headers on rows 0 and 2.
                    appointmentTitle.visibility = when {
                        booking.anyDate == true -> {
                            if (index > 0) {
                                // A previous entry without a date counts as a different day. This
                                // row's own date is already non-null inside this let.
                                val previousDate = pool[index - 1].date
                                if (previousDate == null || dayDiff(previousDate, it) != 0) View.VISIBLE else View.GONE
                            }
                            else View.VISIBLE
                        }
                        else -> View.GONE
                    }
                    appointmentDayOfWeek.text = poolModel.getDayTitle()
                    textViewDayRepresentation.text = poolModel.dayRepresentation?.let { resId -> context.getString(resId) }
                    isToday.visibility = if (poolModel.dayRepresentation != null) View.VISIBLE else View.GONE
                }
            }

            appointmentBinding.apply {
                appointmentUserName.text = "${poolModel.firstName} ${poolModel.lastName}"
                userService.visibility = View.GONE
                statusInclude.root.visibility = View.VISIBLE
                statusInclude.statusTxt.text = poolModel.offerStatus()
                statusInclude.root.setCardBackgroundColor(context.getColorCompat(R.color.background_gray))
                userAppointmentLayout.alpha = 1f
                asapIncludeClient.root.visibility = if (poolModel.asap == true) View.VISIBLE else View.GONE

                // Expired or canceled offers are dimmed to 40% with a red badge and get no click
                // listener, so only live offers open pro selection at their index.
                if (poolModel.isExpired || poolModel.canceled == true) {
                    userAppointmentLayout.alpha = 0.4f
                    statusInclude.viewBadge.background = context.getDrawableCompat(R.drawable.filled_circle_red)
                } else {
                    statusInclude.viewBadge.background = context.getDrawableCompat(R.drawable.filled_circle_gray)
                    root.setOnClickListener { delegate?.openSelectProFragment(index) }
                }

                // The expiration text is hidden for expired or canceled offers, although its text
                // is still set on the next line.
                txtApptExpiration.visibility = if (poolModel.isExpired || poolModel.canceled == true) View.GONE else View.VISIBLE
                txtApptExpiration.text = BookingHelper.getDatePeriodExpiration(poolModel.exp)

                userAddress.text = booking.location?.address
                // The start time is shown only when the booking has a poolEndDate or accepts any
                // date.
                scheduleStart.visibility = if (booking.poolEndDate != null || booking.anyDate == true) View.VISIBLE else View.GONE
                scheduleStart.text = DateTime(poolModel.date).toString("h:mm a")
                appointmentPrice.text = getFormattedTotal(poolModel.total.toDollars())
                appointmentStatusBarLeft.visibility = View.GONE
                userDistance.visibility = View.GONE
                // The avatar URL is formed by prefixing the media bucket path to the entry's
                // original avatar value.
                multipleUserAvatar.loadImages(listOf("https://media-bucket.example/" + poolModel.getOriginalAvatar()))
                appointmentDivider.visibility = View.GONE
                // Each row after the first is separated from the one above it by a divider, so the
                // last row has none.
                availableProDivider.visibility = if (index != pool.lastIndex) View.VISIBLE else View.GONE
            }
        }
        // Re-adding places the container after any views appended since the previous detach.
        binding.root.addView(addLinearLayout)
    }

    /**
     * Shows only the pool entries whose id equals the current user's userId. They are sorted by
     * date into a new list, so booking.pool keeps its order.
     */
    fun addSubmittedTime(booking: Booking) {
        addLinearLayout.removeFromSuperview()

        val defaultCalendar = context.getDrawableCompat(R.drawable.ic_calendar_black_resized)
        val defaultTime = context.getDrawableCompat(R.drawable.clock_icon_black)

        val redCalendar = context.getDrawableCompat(R.drawable.ic_calendar_red)
        val redTime = context.getDrawableCompat(R.drawable.ic_time_datapoint_1_red)

        booking.pool?.filter { it.id == DataManager.currentUser?.userId }?.sortedBy { it.date }?.forEach { poolModel ->
            val date = poolModel.date!!
            isExpired = poolModel.isExpired
            // An entry counts as canceled when it is marked canceled itself or when the booking
            // status matches either of the two cancel statuses.
            isCanceled = poolModel.canceled == true || booking.status == AppointmentStatus.CanceledPoolRequest.id || booking.status == AppointmentStatus.AcceptedCanceledByClient.id

            // Expired or canceled rows use the red color and the red calendar and clock icons. All
            // other rows use black.
            val color = context.getColorCompat(if (isExpired || isCanceled) R.color.red_ms else R.color.black)
            val dateIcon = if (isExpired || isCanceled) redCalendar else defaultCalendar
            val timeIcon = if (isExpired || isCanceled) redTime else defaultTime
            ConfirmAvailabilityItemBinding.inflate(LayoutInflater.from(context), addLinearLayout, true).apply {
                txtDate.setTextSize(22f)
                txtTime.setTextSize(22f)
                txtDate.typeface = Typeface.DEFAULT_BOLD
                txtTime.typeface = Typeface.DEFAULT_BOLD

                txtDate.text = date.asDateString("EEE, MMM dd")
                txtTime.text = date.asTimeString()
                txtExpirationTime.text = BookingHelper.getDatePeriodExpiration(poolModel.exp)
                txtExpirationTime.visibility = if (isExpired || isCanceled) View.GONE else View.VISIBLE
                txtExpirationTime.setTextSize(13f)
                // Expired or canceled rows are faded to 60%.
                root.alpha = if (isExpired || isCanceled) 0.6f else 1f
                txtDate.setTextColor(color)
                txtTime.setTextColor(color)
                txtExpirationTime.setTextColor(color)
                txtDate.setCompoundDrawablesRelativeWithIntrinsicBounds(dateIcon,null,null,null)
                txtTime.setCompoundDrawablesRelativeWithIntrinsicBounds(timeIcon,null,null,null)
                // The status label appears only for expired or canceled rows and shows "Expired"
                // when both flags hold.
                statusLayout.visibility = if (isExpired || isCanceled) View.VISIBLE else View.GONE
                textViewStatus.text = status
                asapInclude.root.visibility = if (poolModel.asap == true) View.VISIBLE else View.GONE
            }
        }

        binding.root.addView(addLinearLayout)
    }

    /**
     * Left empty, so content appears only through the add methods.
     */
    override fun setupView(data: Unit) {

    }
}
