/*
 * Gives typed access to the upcoming bottom sheet layout: its booking button, picture and two text
 * views, plus the ConstraintLayout root. Both inflate variants produce a view and delegate to
 * bind. bind resolves the four children in a fixed order, then either builds the instance or
 * throws naming the first absent id.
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

public final class UpcomingBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUpcomingBooking;

  @NonNull
  public final ImageView fabPicture;

  @NonNull
  public final MaterialTextView txtSubTitle;

  @NonNull
  public final MaterialTextView txtTitle;

  private UpcomingBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUpcomingBooking, @NonNull ImageView fabPicture,
      @NonNull MaterialTextView txtSubTitle, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnUpcomingBooking = btnUpcomingBooking;
    this.fabPicture = fabPicture;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is applied after inflation, not by the inflater, so bind always receives the
    // layout's own root rather than the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.upcoming_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so fab_picture, txt_sub_title and
    // txt_title are not checked once btn_upcoming_booking is missing.
    missingId: {
      id = R.id.btn_upcoming_booking;
      MaterialButton btnUpcomingBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnUpcomingBooking == null) {
        break missingId;
      }

      id = R.id.fab_picture;
      ImageView fabPicture = ViewBindings.findChildViewById(rootView, id);
      if (fabPicture == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      MaterialTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root view to be a
      // ConstraintLayout.
      return new UpcomingBottomSheetLayoutBinding((ConstraintLayout) rootView, btnUpcomingBooking,
          fabPicture, txtSubTitle, txtTitle);
    }
    // The message carries the resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
