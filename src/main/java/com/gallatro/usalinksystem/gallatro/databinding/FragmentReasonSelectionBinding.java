/*
 * Gives typed access to the views of the fragment_reason_selection layout: two buttons, a bottom
 * bar, a radio group, a toolbar and the nested binding of an included registration title. Both
 * inflate methods end in bind, and bind can also be called on a view already inflated from this
 * layout. bind looks each view up once and passes them all to the private constructor, so the
 * object only holds references and does no further lookups.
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
import com.google.android.material.button.MaterialButton;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

public final class FragmentReasonSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContactUs;

  @NonNull
  public final MSMaterialButton btnNext;

  @NonNull
  public final ConstraintLayout clBottomBar;

  /**
   * Stores the included layout's own binding rather than a View, so the include's children are
   * reached through this object.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentReasonSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContactUs, @NonNull MSMaterialButton btnNext,
      @NonNull ConstraintLayout clBottomBar,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull RadioGroup rbGroup, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnNext = btnNext;
    this.clBottomBar = clBottomBar;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.rbGroup = rbGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReasonSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings({"NullableProblems", "CheckResult"})
  @NonNull
  public static FragmentReasonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it; adding to the parent is done by hand below.
    View root = inflater.inflate(R.layout.fragment_reason_selection, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings({"CheckResult", "NullableProblems"})
  @NonNull
  public static FragmentReasonSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each failed lookup leaves id set to the view it was looking for; if btn_contact_us and
    // btn_next are found but cl_bottom_bar is not, the error names cl_bottom_bar.
    missingId: {
      id = R.id.btn_contact_us;
      MaterialButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MSMaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_bottom_bar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      // The included layout is checked by its own bind, which throws by itself if one of its inner
      // views is missing.
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.rb_group;
      RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast means this layout's top view must be a ConstraintLayout, or a ClassCastException
      // is thrown here.
      return new FragmentReasonSelectionBinding((ConstraintLayout) rootView, btnContactUs, btnNext,
          clBottomBar, binding_includeRegistrationTitle, rbGroup, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
