/*
 * Binds the age-step layout, with its two buttons, its footer pieces and one included profile
 * layout, to typed final references. inflate builds the tree and passes it to bind. bind looks up
 * each required child in a fixed order, wraps the include in its own binding, and throws naming
 * the first id it cannot find.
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

public final class FragmentAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNextProfile;

  @NonNull
  public final MaterialButton buttonPreviousProfile;

  @NonNull
  public final View footerBorder;

  /**
   * Nested binding for the included common layout, built from the include's root view inside bind.
   */
  @NonNull
  public final NewProfileCommonLayoutBinding includeNewProfileLayout;

  @NonNull
  public final LinearLayout secondaryProfileFooter;

  private FragmentAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNextProfile, @NonNull MaterialButton buttonPreviousProfile,
      @NonNull View footerBorder, @NonNull NewProfileCommonLayoutBinding includeNewProfileLayout,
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
  public static FragmentAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterward, so the result is the inflated root
    // rather than the parent. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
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

      id = R.id.footer_border;
      // Typed as a plain View, so the lookup only checks that a view with this id exists; any view
      // type satisfies it.
      View footerBorder = ViewBindings.findChildViewById(rootView, id);
      if (footerBorder == null) {
        break missingId;
      }

      id = R.id.include_new_profile_layout;
      View includeNewProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeNewProfileLayout == null) {
        break missingId;
      }
      // Failures inside the nested bind are not caught, so they leave this method without reaching
      // the missing-id report below.
      NewProfileCommonLayoutBinding binding_includeNewProfileLayout = NewProfileCommonLayoutBinding.bind(includeNewProfileLayout);

      id = R.id.secondary_profile_footer;
      LinearLayout secondaryProfileFooter = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProfileFooter == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new FragmentAgeBinding((ConstraintLayout) rootView, buttonNextProfile,
          buttonPreviousProfile, footerBorder, binding_includeNewProfileLayout,
          secondaryProfileFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
