/*
 * Binds the removal_preauthorized_payment_layout layout: a ConstraintLayout root with an
 * MSDividerLine divider and a footer text view. inflate builds the tree, adds it to a parent when
 * asked, and passes the root to bind. bind resolves both children by id and fails with a
 * NullPointerException naming the first one that is absent.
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

public final class RemovalPreauthorizedPaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's MSDividerLine, so the view with this id must be of that class, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MSDividerLine divider;

  @NonNull
  public final MaterialTextView txtFooter;

  private RemovalPreauthorizedPaymentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSDividerLine divider, @NonNull MaterialTextView txtFooter) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtFooter = txtFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemovalPreauthorizedPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemovalPreauthorizedPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.removal_preauthorized_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemovalPreauthorizedPaymentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The divider is looked up first, so when both children are absent the message names divider.
    missingId: {
      id = R.id.divider;
      MSDividerLine divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_footer;
      MaterialTextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is of another
      // type.
      return new RemovalPreauthorizedPaymentLayoutBinding((ConstraintLayout) rootView, divider,
          txtFooter);
    }
    // id holds the id of the lookup that returned null, converted here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
