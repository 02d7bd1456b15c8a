/*
 * Binds the layout_qa_item layout, a LinearLayout holding an answer and a question
 * MaterialTextView. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves the answer view first, then the question view, and returns a binding holding both plus
 * the root, or throws naming the first id it could not find.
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

public final class LayoutQaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView textViewAnswer;

  @NonNull
  public final MaterialTextView textViewQuestion;

  private LayoutQaItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView textViewAnswer, @NonNull MaterialTextView textViewQuestion) {
    this.rootView = rootView;
    this.textViewAnswer = textViewAnswer;
    this.textViewQuestion = textViewQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the item's own LinearLayout instead of parent, which bind
    // needs; parent still supplies layout params, and attaching is done by hand only when asked,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_qa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQaItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.text_view_answer;
      MaterialTextView textViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswer == null) {
        break missingId;
      }

      id = R.id.text_view_question;
      MaterialTextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new LayoutQaItemBinding((LinearLayout) rootView, textViewAnswer, textViewQuestion);
    }
    // Example: with text_view_answer present and text_view_question absent, id holds
    // R.id.text_view_question, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
