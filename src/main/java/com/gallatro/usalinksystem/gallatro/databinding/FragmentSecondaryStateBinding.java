/*
 * Wraps the fragment_secondary_state layout: its LinearLayout root plus two child views found by
 * id. Callers either call inflate, which inflates the layout and passes the result to bind, or
 * call bind directly on a view they already have. Both paths end in the private constructor, so
 * every instance holds non-null references. bind fails fast with a NullPointerException naming the
 * first id it cannot find.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentSecondaryStateBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView proServicePlusTxt;

  @NonNull
  public final RelativeLayout txtAddToService;

  private FragmentSecondaryStateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView proServicePlusTxt, @NonNull RelativeLayout txtAddToService) {
    this.rootView = rootView;
    this.proServicePlusTxt = proServicePlusTxt;
    this.txtAddToService = txtAddToService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondaryStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondaryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching, if asked for, happens on the next line. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_secondary_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondaryStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pro_service_plus_txt;
      MaterialTextView proServicePlusTxt = ViewBindings.findChildViewById(rootView, id);
      if (proServicePlusTxt == null) {
        break missingId;
      }

      id = R.id.txt_add_to_service;
      RelativeLayout txtAddToService = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToService == null) {
        break missingId;
      }

      return new FragmentSecondaryStateBinding((LinearLayout) rootView, proServicePlusTxt,
          txtAddToService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
