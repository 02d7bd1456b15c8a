/*
 * Maps the fragment_quick_name layout to typed references. bind finds eight views by resource ID.
 * For one of them, an included title section, it builds a nested ViewgroupRegistrationTitleBinding
 * and stores that in place of the raw view. inflate creates the view tree and calls bind, and the
 * private constructor keeps the results in final fields for the object's lifetime. A binding is
 * produced only if all eight lookups succeed and the nested bind returns normally.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.MSTextInputEditText;

/**
 * Implements ViewBinding; getRoot is the only view it exposes through that interface.
 */
public final class FragmentQuickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNextProfile;

  @NonNull
  public final MaterialButton buttonPreviousProfile;

  @NonNull
  public final MSTextInputEditText editTextQuickName;

  @NonNull
  public final View footerBorder;

  /**
   * Holds a binding for the included section rather than its root view, so the views inside the
   * include are reached through this object's own fields.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeQuickNameTitle;

  @NonNull
  public final MaterialTextView quickNameTitle;

  @NonNull
  public final LinearLayout secondaryProfileFooter;

  @NonNull
  public final TextInputLayout textLayoutQuickName;

  /**
   * Private, so bind is the only source of instances, and every argument has already passed a null
   * check there.
   */
  private FragmentQuickNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNextProfile, @NonNull MaterialButton buttonPreviousProfile,
      @NonNull MSTextInputEditText editTextQuickName, @NonNull View footerBorder,
      @NonNull ViewgroupRegistrationTitleBinding includeQuickNameTitle,
      @NonNull MaterialTextView quickNameTitle, @NonNull LinearLayout secondaryProfileFooter,
      @NonNull TextInputLayout textLayoutQuickName) {
    this.rootView = rootView;
    this.buttonNextProfile = buttonNextProfile;
    this.buttonPreviousProfile = buttonPreviousProfile;
    this.editTextQuickName = editTextQuickName;
    this.footerBorder = footerBorder;
    this.includeQuickNameTitle = includeQuickNameTitle;
    this.quickNameTitle = quickNameTitle;
    this.secondaryProfileFooter = secondaryProfileFooter;
    this.textLayoutQuickName = textLayoutQuickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a view with no parent for layout parameters and leaves it unattached.
   */
  @NonNull
  public static FragmentQuickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching the view. parent, if given, only supplies
    // layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_quick_name, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Any other class fails at the cast in the return
   * statement, after all lookups have succeeded.
   */
  @NonNull
  public static FragmentQuickNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view ends the search. If both buttons are found but edit_text_quick_name
    // is absent, id still holds R.id.edit_text_quick_name at the throw, and the views after it are
    // never searched.
    missingId: {
      id = R.id.button_next_profile;
      MaterialButton buttonNextProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextProfile == null) {
        break missingId;
      }

      id = R.id.button_previous_profile;
      MaterialButton buttonPreviousProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreviousProfile == null) {
        break missingId;
      }

      id = R.id.edit_text_quick_name;
      MSTextInputEditText editTextQuickName = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuickName == null) {
        break missingId;
      }

      id = R.id.footer_border;
      View footerBorder = ViewBindings.findChildViewById(rootView, id);
      if (footerBorder == null) {
        break missingId;
      }

      id = R.id.include_quick_name_title;
      // The include's root is found as a plain View, because its concrete class comes from the
      // included layout, not from this one.
      View includeQuickNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeQuickNameTitle == null) {
        break missingId;
      }
      // The nested bind runs before quick_name_title is searched. A failure inside the included
      // layout comes from that call, so this method's own error path is not reached and the rest
      // of its lookups are skipped.
      ViewgroupRegistrationTitleBinding binding_includeQuickNameTitle = ViewgroupRegistrationTitleBinding.bind(includeQuickNameTitle);

      id = R.id.quick_name_title;
      MaterialTextView quickNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickNameTitle == null) {
        break missingId;
      }

      id = R.id.secondary_profile_footer;
      LinearLayout secondaryProfileFooter = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProfileFooter == null) {
        break missingId;
      }

      id = R.id.text_layout_quick_name;
      TextInputLayout textLayoutQuickName = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutQuickName == null) {
        break missingId;
      }

      return new FragmentQuickNameBinding((ConstraintLayout) rootView, buttonNextProfile,
          buttonPreviousProfile, editTextQuickName, footerBorder, binding_includeQuickNameTitle,
          quickNameTitle, secondaryProfileFooter, textLayoutQuickName);
    }
    // Converts the integer ID into its package:type/entry resource name, so the exception message
    // points to the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
