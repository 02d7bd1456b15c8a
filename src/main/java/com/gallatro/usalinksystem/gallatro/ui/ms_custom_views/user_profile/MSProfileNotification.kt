/*
 * Shows one profile banner whose text, background color, visibility and click arrow depend on a
 * notification type, read from layout attributes or set in code. The init block reads the
 * attributes, binds the inflated views and builds the banner. After that, the setters only store
 * values, and nothing changes on screen until rebuildView runs initNotificationView again and
 * re-adds the binding root. initNotificationView picks texts and a color from the type, the
 * session user held by DataManager and the needs-update list, then writes them into the views.
 * Color fields hold color resource ids, which are resolved only when applied.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupPromoCodeBinding
import com.gallatro.usalinksystem.gallatro.domain.models.InReview

class MSProfileNotification(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Inflated without a parent, so the root is attached by hand in rebuildView and can be
     * detached in clearView.
     */
    private val binding = ViewGroupPromoCodeBinding.inflate(LayoutInflater.from(context))
    private var onClickLayout: OnClickListener? = null
    private lateinit var relativeView: ConstraintLayout
    private lateinit var promoViewTitle: MaterialTextView
    private lateinit var promoViewSubTitle: MaterialTextView
    private lateinit var imageView: ImageView
    private var promoColor: Int = R.color.colorAccent
    private var promoTitleColor: Int = R.color.colorPrimary
    private var promoSubTitleColor: Int = R.color.colorPrimary
    private var promoTitle: String? = null
    private var promoSubtitle: String? = null
    private var notificationType: Int? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MSNotificationWidget, 0, 0)
        try {
            promoTitle = typedArray.getString(R.styleable.MSNotificationWidget_title_text)
            promoSubtitle = typedArray.getString(R.styleable.MSNotificationWidget_subtitle_text)
            // The attribute is read as a color resource id, because it is later resolved with
            // ContextCompat.getColor.
            promoColor = typedArray.getResourceId(R.styleable.MSNotificationWidget_bgrd_color, R.color.colorAccent)
            // Falls back to the None id when the attribute is absent, which makes the first build
            // hide the banner.
            notificationType = typedArray.getInt(R.styleable.MSNotificationWidget_notification_type, ProfileNotificationType.None.id)
        } finally {
            typedArray.recycle()
        }

        // The order matters: the lateinit view fields must be bound before initNotificationView
        // touches them. rebuildView then runs that method a second time before attaching the root.
        bindView()
        initNotificationView()
        rebuildView()
    }

    private fun bindView() {
        promoViewTitle = binding.txtPromoTitle
        promoViewSubTitle = binding.txtPromoSubtitle
        relativeView = binding.root
        imageView = binding.imgRightArrow
    }

    private fun setViewColorScheme(mainColor: Int, titleColor: Int, subtitleColor: Int) {
        relativeView.setBackgroundColor(ContextCompat.getColor(context, mainColor))
        promoViewTitle.setTextColor(ContextCompat.getColor(context, titleColor))
        promoViewSubTitle.setTextColor(ContextCompat.getColor(context, subtitleColor))
    }

    private fun initNotificationView() {
        // Any type other than None goes through the branches below. A type that matches no branch
        // still gets the attribute or setter texts and colors applied, and the promo code
        // visibility is left as it was.
        if (notificationType != null && notificationType != ProfileNotificationType.None.id) {
            val currentNotification = notificationType
            if (currentNotification == ProfileNotificationType.AccountBlocked.id) {
                promoColor = R.color.notificationBlocked
                promoTitle = context.getString(R.string.id_155993)
                promoSubtitle = context.getString(R.string.notification_blocked_subtitle)
                binding.promoCode.visibility = View.VISIBLE
            } else if (currentNotification == ProfileNotificationType.ProRequest.id) {
                initProRequestNotification()
                binding.promoCode.visibility = View.VISIBLE
            } else if (currentNotification == ProfileNotificationType.InReview.id) {
                provideNeedsUpdateNotification()
            } else if (currentNotification == ProfileNotificationType.PromotionalCode.id) {
                // Clearing both texts makes changeNotificationTitles mark the title and subtitle
                // views INVISIBLE, so they still keep their space.
                promoTitle = null
                promoSubtitle = null
                binding.promoCode.visibility = View.VISIBLE
            }
            // This runs even when provideNeedsUpdateNotification hid the banner for an empty list,
            // so the views are still updated while hidden.
            changeNotificationTitles()
            setViewColorScheme(promoColor, promoTitleColor, promoSubTitleColor)
            // The arrow shows only when a listener was stored before this build; a listener set
            // later needs another rebuildView.
            if (onClickLayout != null) {
                imageView.visibility = View.VISIBLE
                relativeView.setOnClickListener(onClickLayout)
            } else {
                imageView.visibility = View.GONE
                relativeView.setOnClickListener(null)
            }
        } else {
            binding.promoCode.visibility = View.GONE
        }
    }

    private fun provideNeedsUpdateNotification() {
        // Exactly one item picks a message by its id, and an empty list hides the banner. A null
        // list, or one with two or more items, falls to the generic needs-attention message. For
        // example, a list of three items ends in setNeedsUpdateMultiple and leaves the banner
        // visibility unchanged.
        if (needsUpdateList != null && needsUpdateList?.size == 1) {
            val firstItem = needsUpdateList?.firstOrNull()
            firstItem?.let { item ->
                val isProfessional = DataManager.currentSession?.user?.professional ?: false
                if (item.id == NeedsUpdateType.DriverLicense.id) {
                    promoColor = R.color.notificationBlocked
                    promoTitle = context.getString(R.string.notify_dl_pro_title)
                    if (isProfessional) {
                        promoSubtitle = context.getString(R.string.notify_dl_pro_subtitle)
                    } else {
                        promoSubtitle = context.getString(R.string.notify_dl_client_subtitle)
                    }
                } else if (item.id == NeedsUpdateType.Avatar.id) {
                    promoColor = R.color.notificationBlocked
                    if (isProfessional) {
                        promoTitle = context.getString(R.string.notify_avatar_pro_title)
                        promoSubtitle = context.getString(R.string.notify_dl_pro_subtitle)
                    } else {
                        promoTitle = context.getString(R.string.notify_avatar_client_title)
                        promoSubtitle = context.getString(R.string.notify_dl_client_subtitle)
                    }
                } else if (item.id == NeedsUpdateType.Bio.id) {
                    promoColor = R.color.notificationInReview
                    promoTitle = context.getString(R.string.notify_bio_title)
                    promoSubtitle = context.getString(R.string.notify_bio_subtite)
                } else if (item.id == NeedsUpdateType.Services.id) {
                    promoColor = R.color.notificationBlocked
                    promoTitle = "Services needs update title"
                    promoSubtitle = "Services needs update subtitle"
                } else {
                    // A single item with an unrecognised id gets the same generic message as a
                    // list with several items.
                    setNeedsUpdateMultiple()
                }
                binding.promoCode.visibility = View.VISIBLE
            }
        } else if (needsUpdateList != null && needsUpdateList?.isEmpty() == true) {
            binding.promoCode.visibility = View.GONE
        } else {
            setNeedsUpdateMultiple()
        }
    }

    private fun setNeedsUpdateMultiple() {
        promoColor = R.color.notificationBlocked
        promoTitle = context.getString(R.string.notify_need_attention)
        promoSubtitle = context.getString(R.string.notify_needs_attention_subtitle)
    }

    private fun initProRequestNotification() {
        // Without a pro request, no field changes, so the attribute or setter texts and color
        // remain.
        val proRequest = DataManager.currentSession?.user?.proRequest
        proRequest?.let {
            // Status codes of the pro request
            if (proRequest.status == 2) {
                promoTitle = context.getString(R.string.schedule_on_boarding)
                promoSubtitle = context.getString(R.string.notify_schedule_subtitle)
            } else if (proRequest.status == 8) {
                promoColor = R.color.notificationBlocked
                promoTitle = context.getString(R.string.id_151144)
                promoSubtitle = context.getString(R.string.id_151145)
            } else if (proRequest.status == 4) {
                promoColor = R.color.notificationBlocked
                promoTitle = context.getString(R.string.notify_missing_info)
                promoSubtitle = context.getString(R.string.notify_missing_info_subtitle)
            } else if (proRequest.status == 5) {
                promoColor = R.color.notificationBlocked
                promoTitle = context.getString(R.string.notify_app_rejected_title)
                promoSubtitle = context.getString(R.string.notify_app_rejected_subtitle)
            } else {
                // Any other status keeps the current subtitle and only replaces the title and
                // color.
                promoColor = R.color.notificationInReview
                promoTitle = context.getString(R.string.notify_missing_title)
            }
        }
    }

    private fun changeNotificationTitles() {
        // Blank or null text hides the view as INVISIBLE rather than GONE, so the layout height
        // stays the same.
        if (!promoTitle.isNullOrBlank()) {
            promoViewTitle.text = promoTitle
            promoViewTitle.visibility = View.VISIBLE
        } else {
            promoViewTitle.visibility = View.INVISIBLE
        }
        if (!promoSubtitle.isNullOrBlank()) {
            promoViewSubTitle.text = promoSubtitle
            promoViewSubTitle.visibility = View.VISIBLE
        } else {
            promoViewSubTitle.visibility = View.INVISIBLE
        }
    }

    /**
     * Detaches only the banner root; rebuildView attaches it again.
     */
    fun clearView() {
        removeView(binding.root)
    }

    fun rebuildView() {
        // Removing all children first keeps the root from being added twice, which would throw
        // because a view can have only one parent.
        removeAllViews()
        initNotificationView()
        addView(binding.root)
    }

    fun setNotificationType(type: Int) {
        notificationType = type
    }

    fun setNeedsUpdateData(needsUpdateList: ArrayList<InReview>?) {
        this.needsUpdateList = needsUpdateList
    }

    /**
     * Declared after the init block, so its null initializer runs after the first build. During
     * that build the field still reads as null, and an InReview type shows the generic message.
     */
    private var needsUpdateList: ArrayList<InReview>? = null

    fun setPromoBackground(promoColor: Int) {
        this.promoColor = promoColor
    }

    /**
     * Despite its name, this sets the title text color resource, which is applied on the next
     * build.
     */
    fun setPromoTitleBackground(promoColor: Int) {
        this.promoTitleColor = promoColor
    }

    /**
     * Sets the subtitle text color resource, which is applied on the next build.
     */
    fun setPromoSubTitleBackground(promoColor: Int) {
        this.promoSubTitleColor = promoColor
    }

    /**
     * The default argument is stored like any other title and shows only after rebuildView.
     */
    fun setPromoTitle(promoTitle: String = "Driver License") {
        this.promoTitle = promoTitle
    }

    fun setPromoSubTitle(promoSubTitle: String) {
        this.promoSubtitle = promoSubTitle
    }

    fun setOnLayoutClickListener(onClickListener: OnClickListener) {
        onClickLayout = onClickListener
    }
}
