/*
 * Renders a booking header from HeaderDataParams: setupView fills the status badge, title, ASAP
 * tag, avatar, rating, price and expiration, then dims parts of the layout when the booking is
 * inactive. Taps on the header and on the chat button go to delegate, which may be null, and then
 * the taps do nothing.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentHeaderBinding
import com.gallatro.usalinksystem.gallatro.utils.getAvatarImageOriginalUrl
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.loadInto
import com.gallatro.usalinksystem.gallatro.utils.setBadgeColor

class HeaderView : BaseView<HeaderDataParams> {

    /**
     * Inflated with this view as parent when the view is built, so every setupView call reuses the
     * same children.
     */
    private val binding: FragmentHeaderBinding =
        FragmentHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun setupView(data: HeaderDataParams) {
        with(binding) {
            // Opens the provider's profile only when a provider id is set and the viewer is not a
            // provider; otherwise the tap does nothing.
            root.setOnClickListener {
                if (data.serviceProvider != null && !data.isServiceProvider) {
                    delegate?.openProProfile(data.serviceProvider!!)
                }
            }
            includeUserData.statusName.root.setCardBackgroundColor(
                ContextCompat.getColor(context, R.color.background_gray)
            )
            // A missing statusStyle falls back to a gray dot, and the status text is then left
            // empty.
            includeUserData.statusName.statusTxt.setBadgeColor(
                data.statusStyle?.indicator ?: R.drawable.filled_circle_gray
            )

            includeUserData.statusName.statusTxt.text = data.statusStyle?.title
            includeUserData.title.text = data.userTitle
            // Only isAsap == true shows the tag; null and false both hide it.
            includeUserData.asapInclude.root.visibility =
                if (data.isAsap == true) VISIBLE else GONE

            // The default person icon goes in first, so a missing avatar, or one whose URL comes
            // back null, still shows an image.
            includeUserData.layoutImagePro.userAvatar.setImageDrawable(
                context.getDrawableCompat(
                    R.drawable.ic_person
                )
            )
            data.avatar?.let {
                getAvatarImageOriginalUrl(data.avatar!!)?.loadInto(
                    includeUserData.layoutImagePro.userAvatar
                )
            }
            includeUserData.appointmentRating.visibility =
                if (data.showRating) VISIBLE else GONE
            includeUserData.appointmentRating.rating = data.rating
            includeUserData.txtPrice.text = data.price
            if (data.canChat) {
                btnStartChat.visibility = VISIBLE
                btnStartChat.setOnClickListener {
                    delegate?.openMessageApplication(data.mask)
                }
            }
            setExpiration(data)
            // At 0.4 only the avatar, title and rating fade; price, status and the chat button
            // keep full opacity.
            if (data.isInactive) changeLayoutAlpha(0.4f)
        }
    }

    private fun changeLayoutAlpha(alpha: Float) {
        with(binding) {
            includeUserData.layoutImagePro.root.alpha = alpha
            includeUserData.title.alpha = alpha
            includeUserData.appointmentRating.alpha = alpha
        }
    }

    private fun setExpiration(data: HeaderDataParams) {
        with(binding) {
            includeUserData.txtApptExpiration.text = data.requestExpMsg
            // Null and empty messages both hide the line; for example, "" gives GONE.
            includeUserData.txtApptExpiration.visibility =
                if (data.requestExpMsg.isNullOrEmpty()) GONE else VISIBLE
        }
    }

}
