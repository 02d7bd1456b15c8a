/*
 * Binds the views of the booking confirmation layout to typed, final fields so callers reach them
 * without their own lookups. An instance comes only from one of the two inflate methods or from
 * bind, and both inflate methods end in bind. bind looks up every required id below the root in a
 * fixed order and passes the results to the private constructor. A layout lacking any one id
 * yields no instance: bind throws a NullPointerException naming the first id it could not find.
 * The root must be a NestedScrollView, since bind casts to it.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentBookingConfirmationBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the view passed to bind, cast to NestedScrollView,
   * and is not itself looked up by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonBookingConfirm;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Holds the view with id divider4_1; the underscore is dropped in the field name, as divider51
   * holds divider5_1.
   */
  @NonNull
  public final View divider41;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider51;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final FrameLayout layoutBookingConfirmationButton;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutSchedule;

  @NonNull
  public final RelativeLayout layoutServices;

  @NonNull
  public final RelativeLayout layoutTotal;

  @NonNull
  public final MaterialTextView professionalName;

  @NonNull
  public final MaterialTextView textView11;

  @NonNull
  public final MaterialTextView textView12;

  @NonNull
  public final MaterialTextView textView13;

  @NonNull
  public final MaterialTextView textViewBookingHeader;

  @NonNull
  public final MaterialTextView textViewBookingHeader2;

  @NonNull
  public final MaterialTextView textViewR;

  /**
   * Only bind calls this, after checking each argument for null, so every public field is assigned
   * once and is non-null for the life of the instance.
   */
  private FragmentBookingConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonBookingConfirm, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider41, @NonNull View divider5, @NonNull View divider51,
      @NonNull View divider6, @NonNull View divider7,
      @NonNull FrameLayout layoutBookingConfirmationButton, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutProfile, @NonNull LinearLayout layoutSchedule,
      @NonNull RelativeLayout layoutServices, @NonNull RelativeLayout layoutTotal,
      @NonNull MaterialTextView professionalName, @NonNull MaterialTextView textView11,
      @NonNull MaterialTextView textView12, @NonNull MaterialTextView textView13,
      @NonNull MaterialTextView textViewBookingHeader,
      @NonNull MaterialTextView textViewBookingHeader2, @NonNull MaterialTextView textViewR) {
    this.rootView = rootView;
    this.buttonBookingConfirm = buttonBookingConfirm;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider41 = divider41;
    this.divider5 = divider5;
    this.divider51 = divider51;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.layoutBookingConfirmationButton = layoutBookingConfirmationButton;
    this.layoutLocation = layoutLocation;
    this.layoutProfile = layoutProfile;
    this.layoutSchedule = layoutSchedule;
    this.layoutServices = layoutServices;
    this.layoutTotal = layoutTotal;
    this.professionalName = professionalName;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textViewBookingHeader = textViewBookingHeader;
    this.textViewBookingHeader2 = textViewBookingHeader2;
    this.textViewR = textViewR;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are derived for the root from a parent view.
   */
  @NonNull
  public static FragmentBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the return value the layout's own root; with
    // true, LayoutInflater returns the parent instead, and bind would receive the wrong view. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_booking_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a root inflated elsewhere; rootView must be a NestedScrollView whose
   * subtree holds all 23 ids.
   */
  @NonNull
  public static FragmentBookingConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives one failure exit: every failed lookup breaks out to the shared throw
    // below, and only the path where all lookups succeed returns from inside the block.
    missingId: {
      // The assignment casts the result to the declared type, so a view with this id but of
      // another class throws ClassCastException here rather than reaching the missing-id report.
      id = R.id.button_booking_confirm;
      MaterialButton buttonBookingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookingConfirm == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // Lookups run in this order, so if both divider4_1 and divider6 are absent, id is left at
      // divider4_1, the message names only it, and divider6 is never searched.
      id = R.id.divider4_1;
      View divider41 = ViewBindings.findChildViewById(rootView, id);
      if (divider41 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider5_1;
      View divider51 = ViewBindings.findChildViewById(rootView, id);
      if (divider51 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.layout_booking_confirmation_button;
      FrameLayout layoutBookingConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookingConfirmationButton == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_schedule;
      LinearLayout layoutSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchedule == null) {
        break missingId;
      }

      id = R.id.layout_services;
      RelativeLayout layoutServices = ViewBindings.findChildViewById(rootView, id);
      if (layoutServices == null) {
        break missingId;
      }

      id = R.id.layout_total;
      RelativeLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.professional_name;
      MaterialTextView professionalName = ViewBindings.findChildViewById(rootView, id);
      if (professionalName == null) {
        break missingId;
      }

      id = R.id.textView11;
      MaterialTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      MaterialTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      MaterialTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView_booking_header;
      MaterialTextView textViewBookingHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingHeader == null) {
        break missingId;
      }

      id = R.id.textView_booking_header_2;
      MaterialTextView textViewBookingHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingHeader2 == null) {
        break missingId;
      }

      id = R.id.textView_r;
      MaterialTextView textViewR = ViewBindings.findChildViewById(rootView, id);
      if (textViewR == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view; the root's type is first checked by this
      // cast, so a root of the wrong class fails only after every child was found.
      return new FragmentBookingConfirmationBinding((NestedScrollView) rootView,
          buttonBookingConfirm, divider1, divider2, divider3, divider4, divider41, divider5,
          divider51, divider6, divider7, layoutBookingConfirmationButton, layoutLocation,
          layoutProfile, layoutSchedule, layoutServices, layoutTotal, professionalName, textView11,
          textView12, textView13, textViewBookingHeader, textViewBookingHeader2, textViewR);
    }
    // id still holds the value assigned just before the break, which is the missing one;
    // getResourceName gives a name of the form package:id/entry, ending in id/layout_total when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException even though nothing was dereferenced, so
    // a handler must catch that type to see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
