/*
 * Binds the common_service_input_layout views: a ScrollView root holding a title, a close button,
 * negative and positive buttons and a FrameLayout container. bind looks up the five children one
 * by one and stops at the first absent one, reporting its resource name in a NullPointerException.
 * Only when all five are found does it build the holder. inflate and bind share this path, so both
 * fail the same way on an incomplete layout.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

public final class CommonServiceInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnNegative;

  /**
   * The view with id btn_positive must be an MSMaterialButton. findChildViewById returns its
   * result through an unchecked generic type, so a view of the wrong class surfaces in bind as a
   * ClassCastException, not as the missing-id error.
   */
  @NonNull
  public final MSMaterialButton btnPositive;

  @NonNull
  public final ImageButton buttonCloseAddService;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialTextView txtTitleQuickWeave;

  private CommonServiceInputLayoutBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnNegative, @NonNull MSMaterialButton btnPositive,
      @NonNull ImageButton buttonCloseAddService, @NonNull FrameLayout container,
      @NonNull MaterialTextView txtTitleQuickWeave) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.buttonCloseAddService = buttonCloseAddService;
    this.container = container;
    this.txtTitleQuickWeave = txtTitleQuickWeave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonServiceInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonServiceInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent, so the root gets no parent layout parameters.
    // Passing a real parent lets its LayoutParams apply even though attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.common_service_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonServiceInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_negative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MSMaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.button_close_add_service;
      ImageButton buttonCloseAddService = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseAddService == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.txt_title_quick_weave;
      MaterialTextView txtTitleQuickWeave = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleQuickWeave == null) {
        break missingId;
      }

      // The arguments follow the private constructor's order. The root is cast to ScrollView,
      // which throws ClassCastException if the layout's root is another type.
      return new CommonServiceInputLayoutBinding((ScrollView) rootView, btnNegative, btnPositive,
          buttonCloseAddService, container, txtTitleQuickWeave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
