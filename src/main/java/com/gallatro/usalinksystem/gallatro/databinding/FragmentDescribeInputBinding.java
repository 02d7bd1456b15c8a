/*
 * Gives typed access to the views of the describe-yourself layout: a toolbar, a page indicator
 * text, a RadioGroup, a ScrollView, and two included sub-layouts for the title and the next
 * button. Either inflate overload builds the layout and passes its root to bind. bind finds each
 * view by id, wraps the includes in their own bindings, and builds the instance through the
 * private constructor. A missing view makes bind throw rather than return, so a returned binding
 * has every field set.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * Has no public constructor; instances come only from bind, and each field is final.
 */
public final class FragmentDescribeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProRegCommonNextButtonBinding includeNextBtnLayout;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeTitleDescribeYourself;

  /**
   * Typed as RadioGroup, so the view found for this id must be a RadioGroup, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RadioGroup recyclerviewDescribeYourself;

  @NonNull
  public final ScrollView scrollviewDescribeYourself;

  @NonNull
  public final MaterialTextView textviewPageIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentDescribeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProRegCommonNextButtonBinding includeNextBtnLayout,
      @NonNull ViewgroupRegistrationTitleBinding includeTitleDescribeYourself,
      @NonNull RadioGroup recyclerviewDescribeYourself,
      @NonNull ScrollView scrollviewDescribeYourself,
      @NonNull MaterialTextView textviewPageIndicator, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.includeNextBtnLayout = includeNextBtnLayout;
    this.includeTitleDescribeYourself = includeTitleDescribeYourself;
    this.recyclerviewDescribeYourself = recyclerviewDescribeYourself;
    this.scrollviewDescribeYourself = scrollviewDescribeYourself;
    this.textviewPageIndicator = textviewPageIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing.
   */
  @NonNull
  public static FragmentDescribeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescribeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; if attachToParent is true it must be non-null, as
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_describe_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDescribeInputBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in the exception below.
    int id;
    // Checks run in field order, and id is updated before each lookup, so a break leaves it on the
    // first missing view. If include_next_btn_layout is absent, the message names that id and no
    // other lookup runs.
    missingId: {
      id = R.id.include_next_btn_layout;
      View includeNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeNextBtnLayout == null) {
        break missingId;
      }
      // Wraps the included root so the next-button views are reached through includeNextBtnLayout.
      ProRegCommonNextButtonBinding binding_includeNextBtnLayout = ProRegCommonNextButtonBinding.bind(includeNextBtnLayout);

      id = R.id.include_title_describe_yourself;
      View includeTitleDescribeYourself = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleDescribeYourself == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_includeTitleDescribeYourself = ViewgroupRegistrationTitleBinding.bind(includeTitleDescribeYourself);

      id = R.id.recyclerview_describe_yourself;
      RadioGroup recyclerviewDescribeYourself = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDescribeYourself == null) {
        break missingId;
      }

      id = R.id.scrollview_describe_yourself;
      ScrollView scrollviewDescribeYourself = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewDescribeYourself == null) {
        break missingId;
      }

      id = R.id.textview_page_indicator;
      MaterialTextView textviewPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textviewPageIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; getRoot returns this same
      // object.
      return new FragmentDescribeInputBinding((ConstraintLayout) rootView,
          binding_includeNextBtnLayout, binding_includeTitleDescribeYourself,
          recyclerviewDescribeYourself, scrollviewDescribeYourself, textviewPageIndicator, toolbar);
    }
    // Reached only through a break; the resource name makes the message readable, for example
    // package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
