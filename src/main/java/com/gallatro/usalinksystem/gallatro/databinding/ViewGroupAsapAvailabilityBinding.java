/*
 * Binds an inflated tree rooted in a RelativeLayout that holds an image view, two text views and a
 * switch. inflate creates the tree, and bind resolves those four children by id and returns a
 * holder. A missing child aborts bind with an exception naming its id. constraintMainFilter is not
 * looked up: it is the root itself, so it and getRoot return the same object.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupAsapAvailabilityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calendarBtnAsapInfo;

  @NonNull
  public final MaterialTextView calendarRectangleIco;

  @NonNull
  public final SwitchMaterial calendarSwitchAsap;

  @NonNull
  public final MaterialTextView calendarTxtTitle;

  /**
   * The same object as rootView, exposed as a public field under this name; it never differs from
   * getRoot.
   */
  @NonNull
  public final RelativeLayout constraintMainFilter;

  private ViewGroupAsapAvailabilityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calendarBtnAsapInfo, @NonNull MaterialTextView calendarRectangleIco,
      @NonNull SwitchMaterial calendarSwitchAsap, @NonNull MaterialTextView calendarTxtTitle,
      @NonNull RelativeLayout constraintMainFilter) {
    this.rootView = rootView;
    this.calendarBtnAsapInfo = calendarBtnAsapInfo;
    this.calendarRectangleIco = calendarRectangleIco;
    this.calendarSwitchAsap = calendarSwitchAsap;
    this.calendarTxtTitle = calendarTxtTitle;
    this.constraintMainFilter = constraintMainFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupAsapAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupAsapAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this tree's root for bind; a parent, when
    // given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.view_group_asap_availability, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupAsapAvailabilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in field order; the first null breaks to the throw and leaves id set to that
    // view's id.
    missingId: {
      id = R.id.calendar_btn_asap_info;
      ImageView calendarBtnAsapInfo = ViewBindings.findChildViewById(rootView, id);
      if (calendarBtnAsapInfo == null) {
        break missingId;
      }

      id = R.id.calendar_rectangle_ico;
      MaterialTextView calendarRectangleIco = ViewBindings.findChildViewById(rootView, id);
      if (calendarRectangleIco == null) {
        break missingId;
      }

      id = R.id.calendar_switch_asap;
      // The lookup result is cast to SwitchMaterial on assignment, so a view with this id but
      // another type throws ClassCastException instead of yielding null.
      SwitchMaterial calendarSwitchAsap = ViewBindings.findChildViewById(rootView, id);
      if (calendarSwitchAsap == null) {
        break missingId;
      }

      id = R.id.calendar_txt_title;
      MaterialTextView calendarTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTxtTitle == null) {
        break missingId;
      }

      // Taken from the root directly instead of by id, so no missing-id check applies to it; the
      // cast throws if the root is not a RelativeLayout.
      RelativeLayout constraintMainFilter = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as constraintMainFilter.
      return new ViewGroupAsapAvailabilityBinding((RelativeLayout) rootView, calendarBtnAsapInfo,
          calendarRectangleIco, calendarSwitchAsap, calendarTxtTitle, constraintMainFilter);
    }
    // For example, if calendar_switch_asap is absent after the first two lookups succeed, id
    // equals R.id.calendar_switch_asap and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
