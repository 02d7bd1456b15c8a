/*
 * Shows a payment agreement block: a checkbox whose state callers read through isAgreed, a
 * sentence naming the current user from DataManager, and a card whose outline can be turned red to
 * flag a problem. Every constructor inflates the same binding into this frame and sets full-width,
 * wrap-content layout params, so the binding exists before any method runs. setupView fills in the
 * text and passes the fragment manager down to layoutAgreement, and nothing here resets the red
 * outline once showError has set it.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.PmAgreementViewBinding

import kotlin.properties.Delegates

class AgreementPaymentView : FrameLayout {

    /**
     * Delegates.notNull throws if this is read before it is assigned, which is why each
     * constructor assigns it first.
     */
    private var binding: PmAgreementViewBinding by Delegates.notNull()

    constructor(context: Context) : super(context) {
        binding =
            PmAgreementViewBinding.inflate(LayoutInflater.from(context), this, true)
        this.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding =
            PmAgreementViewBinding.inflate(LayoutInflater.from(context), this, true)
        this.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding =
            PmAgreementViewBinding.inflate(LayoutInflater.from(context), this, true)
        this.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Reads the checkbox live, so the answer reflects the user's latest tap.
     */
    fun isAgreed(): Boolean {
        return binding.checkboxAgreePayment.isChecked
    }

    fun setupView(fragmentManager: FragmentManager) {
        binding.txtAgreePayment.text =
            "I, ${DataManager.currentUser?.getFullName()}, agree to receive the above services and pay the above amount."
        binding.layoutAgreement.setFragmentManager(fragmentManager)
    }

    fun showError() {
        binding.materialCard.strokeColor = ContextCompat.getColor(context, R.color.red_ms)
    }
}
