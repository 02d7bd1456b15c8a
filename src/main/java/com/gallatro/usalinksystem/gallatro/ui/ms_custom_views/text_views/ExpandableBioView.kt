/*
 * A collapsible list of question-and-answer bios, where collapsed mode shows only the first
 * answer, cut to a short preview. Assigning bios rebuilds the whole view through createView. The
 * rebuild inflates one item per bio into containerLayout, keeps the first item and its full
 * answer, then adds the toggle label. A posted task then measures the full height, collapses the
 * view at once and attaches the click listener. Each later click calls setCollapsed, which swaps
 * the first answer's text and animates this view's height between the full height and the first
 * item's height.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.ExpandableBioItemLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.InReviewDataTypes
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegBioModel
import com.gallatro.usalinksystem.gallatro.utils.dpToPx
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.removeCR
import com.gallatro.usalinksystem.gallatro.utils.constants.BioAndQA

class ExpandableBioView : ConstraintLayout {

    /**
     * Number of characters of the first bio answer shown while collapsed
     */
    private var showTotalOnHide: Int = 40


    /**
     * Full expanded height, read once after the items are built; it is the target height when
     * expanding.
     */
    private var initialContainerHeight = 0
    /**
     * Binding of the first bio item, which stays visible while collapsed and whose answer text is
     * truncated.
     */
    private var firstItemView: ExpandableBioItemLayoutBinding? = null
    /**
     * The untruncated answer of the first item; showHideBios restores or shortens from this.
     */
    private var allText: String = ""
    private var visibleText: String = ""
    private val bottomPadding = dpToPx(5).toInt()
    /**
     * False until the first click, so the initial collapse gets a zero-length animation and jumps
     * straight to its height.
     */
    private var animateExpand = false
    private var isCollapsed = false
    /**
     * Starts true; showHideBios derives it from isCollapsed, so the initial collapse sets it to
     * false and truncates the text.
     */
    private var mVisible = true
    private var bioMore: MaterialTextView? = null
    /**
     * Vertical holder for the inflated bio items; the toggle label is added beside it, not inside
     * it.
     */
    private var containerLayout: LinearLayout = LinearLayout(context)
    /**
     * Read only inside createView, so it must be set before bios for the chosen layout to apply.
     */
    var viewType: ViewType = ViewType.Profile

    var bios: List<ProRegBioModel>? = null
        set(value) {
            // Rebuilds only when the new list is not equal to the current one, so reassigning
            // equal data keeps the current expand state.
            if (field != value) {
                field = value
                createView()
            }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private fun setCollapsed(value: Boolean) {
        isCollapsed = value
        // The answer text is swapped before the animation, so the text is already truncated while
        // the height shrinks.
        showHideBios()
        bioMore?.text =
            if (!isCollapsed) context.getString(R.string.id_341073) else context.getString(R.string.id_341106)
        getValueAnimator(
            onStart = {
                if (!isCollapsed) {
                    // When expanding, hidden items are shown at the start so they are uncovered as
                    // the height grows.
                    containerLayout.children.forEach { it.visibility = View.VISIBLE }
                }
            },
            onEnd = {
                containerLayout.children.forEach {
                    // When collapsing, items are hidden only after the height has shrunk; the next
                    // line then shows the first item again so it alone remains.
                    it.visibility = if (isCollapsed) GONE else View.VISIBLE
                }
                firstItemView!!.root.visibility = View.VISIBLE
            }
        )
    }

    private fun createView() {
        // A null list is not caught here and still rebuilds, leaving an empty container.
        if (bios?.isEmpty() == true) {
            return
        }
        containerLayout.orientation = LinearLayout.VERTICAL
        containerLayout.removeAllViews()
        // Clears the old container and toggle label as well, since both are added to this view
        // again below.
        removeAllViews()
        addView(containerLayout)

        when (viewType) {
            ViewType.Profile -> profileViewType()
            ViewType.BookingProProfile -> bookingProfileViewType()
        }
        initListener()
        setLayoutConstraints()
        generateMoreLessBtn()
    }

    private fun profileViewType() {
        // Any bio question of the current user that is not a known one needs an update
        val showBioDisclaimer = DataManager.currentUser?.bio?.firstOrNull {
            BioAndQA.fromString(it.q, context) == null
        } != null
        bios?.forEachIndexed { i, bio ->
            val bioItem = ExpandableBioItemLayoutBinding.inflate(LayoutInflater.from(context))
            bioItem.txtQ.text = bio.q
            bioItem.root.tag = "bio"
            bioItem.txtA.text = bio.a.trim().removeCR()
            if (showBioDisclaimer) {
                with(bioItem) {
                    viewBioStatus.tvBioState.text = "Update needed"
                    viewBioStatus.tvStatus.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.filled_circle_red
                    )
                }
            } else {
                val inReview =
                    DataManager.currentSession?.user?.inReview?.find {
                        it.id == InReviewDataTypes.Bio.id && it.q == bio.q
                    }
                if (inReview != null) {
                    with(bioItem) {
                        viewBioStatus.tvStatus.background = context.getDrawableCompat(
                            R.drawable.warning_orange
                        )
                        viewBioStatus.tvBioState.text = "In review"
                        // The shown answer becomes the answer under review, and setFirstView below
                        // copies that text into allText.
                        txtA.text = inReview.a?.trim()?.removeCR()
                    }
                } else {
                    with(bioItem) {
                        viewBioStatus.tvStatus.background = context.getDrawableCompat(
                            R.drawable.available
                        )
                        viewBioStatus.tvBioState.text = "Current"
                    }
                }
            }
            containerLayout.addView(bioItem.root)
            if (i == 0) {
                setFirstView(bioItem)
            }
        }
    }

    private fun bookingProfileViewType() {
        bios?.forEachIndexed { i, bio ->
            val bioItem = ExpandableBioItemLayoutBinding.inflate(LayoutInflater.from(context))
            bioItem.txtQ.text = bio.q
            bioItem.root.tag = "bio"
            bioItem.txtA.text = bio.a.trim().removeCR()
            bioItem.viewBioStatus.tvStatus.background = context.getDrawableCompat(
                R.drawable.available
            )
            // The status row is hidden in this mode, so the drawable set above is never visible.
            bioItem.viewBioStatus.root.visibility = GONE
            containerLayout.addView(bioItem.root)
            if (i == 0) {
                setFirstView(bioItem)
            }
        }
    }

    private fun setFirstView(viewItem: ExpandableBioItemLayoutBinding) {
        allText = viewItem.txtA.text.toString()
        firstItemView = viewItem
    }


    private fun generateMoreLessBtn() {
        bioMore = MaterialTextView(context)
        bioMore?.let { btn ->
            btn.gravity = Gravity.END
            btn.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            btn.setPaddingRelative(0, dpToPx(5).toInt(), 0, 0)
        }

        addView(bioMore)

        (bioMore?.layoutParams as LayoutParams).bottomToBottom = id
        bioMore?.requestLayout()
    }

    private fun setLayoutConstraints() {
        // addView without params gave the container default ConstraintLayout params, so the cast
        // holds.
        val containerLayoutParams = containerLayout.layoutParams as LayoutParams
        containerLayoutParams.topToTop = id
        containerLayoutParams.width = LayoutParams.MATCH_PARENT
        containerLayoutParams.height = LayoutParams.WRAP_CONTENT
        containerLayout.requestLayout()
    }

    private fun initListener() = with(this) {
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Measuring with no limits gives the height of all items expanded, which the posted task
        // saves.
        measure(
            MeasureSpec.UNSPECIFIED,
            MeasureSpec.UNSPECIFIED
        )
        // The posted task runs after the rebuild, so the collapse and the listener use the
        // measured height and the finished children.
        firstItemView?.root?.post {
            initialContainerHeight = this.measuredHeight
            setCollapsed(true)
            bioMore?.setOnClickListener {
                animateExpand = true
                setCollapsed(!isCollapsed)
            }
        }
    }

    private fun getValueAnimator(onStart: () -> Unit, onEnd: () -> Unit) = with(this) {
        val start =
            if (isCollapsed) this.initialContainerHeight + bottomPadding else firstItemView!!.root.measuredHeight + firstItemView!!.root.paddingTop + bottomPadding
        val end =
            if (isCollapsed) firstItemView!!.root.measuredHeight + firstItemView!!.root.paddingTop + bottomPadding else this.initialContainerHeight + bottomPadding
        val valueAnimator = ValueAnimator.ofInt(start, end).apply {
            if (!animateExpand) {
                duration = 0
            } else {
                duration = 1000
            }
        }

        valueAnimator.addUpdateListener { animator ->
            val layoutParams = layoutParams
            layoutParams.height = animator.animatedValue as Int
            // Setting the params again on each frame triggers a new layout at the new height.
            setLayoutParams(layoutParams)
        }
        valueAnimator.doOnStart { onStart() }
        valueAnimator.doOnEnd { onEnd() }
        valueAnimator.start()
    }


    private fun showHideBios() {
        mVisible = !isCollapsed
        if (mVisible) {
            visibleText = allText
            firstItemView?.txtA?.text = visibleText
        } else {
            // Answers shorter than the preview length are left as they are; for example, a
            // 30-character answer is unchanged.
            if (allText.length < showTotalOnHide) {
                return
            } else {
                // For example, a 100-character answer becomes its first 40 characters plus "...",
                // 43 characters in all.
                visibleText = TextUtils.concat(
                    allText.subSequence(
                        0,
                        showTotalOnHide
                    ),
                    "..."
                ).toString()
            }
            visibleText?.let {
                firstItemView?.txtA?.text = visibleText
            }
        }
    }


    sealed class ViewType() {
        object Profile : ViewType()
        object BookingProProfile : ViewType()
    }
}
