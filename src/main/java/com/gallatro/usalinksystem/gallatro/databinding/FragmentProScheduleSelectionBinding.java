/*
 * Binds the fragment_pro_schedule_selection layout: two buttons, a ViewPager2, a divider, a
 * toolbar and one included week-selection group. inflate produces the view tree and passes its
 * root to bind, which checks six ids in a fixed order and wraps the include in
 * ViewGroupSelectWeekWidgetBinding. bind either returns a fully populated, immutable instance or
 * throws for the first id it cannot find, so callers never handle null fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentProScheduleSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ViewPager2 calendarList;

  @NonNull
  public final MaterialButton contactUs;

  /**
   * Kept as a plain View, so only View methods can be called through this reference.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbarProAvailability;

  /**
   * Wraps the included week-selection layout in its own binding, so its children are reached
   * through this field, not looked up again.
   */
  @NonNull
  public final ViewGroupSelectWeekWidgetBinding viewgorupSelectWeek;

  /**
   * Private, so only bind creates instances, after null-checking every argument.
   */
  private FragmentProScheduleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ViewPager2 calendarList,
      @NonNull MaterialButton contactUs, @NonNull View divider,
      @NonNull MaterialToolbar toolbarProAvailability,
      @NonNull ViewGroupSelectWeekWidgetBinding viewgorupSelectWeek) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.calendarList = calendarList;
    this.contactUs = contactUs;
    this.divider = divider;
    this.toolbarProAvailability = toolbarProAvailability;
    this.viewgorupSelectWeek = viewgorupSelectWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProScheduleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProScheduleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the returned view is the layout root rather than the parent; when
    // attachToParent is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pro_schedule_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProScheduleSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // Order matters only for reporting: e.g. if btn_next is present but calendarList and
      // contact_us are both absent, the message names calendarList.
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.calendarList;
      ViewPager2 calendarList = ViewBindings.findChildViewById(rootView, id);
      if (calendarList == null) {
        break missingId;
      }

      id = R.id.contact_us;
      MaterialButton contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      // The generic divider id is matched only inside rootView's subtree, so dividers in other
      // layouts on the same screen do not interfere.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar_pro_availability;
      MaterialToolbar toolbarProAvailability = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProAvailability == null) {
        break missingId;
      }

      id = R.id.viewgorup_select_week;
      View viewgorupSelectWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewgorupSelectWeek == null) {
        break missingId;
      }
      // Binding the include here runs that binding's own lookups, so a failure inside the week
      // widget is thrown from this call rather than from the error below.
      ViewGroupSelectWeekWidgetBinding binding_viewgorupSelectWeek = ViewGroupSelectWeekWidgetBinding.bind(viewgorupSelectWeek);

      // Reached only after all six ids resolve; the root passed to bind must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentProScheduleSelectionBinding((ConstraintLayout) rootView, btnNext,
          calendarList, contactUs, divider, toolbarProAvailability, binding_viewgorupSelectWeek);
    }
    // getResourceName turns the last assigned id into its package:id/entry name for the message,
    // and the exception replaces any partially built result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
