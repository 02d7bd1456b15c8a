/*
 * Binds an inflated tree whose ConstraintLayout root holds three LinearLayout descendants. inflate
 * creates the tree and passes its root to bind. bind looks up each descendant by id in turn and
 * returns an immutable holder, or throws naming the first id not found. The class only locates
 * views; it reads or changes none of their content.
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

public final class ViewGroupBankAccountBinding implements ViewBinding {
  /**
   * Its type is fixed by the cast in bind, so the inflated root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDrawNumber;

  @NonNull
  public final LinearLayout llDrawRouting;

  @NonNull
  public final LinearLayout view1;

  /**
   * Private; reached only after all three lookups in bind have succeeded.
   */
  private ViewGroupBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDrawNumber, @NonNull LinearLayout llDrawRouting,
      @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.llDrawNumber = llDrawNumber;
    this.llDrawRouting = llDrawRouting;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree that is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this tree's root, which bind needs; a
    // given parent still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.view_group_bank_account, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupBankAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the throw, so later lookups are skipped and id keeps the
    // failing value.
    missingId: {
      id = R.id.ll_draw_number;
      LinearLayout llDrawNumber = ViewBindings.findChildViewById(rootView, id);
      if (llDrawNumber == null) {
        break missingId;
      }

      id = R.id.ll_draw_routing;
      LinearLayout llDrawRouting = ViewBindings.findChildViewById(rootView, id);
      if (llDrawRouting == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // All three views were found; the root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ViewGroupBankAccountBinding((ConstraintLayout) rootView, llDrawNumber,
          llDrawRouting, view1);
    }
    // For example, if ll_draw_number and ll_draw_routing are found but view1 is not, id equals
    // R.id.view1 and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
