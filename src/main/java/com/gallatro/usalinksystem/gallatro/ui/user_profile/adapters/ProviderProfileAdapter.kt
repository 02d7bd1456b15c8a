/*
 * Renders a single card showing where the signed-in user stands in applying to become a PRO
 * provider. Each bind first rebuilds a four-step progress bar with every step inactive. It then
 * reads DataManager's session and flags to pick one BecomeProviderState, and applies that state's
 * texts, colors, visibilities and step statuses to the card. The context captured in
 * onCreateViewHolder is reused by the state lookup and the styling, so binding relies on a holder
 * having been created first. Taps on the header or the onboarding button go to the
 * BecomeProviderListener passed to the constructor.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.databinding.ProviderHeaderWithLogoBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupProviderBlockBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile.MSStepView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile.StepModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile.StepStatus
import com.gallatro.usalinksystem.gallatro.utils.asDateString
import com.gallatro.usalinksystem.gallatro.utils.dpToPx
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import org.joda.time.DateTime
import org.joda.time.Hours

/**
 * Holds exactly one item, and no list is passed in: all data comes from DataManager and local
 * preferences at bind time.
 */
class ProviderProfileAdapter(
    private val providerListener: BecomeProviderListener
) :
    RecyclerView.Adapter<ProviderProfileAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder from the parent and read during binding for shared preferences,
     * drawables and colors; reading it before any holder is created throws because it is lateinit.
     */
    private lateinit var mContext: Context
    /**
     * Message of a pro request in status 4, written by setProviderState and read by the
     * InfoMissing branch of setView in the same bind; a missing message is stored as an empty
     * string.
     */
    private var infoMessage: String? = null

    /**
     * Caches the views of the provider block layout, including those inside its title and header
     * includes, so setView can address them directly.
     */
    inner class ViewHolder(itemView: ViewGroupProviderBlockBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val sectionTitle: MaterialTextView = itemView.providerTitleInclude.sectionTitle
        val card: MaterialCardView = itemView.cardViewProvider
        val title: MaterialTextView = itemView.providerHeaderInclude.providerTitle
        val subTitle: MaterialTextView = itemView.providerHeaderInclude.providerSubtitle
        /**
         * Binding of the whole header include; its root view, not a button inside it, is what
         * receives the become-provider click.
         */
        val btnBecomeProvider: ProviderHeaderWithLogoBinding = itemView.providerHeaderInclude
        val stepView: MSStepView = itemView.stepView
        val amountError: LinearLayout = itemView.amountPassed
        val amountErrorDate: MaterialTextView = itemView.amountPassedDate
        val btnBoarding: MaterialButton = itemView.btnOnBoarding
        val imgArrow: LinearLayout = itemView.providerHeaderInclude.arrowImg
        val infoText: MaterialTextView = itemView.txtInfoProvider
        val txtTitleAdd: MaterialTextView = itemView.txtTitleAdd
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val binding = ViewGroupProviderBlockBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * There is always one card whatever the state, so position is never used when binding.
     */
    override fun getItemCount(): Int = 1

    /**
     * Order matters: the step bar is rebuilt with every step inactive before setView marks steps
     * active, warning or error, so statuses from an earlier bind do not carry over.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        setStepsBarView(holder)
        setView(holder, setProviderState())
    }

    /**
     * titleText falls back to the fixed PRO Application label when a caller passes only subtitle
     * and info. A null subtitle hides that view so no empty line is left, while a null info just
     * clears the info text.
     */
    private fun setTextualInfo(
        holder: ViewHolder,
        titleText: String = "PRO Application",
        subtitle: String?,
        info: String?,
    ) {
        holder.title.text = titleText
        holder.subTitle.visibility = if (subtitle != null) View.VISIBLE else View.GONE
        holder.subTitle.text = subtitle
        holder.infoText.text = info
    }

    /**
     * Routes taps on the header root to the listener, replacing any listener set earlier on that
     * view.
     */
    private fun setBecomeProBtn(holder: ViewHolder) {
        holder.btnBecomeProvider.root.setOnClickListener {
            providerListener.cardClickListener()
        }
    }

    /**
     * Pairs each view with the visibility at the same index, so both lists must be in the same
     * order and visibility must be at least as long as views. Because the index comes from
     * indexOf, a view listed twice gets the visibility of its first position both times.
     */
    private fun setVisibilityForViews(views: List<View>, visibility: List<Int>) {
        views.forEach { it.visibility = visibility[views.indexOf(it)] }
    }

    /**
     * Chooses the state in priority order. The finishProRegLater flag comes first, then the
     * numeric status of the session's pro request, and with no request or no session the default
     * WithoutRequest is returned. For example, status 3 gives InReview, status 9 gives
     * OnBoardingScheduled, and an unlisted status such as 7 falls back to WithoutRequest.
     */
    private fun setProviderState(): BecomeProviderState {
        var state: BecomeProviderState = BecomeProviderState.WithoutRequest
        when {
            // Checked before the session, so while this flag is set the status of any pending
            // request is ignored.
            DataManager.finishProRegLater -> {
                state = BecomeProviderState.StartProRequest
            }
            DataManager.currentSession?.user?.proRequest != null -> {
                DataManager.run {
                    with(this.currentSession?.user?.proRequest) {
                        when (this?.status) {
                            5 -> {
                                state = BecomeProviderState.Rejected
                            }
                            // Status 8 is the only case with side effects: it reads, and may
                            // write, a timestamp in shared preferences, which needs mContext to be
                            // set.
                            8 -> {
                                val now = DateTime.now()
                                val time =
                                    LocalPropertiesClient.getDateSawCheckFailed(
                                        LocalPropertiesClient.getSharedPref(
                                            mContext
                                        )
                                    )
                                // The failed-check notice expires two hours after it was first seen
                                if (time > 0 && Hours.hoursBetween(DateTime(time), now)
                                        .isGreaterThan(Hours.TWO)
                                ) {
                                    // hoursBetween counts whole hours. With the first sighting
                                    // stored at 10:00, the state stays BackgroundFailed at 12:59
                                    // (2 hours, not greater than TWO) and turns expired from 13:00
                                    // (3 hours).
                                    state = BecomeProviderState.BackgroundFailedExpired
                                } else {
                                    // A stored time of 0 means no sighting yet, so the first bind
                                    // in status 8 stamps the current time; later binds keep that
                                    // stamp and only compare against it.
                                    if (time == 0L)
                                        LocalPropertiesClient.storeDateSawCheckFailed(
                                            now,
                                            LocalPropertiesClient.getSharedPref(mContext)
                                        )
                                    state = BecomeProviderState.BackgroundFailed
                                }
                            }
                            // Statuses 0, 1, 3 and 6 share one state, so the card looks the same
                            // for each of them.
                            0, 1, 3, 6 -> {
                                state = BecomeProviderState.InReview
                            }
                            4 -> {
                                // Kept in a field because setView receives only the state, not the
                                // request it came from.
                                infoMessage = this.message ?: ""
                                state = BecomeProviderState.InfoMissing
                            }
                            2 -> {
                                state = BecomeProviderState.BackgroundCheckApproved
                            }
                            9 -> {
                                state = BecomeProviderState.OnBoardingScheduled
                            }
                            else -> {
                                state = BecomeProviderState.WithoutRequest
                            }
                        }
                    }
                }
            }
            else -> {
                // This branch evaluates the variable without changing it, so the default
                // WithoutRequest stands.
                state
            }
        }

        return state
    }

    /**
     * Builds the four steps in display order, each starting Inactive. setView later finds a step
     * by its label string, so the labels passed here must match those used in changeStepStatus and
     * changeStepImage. The background step also carries warning and error images, while the earn
     * step has only an inactive image. A drawable that resolves to null makes the non-null
     * assertion throw.
     */
    private fun setStepsBarView(holder: ViewHolder) {
        // Stretches the step view to fill its parent on every bind, replacing whatever layout
        // params the layout file set.
        holder.stepView.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // getString resolves on the item's context while the drawables use mContext; the item view
        // was inflated from the same parent context stored in mContext.
        with(holder.itemView.context) {
            holder.stepView.stepArray =
                arrayListOf(
                    StepModel(
                        getString(R.string.apply_lowercase),
                        StepStatus.Inactive(),
                        getDrawableCompat(mContext, R.drawable.ic_apply_inactive)!!.toBitmap(),
                        getDrawableCompat(mContext, R.drawable.ic_apply_active)!!.toBitmap(),
                        text = getString(R.string.id_151132)
                    ),
                    StepModel(
                        getString(R.string.background),
                        StepStatus.Inactive(),
                        getDrawableCompat(mContext, R.drawable.ic_background_inactive)!!.toBitmap(),
                        getDrawableCompat(mContext, R.drawable.ic_background_active)!!.toBitmap(),
                        imageWarning = getDrawableCompat(
                            mContext,
                            R.drawable.ic_warning_active
                        )!!.toBitmap(),
                        imageError = getDrawableCompat(mContext, R.drawable.ic_back_error_active)!!.toBitmap(),
                        text = getString(R.string.id_151133)
                    ),
                    StepModel(
                        getString(R.string.board),
                        StepStatus.Inactive(),
                        getDrawableCompat(mContext, R.drawable.ic_on_board_inactive)!!.toBitmap(),
                        getDrawableCompat(mContext, R.drawable.ic_on_board_active)!!.toBitmap(),
                        text = getString(R.string.id_151419)
                    ),
                    StepModel(
                        getString(R.string.earn),
                        StepStatus.Inactive(),
                        imageInactive = getDrawableCompat(
                            mContext,
                            R.drawable.ic_earn_inactive
                        )!!.toBitmap(),
                        text = getString(R.string.id_151135)
                    )
                )
        }
    }

    /**
     * Applies one state to the holder. Each branch sets only the views, colors and steps it names;
     * anything it leaves out keeps its value from the layout or from an earlier bind of the same
     * holder. Step changes are addressed by label and build on the all-inactive array set just
     * before.
     */
    private fun setView(holder: ViewHolder, providerState: BecomeProviderState) {
        with(holder) {
            // The section heading is the same for every state.
            sectionTitle.text = itemView.context.getString(R.string.id_151035)
            with(holder.itemView.context) {
                when (providerState) {
                    // Registration deferred: the header becomes tappable with the arrow shown, the
                    // card gets an orange outline and only the apply step is active.
                    BecomeProviderState.StartProRequest -> {
                        setBecomeProBtn(holder)
                        setVisibilityForViews(
                            listOf(stepView, imgArrow),
                            listOf(View.VISIBLE, View.VISIBLE),
                        )
                        setTextualInfo(
                            holder,
                            subtitle = getString(R.string.id_151406),
                            info = itemView.context.getString(R.string.id_151404)
                        )
                        card.strokeColor =
                            ContextCompat.getColor(mContext, R.color.orange_ms)
                        stepView.changeStepStatus(
                            getString(R.string.apply_lowercase),
                            StepStatus.Active()
                        )
                    }
                    // Application waiting: the arrow is hidden and no listener is set here, the
                    // apply step shows the success image, and the card gets a gray outline plus 4
                    // dp of elevation converted to pixels.
                    BecomeProviderState.InReview -> {
                        setVisibilityForViews(
                            listOf(imgArrow, stepView),
                            listOf(View.GONE, View.VISIBLE)
                        )
                        setTextualInfo(
                            holder,
                            subtitle = getString(R.string.id_151405),
                            info = itemView.context.getString(R.string.id_151136)
                        )
                        stepView.changeStepStatus(
                            getString(R.string.apply_lowercase),
                            StepStatus.Active()
                        )
                        stepView.changeStepImage(
                            getString(R.string.apply_lowercase),
                            StepStatus.Active(),
                            R.drawable.ic_success_active
                        )
                        card.strokeColor =
                            ContextCompat.getColor(mContext, R.color.ms_accent_gray)
                        holder.card.cardElevation = dpToPx(4)
                    }
                    // Background check passed: the apply and background steps are active, and the
                    // onboarding button is shown with its taps going to
                    // scheduleOnBoardingClickListener.
                    BecomeProviderState.BackgroundCheckApproved -> {
                        setTextualInfo(
                            holder,
                            subtitle = getString(R.string.id_151147),
                            info = mContext.getString(R.string.id_151148)
                        )
                        holder.btnBoarding.setOnClickListener { providerListener.scheduleOnBoardingClickListener() }
                        setVisibilityForViews(
                            listOf(imgArrow, btnBoarding),
                            listOf(View.GONE, View.VISIBLE)
                        )
                        stepView.changeStepStatus(
                            getString(R.string.apply_lowercase),
                            StepStatus.Active()
                        )
                        stepView.changeStepStatus(getString(R.string.background), StepStatus.Active())
                        stepView.changeStepImage(
                            getString(R.string.apply_lowercase),
                            StepStatus.Active(),
                            R.drawable.ic_success_active
                        )
                    }
                    BecomeProviderState.Rejected -> {
                        with(holder) {
                            // Clears any header listener first, so the card is tappable only once
                            // the reapply date has been reached.
                            btnBecomeProvider.root.setOnClickListener(null)
                            var dateString: String? = null
                            // Both the reapply subtitle and the click depend on reapplyDate. When
                            // it is absent, dateString stays null, so setTextualInfo hides the
                            // subtitle and the header does not respond to taps.
                            DataManager.currentSession?.user?.proRequest?.reapplyDate?.let {
                                dateString = itemView.context.getString(
                                    R.string.id_151142,
                                    it.asDateString("MM/dd/yyyy")
                                )
                                // reapplyDate is compared with the current epoch milliseconds:
                                // with a date of yesterday the user can tap to apply again, with
                                // tomorrow they cannot.
                                if (it <= DateTime.now().millis) setBecomeProBtn(holder)
                            }
                            setTextualInfo(
                                holder,
                                getString(R.string.id_151130),
                                dateString,
                                itemView.context.getString(R.string.id_151146)
                            )
                            card.strokeColor =
                                ContextCompat.getColor(mContext, R.color.red_ms)
                            setVisibilityForViews(
                                listOf(imgArrow, amountError),
                                listOf(View.GONE, View.VISIBLE)
                            )
                            stepView.changeStepStatus(
                                getString(R.string.apply_lowercase), StepStatus.Active()
                            )
                            stepView.changeStepImage(
                                getString(R.string.apply_lowercase),
                                StepStatus.Active(),
                                R.drawable.ic_success_active
                            )
                            // The background step is marked Error, with the review string passed
                            // as a third argument.
                            stepView.changeStepStatus(
                                getString(R.string.background),
                                StepStatus.Error(),
                                getString(R.string.review)
                            )
                            infoText.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.red_ms
                                )
                            )
                            txtTitleAdd.text =
                                getString(R.string.application_submitted)
                            // Fills the error block's date from the application date kept in local
                            // properties, under the application-submitted title.
                            amountErrorDate.text =
                                LocalPropertiesClient.getProApplicationDate(holder.itemView.context)
                        }
                    }
                    // Unlike Rejected, this branch always formats the reapply subtitle and does
                    // not touch the header click listener.
                    BecomeProviderState.BackgroundFailed -> {
                        setTextualInfo(
                            holder,
                            info = itemView.context.getString(R.string.id_151143),
                            subtitle = itemView.context.getString(
                                R.string.id_151142,
                                DataManager.currentSession?.user?.proRequest?.reapplyDate?.let {
                                    it.asDateString(
                                        "MM/dd/yyyy"
                                    )
                                })
                        )
                        card.strokeColor = ContextCompat.getColor(mContext, R.color.red_ms)
                        setVisibilityForViews(
                            listOf(imgArrow, amountError),
                            listOf(View.GONE, View.VISIBLE)
                        )
                        stepView.changeStepStatus(
                            getString(R.string.apply_lowercase),
                            StepStatus.Active()
                        )
                        stepView.changeStepImage(
                            getString(R.string.apply_lowercase),
                            StepStatus.Active(),
                            R.drawable.ic_success_active
                        )
                        stepView.changeStepStatus(getString(R.string.background), StepStatus.Error())
                        infoText.setTextColor(ContextCompat.getColor(mContext, R.color.red_ms))
                    }
                    // Once the notice has aged out, the card drops the step bar and the arrow, and
                    // shows only the info text and the error block with its date cleared.
                    BecomeProviderState.BackgroundFailedExpired -> {
                        setTextualInfo(
                            holder,
                            subtitle = null,
                            info = itemView.context.getString(R.string.id_151145)
                        )
                        setVisibilityForViews(
                            listOf(stepView, imgArrow, amountError),
                            listOf(View.GONE, View.GONE, View.VISIBLE)
                        )
                        amountErrorDate.text = ""
                    }
                    // Onboarding booked: the first three steps are active and the onboarding
                    // button is hidden.
                    BecomeProviderState.OnBoardingScheduled -> {
                        setTextualInfo(
                            holder,
                            getString(R.string.id_151130),
                            getString(R.string.id_155987),
                            itemView.context.getString(R.string.id_151153)
                        )
                        setVisibilityForViews(
                            listOf(imgArrow, btnBoarding),
                            listOf(View.GONE, View.GONE)
                        )
                        stepView.changeStepStatus(
                            getString(R.string.apply_lowercase),
                            StepStatus.Active()
                        )
                        stepView.changeStepImage(
                            getString(R.string.apply_lowercase),
                            StepStatus.Active(),
                            R.drawable.ic_success_active
                        )
                        stepView.changeStepStatus(getString(R.string.background), StepStatus.Active())
                        stepView.changeStepStatus(getString(R.string.board), StepStatus.Active())
                    }
                    // No request yet: the header is tappable and the step bar is hidden. The info
                    // text returns to the gray color, replacing the red that Rejected and
                    // BackgroundFailed set on the same view.
                    BecomeProviderState.WithoutRequest -> {
                        setBecomeProBtn(holder)
                        setTextualInfo(
                            holder,
                            itemView.context.getString(R.string.id_221000),
                            itemView.context.getString(R.string.id_151036),
                            itemView.context.getString(R.string.id_151037)
                        )
                        setVisibilityForViews(listOf(stepView), listOf(View.GONE))
                        card.strokeColor =
                            ContextCompat.getColor(
                                mContext,
                                R.color.ms_accent_gray
                            )
                        infoText.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.title_sub_text_gray
                            )
                        )
                    }
                    // Info missing: the info text is the message saved by setProviderState, or an
                    // empty string when the request had none. The apply step is active and the
                    // background step is set to Warning.
                    BecomeProviderState.InfoMissing -> {
                        setTextualInfo(
                            holder,
                            getString(R.string.id_151130),
                            getString(R.string.id_151154),
                            infoMessage
                        )
                        setVisibilityForViews(listOf(stepView), listOf(View.VISIBLE))
                        card.strokeColor =
                            ContextCompat.getColor(mContext, R.color.orange_ms)
                        stepView.changeStepStatus(
                            getString(R.string.apply_lowercase),
                            StepStatus.Active()
                        )
                        stepView.changeStepStatus(
                            getString(R.string.background),
                            StepStatus.Warning()
                        )
                        stepView.changeStepImage(
                            getString(R.string.apply_lowercase),
                            StepStatus.Active(),
                            R.drawable.ic_success_active
                        )
                    }
                }
            }
        }
    }
}
