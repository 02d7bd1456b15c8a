/*
 * Binds the fragment_social_sercurity layout, whose root is a ScrollView. inflate builds the tree
 * and hands the root to bind, which finds two ImageViews, two MSInputWidget fields, two
 * TextInputLayouts and one included title layout by id. The included layout is wrapped in its own
 * ViewgroupRegistrationTitleBinding instead of being stored as a view. A missing id stops bind
 * with a NullPointerException naming the first such id, so no holder is built with a gap.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSInputWidget;

public final class FragmentSocialSercurityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnEye;

  @NonNull
  public final ImageView btnEyeConfirm;

  /**
   * A view class from this app's ui package; bind only casts the view it finds to this type.
   */
  @NonNull
  public final MSInputWidget codeInput;

  @NonNull
  public final MSInputWidget codeInputConfirm;

  /**
   * The binding of an included layout, not a view; the root of the included layout is reached
   * through it.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final TextInputLayout textLayoutCodeSsn;

  @NonNull
  public final TextInputLayout textLayoutCodeSsnconfirm;

  /**
   * Private: instances come only from bind, which has checked every argument; the constructor
   * stores them unchanged.
   */
  private FragmentSocialSercurityBinding(@NonNull ScrollView rootView, @NonNull ImageView btnEye,
      @NonNull ImageView btnEyeConfirm, @NonNull MSInputWidget codeInput,
      @NonNull MSInputWidget codeInputConfirm,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull TextInputLayout textLayoutCodeSsn,
      @NonNull TextInputLayout textLayoutCodeSsnconfirm) {
    this.rootView = rootView;
    this.btnEye = btnEye;
    this.btnEyeConfirm = btnEyeConfirm;
    this.codeInput = codeInput;
    this.codeInputConfirm = codeInputConfirm;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.textLayoutCodeSsn = textLayoutCodeSsn;
    this.textLayoutCodeSsnconfirm = textLayoutCodeSsnconfirm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialSercurityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialSercurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the new ScrollView root instead of the parent;
    // attaching is done by hand below when asked for.
    View root = inflater.inflate(R.layout.fragment_social_sercurity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentSocialSercurityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Lookups run in a fixed order and each sets id first, so if btn_eye is found but
    // btn_eye_confirm is not, the message names btn_eye_confirm.
    missingId: {
      id = R.id.btn_eye;
      ImageView btnEye = ViewBindings.findChildViewById(rootView, id);
      if (btnEye == null) {
        break missingId;
      }

      id = R.id.btn_eye_confirm;
      ImageView btnEyeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnEyeConfirm == null) {
        break missingId;
      }

      id = R.id.code_input;
      // The result is cast to MSInputWidget at this assignment, so a view of another class with
      // this id throws ClassCastException instead of breaking out.
      MSInputWidget codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.code_input_confirm;
      MSInputWidget codeInputConfirm = ViewBindings.findChildViewById(rootView, id);
      if (codeInputConfirm == null) {
        break missingId;
      }

      id = R.id.include_registration_title;
      // Fetched as a plain View because it is the root of an included layout; the next step wraps
      // it.
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      // Wraps the included view in its own binding, and that wrapper is the value stored in
      // includeRegistrationTitle.
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.text_layout_code_ssn;
      TextInputLayout textLayoutCodeSsn = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutCodeSsn == null) {
        break missingId;
      }

      id = R.id.text_layout_code_ssnconfirm;
      TextInputLayout textLayoutCodeSsnconfirm = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutCodeSsnconfirm == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new FragmentSocialSercurityBinding((ScrollView) rootView, btnEye, btnEyeConfirm,
          codeInput, codeInputConfirm, binding_includeRegistrationTitle, textLayoutCodeSsn,
          textLayoutCodeSsnconfirm);
    }
    // Converts the last id tried, the first one missing, into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
