/*
 * Binds the fragment_appt_asap layout, which holds an image and four text views. inflate produces
 * the root view and passes it to bind. bind resolves each child by id in a fixed order and then
 * builds the binding, so callers can write straight to the views. An exception replaces the
 * binding when a view is absent, which means a constructed instance never carries nulls.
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

public final class FragmentApptAsapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAsap;

  @NonNull
  public final MaterialTextView txtAsap;

  @NonNull
  public final MaterialTextView txtAsapPercent;

  @NonNull
  public final MaterialTextView txtAsapPrice;

  @NonNull
  public final MaterialTextView txtSurchargesTitle;

  /**
   * Reachable only from bind, after all five children are known to exist.
   */
  private FragmentApptAsapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAsap,
      @NonNull MaterialTextView txtAsap, @NonNull MaterialTextView txtAsapPercent,
      @NonNull MaterialTextView txtAsapPrice, @NonNull MaterialTextView txtSurchargesTitle) {
    this.rootView = rootView;
    this.imgAsap = imgAsap;
    this.txtAsap = txtAsap;
    this.txtAsapPercent = txtAsapPercent;
    this.txtAsapPrice = txtAsapPrice;
    this.txtSurchargesTitle = txtSurchargesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApptAsapBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApptAsapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is left to the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appt_asap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApptAsapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each step assigns id before searching, so breaking out of the block carries the failed id to
    // the error path.
    missingId: {
      id = R.id.img_asap;
      // The result type is inferred from the declared variable. A view under this id that is not
      // an ImageView raises ClassCastException here.
      ImageView imgAsap = ViewBindings.findChildViewById(rootView, id);
      if (imgAsap == null) {
        break missingId;
      }

      id = R.id.txt_asap;
      MaterialTextView txtAsap = ViewBindings.findChildViewById(rootView, id);
      if (txtAsap == null) {
        break missingId;
      }

      id = R.id.txt_asap_percent;
      MaterialTextView txtAsapPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtAsapPercent == null) {
        break missingId;
      }

      id = R.id.txt_asap_price;
      MaterialTextView txtAsapPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtAsapPrice == null) {
        break missingId;
      }

      id = R.id.txt_surcharges_title;
      MaterialTextView txtSurchargesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSurchargesTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root element has that type. Another root
      // type fails here with ClassCastException.
      return new FragmentApptAsapBinding((ConstraintLayout) rootView, imgAsap, txtAsap,
          txtAsapPercent, txtAsapPrice, txtSurchargesTitle);
    }
    // Only the first absent view is reported. For example, if img_asap and txt_asap_price were
    // both absent, the message names img_asap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
