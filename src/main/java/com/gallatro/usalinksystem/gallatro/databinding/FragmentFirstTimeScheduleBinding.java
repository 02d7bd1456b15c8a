/*
 * Typed view holder for R.layout.fragment_first_time_schedule. bind resolves ten ids in a fixed
 * order: a button, an included registration title, four included stacked-text layouts, a toolbar
 * and three text views. Each included layout's root is passed to its own binding's bind, so those
 * fields hold nested bindings while the rest hold views directly. Both inflate overloads feed
 * bind, and any missing id ends in a NullPointerException naming it.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentFirstTimeScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  /**
   * includeTextview1 to includeTextview4 share one binding type and differ only by id,
   * include_textview_1 to include_textview_4; swapping those ids in the layout swaps which field a
   * caller gets.
   */
  @NonNull
  public final ViewgroupTextviewsStackedBinding includeTextview1;

  @NonNull
  public final ViewgroupTextviewsStackedBinding includeTextview2;

  @NonNull
  public final ViewgroupTextviewsStackedBinding includeTextview3;

  @NonNull
  public final ViewgroupTextviewsStackedBinding includeTextview4;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView txtFooter1;

  @NonNull
  public final MaterialTextView txtFooter2;

  @NonNull
  public final MaterialTextView txtRequirement;

  /**
   * Private, so instances only come from bind after every lookup succeeded.
   */
  private FragmentFirstTimeScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGetStarted,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull ViewgroupTextviewsStackedBinding includeTextview1,
      @NonNull ViewgroupTextviewsStackedBinding includeTextview2,
      @NonNull ViewgroupTextviewsStackedBinding includeTextview3,
      @NonNull ViewgroupTextviewsStackedBinding includeTextview4,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView txtFooter1,
      @NonNull MaterialTextView txtFooter2, @NonNull MaterialTextView txtRequirement) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.includeTextview1 = includeTextview1;
    this.includeTextview2 = includeTextview2;
    this.includeTextview3 = includeTextview3;
    this.includeTextview4 = includeTextview4;
    this.toolbar = toolbar;
    this.txtFooter1 = txtFooter1;
    this.txtFooter2 = txtFooter2;
    this.txtRequirement = txtRequirement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstTimeScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for a standalone root: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstTimeScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root itself; parent, when given, only
    // supplies layout params, and addView below needs it non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_first_time_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstTimeScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run top to bottom and stop at the first null; if both txt_footer1 and txt_requirement
    // were absent, the message would name txt_footer1.
    missingId: {
      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding; if that nested bind throws, the later ids
      // here are never checked.
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.include_textview_1;
      View includeTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (includeTextview1 == null) {
        break missingId;
      }
      // Each of the four stacked-text includes is found and wrapped the same way, one id at a
      // time.
      ViewgroupTextviewsStackedBinding binding_includeTextview1 = ViewgroupTextviewsStackedBinding.bind(includeTextview1);

      id = R.id.include_textview_2;
      View includeTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (includeTextview2 == null) {
        break missingId;
      }
      ViewgroupTextviewsStackedBinding binding_includeTextview2 = ViewgroupTextviewsStackedBinding.bind(includeTextview2);

      id = R.id.include_textview_3;
      View includeTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (includeTextview3 == null) {
        break missingId;
      }
      ViewgroupTextviewsStackedBinding binding_includeTextview3 = ViewgroupTextviewsStackedBinding.bind(includeTextview3);

      id = R.id.include_textview_4;
      View includeTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (includeTextview4 == null) {
        break missingId;
      }
      ViewgroupTextviewsStackedBinding binding_includeTextview4 = ViewgroupTextviewsStackedBinding.bind(includeTextview4);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_footer1;
      MaterialTextView txtFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter1 == null) {
        break missingId;
      }

      id = R.id.txt_footer2;
      MaterialTextView txtFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter2 == null) {
        break missingId;
      }

      id = R.id.txt_requirement;
      MaterialTextView txtRequirement = ViewBindings.findChildViewById(rootView, id);
      if (txtRequirement == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here
      // rather than the missing-view error.
      return new FragmentFirstTimeScheduleBinding((ConstraintLayout) rootView, btnGetStarted,
          binding_includeRegistrationTitle, binding_includeTextview1, binding_includeTextview2,
          binding_includeTextview3, binding_includeTextview4, toolbar, txtFooter1, txtFooter2,
          txtRequirement);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
