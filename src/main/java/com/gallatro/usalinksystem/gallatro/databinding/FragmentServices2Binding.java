/*
 * Builds a typed holder for the views of the fragment_services2 layout. inflate creates the view
 * tree from that layout and passes its root to bind, which looks up each required child by id and
 * hands the results to the private constructor. Plain views are stored as they are, while four
 * included sub-layouts are wrapped in their own binding objects. A missing id stops bind with a
 * NullPointerException naming that id, so a holder either has every field set or is not created at
 * all. The root must be a ConstraintLayout, and the holder only keeps references without changing
 * any view.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentServices2Binding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot; frgBookPro below refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bookSelection;

  @NonNull
  public final MaterialButton btnMeetAllPros;

  @NonNull
  public final MaterialButtonToggleGroup btnToggleGroup;

  @NonNull
  public final LinearLayout directRequestEmptyView;

  @NonNull
  public final LinearLayout footerContent;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout frgBookPro;

  @NonNull
  public final LinearLayout llCart;

  @NonNull
  public final ConstraintLayout llDirectRequest;

  @NonNull
  public final ConstraintLayout llDirectServices;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final ConstraintLayout llPoolRequest;

  @NonNull
  public final LinearLayout llToogleBtn;

  @NonNull
  public final MaterialButton proSelection;

  @NonNull
  public final RecyclerView professionalResultList;

  @NonNull
  public final RecyclerView servicesGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshResult;

  @NonNull
  public final MaterialToolbar toolbarService;

  @NonNull
  public final LinearLayout topMenu;

  /**
   * Holds the binding of an included sub-layout rather than a view; that layout's inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutGenericAutosuggestionBinding tvCommonSearch;

  @NonNull
  public final MaterialTextView txtErrorUnavailablePro;

  @NonNull
  public final MaterialTextView txtNoExactService;

  /**
   * Also a wrapper binding for an included layout, built from the view found under
   * unauthorized_state_block.
   */
  @NonNull
  public final LayoutGenericEmptySearchTabBinding unauthorizedStateBlock;

  @NonNull
  public final ViewgorupSuggestProHeaderBinding viewSuggest;

  @NonNull
  public final ViewgroupSigninBinding viewgroupSignin;

  /**
   * Private, so instances come only from bind, after every argument has been found; the
   * constructor only stores them.
   */
  private FragmentServices2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bookSelection, @NonNull MaterialButton btnMeetAllPros,
      @NonNull MaterialButtonToggleGroup btnToggleGroup,
      @NonNull LinearLayout directRequestEmptyView, @NonNull LinearLayout footerContent,
      @NonNull ConstraintLayout frgBookPro, @NonNull LinearLayout llCart,
      @NonNull ConstraintLayout llDirectRequest, @NonNull ConstraintLayout llDirectServices,
      @NonNull LinearLayout llInput, @NonNull ConstraintLayout llPoolRequest,
      @NonNull LinearLayout llToogleBtn, @NonNull MaterialButton proSelection,
      @NonNull RecyclerView professionalResultList, @NonNull RecyclerView servicesGroup,
      @NonNull SwipeRefreshLayout swipeRefreshResult, @NonNull MaterialToolbar toolbarService,
      @NonNull LinearLayout topMenu, @NonNull LayoutGenericAutosuggestionBinding tvCommonSearch,
      @NonNull MaterialTextView txtErrorUnavailablePro, @NonNull MaterialTextView txtNoExactService,
      @NonNull LayoutGenericEmptySearchTabBinding unauthorizedStateBlock,
      @NonNull ViewgorupSuggestProHeaderBinding viewSuggest,
      @NonNull ViewgroupSigninBinding viewgroupSignin) {
    this.rootView = rootView;
    this.bookSelection = bookSelection;
    this.btnMeetAllPros = btnMeetAllPros;
    this.btnToggleGroup = btnToggleGroup;
    this.directRequestEmptyView = directRequestEmptyView;
    this.footerContent = footerContent;
    this.frgBookPro = frgBookPro;
    this.llCart = llCart;
    this.llDirectRequest = llDirectRequest;
    this.llDirectServices = llDirectServices;
    this.llInput = llInput;
    this.llPoolRequest = llPoolRequest;
    this.llToogleBtn = llToogleBtn;
    this.proSelection = proSelection;
    this.professionalResultList = professionalResultList;
    this.servicesGroup = servicesGroup;
    this.swipeRefreshResult = swipeRefreshResult;
    this.toolbarService = toolbarService;
    this.topMenu = topMenu;
    this.tvCommonSearch = tvCommonSearch;
    this.txtErrorUnavailablePro = txtErrorUnavailablePro;
    this.txtNoExactService = txtNoExactService;
    this.unauthorizedStateBlock = unauthorizedStateBlock;
    this.viewSuggest = viewSuggest;
    this.viewgroupSignin = viewgroupSignin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same top-level view that bind received, the one to place on screen.
    return rootView;
  }

  @NonNull
  public static FragmentServices2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServices2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because the inflater would otherwise return
    // the parent rather than the new root, and bind needs the root; giving parent still lets the
    // root's layout params be built for that container.
    View root = inflater.inflate(R.layout.fragment_services2, parent, false);
    if (attachToParent) {
      // The attach is done by hand after inflation, so parent must be non-null when attachToParent
      // is true.
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentServices2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each lookup first stores its id in id and then breaks out of this block if the view is
    // absent, so the code after the block sees the first id not found; for example, if the five
    // lookups before it succeed and ll_cart is absent, id holds R.id.ll_cart and the message names
    // ll_cart.
    missingId: {
      id = R.id.book_selection;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id; the assignment casts the result, so a view of another class with this id fails with
      // ClassCastException instead of breaking out.
      MaterialButton bookSelection = ViewBindings.findChildViewById(rootView, id);
      if (bookSelection == null) {
        break missingId;
      }

      id = R.id.btn_meet_all_pros;
      MaterialButton btnMeetAllPros = ViewBindings.findChildViewById(rootView, id);
      if (btnMeetAllPros == null) {
        break missingId;
      }

      id = R.id.btn_toggle_group;
      MaterialButtonToggleGroup btnToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleGroup == null) {
        break missingId;
      }

      id = R.id.direct_request_empty_view;
      LinearLayout directRequestEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (directRequestEmptyView == null) {
        break missingId;
      }

      id = R.id.footer_content;
      LinearLayout footerContent = ViewBindings.findChildViewById(rootView, id);
      if (footerContent == null) {
        break missingId;
      }

      // The root itself is used here, not a lookup; this cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout frgBookPro = (ConstraintLayout) rootView;

      id = R.id.ll_cart;
      LinearLayout llCart = ViewBindings.findChildViewById(rootView, id);
      if (llCart == null) {
        break missingId;
      }

      id = R.id.ll_direct_request;
      ConstraintLayout llDirectRequest = ViewBindings.findChildViewById(rootView, id);
      if (llDirectRequest == null) {
        break missingId;
      }

      id = R.id.ll_direct_services;
      ConstraintLayout llDirectServices = ViewBindings.findChildViewById(rootView, id);
      if (llDirectServices == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_pool_request;
      ConstraintLayout llPoolRequest = ViewBindings.findChildViewById(rootView, id);
      if (llPoolRequest == null) {
        break missingId;
      }

      id = R.id.ll_toogle_btn;
      LinearLayout llToogleBtn = ViewBindings.findChildViewById(rootView, id);
      if (llToogleBtn == null) {
        break missingId;
      }

      id = R.id.pro_selection;
      MaterialButton proSelection = ViewBindings.findChildViewById(rootView, id);
      if (proSelection == null) {
        break missingId;
      }

      id = R.id.professional_result_list;
      RecyclerView professionalResultList = ViewBindings.findChildViewById(rootView, id);
      if (professionalResultList == null) {
        break missingId;
      }

      id = R.id.services_group;
      RecyclerView servicesGroup = ViewBindings.findChildViewById(rootView, id);
      if (servicesGroup == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_result;
      SwipeRefreshLayout swipeRefreshResult = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshResult == null) {
        break missingId;
      }

      id = R.id.toolbar_service;
      MaterialToolbar toolbarService = ViewBindings.findChildViewById(rootView, id);
      if (toolbarService == null) {
        break missingId;
      }

      id = R.id.top_menu;
      LinearLayout topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.tv_common_search;
      // Fetched as a plain View because it is the root of an included layout; the next step wraps
      // it.
      View tvCommonSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonSearch == null) {
        break missingId;
      }
      // Wraps the included view in its own binding, which finds that sub-layout's views; only the
      // wrapper is kept, not the raw view.
      LayoutGenericAutosuggestionBinding binding_tvCommonSearch = LayoutGenericAutosuggestionBinding.bind(tvCommonSearch);

      id = R.id.txt_error_unavailable_pro;
      MaterialTextView txtErrorUnavailablePro = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorUnavailablePro == null) {
        break missingId;
      }

      id = R.id.txt_no_exact_service;
      MaterialTextView txtNoExactService = ViewBindings.findChildViewById(rootView, id);
      if (txtNoExactService == null) {
        break missingId;
      }

      id = R.id.unauthorized_state_block;
      View unauthorizedStateBlock = ViewBindings.findChildViewById(rootView, id);
      if (unauthorizedStateBlock == null) {
        break missingId;
      }
      // The same wrapping step as for tv_common_search, here for the included empty-search block.
      LayoutGenericEmptySearchTabBinding binding_unauthorizedStateBlock = LayoutGenericEmptySearchTabBinding.bind(unauthorizedStateBlock);

      id = R.id.view_suggest;
      View viewSuggest = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggest == null) {
        break missingId;
      }
      // The wrapper class name is used as it stands; the found view becomes the root of that
      // binding.
      ViewgorupSuggestProHeaderBinding binding_viewSuggest = ViewgorupSuggestProHeaderBinding.bind(viewSuggest);

      id = R.id.viewgroup_signin;
      View viewgroupSignin = ViewBindings.findChildViewById(rootView, id);
      if (viewgroupSignin == null) {
        break missingId;
      }
      // The last lookup and wrap; past it, every required view has been found.
      ViewgroupSigninBinding binding_viewgroupSignin = ViewgroupSigninBinding.bind(viewgroupSignin);

      // Reached only when all lookups succeed; rootView is cast again and also passed as
      // frgBookPro, so both fields point to one object.
      return new FragmentServices2Binding((ConstraintLayout) rootView, bookSelection,
          btnMeetAllPros, btnToggleGroup, directRequestEmptyView, footerContent, frgBookPro, llCart,
          llDirectRequest, llDirectServices, llInput, llPoolRequest, llToogleBtn, proSelection,
          professionalResultList, servicesGroup, swipeRefreshResult, toolbarService, topMenu,
          binding_tvCommonSearch, txtErrorUnavailablePro, txtNoExactService,
          binding_unauthorizedStateBlock, binding_viewSuggest, binding_viewgroupSignin);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No holder is returned, and only the first missing id is reported, even if later ids are
    // missing as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
