/*
 * Binds the viewgroup_radiobutton_generic layout, a LinearLayout root containing a single
 * RadioButton. inflate creates the tree and bind finds that button. bind returns an instance
 * holding both views, or throws naming the button's ID when the button is absent.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupRadiobuttonGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonGeneric;

  private ViewgroupRadiobuttonGenericBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonGeneric) {
    this.rootView = rootView;
    this.radioButtonGeneric = radioButtonGeneric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupRadiobuttonGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupRadiobuttonGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens through addView, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.viewgroup_radiobutton_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupRadiobuttonGenericBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block, and the missing case builds its message
    // directly from R.id.radio_button_generic.
    RadioButton radioButtonGeneric = ViewBindings.findChildViewById(rootView, R.id.radio_button_generic);
    if (radioButtonGeneric == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.radio_button_generic);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ViewgroupRadiobuttonGenericBinding((LinearLayout) rootView, radioButtonGeneric);
  }
}
