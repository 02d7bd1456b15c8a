/*
 * Binds the views of the checkout_success_fullscreen layout to typed fields. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up the footer text and the
 * dialog image by id and returns a holder only when both are present. Callers either inflate new
 * views or call bind on a root they already have; on both paths the ConstraintLayout root must
 * contain each required child.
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

/**
 * Holds the root and two child views. Every field is final and set once by the private
 * constructor, so instances come only from bind.
 */
public final class CheckoutSuccessFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final ImageView imageViewDialogImage;

  private CheckoutSuccessFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView footerText, @NonNull ImageView imageViewDialogImage) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.imageViewDialogImage = imageViewDialogImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSuccessFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSuccessFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, when given, only supplies layout parameters. Attaching
    // is done separately below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.checkout_success_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSuccessFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.imageView_dialog_image;
      ImageView imageViewDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDialogImage == null) {
        break missingId;
      }

      return new CheckoutSuccessFullscreenBinding((ConstraintLayout) rootView, footerText,
          imageViewDialogImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
