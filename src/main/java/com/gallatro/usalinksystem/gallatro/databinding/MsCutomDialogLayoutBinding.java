/*
 * Binds the custom dialog layout. inflate() builds the view from R.layout.ms_cutom_dialog_layout,
 * and bind() resolves four required children, two LinearLayouts and two MaterialTextViews, then
 * wraps them together with the ConstraintLayout root. The fields are final and have no setters, so
 * a binding keeps pointing at the views found when bind() ran. Callers get a binding only when
 * every child was found.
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

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class MsCutomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customButtonsLayout;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final MaterialTextView dialogMessage;

  @NonNull
  public final MaterialTextView dialogTitle;

  private MsCutomDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customButtonsLayout, @NonNull LinearLayout dialogLayout,
      @NonNull MaterialTextView dialogMessage, @NonNull MaterialTextView dialogTitle) {
    this.rootView = rootView;
    this.customButtonsLayout = customButtonsLayout;
    this.dialogLayout = dialogLayout;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsCutomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsCutomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view for bind(), while the parent still lends its
    // layout params; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.ms_cutom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsCutomDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Lookups run in a fixed order: custom_buttons_layout, dialog_layout, dialog_message,
    // dialog_title. The search stops at the first failure, so with the first two present and
    // dialog_message absent, the error names dialog_message and dialog_title is never searched.
    missingId: {
      id = R.id.custom_buttons_layout;
      LinearLayout customButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customButtonsLayout == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      MaterialTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      MaterialTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all four children were found.
      return new MsCutomDialogLayoutBinding((ConstraintLayout) rootView, customButtonsLayout,
          dialogLayout, dialogMessage, dialogTitle);
    }
    // id still holds the last value assigned before the break, which is the missing view's id, and
    // getResourceName expands it to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
