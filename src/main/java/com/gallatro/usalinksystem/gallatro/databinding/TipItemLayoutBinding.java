/*
 * Binds a tip item, a LinearLayout root holding an amount text, an image and a title text. bind
 * looks up those three children by ID and reuses the root itself as tipLayout. The same layout can
 * therefore be inflated alone or bound from an include's root inside a larger screen.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class TipItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tipAmount;

  @NonNull
  public final ImageView tipImage;

  /**
   * Refers to the same object as rootView and getRoot(); it is public while rootView is private.
   */
  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final MaterialTextView tipTitle;

  private TipItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tipAmount,
      @NonNull ImageView tipImage, @NonNull LinearLayout tipLayout,
      @NonNull MaterialTextView tipTitle) {
    this.rootView = rootView;
    this.tipAmount = tipAmount;
    this.tipImage = tipImage;
    this.tipLayout = tipLayout;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and the root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tip_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    // tipLayout needs no lookup, so only tip_amount, tip_image and tip_title can ever be reported
    // as missing.
    missingId: {
      id = R.id.tip_amount;
      MaterialTextView tipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipAmount == null) {
        break missingId;
      }

      id = R.id.tip_image;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      // The root view itself is the tip layout.
      LinearLayout tipLayout = (LinearLayout) rootView;

      id = R.id.tip_title;
      MaterialTextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as tipLayout, after the earlier cast
      // has already required it to be a LinearLayout.
      return new TipItemLayoutBinding((LinearLayout) rootView, tipAmount, tipImage, tipLayout,
          tipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
