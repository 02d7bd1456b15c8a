/*
 * Holds direct references to the views of the fragment_discount layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up all twenty child views by id in a fixed order and only then calls the private
 * constructor, so a finished binding has no null view field. If an id is not found, bind stops at
 * that id and throws a NullPointerException that names it. getRoot returns the ConstraintLayout
 * that was passed to bind.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.SwipeableLayout;

public final class FragmentDiscountBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed only through getRoot; it is typed as ConstraintLayout
     * because bind casts the passed view to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and is set once by the constructor from a view that bind has
     * already checked is non-null. Callers read these fields directly instead of calling
     * findViewById.
     */
    @NonNull
    public final MSDividerLine discountDivider;

    @NonNull
    public final MaterialTextView giftCardBalance;

    @NonNull
    public final MSDividerLine giftDivider;

    @NonNull
    public final MaterialTextView giftTitle;

    @NonNull
    public final MaterialTextView happyCreditBalance;

    @NonNull
    public final MSDividerLine happyCreditDivider;

    @NonNull
    public final MaterialTextView happyCreditTitle;

    @NonNull
    public final ImageView iconChevronGift;

    @NonNull
    public final ImageView iconChevronHappyCredit;

    @NonNull
    public final ImageView iconGift;

    @NonNull
    public final ImageView iconHappyCredit;

    @NonNull
    public final ImageView iconTip;

    @NonNull
    public final SwipeableLayout rlDiscount;

    @NonNull
    public final SwipeableLayout rlGiftCard;

    @NonNull
    public final SwipeableLayout rlHappyCredit;

    @NonNull
    public final MaterialTextView textViewGiftCardAmount;

    @NonNull
    public final MaterialTextView textViewHappyCreditAmount;

    @NonNull
    public final MaterialTextView textViewPromoAmount;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView txtPromocodeId;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. Many parameters
     * share a type, so swapping two of them in the call from bind would still compile but would
     * bind the wrong views.
     */
    private FragmentDiscountBinding(@NonNull ConstraintLayout rootView,
            @NonNull MSDividerLine discountDivider, @NonNull MaterialTextView giftCardBalance,
            @NonNull MSDividerLine giftDivider, @NonNull MaterialTextView giftTitle,
            @NonNull MaterialTextView happyCreditBalance,
            @NonNull MSDividerLine happyCreditDivider,
            @NonNull MaterialTextView happyCreditTitle, @NonNull ImageView iconChevronGift,
            @NonNull ImageView iconChevronHappyCredit, @NonNull ImageView iconGift,
            @NonNull ImageView iconHappyCredit, @NonNull ImageView iconTip,
            @NonNull SwipeableLayout rlDiscount, @NonNull SwipeableLayout rlGiftCard,
            @NonNull SwipeableLayout rlHappyCredit, @NonNull MaterialTextView textViewGiftCardAmount,
            @NonNull MaterialTextView textViewHappyCreditAmount,
            @NonNull MaterialTextView textViewPromoAmount, @NonNull MaterialTextView title,
            @NonNull MaterialTextView txtPromocodeId) {
        this.rootView = rootView;
        this.discountDivider = discountDivider;
        this.giftCardBalance = giftCardBalance;
        this.giftDivider = giftDivider;
        this.giftTitle = giftTitle;
        this.happyCreditBalance = happyCreditBalance;
        this.happyCreditDivider = happyCreditDivider;
        this.happyCreditTitle = happyCreditTitle;
        this.iconChevronGift = iconChevronGift;
        this.iconChevronHappyCredit = iconChevronHappyCredit;
        this.iconGift = iconGift;
        this.iconHappyCredit = iconHappyCredit;
        this.iconTip = iconTip;
        this.rlDiscount = rlDiscount;
        this.rlGiftCard = rlGiftCard;
        this.rlHappyCredit = rlHappyCredit;
        this.textViewGiftCardAmount = textViewGiftCardAmount;
        this.textViewHappyCreditAmount = textViewHappyCreditAmount;
        this.textViewPromoAmount = textViewPromoAmount;
        this.title = title;
        this.txtPromocodeId = txtPromocodeId;
    }

    /**
     * Returns the same view that was passed to bind, unchanged, on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching. With a null parent the
     * inflater has no container to build layout params for, so the root's layout_ attributes from
     * the XML are dropped.
     */
    @NonNull
    public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asks to attach, because
        // with false the inflater returns the new layout root itself rather than the parent, and
        // bind needs that root. The parent is still passed so the root gets layout params suited
        // to that container.
        View root = inflater.inflate(R.layout.fragment_discount, parent, false);
        // Attaching is done by hand here instead. A true flag with a null parent reaches addView
        // on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding only when every required child is found. The labeled block lets any
     * failed lookup jump straight to the error path below, with id still holding the failing
     * resource id.
     */
    @NonNull
    public static FragmentDiscountBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Lookups stop at the first missing view. For example, if gift_divider were absent,
        // discount_divider and gift_card_balance would be found, the gift_divider check would
        // break out with id set to R.id.gift_divider, and no later id would be looked up, so only
        // that first gap is reported.
        missingId: {
            id = R.id.discount_divider;
            // The result is cast to the declared local type, so a view of a different class under
            // this id fails with ClassCastException instead of taking the missing-view path.
            MSDividerLine discountDivider = ViewBindings.findChildViewById(rootView, id);
            if (discountDivider == null) {
                break missingId;
            }

            id = R.id.gift_card_balance;
            MaterialTextView giftCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (giftCardBalance == null) {
                break missingId;
            }

            id = R.id.gift_divider;
            MSDividerLine giftDivider = ViewBindings.findChildViewById(rootView, id);
            if (giftDivider == null) {
                break missingId;
            }

            id = R.id.gift_title;
            MaterialTextView giftTitle = ViewBindings.findChildViewById(rootView, id);
            if (giftTitle == null) {
                break missingId;
            }

            id = R.id.happy_credit_balance;
            MaterialTextView happyCreditBalance = ViewBindings.findChildViewById(rootView, id);
            if (happyCreditBalance == null) {
                break missingId;
            }

            id = R.id.happy_credit_divider;
            MSDividerLine happyCreditDivider = ViewBindings.findChildViewById(rootView, id);
            if (happyCreditDivider == null) {
                break missingId;
            }

            id = R.id.happy_credit_title;
            MaterialTextView happyCreditTitle = ViewBindings.findChildViewById(rootView, id);
            if (happyCreditTitle == null) {
                break missingId;
            }

            id = R.id.icon_chevron_gift;
            ImageView iconChevronGift = ViewBindings.findChildViewById(rootView, id);
            if (iconChevronGift == null) {
                break missingId;
            }

            id = R.id.icon_chevron_happy_credit;
            ImageView iconChevronHappyCredit = ViewBindings.findChildViewById(rootView, id);
            if (iconChevronHappyCredit == null) {
                break missingId;
            }

            id = R.id.icon_gift;
            ImageView iconGift = ViewBindings.findChildViewById(rootView, id);
            if (iconGift == null) {
                break missingId;
            }

            id = R.id.icon_happy_credit;
            ImageView iconHappyCredit = ViewBindings.findChildViewById(rootView, id);
            if (iconHappyCredit == null) {
                break missingId;
            }

            id = R.id.icon_tip;
            ImageView iconTip = ViewBindings.findChildViewById(rootView, id);
            if (iconTip == null) {
                break missingId;
            }

            id = R.id.rl_discount;
            SwipeableLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
            if (rlDiscount == null) {
                break missingId;
            }

            id = R.id.rl_gift_card;
            SwipeableLayout rlGiftCard = ViewBindings.findChildViewById(rootView, id);
            if (rlGiftCard == null) {
                break missingId;
            }

            id = R.id.rl_happy_credit;
            SwipeableLayout rlHappyCredit = ViewBindings.findChildViewById(rootView, id);
            if (rlHappyCredit == null) {
                break missingId;
            }

            id = R.id.text_view_gift_card_amount;
            MaterialTextView textViewGiftCardAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewGiftCardAmount == null) {
                break missingId;
            }

            id = R.id.text_view_happy_credit_amount;
            MaterialTextView textViewHappyCreditAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewHappyCreditAmount == null) {
                break missingId;
            }

            id = R.id.text_view_promo_amount;
            MaterialTextView textViewPromoAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewPromoAmount == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txt_promocode_id;
            MaterialTextView txtPromocodeId = ViewBindings.findChildViewById(rootView, id);
            if (txtPromocodeId == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null. The cast throws
            // ClassCastException if the view passed to bind is not a ConstraintLayout, even though
            // every lookup succeeded.
            return new FragmentDiscountBinding((ConstraintLayout) rootView, discountDivider,
                    giftCardBalance, giftDivider, giftTitle, happyCreditBalance, happyCreditDivider,
                    happyCreditTitle, iconChevronGift, iconChevronHappyCredit, iconGift,
                    iconHappyCredit, iconTip, rlDiscount, rlGiftCard, rlHappyCredit,
                    textViewGiftCardAmount, textViewHappyCreditAmount, textViewPromoAmount, title,
                    txtPromocodeId);
        }
        // Turns the numeric id of the first missing view into its full resource name for the
        // message; getResourceName throws Resources.NotFoundException if the id has no name in
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
