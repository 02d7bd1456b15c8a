/*
 * Shows a list of question-and-answer pairs, with the first pair always visible and the rest in a
 * hidden section whose height animates open and shut. Assigning dataSourceBio rebuilds everything:
 * it inflates the binding, fills the first item and the hidden items, wires the toggle button and
 * posts a measurement of the hidden section's full height. Each toggle flips isExpanded, relabels
 * the button, switches the first answer between one ellipsized line and unlimited lines, and
 * animates the hidden section's height between 0 and that measured height.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.LayoutExpandableTextViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.LayoutQaItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegBioModel
import com.gallatro.usalinksystem.gallatro.utils.dpToPx

import android.widget.FrameLayout

class MSExpandableTextView : FrameLayout {

    /**
     * True until the first setExpanded call finishes, so that call animates in zero time.
     */
    private var isInitialLoad = true
    private var finalHeight: Int? = null
    private var isExpanded = false

    /**
     * Every assignment, including null or the same list, discards and rebuilds all child views.
     */
    var dataSourceBio: List<ProRegBioModel>? = null
        set(value) {
            field = value
            createView()
        }

    var layoutExpandable: LayoutExpandableTextViewBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun setExpanded(value: Boolean) {
        isExpanded = value
        layoutExpandable!!.buttonCollapseExpand.text = getTextCollapseExtendButton()
        if (value) {
            expand()
        } else {
            collapse()
        }
        // Uses the last measured height, or 0 if none has been stored yet; on a rebuild the first
        // call still runs before the new posted measurement.
        getValueAnimator(finalHeight ?: 0).start()
        isInitialLoad = false
    }

    private fun getTextCollapseExtendButton(): String {
        return if (isExpanded) {
            context.getString(R.string.id_341073)
        } else {
            context.getString(R.string.id_341106)
        }
    }

    private fun createView() {
        this.removeAllViews()

        isInitialLoad = true
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)

        layoutExpandable = LayoutExpandableTextViewBinding
            .inflate(layoutInflater)
        // Starts collapsed, and because isInitialLoad is true the hidden section snaps straight to
        // height 0.
        setExpanded(false)

        // Null or empty data leaves the first item unfilled and the hidden section empty.
        dataSourceBio?.takeIf { it.isNotEmpty() }?.let { list ->
            setQAItemData(
                list.firstOrNull()?.q,
                list.firstOrNull()?.a,
                layoutExpandable!!.layoutQaItemFirst
            )

            // the first item is shown above, the rest go into the hidden part
            for (i in 2..list.size) {
                val qaView = LayoutQaItemBinding
                    .inflate(layoutInflater)
                setQAItemData(list[i - 1].q, list[i - 1].a, qaView)
                layoutExpandable!!.layoutHiddenPart.addView(qaView.root)
            }
        }

        layoutExpandable!!.buttonCollapseExpand.setOnClickListener {
            setExpanded(!isExpanded)
        }
        this.addView(layoutExpandable?.root)
        // Posted so it runs after the root is added. Measuring UNSPECIFIED gives the full
        // content height, and 15 dp is added on top.
        layoutExpandable?.layoutHiddenPart?.post {
            layoutExpandable?.layoutHiddenPart?.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            val height = dpToPx(15).toInt()
            finalHeight = (layoutExpandable?.layoutHiddenPart?.measuredHeight ?: 0) + height
        }
    }

    private fun setQAItemData(q: String?, a: String?, qaView: LayoutQaItemBinding) {
        qaView.textViewQuestion.text = q
        qaView.textViewAnswer.text = a
    }

    private fun expand() {
        layoutExpandable?.let {
            it.layoutQaItemFirst.textViewAnswer.maxLines = Int.MAX_VALUE
            it.layoutQaItemFirst.textViewAnswer.ellipsize = null
        }
    }

    private fun collapse() {
        layoutExpandable?.let {
            it.layoutQaItemFirst.textViewAnswer.maxLines = 1
            it.layoutQaItemFirst.textViewAnswer.ellipsize = TextUtils.TruncateAt.END
        }
    }

    private fun getValueAnimator(finalHeight: Int): ValueAnimator {
        // Collapsing runs from finalHeight down to 0 and expanding from 0 up; with finalHeight
        // 400, expanding steps the hidden section's height from 0 to 400 over 600 ms.
        val animator =
            ValueAnimator.ofInt(
                if (isExpanded.not()) finalHeight else 0,
                if (isExpanded.not()) 0 else finalHeight
            )
        animator.duration = if (isInitialLoad) 0 else 600
        animator.addUpdateListener { valueAnimator ->
            val layoutParams =
                layoutExpandable?.layoutHiddenPart?.layoutParams
            // Reassigning the layout params is what makes the view request a new layout with the
            // changed height.
            layoutParams?.height = valueAnimator.animatedValue as Int
            layoutExpandable?.layoutHiddenPart?.layoutParams = layoutParams
        }

        return animator
    }
}
