/*
 * Binds R.layout.viewgroup_input_field_generic_tv, which uses the same view ids as
 * viewgroup_input_field_generic but different view types: a plain EditText, and a MaterialTextView
 * under text_layout_generic. Inflate builds the root, and bind looks up five children and reuses
 * the root as linearLayout4. Code written against one of the two input-field bindings can't switch
 * to the other without type changes, since editTextGeneric and textLayoutGeneric have different
 * types.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupInputFieldGenericTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextGeneric;

  @NonNull
  public final MaterialTextView inputTitle;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final MaterialTextView passwordInputHelpTxt;

  @NonNull
  public final MaterialTextView passwordViewHideBtn;

  /**
   * It shares its id with the TextInputLayout field in ViewgroupInputFieldGenericBinding, but here
   * it is a MaterialTextView.
   */
  @NonNull
  public final MaterialTextView textLayoutGeneric;

  private ViewgroupInputFieldGenericTvBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextGeneric, @NonNull MaterialTextView inputTitle,
      @NonNull LinearLayout linearLayout4, @NonNull MaterialTextView passwordInputHelpTxt,
      @NonNull MaterialTextView passwordViewHideBtn, @NonNull MaterialTextView textLayoutGeneric) {
    this.rootView = rootView;
    this.editTextGeneric = editTextGeneric;
    this.inputTitle = inputTitle;
    this.linearLayout4 = linearLayout4;
    this.passwordInputHelpTxt = passwordInputHelpTxt;
    this.passwordViewHideBtn = passwordViewHideBtn;
    this.textLayoutGeneric = textLayoutGeneric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupInputFieldGenericTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupInputFieldGenericTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is a separate step and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.viewgroup_input_field_generic_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupInputFieldGenericTvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edit_text_generic;
      // Expects a plain EditText at edit_text_generic; a subclass also passes the cast.
      EditText editTextGeneric = ViewBindings.findChildViewById(rootView, id);
      if (editTextGeneric == null) {
        break missingId;
      }

      id = R.id.input_title;
      MaterialTextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      // The root also serves as linearLayout4 with no lookup, so this step can't trigger the
      // missing-view path.
      LinearLayout linearLayout4 = (LinearLayout) rootView;

      id = R.id.password_input_help_txt;
      MaterialTextView passwordInputHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputHelpTxt == null) {
        break missingId;
      }

      id = R.id.password_view_hide_btn;
      MaterialTextView passwordViewHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordViewHideBtn == null) {
        break missingId;
      }

      id = R.id.text_layout_generic;
      // Must resolve to a MaterialTextView or a subclass of it, not a TextInputLayout.
      MaterialTextView textLayoutGeneric = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutGeneric == null) {
        break missingId;
      }

      return new ViewgroupInputFieldGenericTvBinding((LinearLayout) rootView, editTextGeneric,
          inputTitle, linearLayout4, passwordInputHelpTxt, passwordViewHideBtn, textLayoutGeneric);
    }
    // Reports the first id, in lookup order, whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
