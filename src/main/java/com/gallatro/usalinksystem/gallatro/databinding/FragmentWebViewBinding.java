/*
 * Wraps the fragment_web_view layout, holding its ConstraintLayout root plus the toolbar_legal
 * MaterialToolbar and the webview_legal WebView as final fields. Callers either inflate the layout
 * through inflate, which ends in bind, or pass an already inflated view straight to bind. bind
 * resolves each child by id and only then calls the private constructor, so every instance holds
 * non-null views.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbarLegal;

  @NonNull
  public final WebView webviewLegal;

  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbarLegal, @NonNull WebView webviewLegal) {
    this.rootView = rootView;
    this.toolbarLegal = toolbarLegal;
    this.webviewLegal = webviewLegal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, and bind
    // needs that root. parent still supplies layout params, and the view is attached by hand below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set in "id".
    int id;
    missingId: {
      id = R.id.toolbar_legal;
      MaterialToolbar toolbarLegal = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLegal == null) {
        break missingId;
      }

      id = R.id.webview_legal;
      WebView webviewLegal = ViewBindings.findChildViewById(rootView, id);
      if (webviewLegal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, toolbarLegal, webviewLegal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
