/*
 * Builds a full-size horizontal image pager with a pagination row laid over it and, when the
 * watermark attribute is set, a clickable badge on top. The constructor reads that attribute and
 * inflates the pagination. renderSlider then adds the pager and the pagination as children.
 * Callers supply images through setViewPagerAdapter. Page changes flow from the pager's callback
 * to the position label and to the currentPosition listener, while the prev and next buttons move
 * the pager with animated scrolls.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.slider

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.SliderPaginationViewBinding
import com.gallatro.usalinksystem.gallatro.ui.common.adapters.slider.ImageCarouselAdapter
import com.gallatro.usalinksystem.gallatro.utils.dpToPx
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class MSPortfolioSlider(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val viewPager: ViewPager2 = ViewPager2(context)
    private var paginationGravity = Gravity.BOTTOM
    private val pagination: SliderPaginationViewBinding
    /**
     * Invoked with no arguments when the watermark badge is tapped; while it is null, taps do
     * nothing.
     */
    var onBadgeIconClick: (() -> Unit)? = null
    /**
     * Receives the selected page index after each page change, e.g. 2 when the third image is
     * shown.
     */
    var currentPosition: ((Int) -> Unit)? = null

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.SliderAttrs, 0, 0).apply {
            try {
                if (getDrawable(R.styleable.SliderAttrs_slider_watermark) != null)
                    // When the watermark attribute holds a drawable, a clickable badge is added as
                    // a child.
                    addView(getDrawable(R.styleable.SliderAttrs_slider_watermark)?.let { setWatermark(it) })
            } catch (e: Exception) {
                // A failure while reading the attribute is shown as a toast of its message, and
                // construction continues.
                e.message?.toastMe()
            }
        }
        // The pagination must be inflated before renderSlider, because renderSlider adds its root
        // and the page callback writes to its label.
        pagination = setPagination()
        renderSlider()
    }

    /**
     * Zero while no adapter is set, so the label and the next-button check treat an empty pager as
     * having no pages.
     */
    private fun getPagerSize(): Int = viewPager.adapter?.itemCount ?: 0

    private fun renderSlider() {
        // Re-adds the pager first and the pagination above it, so the pager stays below the
        // pagination row and any watermark added in init stays on top.
        removeView(viewPager)
        removeView(pagination.root)
        addView(setViewPager(), 0)
        pagination.paginationParentLayout.setVerticalGravity(paginationGravity)
        pagination.paginationParentLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL)
        addView(pagination.root, 1)
    }

    private fun setWatermark(drawable: Drawable): ImageView {
        val watermark = ImageView(context)
        // The badge is a 48dp square offset 10dp from the start and top; dpToPx results are
        // truncated to whole pixels.
        val watermarkDimen = 48.dpToPx().toInt()
        val start = 10.dpToPx().toInt()
        val top = 10.dpToPx().toInt()
        watermark.layoutParams = LinearLayout.LayoutParams(
            watermarkDimen,
            watermarkDimen, Gravity.CENTER.toFloat()
        )
        // The cast holds because LinearLayout.LayoutParams extends MarginLayoutParams; the params
        // are assigned back so the margins take effect.
        val params = watermark.layoutParams as MarginLayoutParams
        params.setMargins(start, top, 0, 0)
        watermark.layoutParams = params
        watermark.setImageDrawable(drawable)
        watermark.setOnClickListener { onBadgeIconClick?.invoke() }
        return watermark
    }

    private fun setViewPager(): ViewPager2 {
        viewPager.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        currentPosition?.invoke(viewPager.currentItem)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The label is formatted with a 1-based index and the item count, so page 0 of a
                // 5-item adapter passes 1 and 5.
                pagination.imagePosition.text =
                    pagination.root.context.getString(
                        R.string.id_221213,
                        position + 1,
                        getPagerSize()
                    )
                currentPosition?.invoke(position)
            }
        })
        return viewPager
    }

    private fun setPagination(): SliderPaginationViewBinding {
        val binding = SliderPaginationViewBinding.inflate(LayoutInflater.from(context), this, false)

        // Back is ignored on the first page, so the index never goes below zero.
        binding.prevImage.setOnClickListener { if (viewPager.currentItem > 0) scrollTo(viewPager.currentItem - 1) }
        binding.nextImage.setOnClickListener { if (viewPager.currentItem < getPagerSize()) scrollTo(viewPager.currentItem + 1) }
        return binding
    }

    /**
     * Animated jump; both pagination buttons go through here.
     */
    private fun scrollTo(position: Int) { viewPager.setCurrentItem(position, true) }

    /**
     * Re-adds the pager and pagination so the new gravity applies; the badge stays.
     */
    fun setPaginationGravity(paginationGravity: Int) {
        this.paginationGravity = paginationGravity
        renderSlider()
    }

    fun setViewPagerAdapter(adapter: ImageCarouselAdapter<*>, imagePosition: Int = 0) {
        viewPager.adapter = adapter
        // Jumps to the requested start image without animation; each call replaces the pager's
        // adapter.
        viewPager.setCurrentItem(imagePosition, false)
    }

    fun setPaginationVisibility(isVisible: Boolean){
        pagination.root.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    fun hidePagination(){ pagination.root.visibility = View.GONE }
    fun showPagination(){ pagination.root.visibility = View.VISIBLE }
}
