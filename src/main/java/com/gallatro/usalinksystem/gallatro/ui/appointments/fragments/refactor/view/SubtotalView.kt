/*
 * Renders one labelled money row, a title beside a value, from a SubtotalParams. setupView fills
 * defaults for a missing title or amount, then anchors the title left or right by editing a
 * ConstraintSet cloned from the root. It then sets opacity, value text and styling from the flags.
 * Every constructor inflates the binding first, so setupView can use it right away.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentApptSubtotalBinding
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal

class SubtotalView : BaseView<SubtotalParams> {

    private lateinit var binding: FragmentApptSubtotalBinding

    constructor(context: Context) : super(context) {
        binding = FragmentApptSubtotalBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = FragmentApptSubtotalBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = FragmentApptSubtotalBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setupView(data: SubtotalParams) {
        // A null title becomes "Subtotal" and a null amount becomes 0.0, which is then formatted
        // like any other total.
        val title: String = data.subtotalTitle ?: "Subtotal"
        val value: Double = data.subtotalValue ?: 0.0
        binding.txtSubtotalTitle.text = title

        when (data.subtitleAlign) {
            SubtotalAlignment.Left -> {
                setupLeftConstraint()
            }
            SubtotalAlignment.Right -> {
                setupRightConstraint()
            }
        }

        // Dims the row only when isInactive is exactly true; null counts as active.
        if (data.isInactive == true) {
            binding.root.alpha = 0.4f
        }

        // A non-null priceTag is shown as is, in place of the formatted amount.
        if (data.priceTag == null) {
            binding.txtSubtotalValue.text = value.getFormattedTotal()
        } else {
            binding.txtSubtotalValue.text = data.priceTag
        }

        // Non-subtotal rows switch both texts to Typeface.DEFAULT and light gray; subtotal rows
        // keep the layout's own styling.
        if (!data.isSubtotal) {
            binding.txtSubtotalTitle.typeface = Typeface.DEFAULT
            binding.txtSubtotalValue.typeface = Typeface.DEFAULT

            binding.txtSubtotalTitle.setTextColor(context.getColorCompat(R.color.ms_light_gray))
            binding.txtSubtotalValue.setTextColor(context.getColorCompat(R.color.ms_light_gray))
        }
    }

    /**
     * Pins the title vertically to the parent and its end to the value's start, so it sits right
     * before the value; applyTo writes the edited clone back onto the root.
     */
    private fun setupRightConstraint() {
        val set = ConstraintSet()
        set.clone(binding.root)

        set.connect(binding.txtSubtotalTitle.id, TOP, PARENT_ID, TOP)
        set.connect(binding.txtSubtotalTitle.id, BOTTOM, PARENT_ID, BOTTOM)
        set.connect(binding.txtSubtotalTitle.id, END, binding.txtSubtotalValue.id, START)

        set.applyTo(binding.root)
    }

    private fun setupLeftConstraint() {
        val set = ConstraintSet()
        set.clone(binding.root)

        // Clearing END first removes any existing end link, such as one set by
        // setupRightConstraint, so only the parent's start holds the title horizontally.
        set.clear(binding.txtSubtotalTitle.id, END)
        set.connect(binding.txtSubtotalTitle.id, TOP, PARENT_ID, TOP)
        set.connect(binding.txtSubtotalTitle.id, BOTTOM, PARENT_ID, BOTTOM)
        set.connect(binding.txtSubtotalTitle.id, START, PARENT_ID, START)

        set.applyTo(binding.root)
    }

    /**
     * setupView's when covers both objects without an else branch.
     */
    sealed class SubtotalAlignment {
        object Left : SubtotalAlignment()
        object Right : SubtotalAlignment()
    }

}
