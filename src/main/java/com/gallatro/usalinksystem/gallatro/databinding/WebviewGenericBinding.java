/*
 * Binds the webview_generic layout, a RelativeLayout holding a WebView and an ImageButton for
 * closing it. The inflate overloads create the tree and pass it to bind. bind finds
 * button_close_webView and then webview_dialog, and throws a NullPointerException naming the first
 * one missing. Nothing here configures the WebView or wires the button; callers do that through
 * the public fields.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class WebviewGenericBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonCloseWebView;

  /**
   * Only a reference: settings, content loading and cleanup of the WebView are left to the code
   * that holds this binding.
   */
  @NonNull
  public final WebView webviewDialog;

  private WebviewGenericBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonCloseWebView, @NonNull WebView webviewDialog) {
    this.rootView = rootView;
    this.buttonCloseWebView = buttonCloseWebView;
    this.webviewDialog = webviewDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given; attaching happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.webview_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewGenericBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // The close button is looked up before the WebView, so if both are absent the message names
    // button_close_webView.
    missingId: {
      id = R.id.button_close_webView;
      ImageButton buttonCloseWebView = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseWebView == null) {
        break missingId;
      }

      id = R.id.webview_dialog;
      WebView webviewDialog = ViewBindings.findChildViewById(rootView, id);
      if (webviewDialog == null) {
        break missingId;
      }

      // Requires the passed view to be a RelativeLayout; any other type throws ClassCastException
      // here.
      return new WebviewGenericBinding((RelativeLayout) rootView, buttonCloseWebView,
          webviewDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
