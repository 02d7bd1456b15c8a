/*
 * Maps the fragment_reason_removal_license layout to typed references. bind locates six child
 * views by resource ID: two buttons, a radio group, a toolbar and two text views. It passes them
 * to the private constructor, which keeps them with the root in final fields. inflate builds the
 * view tree and calls bind. Because bind throws on the first missing view, no binding is returned
 * with a field left empty.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

/**
 * Implements ViewBinding; getRoot returns the root ConstraintLayout.
 */
public final class FragmentReasonRemovalLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MSMaterialButton btnContactUs;

  @NonNull
  public final MSMaterialButton btnSubmit;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView txtSubtitle;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Private; bind is the only caller and has already checked every view for null.
   */
  private FragmentReasonRemovalLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSMaterialButton btnContactUs, @NonNull MSMaterialButton btnSubmit,
      @NonNull RadioGroup radioGroup, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView txtSubtitle, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnSubmit = btnSubmit;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReasonRemovalLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReasonRemovalLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. A non-null parent only supplies layout
    // parameters before the optional addView below.
    View root = inflater.inflate(R.layout.fragment_reason_removal_license, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root containing all six IDs. A different root class fails with
   * ClassCastException at the cast, after the lookups.
   */
  @NonNull
  public static FragmentReasonRemovalLicenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup exits the block. With btn_contact_us present but btn_submit absent, id
    // equals R.id.btn_submit at the throw below.
    missingId: {
      id = R.id.btn_contact_us;
      MSMaterialButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MSMaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      MaterialTextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views.
      return new FragmentReasonRemovalLicenseBinding((ConstraintLayout) rootView, btnContactUs,
          btnSubmit, radioGroup, toolbar, txtSubtitle, txtTitle);
    }
    // The resource name of id, in package:type/entry form, makes the message name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
