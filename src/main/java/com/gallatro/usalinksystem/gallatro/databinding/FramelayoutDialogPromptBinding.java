/*
 * Wraps framelayout_dialog_prompt, whose root is a LinearLayout holding cancel and OK
 * MaterialButtons, a divider View, a footer MaterialTextView and an ImageView. inflate produces
 * the tree and delegates to bind. bind resolves all five children before constructing the binding,
 * so a partly matching layout produces an exception rather than a binding with null fields.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FramelayoutDialogPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonOk;

  /**
   * Typed as a plain View, so callers get no subtype-specific methods without a cast.
   */
  @NonNull
  public final View dialogDivider;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final ImageView imageViewDialogImage;

  private FramelayoutDialogPromptBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonOk,
      @NonNull View dialogDivider, @NonNull MaterialTextView footerText,
      @NonNull ImageView imageViewDialogImage) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.dialogDivider = dialogDivider;
    this.footerText = footerText;
    this.imageViewDialogImage = imageViewDialogImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramelayoutDialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramelayoutDialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the LinearLayout itself; attaching, when requested,
    // happens via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.framelayout_dialog_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramelayoutDialogPromptBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set in "id".
    int id;
    missingId: {
      // The five lookups run in sequence. If the buttons and divider are present but footer_text
      // is missing, id ends as R.id.footer_text, imageView_dialog_image is not searched, and only
      // footer_text is named in the exception.
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.dialog_divider;
      View dialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogDivider == null) {
        break missingId;
      }

      id = R.id.footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This id name also appears in the payment-done dialog binding. Each binding searches only
      // under its own rootView, so the two do not collide.
      id = R.id.imageView_dialog_image;
      ImageView imageViewDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDialogImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new FramelayoutDialogPromptBinding((LinearLayout) rootView, buttonCancel, buttonOk,
          dialogDivider, footerText, imageViewDialogImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
