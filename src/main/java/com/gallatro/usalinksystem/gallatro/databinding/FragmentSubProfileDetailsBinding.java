/*
 * Binds the fragment_sub_profile_details layout to typed references: inflate builds the view tree
 * and hands its root to bind, which looks up thirteen children by id and passes them, with the
 * root, to the private constructor. Three of those children are roots of included layouts, and
 * they are wrapped in their own binding objects (two NewProfileCommonLayoutBinding, one
 * FragmentQuickNameBinding) instead of being kept as raw views. The constructor is called only
 * from bind, and bind rejects any missing view, so every field of a returned instance is non-null.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

public final class FragmentSubProfileDetailsBinding implements ViewBinding {
  /**
   * The very view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * genderLayoutInclude has the same type but is a separate instance, built from a different
   * include root.
   */
  @NonNull
  public final NewProfileCommonLayoutBinding accessibilityLayoutInclude;

  @NonNull
  public final MSMaterialButton btnSaveChanges;

  @NonNull
  public final MaterialButton buttonDeleteProfile;

  @NonNull
  public final LinearLayout editSubProfileFooter;

  @NonNull
  public final NewProfileCommonLayoutBinding genderLayoutInclude;

  @NonNull
  public final FragmentQuickNameBinding includeQuickNameLayout;

  @NonNull
  public final MaterialTextView radioAgeTitle;

  @NonNull
  public final View radioButtonAccessibilityBorder;

  @NonNull
  public final MaterialCheckBox radioButtonAge;

  @NonNull
  public final View radioButtonAgeBorder;

  @NonNull
  public final View radioButtonGenderBorder;

  @NonNull
  public final View subProfileFooterDivider;

  @NonNull
  public final MaterialToolbar toolbarSecondaryProfile;

  /**
   * Private, so instances come only from bind. It stores each argument as given, without checks,
   * and relies on bind having rejected nulls.
   */
  private FragmentSubProfileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewProfileCommonLayoutBinding accessibilityLayoutInclude,
      @NonNull MSMaterialButton btnSaveChanges, @NonNull MaterialButton buttonDeleteProfile,
      @NonNull LinearLayout editSubProfileFooter,
      @NonNull NewProfileCommonLayoutBinding genderLayoutInclude,
      @NonNull FragmentQuickNameBinding includeQuickNameLayout,
      @NonNull MaterialTextView radioAgeTitle, @NonNull View radioButtonAccessibilityBorder,
      @NonNull MaterialCheckBox radioButtonAge, @NonNull View radioButtonAgeBorder,
      @NonNull View radioButtonGenderBorder, @NonNull View subProfileFooterDivider,
      @NonNull MaterialToolbar toolbarSecondaryProfile) {
    this.rootView = rootView;
    this.accessibilityLayoutInclude = accessibilityLayoutInclude;
    this.btnSaveChanges = btnSaveChanges;
    this.buttonDeleteProfile = buttonDeleteProfile;
    this.editSubProfileFooter = editSubProfileFooter;
    this.genderLayoutInclude = genderLayoutInclude;
    this.includeQuickNameLayout = includeQuickNameLayout;
    this.radioAgeTitle = radioAgeTitle;
    this.radioButtonAccessibilityBorder = radioButtonAccessibilityBorder;
    this.radioButtonAge = radioButtonAge;
    this.radioButtonAgeBorder = radioButtonAgeBorder;
    this.radioButtonGenderBorder = radioButtonGenderBorder;
    this.subProfileFooterDivider = subProfileFooterDivider;
    this.toolbarSecondaryProfile = toolbarSecondaryProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets no parent here, so it cannot build layout params for the root, and the
   * layout_* attributes on the root element are dropped. Use the three-argument form when the
   * container is known.
   */
  @NonNull
  public static FragmentSubProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attachToRoot true it would return the
    // parent instead of the new root, and bind needs the root. Attaching is done by hand below, so
    // a true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sub_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order and the search stops at the first one absent. For
   * example, if btn_save_changes is missing, id still holds R.id.btn_save_changes at the break,
   * and the error names it even if later views are also absent.
   */
  @NonNull
  public static FragmentSubProfileDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.accessibility_layout_include;
      View accessibilityLayoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityLayoutInclude == null) {
        break missingId;
      }
      // The include root is wrapped right after its null check, so the nested bind runs before any
      // later lookup. Only the wrapped object reaches the constructor.
      NewProfileCommonLayoutBinding binding_accessibilityLayoutInclude = NewProfileCommonLayoutBinding.bind(accessibilityLayoutInclude);

      id = R.id.btn_save_changes;
      // findChildViewById is generic, so the declared variable type fixes the expected class. A
      // view with this id but another class fails here with ClassCastException, not with the
      // missing-view error.
      MSMaterialButton btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.button_delete_profile;
      MaterialButton buttonDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteProfile == null) {
        break missingId;
      }

      id = R.id.edit_sub_profile_footer;
      LinearLayout editSubProfileFooter = ViewBindings.findChildViewById(rootView, id);
      if (editSubProfileFooter == null) {
        break missingId;
      }

      id = R.id.gender_layout_include;
      View genderLayoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (genderLayoutInclude == null) {
        break missingId;
      }
      NewProfileCommonLayoutBinding binding_genderLayoutInclude = NewProfileCommonLayoutBinding.bind(genderLayoutInclude);

      id = R.id.include_quick_name_layout;
      View includeQuickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeQuickNameLayout == null) {
        break missingId;
      }
      FragmentQuickNameBinding binding_includeQuickNameLayout = FragmentQuickNameBinding.bind(includeQuickNameLayout);

      id = R.id.radioAge_title;
      MaterialTextView radioAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioAgeTitle == null) {
        break missingId;
      }

      id = R.id.radioButton_accessibility_border;
      View radioButtonAccessibilityBorder = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAccessibilityBorder == null) {
        break missingId;
      }

      id = R.id.radioButton_age;
      MaterialCheckBox radioButtonAge = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAge == null) {
        break missingId;
      }

      id = R.id.radioButton_age_border;
      View radioButtonAgeBorder = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAgeBorder == null) {
        break missingId;
      }

      id = R.id.radioButton_gender_border;
      View radioButtonGenderBorder = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGenderBorder == null) {
        break missingId;
      }

      id = R.id.sub_profile_footer_divider;
      View subProfileFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (subProfileFooterDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_secondary_profile;
      MaterialToolbar toolbarSecondaryProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecondaryProfile == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed, and it throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentSubProfileDetailsBinding((ConstraintLayout) rootView,
          binding_accessibilityLayoutInclude, btnSaveChanges, buttonDeleteProfile,
          editSubProfileFooter, binding_genderLayoutInclude, binding_includeQuickNameLayout,
          radioAgeTitle, radioButtonAccessibilityBorder, radioButtonAge, radioButtonAgeBorder,
          radioButtonGenderBorder, subProfileFooterDivider, toolbarSecondaryProfile);
    }
    // getResourceName turns the int id into its package:type/entry form, such as
    // <package>:id/btn_save_changes, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
