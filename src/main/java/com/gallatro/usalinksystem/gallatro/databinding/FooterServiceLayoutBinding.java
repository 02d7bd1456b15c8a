/*
 * Binds the tree inflated from footer_service_layout, a LinearLayout holding a single text view.
 * inflate builds the tree and then calls bind, which looks that view up and throws with its id if
 * it is missing.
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

public final class FooterServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView footerTxt;

  private FooterServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView footerTxt) {
    this.rootView = rootView;
    this.footerTxt = footerTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and addView attaches the root when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.footer_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterServiceLayoutBinding bind(@NonNull View rootView) {
    // With only one child to find, the missing-view error is thrown right where the check fails,
    // so no labeled block is needed to carry the id.
    int id = R.id.footer_txt;
    MaterialTextView footerTxt = ViewBindings.findChildViewById(rootView, id);
    if (footerTxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout.
    return new FooterServiceLayoutBinding((LinearLayout) rootView, footerTxt);
  }
}
