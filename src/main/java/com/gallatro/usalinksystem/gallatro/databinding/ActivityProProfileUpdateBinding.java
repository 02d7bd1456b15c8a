/*
 * Exposes the views of the activity_pro_profile_update layout as typed fields, with three kinds of
 * children: plain views, an MSDividerLine, and four included sub-layouts. Each included sub-layout
 * is held through its own nested binding object rather than as a raw view. Both inflate overloads
 * inflate the layout and then call bind. bind looks up the children in a fixed order and delegates
 * each include to that include's binding class. The result is built only when every lookup has
 * succeeded, so every field of a returned instance is non-null.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

public final class ActivityProProfileUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonGetstarted;

  @NonNull
  public final MaterialButton buttonGotQuestions;

  @NonNull
  public final MSDividerLine footerDivider;

  /**
   * This is the binding of an included layout, not a view. Its own fields reach the views inside
   * the include, and its root is the view found under include_registration_title.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  /**
   * includeTextview1 to includeTextview3 share one binding class but are found under three
   * different IDs. Each one therefore wraps a separate copy of the stacked text views, and
   * changing one leaves the others untouched.
   */
  @NonNull
  public final ViewgroupTextviewsStackedBinding includeTextview1;

  @NonNull
  public final ViewgroupTextviewsStackedBinding includeTextview2;

  @NonNull
  public final ViewgroupTextviewsStackedBinding includeTextview3;

  @NonNull
  public final LinearLayout linearLayoutProFirst;

  @NonNull
  public final ScrollView scrollProfirst;

  @NonNull
  public final MaterialTextView textViewBottomTextProfirst;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityProProfileUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGetstarted, @NonNull MaterialButton buttonGotQuestions,
      @NonNull MSDividerLine footerDivider,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull ViewgroupTextviewsStackedBinding includeTextview1,
      @NonNull ViewgroupTextviewsStackedBinding includeTextview2,
      @NonNull ViewgroupTextviewsStackedBinding includeTextview3,
      @NonNull LinearLayout linearLayoutProFirst, @NonNull ScrollView scrollProfirst,
      @NonNull MaterialTextView textViewBottomTextProfirst, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonGetstarted = buttonGetstarted;
    this.buttonGotQuestions = buttonGotQuestions;
    this.footerDivider = footerDivider;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.includeTextview1 = includeTextview1;
    this.includeTextview2 = includeTextview2;
    this.includeTextview3 = includeTextview3;
    this.linearLayoutProFirst = linearLayoutProFirst;
    this.scrollProfirst = scrollProfirst;
    this.textViewBottomTextProfirst = textViewBottomTextProfirst;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout parameters and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent is used here only for layout parameters. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_pro_profile_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProProfileUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Because id is set just before each lookup, its value at a break is the one that failed. If
    // footer_divider and toolbar are both missing, the exception names footer_divider, since that
    // lookup comes first.
    missingId: {
      id = R.id.button_getstarted;
      MaterialButton buttonGetstarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetstarted == null) {
        break missingId;
      }

      id = R.id.button_got_questions;
      MaterialButton buttonGotQuestions = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotQuestions == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      MSDividerLine footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      // The include is first found by its ID as a plain View and then passed to the nested bind,
      // which checks the views inside it. If a view inside the include is missing, that inner bind
      // throws with the inner ID, and the later lookups here never run.
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.include_textview_1;
      View includeTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (includeTextview1 == null) {
        break missingId;
      }
      // The three stacked-text includes are bound one after another with the same binding class.
      // Each call gets only its own include root, so the inner lookups stay inside that include.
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

      id = R.id.linearLayout_pro_first;
      LinearLayout linearLayoutProFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProFirst == null) {
        break missingId;
      }

      id = R.id.scroll_profirst;
      ScrollView scrollProfirst = ViewBindings.findChildViewById(rootView, id);
      if (scrollProfirst == null) {
        break missingId;
      }

      id = R.id.textView_bottom_text_profirst;
      MaterialTextView textViewBottomTextProfirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomTextProfirst == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups have succeeded. The nested binding
      // objects are passed in place of the include views, and the root is cast to
      // ConstraintLayout, which throws ClassCastException if the root is another type.
      return new ActivityProProfileUpdateBinding((ConstraintLayout) rootView, buttonGetstarted,
          buttonGotQuestions, footerDivider, binding_includeRegistrationTitle,
          binding_includeTextview1, binding_includeTextview2, binding_includeTextview3,
          linearLayoutProFirst, scrollProfirst, textViewBottomTextProfirst, toolbar);
    }
    // getResourceName gives the readable resource name of the failed ID, which is used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
