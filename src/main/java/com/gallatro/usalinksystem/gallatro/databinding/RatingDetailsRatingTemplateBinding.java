/*
 * Binds the rating_details_rating_template layout: a LinearLayout root with a title text view and
 * two ViewStub placeholders for the given and received rating bars. inflate builds the tree, and
 * bind fetches all three children by id, failing on the first one that is absent. The stubs are
 * held as ViewStub, so a rating bar exists in the tree only after a caller inflates the matching
 * stub.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class RatingDetailsRatingTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Placeholder only. Once inflated, the stub is removed from the hierarchy and replaced by its
   * layout, while this field still refers to the stub object; a second inflate on it fails because
   * it no longer has a parent.
   */
  @NonNull
  public final ViewStub givenRatingBar;

  @NonNull
  public final MaterialTextView ratingDetailsTemplateTitle;

  /**
   * Same placeholder behaviour as givenRatingBar, here for the received-rating bar.
   */
  @NonNull
  public final ViewStub receivedRatingBar;

  private RatingDetailsRatingTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub givenRatingBar, @NonNull MaterialTextView ratingDetailsTemplateTitle,
      @NonNull ViewStub receivedRatingBar) {
    this.rootView = rootView;
    this.givenRatingBar = givenRatingBar;
    this.ratingDetailsTemplateTitle = ratingDetailsTemplateTitle;
    this.receivedRatingBar = receivedRatingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDetailsRatingTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDetailsRatingTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, and attaching happens only below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.rating_details_rating_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDetailsRatingTemplateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run given bar, title, received bar. If only the title is absent, the given-bar
    // lookup succeeds and the message names rating_details_template_title.
    missingId: {
      id = R.id.given_rating_bar;
      ViewStub givenRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (givenRatingBar == null) {
        break missingId;
      }

      id = R.id.rating_details_template_title;
      MaterialTextView ratingDetailsTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailsTemplateTitle == null) {
        break missingId;
      }

      id = R.id.received_rating_bar;
      ViewStub receivedRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (receivedRatingBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new RatingDetailsRatingTemplateBinding((LinearLayout) rootView, givenRatingBar,
          ratingDetailsTemplateTitle, receivedRatingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
