/*
 * A `FrameLayout` that inflates a multiple-image binding, adds its root as its only child, and
 * fills avatar slots from a list of image strings. Call `defaultState` to clear and hide the two
 * numbered avatars. `loadImages` then shows up to three slots, taken by index from the binding
 * root's children.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.LayoutMultipleImageBinding
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.loadInto
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.math.min

class MSMultipleImageView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var _layout: LayoutMultipleImageBinding? = null

    init {
        _layout = LayoutMultipleImageBinding.inflate(LayoutInflater.from(context))
        addView(_layout?.root)
    }

    val layout: LayoutMultipleImageBinding?
        get() = _layout

    /**
     * Only `userAvatar1` and `userAvatar2` are reset here; `userAvatar` keeps whatever drawable it
     * had.
     */
    fun defaultState() {
        _layout?.run {
            userAvatar1.setImageDrawable(null)
            userAvatar2.setImageDrawable(null)
            userAvatar1.isVisible = false
            userAvatar2.isVisible = false
        }
    }

    fun loadImages(imageList: List<String>) {
        _layout?.run {
            // For an empty list only `userAvatar` gets the placeholder, and no child visibility is
            // changed.
            if (imageList.isEmpty()) {
                userAvatar.setImageDrawable(context.getDrawableCompat(R.drawable.ic_person))
            } else {
                // The count is capped at three. For example, five URLs fill children 0, 1 and 2,
                // and a single URL fills only child 0.
                val count = min(3, imageList.size)
                for (i in 0 until count) {
                    // The root's first `count` children must all be `CircleImageView`, or this
                    // cast throws.
                    val view = root.getChildAt(i) as CircleImageView
                    view.isVisible = true
                    // Both an empty string and the `EMPTY_USER_IMAGE` sentinel fall back to the
                    // person placeholder; any other string is handed to `loadInto`.
                    if (imageList[i].isEmpty()) {
                        view.setImageDrawable(context.getDrawableCompat(R.drawable.ic_person))
                    } else if (imageList[i] == EMPTY_USER_IMAGE) {
                        view.setImageDrawable(context.getDrawableCompat(R.drawable.ic_person))
                    } else {
                        imageList[i].loadInto(view)
                    }
                }
            }
        }
    }

}
