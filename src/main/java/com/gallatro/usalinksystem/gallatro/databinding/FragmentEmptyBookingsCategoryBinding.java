/*
 * Typed view holder for R.layout.fragment_empty_bookings_category, a screen with a toolbar, a
 * LinearLayout, title and message texts, an image and a share button. inflate creates the tree and
 * passes its root to bind, which resolves six ids in order and only then builds the instance, so
 * no public field is ever null.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentEmptyBookingsCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bookingsEmptyView;

  @NonNull
  public final MaterialToolbar bookingsToolbar;

  @NonNull
  public final MaterialButton btnShareProfile;

  @NonNull
  public final MaterialTextView emptyViewMessage;

  @NonNull
  public final MaterialTextView emptyViewTitle;

  @NonNull
  public final ImageView img;

  private FragmentEmptyBookingsCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bookingsEmptyView, @NonNull MaterialToolbar bookingsToolbar,
      @NonNull MaterialButton btnShareProfile, @NonNull MaterialTextView emptyViewMessage,
      @NonNull MaterialTextView emptyViewTitle, @NonNull ImageView img) {
    this.rootView = rootView;
    this.bookingsEmptyView = bookingsEmptyView;
    this.bookingsToolbar = bookingsToolbar;
    this.btnShareProfile = btnShareProfile;
    this.emptyViewMessage = emptyViewMessage;
    this.emptyViewTitle = emptyViewTitle;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBookingsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root whose layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBookingsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent is; attaching is done with addView so the
    // returned root is the inflated view, not the parent.
    View root = inflater.inflate(R.layout.fragment_empty_bookings_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBookingsCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id naming the
    // failed view; for example, a layout lacking both btn_share_profile and img reports
    // btn_share_profile, the earlier of the two.
    missingId: {
      id = R.id.bookings_empty_view;
      LinearLayout bookingsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bookingsEmptyView == null) {
        break missingId;
      }

      id = R.id.bookings_toolbar;
      MaterialToolbar bookingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bookingsToolbar == null) {
        break missingId;
      }

      id = R.id.btn_share_profile;
      MaterialButton btnShareProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnShareProfile == null) {
        break missingId;
      }

      id = R.id.empty_view_message;
      MaterialTextView emptyViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMessage == null) {
        break missingId;
      }

      id = R.id.empty_view_title;
      MaterialTextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      // img is the last id checked, so its absence is reported only when all five earlier views
      // were found.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; the cast fails with ClassCastException
      // otherwise.
      return new FragmentEmptyBookingsCategoryBinding((ConstraintLayout) rootView, bookingsEmptyView,
          bookingsToolbar, btnShareProfile, emptyViewMessage, emptyViewTitle, img);
    }
    // The message carries the resource name of the first missing id, and the exception type is
    // NullPointerException, which is what callers catching by type must expect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
