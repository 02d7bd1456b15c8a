/*
 * Binds the fragment_title_input_first layout, where the root itself fills two fields: rootView
 * and linearLayout5 both refer to the same ConstraintLayout. bind resolves just two children by
 * id, a TitleInputFirst and a MaterialToolbar, and inflate feeds it the freshly built root.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.license.TitleInputFirst;

public final class FragmentTitleInputFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a child. bind assigns it straight from the cast root without
   * a lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final TitleInputFirst titleInputFirst;

  @NonNull
  public final MaterialToolbar toolbarUpdateBank;

  private FragmentTitleInputFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout5, @NonNull TitleInputFirst titleInputFirst,
      @NonNull MaterialToolbar toolbarUpdateBank) {
    this.rootView = rootView;
    this.linearLayout5 = linearLayout5;
    this.titleInputFirst = titleInputFirst;
    this.toolbarUpdateBank = toolbarUpdateBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTitleInputFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTitleInputFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the new root. A true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_title_input_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTitleInputFirstBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong class throws ClassCastException
      // even when both children are present.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

      id = R.id.title_input_first;
      TitleInputFirst titleInputFirst = ViewBindings.findChildViewById(rootView, id);
      if (titleInputFirst == null) {
        break missingId;
      }

      id = R.id.toolbar_update_bank;
      MaterialToolbar toolbarUpdateBank = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUpdateBank == null) {
        break missingId;
      }

      return new FragmentTitleInputFirstBinding((ConstraintLayout) rootView, linearLayout5,
          titleInputFirst, toolbarUpdateBank);
    }
    // If title_input_first is absent, toolbar_update_bank is never looked up, and the message
    // names title_input_first in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
