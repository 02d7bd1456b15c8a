/*
 * Binds R.layout.viewgroup_input_field_generic, a LinearLayout holding a title, a TextInputLayout
 * with an MSTextInputEditText, and two text views used for password help and the show/hide
 * control. Inflate passes the root to bind, which looks up five children by id, reuses the root
 * itself for linearLayout4, and then builds the binding. Because linearLayout4 and getRoot()
 * return the same object, a change made through either one affects the single root view.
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

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.MSTextInputEditText;

public final class ViewgroupInputFieldGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MSTextInputEditText editTextGeneric;

  @NonNull
  public final MaterialTextView inputTitle;

  /**
   * The same instance as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final MaterialTextView passwordInputHelpTxt;

  @NonNull
  public final MaterialTextView passwordViewHideBtn;

  @NonNull
  public final TextInputLayout textLayoutGeneric;

  private ViewgroupInputFieldGenericBinding(@NonNull LinearLayout rootView,
      @NonNull MSTextInputEditText editTextGeneric, @NonNull MaterialTextView inputTitle,
      @NonNull LinearLayout linearLayout4, @NonNull MaterialTextView passwordInputHelpTxt,
      @NonNull MaterialTextView passwordViewHideBtn, @NonNull TextInputLayout textLayoutGeneric) {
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
  public static ViewgroupInputFieldGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupInputFieldGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterward only when asked. attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.viewgroup_input_field_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupInputFieldGenericBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edit_text_generic;
      // The result is cast to the app's MSTextInputEditText, so the layout must declare that
      // class, or a subclass, at edit_text_generic, or a ClassCastException is thrown here.
      MSTextInputEditText editTextGeneric = ViewBindings.findChildViewById(rootView, id);
      if (editTextGeneric == null) {
        break missingId;
      }

      id = R.id.input_title;
      MaterialTextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      // No lookup and no change to id happen here, so this step can neither break out nor change
      // which id gets reported.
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

      // This is the last check; reaching the return means all five lookups succeeded.
      id = R.id.text_layout_generic;
      TextInputLayout textLayoutGeneric = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutGeneric == null) {
        break missingId;
      }

      return new ViewgroupInputFieldGenericBinding((LinearLayout) rootView, editTextGeneric,
          inputTitle, linearLayout4, passwordInputHelpTxt, passwordViewHideBtn, textLayoutGeneric);
    }
    // id holds the last id set before the break; for example, it is password_view_hide_btn if that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
