/*
 * A vertical LinearLayout that inflates a title layout and sets its text and size from XML
 * attributes, or sets the text later through setTitle.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.MsDottedTextViewLayoutBinding

class MSDottedTextView : LinearLayout {

    private var binding: MsDottedTextViewLayoutBinding? = null

    /**
     * With no attributes, the title starts as the layout's own text until setTitle is called.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        binding = MsDottedTextViewLayoutBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        binding = MsDottedTextViewLayoutBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
        val styledAttrs: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MSDottedTextView)

        val title = styledAttrs.getString(R.styleable.MSDottedTextView_dotted_a_title)
        // getDimension returns pixels, and 0 when the attribute is absent, so the layout's own
        // size stays unless a positive size is given.
        val textSize = styledAttrs.getDimension(R.styleable.MSDottedTextView_dotted_b_textSize, 0f)

        binding?.titleTextView?.text = title
        if(textSize > 0){
            binding?.titleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
        }


        // The TypedArray is returned to the system once both values have been read.
        styledAttrs.recycle()
    }

    fun setTitle(title: String){
        binding?.titleTextView?.text = title
    }


}
