/*
 * Binds the ratings_common_empty_view layout, an empty-state panel inside a ConstraintLayout root
 * with an image, a title, a subtitle, helper text and a start-booking button. inflate builds the
 * tree and passes its root to bind, which resolves the five children by id in a fixed order and
 * builds one instance that holds them. Any absent child stops binding with a NullPointerException
 * naming its id, so every layout version bound by this class must keep all five ids.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class RatingsCommonEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartBooking;

  @NonNull
  public final MaterialTextView emptyViewHelperTxt;

  @NonNull
  public final ImageView emptyViewImg;

  @NonNull
  public final MaterialTextView emptyViewSubtitle;

  @NonNull
  public final MaterialTextView emptyViewTitle;

  private RatingsCommonEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartBooking, @NonNull MaterialTextView emptyViewHelperTxt,
      @NonNull ImageView emptyViewImg, @NonNull MaterialTextView emptyViewSubtitle,
      @NonNull MaterialTextView emptyViewTitle) {
    this.rootView = rootView;
    this.btnStartBooking = btnStartBooking;
    this.emptyViewHelperTxt = emptyViewHelperTxt;
    this.emptyViewImg = emptyViewImg;
    this.emptyViewSubtitle = emptyViewSubtitle;
    this.emptyViewTitle = emptyViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingsCommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingsCommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but adding to it happens only below when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ratings_common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingsCommonEmptyViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run button, helper text, image, subtitle, title, and id is updated before each one.
    // Example: with only emptyViewImg absent, the first two lookups succeed, the third returns
    // null, and the message names emptyViewImg.
    missingId: {
      id = R.id.btnStartBooking;
      MaterialButton btnStartBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnStartBooking == null) {
        break missingId;
      }

      id = R.id.emptyViewHelperTxt;
      MaterialTextView emptyViewHelperTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewHelperTxt == null) {
        break missingId;
      }

      id = R.id.emptyViewImg;
      ImageView emptyViewImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImg == null) {
        break missingId;
      }

      id = R.id.emptyViewSubtitle;
      MaterialTextView emptyViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewSubtitle == null) {
        break missingId;
      }

      id = R.id.emptyViewTitle;
      MaterialTextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new RatingsCommonEmptyViewBinding((ConstraintLayout) rootView, btnStartBooking,
          emptyViewHelperTxt, emptyViewImg, emptyViewSubtitle, emptyViewTitle);
    }
    // getResourceName turns the id left by the failed step into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
