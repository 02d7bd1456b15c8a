/*
 * Binds pro_detail_bio_item, a LinearLayout root holding the bio question and answer
 * MaterialTextViews. inflate loads the layout and passes its root to bind. bind returns a binding
 * only if both ids resolve and otherwise throws a NullPointerException naming the missing one.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ProDetailBioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView textViewBioAnswer;

  @NonNull
  public final MaterialTextView textViewBioQuestion;

  /**
   * The parameter order is answer then question, matching the lookups in bind; both have the same
   * type, so swapped arguments would still type-check.
   */
  private ProDetailBioItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView textViewBioAnswer,
      @NonNull MaterialTextView textViewBioQuestion) {
    this.rootView = rootView;
    this.textViewBioAnswer = textViewBioAnswer;
    this.textViewBioQuestion = textViewBioQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProDetailBioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProDetailBioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pro_detail_bio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProDetailBioItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The answer view is checked before the question view, so when both are missing the message
      // names text_view_bio_answer.
      id = R.id.text_view_bio_answer;
      MaterialTextView textViewBioAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textViewBioAnswer == null) {
        break missingId;
      }

      id = R.id.text_view_bio_question;
      MaterialTextView textViewBioQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewBioQuestion == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new ProDetailBioItemBinding((LinearLayout) rootView, textViewBioAnswer,
          textViewBioQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
