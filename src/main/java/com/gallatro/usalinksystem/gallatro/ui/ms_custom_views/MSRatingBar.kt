/*
 * A row of tappable star images. Any change to numStars or rating, and each onDraw call, clears
 * the children and rebuilds the stars from the current values. Each star carries its 1-based
 * position as a tag. A click sets rating from that tag, which triggers a rebuild, and then
 * notifies the listener. readOnly, the star size and the drawables are applied only at the next
 * rebuild.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat

class MSRatingBar : LinearLayout, View.OnClickListener {
    /**
     * During attribute parsing this setter builds stars before the size and drawables are read.
     * The final initView call in the constructor rebuilds with all attributes applied.
     */
    var numStars: Int = 5
        set(value) {
            field = value
            initView()
        }

    var rating: Int = 1
        set(value) {
            field = value
            initView()
        }

    var starWidth: Float = 50f
    var starHeight: Float = 50f

    private var filledStar: Int = R.drawable.ic_rating_active1
    private var emptyStar: Int = R.drawable.ic_rating_inactive1

    var readOnly: Boolean = false
    private var onRatingChangedDelegate: OnRatingChangedListener? = null

    /**
     * This constructor never calls initView, so the row stays empty until a property is set or
     * onDraw runs.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MSRatingBar)

        numStars = typedArray.getInt(R.styleable.MSRatingBar_numStars, 5)
        rating = typedArray.getInt(R.styleable.MSRatingBar_rating, 1)
        starHeight = typedArray.getDimension(R.styleable.MSRatingBar_starHeight, 50f)
        starWidth = typedArray.getDimension(R.styleable.MSRatingBar_starWidth, 50f)
        readOnly = typedArray.getBoolean(R.styleable.MSRatingBar_readOnly, false)
        filledStar = typedArray.getResourceId(R.styleable.MSRatingBar_filledStar, R.drawable.ic_rating_active1)
        emptyStar = typedArray.getResourceId(R.styleable.MSRatingBar_emptyStar, R.drawable.ic_rating_inactive1)

        // Don't forget this
        typedArray.recycle()
        orientation = HORIZONTAL
        initView()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        initView()
    }

    private fun initView() {
        removeAllViews()

        // With numStars 5 and rating 3, stars 1 to 3 get the filled image and 4 and 5 the empty
        // one. A rating of 0 leaves all five empty, and numStars 0 builds nothing.
        for (i in 1..numStars) {
            createRatingItem(i, if (i <= rating) filledStar else emptyStar)
        }
    }

    private fun createRatingItem(index: Int, img: Int) {
        val starIv = ImageView(context)
        starIv.layoutParams = LinearLayout.LayoutParams(starWidth.toInt(), starHeight.toInt())
        starIv.setImageDrawable(context.getDrawableCompat(img))

        // onClick reads this index back as the new rating.
        starIv.tag = index
        // The padding values are in pixels, not dp.
        starIv.setPadding(5, 0, 5, 0)
        // The listener is attached only while building, so a change to readOnly takes effect at
        // the next rebuild.
        if (!readOnly) starIv.setOnClickListener(this)

        addView(starIv)
    }

    override fun onClick(v: View?) {
        if (v is ImageView) {
            // Assigning rating rebuilds all stars before the listener hears the new value.
            rating = v.tag as Int
            onRatingChangedDelegate?.onRatingChanged(rating)
        }
    }

    fun setOnRatingChangedListener(onRatingChangedDelegate: OnRatingChangedListener) {
        this.onRatingChangedDelegate = onRatingChangedDelegate
    }

    interface OnRatingChangedListener {
        fun onRatingChanged(rating: Int)
    }
}
