/*
 * Binds the activity_on_boarding layout to typed fields: the ConstraintLayout root plus six child
 * views found by id, among them a ViewPager and a CircleIndicator from the circleindicator
 * library. Both inflate overloads end in bind, which looks each child up in a fixed order and
 * throws a NullPointerException naming the first absent id. The root is cast only when the binding
 * is built, after every lookup has succeeded.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOnboardingGetStarted;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ViewPager onBoardingPager;

  /**
   * Typed as MaterialTextView, so the view under pro_button must be assignable to that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialTextView proButton;

  @NonNull
  public final RelativeLayout relativeLayoutTop;

  @NonNull
  public final MaterialTextView skipDoneButton;

  /**
   * Only stores the references; bind has already ensured none is null.
   */
  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOnboardingGetStarted, @NonNull CircleIndicator circleIndicator,
      @NonNull ViewPager onBoardingPager, @NonNull MaterialTextView proButton,
      @NonNull RelativeLayout relativeLayoutTop, @NonNull MaterialTextView skipDoneButton) {
    this.rootView = rootView;
    this.buttonOnboardingGetStarted = buttonOnboardingGetStarted;
    this.circleIndicator = circleIndicator;
    this.onBoardingPager = onBoardingPager;
    this.proButton = proButton;
    this.relativeLayoutTop = relativeLayoutTop;
    this.skipDoneButton = skipDoneButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind requires; passing the
    // parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in declaration order. For example, if only on_boarding_pager and
    // skip_done_button are missing, bind stops at the third lookup and reports on_boarding_pager.
    missingId: {
      id = R.id.button_onboarding_get_started;
      MaterialButton buttonOnboardingGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingGetStarted == null) {
        break missingId;
      }

      id = R.id.circle_indicator;
      CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.on_boarding_pager;
      ViewPager onBoardingPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingPager == null) {
        break missingId;
      }

      id = R.id.pro_button;
      MaterialTextView proButton = ViewBindings.findChildViewById(rootView, id);
      if (proButton == null) {
        break missingId;
      }

      id = R.id.relative_layout_top;
      RelativeLayout relativeLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTop == null) {
        break missingId;
      }

      id = R.id.skip_done_button;
      MaterialTextView skipDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (skipDoneButton == null) {
        break missingId;
      }

      // The root's type is checked only here, so a non-ConstraintLayout root fails with
      // ClassCastException only once all six children were found.
      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, buttonOnboardingGetStarted,
          circleIndicator, onBoardingPager, proButton, relativeLayoutTop, skipDoneButton);
    }
    // Turns the int id into its package:id/name form, so in that case the message ends in
    // :id/on_boarding_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
