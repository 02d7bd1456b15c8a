/*
 * Maps the fragment_questions_review layout to typed view references. inflate builds the view tree
 * and passes its root to bind, which looks up twelve child views by resource ID and hands them to
 * the private constructor. The constructor stores them, along with the root, in final fields.
 * Because the constructor is private and bind throws on the first view it cannot find, a binding
 * object exists only when every listed view was located. After construction the references never
 * change, and the class does nothing to the views beyond finding them.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.CarouselSwitchDot;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code that handles bindings in general can reach this layout's top view
 * through getRoot.
 */
public final class FragmentQuestionsReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CarouselSwitchDot carousel;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final MaterialTextView questionText;

  @NonNull
  public final MaterialTextView questionTextDescription;

  @NonNull
  public final MSRatingBar ratingBar;

  @NonNull
  public final MaterialTextView textViewDate;

  @NonNull
  public final MaterialTextView textViewHour;

  @NonNull
  public final MaterialTextView textViewName;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentQuestionsReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull CarouselSwitchDot carousel,
      @NonNull CircleImageView imageAvatar, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayout linearLayout1, @NonNull MaterialTextView questionText,
      @NonNull MaterialTextView questionTextDescription, @NonNull MSRatingBar ratingBar,
      @NonNull MaterialTextView textViewDate, @NonNull MaterialTextView textViewHour,
      @NonNull MaterialTextView textViewName, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.carousel = carousel;
    this.imageAvatar = imageAvatar;
    this.layoutMain = layoutMain;
    this.linearLayout1 = linearLayout1;
    this.questionText = questionText;
    this.questionTextDescription = questionTextDescription;
    this.ratingBar = ratingBar;
    this.textViewDate = textViewDate;
    this.textViewHour = textViewHour;
    this.textViewName = textViewName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view: there is no parent to supply layout parameters and nothing is
   * added to a view tree.
   */
  @NonNull
  public static FragmentQuestionsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionsReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself. A non-null parent still
    // supplies layout parameters, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_questions_review, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all twelve IDs below. A root of another
   * class fails with ClassCastException at the final cast, after every lookup has succeeded.
   */
  @NonNull
  public static FragmentQuestionsReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order, and the first null result leaves the labelled block. For
    // example, if cardView is found but carousel is not, id still equals R.id.carousel when
    // control reaches the error path below, and no later IDs are searched.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.carousel;
      CarouselSwitchDot carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      CircleImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.linear_layout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.question_text;
      MaterialTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.question_text_description;
      MaterialTextView questionTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionTextDescription == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      MSRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      MaterialTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_hour;
      MaterialTextView textViewHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewHour == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      MaterialTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so none of the constructor arguments is
      // null.
      return new FragmentQuestionsReviewBinding((ConstraintLayout) rootView, cardView, carousel,
          imageAvatar, layoutMain, linearLayout1, questionText, questionTextDescription, ratingBar,
          textViewDate, textViewHour, textViewName, toolbar);
    }
    // getResourceName returns the package:type/entry form, so the exception message names the
    // missing ID in readable text instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
