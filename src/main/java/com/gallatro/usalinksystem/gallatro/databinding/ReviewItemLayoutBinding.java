package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * ReviewItemLayoutBinding - View binding class for the review item layout.
 *
 * <p>This class provides the necessary view bindings to interact with the components of the
 * review_item_layout.xml layout.</p>
 *
 * <p>Implements the {@link ViewBinding} interface to manage the layout bindings.</p>
 */
public final class ReviewItemLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout ratingBarLayout;
  @NonNull
  public final RatingBar ratingbar;
  @NonNull
  public final MaterialTextView title;

  private ReviewItemLayoutBinding(@NonNull LinearLayout rootView,
                                  @NonNull LinearLayout ratingBarLayout,
                                  @NonNull RatingBar ratingbar, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.ratingBarLayout = ratingBarLayout;
    this.ratingbar = ratingbar;
    this.title = title;
  }

  /**
   * Returns the root view of this layout.
   *
   * @return The root view of this layout as a {@link LinearLayout}.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the review item layout binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return An instance of {@link ReviewItemLayoutBinding}.
   */
  @NonNull
  public static ReviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the review item layout binding, allowing attachment to a parent ViewGroup.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent ViewGroup to attach the binding's root to.
   * @param attachToParent Whether to attach the binding's root to the parent.
   * @return An instance of {@link ReviewItemLayoutBinding}.
   */
  @NonNull
  public static ReviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so layout params from parent still apply while the returned
    // view stays the item root.
    View root = inflater.inflate(R.layout.review_item_layout, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the review item layout using the provided root view.
   *
   * @param rootView The root view of the layout to be bound.
   * @return An instance of {@link ReviewItemLayoutBinding}.
   * @throws NullPointerException if required views are missing from the provided view.
   */
  @NonNull
  public static ReviewItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order; the first missing one stops binding, and its id is the
    // one reported.
    missingId: {
      id = R.id.rating_bar_layout;
      LinearLayout ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // bind accepts only a LinearLayout root; other root types fail this cast with
      // ClassCastException.
      return new ReviewItemLayoutBinding((LinearLayout) rootView, ratingBarLayout, ratingbar,
          title);
    }
    // Only reachable through a break, so id always holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
