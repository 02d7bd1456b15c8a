/*
 * Holds references to a footer whose LinearLayout root contains back and next MSMaterialButton
 * views, an MSDividerLine and a nested LinearLayout. inflate builds the pro_reg_common_next_button
 * layout and passes it to bind, which requires all four children and throws if one is absent.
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

import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

public final class ProRegCommonNextButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MSMaterialButton buttonBack;

  @NonNull
  public final MSMaterialButton buttonNext;

  @NonNull
  public final MSDividerLine footerDivider;

  /**
   * Found by searching below the root, so this is a separate nested LinearLayout, not rootView
   * itself.
   */
  @NonNull
  public final LinearLayout nextButtonLayout;

  private ProRegCommonNextButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MSMaterialButton buttonBack, @NonNull MSMaterialButton buttonNext,
      @NonNull MSDividerLine footerDivider, @NonNull LinearLayout nextButtonLayout) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.footerDivider = footerDivider;
    this.nextButtonLayout = nextButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProRegCommonNextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProRegCommonNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pro_reg_common_next_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProRegCommonNextButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If button_back is missing, id still equals R.id.button_back at the break, so the message
    // names button_back and the other three lookups never run.
    missingId: {
      id = R.id.button_back;
      // The assignment casts the found view to MSMaterialButton; a view of another class under
      // button_back throws ClassCastException instead of reaching the null check.
      MSMaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_next;
      MSMaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      MSDividerLine footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.next_button_layout;
      LinearLayout nextButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonLayout == null) {
        break missingId;
      }

      // Reached only with all four views found; the root cast fails with ClassCastException unless
      // rootView is a LinearLayout.
      return new ProRegCommonNextButtonBinding((LinearLayout) rootView, buttonBack, buttonNext,
          footerDivider, nextButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
