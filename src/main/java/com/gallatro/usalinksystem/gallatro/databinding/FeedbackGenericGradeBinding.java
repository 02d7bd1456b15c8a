/*
 * Binds the tree inflated from feedback_generic_grade, which has two image views and two linear
 * containers arranged as a like and dislike pair. inflate builds the view tree from the resource
 * and hands it to bind, and bind can also be called on an existing tree. Every child is looked up
 * once and stored in a final field, so the returned binding always has all four. If one is
 * missing, bind throws an exception that names its id.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class FeedbackGenericGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * feedbackDislike and feedbackLike are separate from the two background containers, so code that
   * styles a choice has both an image and its surrounding layout to update.
   */
  @NonNull
  public final ImageView feedbackDislike;

  @NonNull
  public final ImageView feedbackLike;

  @NonNull
  public final LinearLayout thumbDownBackground;

  @NonNull
  public final LinearLayout thumbUpBackground;

  private FeedbackGenericGradeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView feedbackDislike, @NonNull ImageView feedbackLike,
      @NonNull LinearLayout thumbDownBackground, @NonNull LinearLayout thumbUpBackground) {
    this.rootView = rootView;
    this.feedbackDislike = feedbackDislike;
    this.feedbackLike = feedbackLike;
    this.thumbDownBackground = thumbDownBackground;
    this.thumbUpBackground = thumbUpBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackGenericGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackGenericGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the inflater. Attaching is a separate
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_generic_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackGenericGradeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id kept for the error message.
    int id;
    // Checked in order feedback_dislike, feedback_like, thumb_down_background,
    // thumb_up_background. If both image views are missing, the message names feedback_dislike,
    // because the break happens at the first gap.
    missingId: {
      id = R.id.feedback_dislike;
      ImageView feedbackDislike = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDislike == null) {
        break missingId;
      }

      id = R.id.feedback_like;
      ImageView feedbackLike = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLike == null) {
        break missingId;
      }

      id = R.id.thumb_down_background;
      LinearLayout thumbDownBackground = ViewBindings.findChildViewById(rootView, id);
      if (thumbDownBackground == null) {
        break missingId;
      }

      id = R.id.thumb_up_background;
      LinearLayout thumbUpBackground = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpBackground == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FeedbackGenericGradeBinding((LinearLayout) rootView, feedbackDislike, feedbackLike,
          thumbDownBackground, thumbUpBackground);
    }
    // The id is converted to its resource name so the thrown message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
