/*
 * Wraps the feedback screen layout and gives typed, non-null access to its toolbar, its rating
 * text and two included sub-layouts. Callers get an instance from either inflate overload, or from
 * bind on a view that already exists. Both inflate paths end in bind, which looks up every child
 * by ID and then either returns a fully populated instance or throws. All fields are final and set
 * once in the private constructor, so any instance that exists holds all five references.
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
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentMainFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the included icons layout, not a raw view. bind creates it
   * from the root of that include once the include is found.
   */
  @NonNull
  public final FeedbackGenericGradeBinding feedbackIncludeIcons;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeFeedbackTitle;

  @NonNull
  public final MaterialTextView rateUsTxt;

  @NonNull
  public final MaterialToolbar toolbarFeedback;

  private FragmentMainFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedbackGenericGradeBinding feedbackIncludeIcons,
      @NonNull ViewgroupRegistrationTitleBinding includeFeedbackTitle,
      @NonNull MaterialTextView rateUsTxt, @NonNull MaterialToolbar toolbarFeedback) {
    this.rootView = rootView;
    this.feedbackIncludeIcons = feedbackIncludeIcons;
    this.includeFeedbackTitle = includeFeedbackTitle;
    this.rateUsTxt = rateUsTxt;
    this.toolbarFeedback = toolbarFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container to take layout params from and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params, and the
    // add is done on the next lines instead. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with id holding that child's ID.
    int id;
    // Lookups run in a fixed order and stop at the first ID not found. If both rate_us_txt and
    // toolbar_feedback are absent, only rate_us_txt is reported.
    missingId: {
      id = R.id.feedback_include_icons;
      View feedbackIncludeIcons = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIncludeIcons == null) {
        break missingId;
      }
      FeedbackGenericGradeBinding binding_feedbackIncludeIcons = FeedbackGenericGradeBinding.bind(feedbackIncludeIcons);

      id = R.id.include_feedback_title;
      View includeFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeFeedbackTitle == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_includeFeedbackTitle = ViewgroupRegistrationTitleBinding.bind(includeFeedbackTitle);

      id = R.id.rate_us_txt;
      MaterialTextView rateUsTxt = ViewBindings.findChildViewById(rootView, id);
      if (rateUsTxt == null) {
        break missingId;
      }

      id = R.id.toolbar_feedback;
      MaterialToolbar toolbarFeedback = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFeedback == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMainFeedbackBinding((ConstraintLayout) rootView,
          binding_feedbackIncludeIcons, binding_includeFeedbackTitle, rateUsTxt, toolbarFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
