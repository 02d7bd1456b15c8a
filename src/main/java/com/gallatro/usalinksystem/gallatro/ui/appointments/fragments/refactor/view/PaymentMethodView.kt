/*
 * Shows the payment card for an appointment and the consent checkbox that goes with it. setupView
 * first drops an expired card from DataManager.currentUser, then reads the card through
 * currentSession. It reports the agreement state to the delegate and wires navigation to card
 * selection. Finally it lays out either an empty state or the filled card, with the expired
 * styling applied on top of the filled one, so the private helpers must run in that order.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupPoolRequestOrderPaymentMethodBinding
import com.gallatro.usalinksystem.gallatro.domain.models.CreditCard

class PaymentMethodView : BaseView<ApptPaymentMethodData> {

    private val binding = ViewgroupPoolRequestOrderPaymentMethodBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun setupView(data: ApptPaymentMethodData) {
        // A missing user, card or flag all count as not expired.
        val hasExpiredMethod = DataManager.currentUser?.creditCard?.mIsExpired ?: false

        if (hasExpiredMethod) {
            DataManager.currentUser?.creditCard = null
        }

        // The card is read through currentSession rather than currentUser, so it may still be the
        // expired one; that case is styled at the end of setupView.
        val pm = DataManager.currentSession?.user?.creditCard

        // Resets the delegate to not agreed before the checkbox listener is attached, so the
        // caller starts from an unagreed state.
        if (data.isAccessiblePaymentMethod == true) {
            delegate?.onChangePaymentAgreement(false)
        }

        binding.checkboxAgreePayment.setOnCheckedChangeListener { _, isChecked ->
            delegate?.onChangePaymentAgreement(isChecked)
        }

        // Both flags are nullable, and a null in either one falls through to hiding the arrow
        // without setting a click listener here.
        if (data.hasPaymentMethodPreAuthorization == false && data.isAccessiblePaymentMethod == true) {
            binding.includePoolregTitle.imgNavigateSelectPm.visibility = VISIBLE
            binding.includePoolregTitle.root.setOnClickListener {
                delegate?.openPaymentMethodActivity()
            }
        } else {
            binding.includePoolregTitle.imgNavigateSelectPm.visibility = GONE
        }

        if (pm == null) {
            setupEmptyState()
        } else {
            setupFilledCreditCard(pm, data)

            // Runs after the filled setup, so its red text and hidden agreement views override
            // what setupFilledCreditCard set.
            if (pm.mIsExpired) {
                setupExpiredStateCreditCard()
            }
        }
    }

    /**
     * Resets the title typeface and fills brand, last 4 and expiry; the agreement text is built
     * from customerName.
     */
    private fun setupFilledCreditCard(creditCard: CreditCard, data: ApptPaymentMethodData) {
        binding.includePoolregTitle.textViewTitlePoolreq.typeface = Typeface.DEFAULT
        binding.includePoolregTitle.textViewTitlePoolreq.text = context.getString(R.string.payment_method)
        binding.includePoolregTitle.buttonEditCardPoolReq.visibility = GONE

        binding.tvCardBrand.text = creditCard.brand
        binding.tvCardLast4.text = "**** **** **** ${creditCard.last4}"
        binding.tvCardExpire.text = context.getString(R.string.exp_template, creditCard.expMonth, creditCard.expYear)

        binding.txtAgreePayment.text = context.getString(R.string.payment_agreement, data.customerName)
        binding.infoLayout.visibility = if (data.showPaymentAgreementSection) VISIBLE else GONE
    }

    private fun setupEmptyState() {
        binding.includePoolregTitle.textViewTitlePoolreq.text = context.getString(R.string.payment_method)
        binding.includePoolregTitle.buttonEditCardPoolReq.visibility = GONE
        // Forces the selection arrow visible even if the preauthorization check in setupView hid
        // it, because this runs afterwards.
        binding.includePoolregTitle.imgNavigateSelectPm.visibility = VISIBLE
        binding.tvCardBrand.text = context.getString(R.string.add_payment)
        binding.tvCardLast4.text = context.getString(R.string.id_151022)
        binding.tvCardExpire.visibility = GONE
        binding.tvAgreeToServicePayment.visibility = GONE
        binding.linearLayoutAgreePayment.visibility = GONE
        binding.layoutAgreement.visibility = GONE
    }

    private fun setupExpiredStateCreditCard() {
        binding.tvCardExpire.setTextColor(ContextCompat.getColor(context, R.color.red_ms))
        binding.tvAgreeToServicePayment.visibility = GONE
        binding.viewDivider0.visibility = VISIBLE
        binding.tvCardInfo.visibility = VISIBLE
        binding.tvCardInfo.setTextColor(ContextCompat.getColor(context, R.color.red_ms))
        binding.tvCardInfo.text = context.getString(R.string.id_151394)
        binding.linearLayoutAgreePayment.visibility = GONE
        binding.layoutAgreement.visibility = GONE
    }

    /**
     * Runs the base setup first, then passes layoutAgreement to the delegate's setupPrivacyAndTC.
     */
    override fun setupPrivacyAndTC() {
        super.setupPrivacyAndTC()
        delegate?.setupPrivacyAndTC(binding.layoutAgreement)
    }

}
