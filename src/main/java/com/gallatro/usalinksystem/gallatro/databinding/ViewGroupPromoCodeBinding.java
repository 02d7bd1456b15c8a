/*
 * Gives typed references to the four child views of the promo code layout plus its
 * ConstraintLayout root. inflate builds R.layout.view_group_promo_code and passes the root to
 * bind, which looks up each id in turn and either constructs the binding or throws, naming the
 * first id it could not find.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final RelativeLayout promoCode;

  @NonNull
  public final MaterialTextView txtPromoSubtitle;

  @NonNull
  public final MaterialTextView txtPromoTitle;

  private ViewGroupPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRightArrow, @NonNull RelativeLayout promoCode,
      @NonNull MaterialTextView txtPromoSubtitle, @NonNull MaterialTextView txtPromoTitle) {
    this.rootView = rootView;
    this.imgRightArrow = imgRightArrow;
    this.promoCode = promoCode;
    this.txtPromoSubtitle = txtPromoSubtitle;
    this.txtPromoTitle = txtPromoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false return a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root; attaching, which needs a
    // non-null parent, happens below.
    View root = inflater.inflate(R.layout.view_group_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupPromoCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out here, skipping the remaining lookups and the constructor, with id
    // left at the failed id.
    missingId: {
      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.promo_code;
      RelativeLayout promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.txt_promo_subtitle;
      MaterialTextView txtPromoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_promo_title;
      MaterialTextView txtPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout, or it throws
      // ClassCastException.
      return new ViewGroupPromoCodeBinding((ConstraintLayout) rootView, imgRightArrow, promoCode,
          txtPromoSubtitle, txtPromoTitle);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
