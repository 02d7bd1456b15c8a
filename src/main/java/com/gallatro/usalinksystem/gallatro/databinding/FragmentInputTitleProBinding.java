/*
 * Binds the fragment_input_title_pro layout, whose ConstraintLayout root holds a skip button, a
 * divider, a LinearLayout and a TitleInputSecond view. inflate builds the tree and bind resolves
 * each of these by id before the private constructor stores them. A missing id makes bind throw
 * with the resource name instead of returning a binding.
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

import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.license.TitleInputSecond;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

public final class FragmentInputTitleProBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot so the caller can place the whole tree in a fragment or
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MSMaterialButton btnSkip;

  @NonNull
  public final MSDividerLine btnSkipDivider;

  @NonNull
  public final LinearLayout layoutBtnSkip;

  @NonNull
  public final TitleInputSecond titleInputSecond;

  /**
   * Only bind calls this, after all four child lookups have succeeded.
   */
  private FragmentInputTitleProBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSMaterialButton btnSkip, @NonNull MSDividerLine btnSkipDivider,
      @NonNull LinearLayout layoutBtnSkip,
      @NonNull TitleInputSecond titleInputSecond) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnSkipDivider = btnSkipDivider;
    this.layoutBtnSkip = layoutBtnSkip;
    this.titleInputSecond = titleInputSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputTitleProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputTitleProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled manually below, so inflate returns the new root rather than the
    // parent; the parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_input_title_pro, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputTitleProBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_skip;
      // A lookup returns null when no descendant of rootView has this id, which sends control to
      // the error path.
      MSMaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_skip_divider;
      MSDividerLine btnSkipDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipDivider == null) {
        break missingId;
      }

      id = R.id.layout_btn_skip;
      LinearLayout layoutBtnSkip = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnSkip == null) {
        break missingId;
      }

      id = R.id.title_input_second;
      TitleInputSecond titleInputSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleInputSecond == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a
      // ConstraintLayout.
      return new FragmentInputTitleProBinding((ConstraintLayout) rootView, btnSkip, btnSkipDivider,
          layoutBtnSkip, titleInputSecond);
    }
    // id holds the first id that failed, and it is expanded here to a full name such as one ending
    // in :id/btn_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
