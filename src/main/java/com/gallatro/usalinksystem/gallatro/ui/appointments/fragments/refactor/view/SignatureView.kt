/*
 * Wraps a signature pad and passes its events to the inherited nullable delegate. setupView must
 * run first, because it registers this view as the pad's listener and wires up the clear link.
 * After that, each start, end and clear of the pad reaches the delegate.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater

import com.gallatro.usalinksystem.gallatro.databinding.ApptClientSignatureFragmentBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.SignatureViewListener
import com.gallatro.usalinksystem.gallatro.utils.toBase64

class SignatureView : BaseView<Unit>, SignatureViewListener {
    private var binding: ApptClientSignatureFragmentBinding =
        ApptClientSignatureFragmentBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setupView(data: Unit) {
        binding.viewSignature.setListener(this)
        binding.txtClearSignature.setOnClickListener { clearSignature() }
    }

    /**
     * Pixel counts sent while drawing are ignored.
     */
    override fun onDrawSign(totalPixels: Long) = Unit

    override fun onStartSign() {
        delegate?.onStartSign()
    }

    override fun onEndSign() {
        // Each end of a stroke encodes the whole pad bitmap again, so the delegate receives the
        // complete signature so far as a Base64 PNG.
        delegate?.onEndSign(getBase64Signature())
    }

    override fun setupPrivacyAndTC() {
        super.setupPrivacyAndTC()
        // The base behaviour runs first, then the delegate gets the agreement layout.
        delegate?.setupPrivacyAndTC(binding.layoutAgreement)
    }

    private fun getBase64Signature(): String {
        val signature = binding.viewSignature.bitmap
        return signature.toBase64(Bitmap.CompressFormat.PNG)
    }

    private fun clearSignature() {
        // The pad is emptied before the delegate is told, so it sees the cleared state.
        binding.viewSignature.clearSignature()
        delegate?.onClearSignature()
    }

}
