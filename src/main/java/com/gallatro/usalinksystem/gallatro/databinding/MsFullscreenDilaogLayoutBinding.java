/*
 * Binds the fullscreen dialog layout. inflate() builds the view from
 * R.layout.ms_fullscreen_dilaog_layout and passes it to bind(), which resolves eleven required
 * children by id: two buttons, a plain View, a toolbar, four text views, an image and two
 * LinearLayouts. bind() stores them with the ConstraintLayout root in public final fields. The
 * binding exists only if every lookup succeeds, so callers can use any field without a null check.
 * Any missing child stops the process with an exception naming the first absent id.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class MsFullscreenDilaogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonOk;

  /**
   * Declared as plain View, so bind() accepts whatever view class carries the dialog_divider id.
   */
  @NonNull
  public final View dialogDivider;

  @NonNull
  public final MaterialToolbar dialogToolbar;

  @NonNull
  public final MaterialTextView exploreButton;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final ImageView imageViewDialogImage;

  @NonNull
  public final LinearLayout layoutBottomButtons;

  @NonNull
  public final LinearLayout layoutTitleAndMessage;

  @NonNull
  public final MaterialTextView msDialogMessage;

  @NonNull
  public final MaterialTextView msDialogTitle;

  /**
   * The constructor is private, so instances come only from bind(), which calls it only after
   * every lookup has returned a non-null view.
   */
  private MsFullscreenDilaogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonOk,
      @NonNull View dialogDivider, @NonNull MaterialToolbar dialogToolbar,
      @NonNull MaterialTextView exploreButton, @NonNull MaterialTextView footerText,
      @NonNull ImageView imageViewDialogImage, @NonNull LinearLayout layoutBottomButtons,
      @NonNull LinearLayout layoutTitleAndMessage, @NonNull MaterialTextView msDialogMessage,
      @NonNull MaterialTextView msDialogTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.dialogDivider = dialogDivider;
    this.dialogToolbar = dialogToolbar;
    this.exploreButton = exploreButton;
    this.footerText = footerText;
    this.imageViewDialogImage = imageViewDialogImage;
    this.layoutBottomButtons = layoutBottomButtons;
    this.layoutTitleAndMessage = layoutTitleAndMessage;
    this.msDialogMessage = msDialogMessage;
    this.msDialogTitle = msDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsFullscreenDilaogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsFullscreenDilaogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done by hand on the next lines, so the
    // returned root is the dialog view itself, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ms_fullscreen_dilaog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsFullscreenDilaogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // The eleven lookups run in declaration order and stop at the first absent view. If
    // button_cancel and button_ok are found but dialog_divider is not, the message names
    // dialog_divider, and the eight lookups after it never run. A view that exists under the right
    // id but has a different class fails the typed assignment with ClassCastException, not with
    // this missing-view path.
    missingId: {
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

      id = R.id.dialog_toolbar;
      MaterialToolbar dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      id = R.id.explore_button;
      MaterialTextView exploreButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreButton == null) {
        break missingId;
      }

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

      id = R.id.layout_bottom_buttons;
      LinearLayout layoutBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomButtons == null) {
        break missingId;
      }

      id = R.id.layout_title_and_message;
      LinearLayout layoutTitleAndMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleAndMessage == null) {
        break missingId;
      }

      id = R.id.ms_dialog_message;
      MaterialTextView msDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (msDialogMessage == null) {
        break missingId;
      }

      id = R.id.ms_dialog_title;
      MaterialTextView msDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (msDialogTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all eleven children were
      // found, so a wrong root type fails here with ClassCastException.
      return new MsFullscreenDilaogLayoutBinding((ConstraintLayout) rootView, buttonCancel,
          buttonOk, dialogDivider, dialogToolbar, exploreButton, footerText, imageViewDialogImage,
          layoutBottomButtons, layoutTitleAndMessage, msDialogMessage, msDialogTitle);
    }
    // id holds the value set just before the failing lookup, and getResourceName gives its full
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
