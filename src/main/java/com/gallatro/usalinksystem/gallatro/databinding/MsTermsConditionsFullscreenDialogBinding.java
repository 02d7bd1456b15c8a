/*
 * Binds the fullscreen terms dialog layout. inflate() builds the view from
 * R.layout.ms_terms_conditions_fullscreen_dialog, and bind() resolves four required children: the
 * app's own MSMaterialButton, a nested ConstraintLayout, a MaterialCheckBox and a WebView. These
 * are kept with the ConstraintLayout root in public final fields. A missing child makes bind()
 * throw with that child's id name.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

public final class MsTermsConditionsFullscreenDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's MSMaterialButton, so the view with id btn_tc_agree must be that class or a
   * subclass, or the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final MSMaterialButton btnTcAgree;

  /**
   * Found by id under the root, so it is a separate ConstraintLayout object from rootView.
   */
  @NonNull
  public final ConstraintLayout tcActionLayout;

  @NonNull
  public final MaterialCheckBox tcAgreeSwitcher;

  @NonNull
  public final WebView webviewTc;

  private MsTermsConditionsFullscreenDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSMaterialButton btnTcAgree, @NonNull ConstraintLayout tcActionLayout,
      @NonNull MaterialCheckBox tcAgreeSwitcher, @NonNull WebView webviewTc) {
    this.rootView = rootView;
    this.btnTcAgree = btnTcAgree;
    this.tcActionLayout = tcActionLayout;
    this.tcAgreeSwitcher = tcAgreeSwitcher;
    this.webviewTc = webviewTc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsTermsConditionsFullscreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsTermsConditionsFullscreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the dialog view itself for bind(); attachToParent true
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.ms_terms_conditions_fullscreen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsTermsConditionsFullscreenDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Lookup order is btn_tc_agree, tc_action_layout, tc_agree_switcher, webview_tc. If only
    // webview_tc is absent, the first three are found and the exception names webview_tc.
    missingId: {
      id = R.id.btn_tc_agree;
      MSMaterialButton btnTcAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnTcAgree == null) {
        break missingId;
      }

      id = R.id.tc_action_layout;
      ConstraintLayout tcActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tcActionLayout == null) {
        break missingId;
      }

      id = R.id.tc_agree_switcher;
      MaterialCheckBox tcAgreeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (tcAgreeSwitcher == null) {
        break missingId;
      }

      id = R.id.webview_tc;
      WebView webviewTc = ViewBindings.findChildViewById(rootView, id);
      if (webviewTc == null) {
        break missingId;
      }

      return new MsTermsConditionsFullscreenDialogBinding((ConstraintLayout) rootView, btnTcAgree,
          tcActionLayout, tcAgreeSwitcher, webviewTc);
    }
    // getResourceName expands the int id left by the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
