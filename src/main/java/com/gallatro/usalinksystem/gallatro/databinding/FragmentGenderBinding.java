/*
 * Typed view holder for R.layout.fragment_gender: two footer buttons, a plain footer border view,
 * a LinearLayout footer and an included common profile layout. bind looks these up in order, wraps
 * the include's root in its own binding, then builds the instance; both inflate overloads end in
 * bind.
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
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

public final class FragmentGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom MSMaterialButton, so the view at button_next_profile must be that class,
   * while the previous button only needs to be a MaterialButton.
   */
  @NonNull
  public final MSMaterialButton buttonNextProfile;

  @NonNull
  public final MaterialButton buttonPreviousProfile;

  /**
   * Held as a plain View, so any view type carrying footer_border is accepted.
   */
  @NonNull
  public final View footerBorder;

  /**
   * A nested binding built from the include_new_profile_layout view, not the View itself.
   */
  @NonNull
  public final NewProfileCommonLayoutBinding includeNewProfileLayout;

  @NonNull
  public final LinearLayout secondaryProfileFooter;

  private FragmentGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSMaterialButton buttonNextProfile,
      @NonNull MaterialButton buttonPreviousProfile, @NonNull View footerBorder,
      @NonNull NewProfileCommonLayoutBinding includeNewProfileLayout,
      @NonNull LinearLayout secondaryProfileFooter) {
    this.rootView = rootView;
    this.buttonNextProfile = buttonNextProfile;
    this.buttonPreviousProfile = buttonPreviousProfile;
    this.footerBorder = footerBorder;
    this.includeNewProfileLayout = includeNewProfileLayout;
    this.secondaryProfileFooter = secondaryProfileFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so the result is the root, not parent; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null lookup leaves the block with id naming it; a layout missing footer_border
    // reports footer_border even if secondary_profile_footer is also gone.
    missingId: {
      id = R.id.button_next_profile;
      MSMaterialButton buttonNextProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextProfile == null) {
        break missingId;
      }

      id = R.id.button_previous_profile;
      MaterialButton buttonPreviousProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreviousProfile == null) {
        break missingId;
      }

      id = R.id.footer_border;
      View footerBorder = ViewBindings.findChildViewById(rootView, id);
      if (footerBorder == null) {
        break missingId;
      }

      id = R.id.include_new_profile_layout;
      View includeNewProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeNewProfileLayout == null) {
        break missingId;
      }
      // If the nested bind throws, secondary_profile_footer is never looked up.
      NewProfileCommonLayoutBinding binding_includeNewProfileLayout = NewProfileCommonLayoutBinding.bind(includeNewProfileLayout);

      id = R.id.secondary_profile_footer;
      LinearLayout secondaryProfileFooter = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProfileFooter == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; the cast throws ClassCastException otherwise.
      return new FragmentGenderBinding((ConstraintLayout) rootView, buttonNextProfile,
          buttonPreviousProfile, footerBorder, binding_includeNewProfileLayout,
          secondaryProfileFooter);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
