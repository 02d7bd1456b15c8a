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

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

/**
 * SelectProFragmentBinding - View binding class for the select professional fragment layout.
 *
 * <p>This class provides the necessary view bindings to interact with the components of the
 * select_pro_fragment.xml layout.</p>
 *
 * <p>Implements the {@link ViewBinding} interface to manage the layout bindings.</p>
 */
public final class SelectProFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final MSMaterialButton btnAcceptPro;

  /**
   * Unlike the other fields this one lacks NonNull, but bind below never stores null in it because
   * a missing button throws.
   */
  public final MSMaterialButton btnContactUs;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FragmentHeaderBinding fragmentHeader;

  @NonNull
  public final MSDividerLine headerDivider;

  @NonNull
  public final ConstraintLayout selectProContent;

  @NonNull
  public final MaterialToolbar toolbar;

  private SelectProFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSMaterialButton btnAcceptPro, @NonNull MSMaterialButton btnContactUs,
      @NonNull ConstraintLayout clBottomBar, @NonNull LinearLayout contentLayout,
      @NonNull FragmentHeaderBinding fragmentHeader, @NonNull MSDividerLine headerDivider,
      @NonNull ConstraintLayout selectProContent, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnAcceptPro = btnAcceptPro;
    this.btnContactUs = btnContactUs;
    this.clBottomBar = clBottomBar;
    this.contentLayout = contentLayout;
    this.fragmentHeader = fragmentHeader;
    this.headerDivider = headerDivider;
    this.selectProContent = selectProContent;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root view of this layout.
   *
   * @return The root view of this layout as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the select professional fragment layout binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return An instance of {@link SelectProFragmentBinding}.
   */
  @NonNull
  public static SelectProFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the select professional fragment layout binding, allowing attachment to a parent ViewGroup.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent ViewGroup to attach the binding's root to.
   * @param attachToParent Whether to attach the binding's root to the parent.
   * @return An instance of {@link SelectProFragmentBinding}.
   */
  @NonNull
  public static SelectProFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the fragment root is returned; the caller decides whether to
    // add it.
    View root = inflater.inflate(R.layout.select_pro_fragment, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds every required view under rootView, stopping at the first missing one and throwing a
   * NullPointerException naming its resource id.
   */
  @NonNull
  public static SelectProFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when more than one view is missing.
    missingId: {
      id = R.id.btn_accept_pro;
      MSMaterialButton btnAcceptPro = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptPro == null) {
        break missingId;
      }

      id = R.id.btn_contact_us;
      MSMaterialButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.cl_bottom_bar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fragment_header;
      // The header is an included layout, so it is found as a plain View and wrapped in its own
      // binding.
      View fragmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHeader == null) {
        break missingId;
      }
      // FragmentHeaderBinding.bind can throw its own NullPointerException if the included layout
      // lacks its views; that error names the inner id, not one from this layout.
      FragmentHeaderBinding binding_fragmentHeader = FragmentHeaderBinding.bind(fragmentHeader);

      id = R.id.header_divider;
      MSDividerLine headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.select_pro_content;
      ConstraintLayout selectProContent = ViewBindings.findChildViewById(rootView, id);
      if (selectProContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; other root types throw ClassCastException.
      return new SelectProFragmentBinding((ConstraintLayout) rootView, btnAcceptPro, btnContactUs,
          clBottomBar, contentLayout, binding_fragmentHeader, headerDivider, selectProContent,
          toolbar);
    }
    // Reached only after a break, so id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
