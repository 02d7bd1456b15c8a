/*
 * Wraps the success full-screen layout so callers reach its two buttons, three texts, image and
 * footer container through typed fields instead of repeated id lookups. Callers either inflate the
 * layout, optionally attaching it to a parent, or pass an already inflated view to bind. Both
 * routes end in bind, which checks every required view and fills the private constructor. Once
 * built, an instance only hands back the same references and keeps no other state.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * Because the constructor is private, instances come only from inflate or bind, so every field is
 * non-null once an instance exists.
 */
public final class TransitionalLayoutSuccessFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPlainNext;

  @NonNull
  public final LinearLayout footerButton;

  @NonNull
  public final MaterialButton progressButton;

  @NonNull
  public final MaterialTextView textProgressFooterTitle;

  @NonNull
  public final MaterialTextView textProgressSubtitle;

  @NonNull
  public final MaterialTextView textProgressTitle;

  @NonNull
  public final ImageView transitionalImage;

  private TransitionalLayoutSuccessFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPlainNext, @NonNull LinearLayout footerButton,
      @NonNull MaterialButton progressButton, @NonNull MaterialTextView textProgressFooterTitle,
      @NonNull MaterialTextView textProgressSubtitle, @NonNull MaterialTextView textProgressTitle,
      @NonNull ImageView transitionalImage) {
    this.rootView = rootView;
    this.buttonPlainNext = buttonPlainNext;
    this.footerButton = footerButton;
    this.progressButton = progressButton;
    this.textProgressFooterTitle = textProgressFooterTitle;
    this.textProgressSubtitle = textProgressSubtitle;
    this.textProgressTitle = textProgressTitle;
    this.transitionalImage = transitionalImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the given root view, which is the same
    // object the caller inflated or passed in.
    return rootView;
  }

  @NonNull
  public static TransitionalLayoutSuccessFullScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitionalLayoutSuccessFullScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater take layout params from parent
    // without adding the view yet. The add happens below only on request, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.transitional_layout_success_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitionalLayoutSuccessFullScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Each id is stored before its lookup, so when a break leaves the block, id names the first
    // missing view in this order. With both footer_button and progress_button absent,
    // footer_button is the one reported.
    missingId: {
      id = R.id.button_plain_next;
      MaterialButton buttonPlainNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlainNext == null) {
        break missingId;
      }

      id = R.id.footer_button;
      LinearLayout footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.progress_button;
      MaterialButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.text_progress_footer_title;
      MaterialTextView textProgressFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProgressFooterTitle == null) {
        break missingId;
      }

      id = R.id.text_progress_subtitle;
      MaterialTextView textProgressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textProgressSubtitle == null) {
        break missingId;
      }

      id = R.id.text_progress_title;
      MaterialTextView textProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProgressTitle == null) {
        break missingId;
      }

      id = R.id.transitional_image;
      ImageView transitionalImage = ViewBindings.findChildViewById(rootView, id);
      if (transitionalImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException after all children were found.
      return new TransitionalLayoutSuccessFullScreenBinding((ConstraintLayout) rootView,
          buttonPlainNext, footerButton, progressButton, textProgressFooterTitle,
          textProgressSubtitle, textProgressTitle, transitionalImage);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
