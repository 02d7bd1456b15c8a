/*
 * Binds the viewgroup_signin layout: a LinearLayout root with two MaterialTextViews. inflate
 * builds the tree and delegates to bind. bind fetches both text views in order and returns them in
 * an immutable instance, or throws naming the first missing ID.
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

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView testviewSigninDetail;

  @NonNull
  public final MaterialTextView textviewSigninTitle;

  private ViewgroupSigninBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView testviewSigninDetail,
      @NonNull MaterialTextView textviewSigninTitle) {
    this.rootView = rootView;
    this.testviewSigninDetail = testviewSigninDetail;
    this.textviewSigninTitle = textviewSigninTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching through addView means bind always gets the layout root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.viewgroup_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupSigninBinding bind(@NonNull View rootView) {
    int id;
    // The detail view is looked up first and the title second. If textview_signin_title is absent,
    // the detail view is found but dropped, and id names R.id.textview_signin_title in the
    // exception.
    missingId: {
      id = R.id.testview_signin_detail;
      MaterialTextView testviewSigninDetail = ViewBindings.findChildViewById(rootView, id);
      if (testviewSigninDetail == null) {
        break missingId;
      }

      id = R.id.textview_signin_title;
      MaterialTextView textviewSigninTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSigninTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new ViewgroupSigninBinding((LinearLayout) rootView, testviewSigninDetail,
          textviewSigninTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
