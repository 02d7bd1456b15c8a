/*
 * Gives typed access to the three required children of the ASAP direct-request layout: two
 * MaterialTextViews and an MSDividerLine. Instances come from inflate, which inflates the layout
 * and delegates to bind, or from bind on an existing root; bind throws unless all three children
 * are found.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

@SuppressWarnings({"all", "deprecation"})
public final class AsapDirectRequestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView asapPrice;

  @NonNull
  public final MSDividerLine surchargesDivider;

  @NonNull
  public final MaterialTextView textViewTitleSurcharges;

  private AsapDirectRequestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView asapPrice, @NonNull MSDividerLine surchargesDivider,
      @NonNull MaterialTextView textViewTitleSurcharges) {
    this.rootView = rootView;
    this.asapPrice = asapPrice;
    this.surchargesDivider = surchargesDivider;
    this.textViewTitleSurcharges = textViewTitleSurcharges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsapDirectRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsapDirectRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the parent only informs the root's
    // layout params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.asap_direct_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsapDirectRequestLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the exception can name whichever view was missing, such as
    // surcharges_divider when asap_price was found first.
    missingId: {
      id = R.id.asap_price;
      MaterialTextView asapPrice = ViewBindings.findChildViewById(rootView, id);
      if (asapPrice == null) {
        break missingId;
      }

      id = R.id.surcharges_divider;
      MSDividerLine surchargesDivider = ViewBindings.findChildViewById(rootView, id);
      if (surchargesDivider == null) {
        break missingId;
      }

      id = R.id.textView_title_surcharges;
      MaterialTextView textViewTitleSurcharges = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSurcharges == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast fails with ClassCastException for any other
      // root type.
      return new AsapDirectRequestLayoutBinding((ConstraintLayout) rootView, asapPrice,
          surchargesDivider, textViewTitleSurcharges);
    }
    // The resource name makes the exception message readable instead of showing a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
