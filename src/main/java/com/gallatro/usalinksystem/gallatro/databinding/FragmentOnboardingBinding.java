/*
 * Wraps the onboarding page layout and exposes an image and three text views (title, subtitle and
 * bottom text) through a binding rooted in a ConstraintLayout. Instances come only from the static
 * methods. inflate creates the view tree and calls bind. bind finds each child by ID, then either
 * calls the private constructor with all four or throws.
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

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView, so any ImageView subclass carrying this ID matches the lookup.
   */
  @NonNull
  public final ImageView imageViewOnboarding;

  @NonNull
  public final MaterialTextView textViewOnboardingBottomText;

  @NonNull
  public final MaterialTextView textViewOnboardingSubtitleText;

  @NonNull
  public final MaterialTextView textViewOnboardingTitleText;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewOnboarding,
      @NonNull MaterialTextView textViewOnboardingBottomText,
      @NonNull MaterialTextView textViewOnboardingSubtitleText,
      @NonNull MaterialTextView textViewOnboardingTitleText) {
    this.rootView = rootView;
    this.imageViewOnboarding = imageViewOnboarding;
    this.textViewOnboardingBottomText = textViewOnboardingBottomText;
    this.textViewOnboardingSubtitleText = textViewOnboardingSubtitleText;
    this.textViewOnboardingTitleText = textViewOnboardingTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, then binds, for callers that attach the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout IDs here mix camel case and underscores, as in imageView_onboarding. The field names
    // drop the underscores, so imageViewOnboarding maps to R.id.imageView_onboarding.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with id holding that child's ID.
    int id;
    // The four lookups run in the order image, bottom, subtitle, title. A layout lacking only the
    // title text passes three checks and throws at the last.
    missingId: {
      id = R.id.imageView_onboarding;
      ImageView imageViewOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOnboarding == null) {
        break missingId;
      }

      id = R.id.textView_onboarding_bottom_text;
      MaterialTextView textViewOnboardingBottomText = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingBottomText == null) {
        break missingId;
      }

      id = R.id.textView_onboarding_subtitle_text;
      MaterialTextView textViewOnboardingSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingSubtitleText == null) {
        break missingId;
      }

      id = R.id.textView_onboarding_title_text;
      MaterialTextView textViewOnboardingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingTitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, imageViewOnboarding,
          textViewOnboardingBottomText, textViewOnboardingSubtitleText,
          textViewOnboardingTitleText);
    }
    // The failure surfaces here as a NullPointerException whose message ends in the resource name,
    // such as id/textView_onboarding_title_text, rather than as a null field found later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
