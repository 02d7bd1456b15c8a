/*
 * Binds the fragment_state_main_title layout to typed fields: two buttons, text views, a toolbar,
 * a radio group, a footer LinearLayout, and two nested bindings for included layouts of different
 * types. bind looks up the nine views in a fixed order and stops at the first absent id. It binds
 * each include with its own class as soon as it is found, and the private constructor runs only
 * after every lookup succeeds. inflate builds the tree and delegates to bind, adding the root to a
 * parent only when asked.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentStateMainTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEditUpdate;

  @NonNull
  public final MaterialButton btnRemoveRequest;

  @NonNull
  public final MaterialTextView inputTitle;

  /**
   * The toolbar here is found by services_main_title_toolbar, not by the toolbar id that the other
   * layouts in this package use.
   */
  @NonNull
  public final MaterialToolbar servicesMainTitleToolbar;

  /**
   * Built by ViewgroupInputFieldGenericBinding.bind, a different class from the one used for
   * viewGroupMainTitleInclude, so the two include fields are not interchangeable.
   */
  @NonNull
  public final ViewgroupInputFieldGenericBinding stateMainTitleInputInclude;

  @NonNull
  public final MaterialTextView stateMainTitleTextView;

  @NonNull
  public final RadioGroup stateMainTitlesRadioGroup;

  @NonNull
  public final LinearLayout titleDetailFooterLayout;

  @NonNull
  public final ViewgroupRegistrationTitleBinding viewGroupMainTitleInclude;

  private FragmentStateMainTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEditUpdate, @NonNull MaterialButton btnRemoveRequest,
      @NonNull MaterialTextView inputTitle, @NonNull MaterialToolbar servicesMainTitleToolbar,
      @NonNull ViewgroupInputFieldGenericBinding stateMainTitleInputInclude,
      @NonNull MaterialTextView stateMainTitleTextView,
      @NonNull RadioGroup stateMainTitlesRadioGroup, @NonNull LinearLayout titleDetailFooterLayout,
      @NonNull ViewgroupRegistrationTitleBinding viewGroupMainTitleInclude) {
    this.rootView = rootView;
    this.btnEditUpdate = btnEditUpdate;
    this.btnRemoveRequest = btnRemoveRequest;
    this.inputTitle = inputTitle;
    this.servicesMainTitleToolbar = servicesMainTitleToolbar;
    this.stateMainTitleInputInclude = stateMainTitleInputInclude;
    this.stateMainTitleTextView = stateMainTitleTextView;
    this.stateMainTitlesRadioGroup = stateMainTitlesRadioGroup;
    this.titleDetailFooterLayout = titleDetailFooterLayout;
    this.viewGroupMainTitleInclude = viewGroupMainTitleInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root, not parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_state_main_title, parent, false);
    // With attachToParent true, a non-null parent is required.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateMainTitleBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup so the exception path can name it.
    int id;
    missingId: {
      id = R.id.btn_edit_update;
      MaterialButton btnEditUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnEditUpdate == null) {
        break missingId;
      }

      id = R.id.btn_remove_request;
      MaterialButton btnRemoveRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveRequest == null) {
        break missingId;
      }

      id = R.id.input_title;
      MaterialTextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.services_main_title_toolbar;
      MaterialToolbar servicesMainTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (servicesMainTitleToolbar == null) {
        break missingId;
      }

      id = R.id.state_main_title_input_include;
      View stateMainTitleInputInclude = ViewBindings.findChildViewById(rootView, id);
      if (stateMainTitleInputInclude == null) {
        break missingId;
      }
      // The input include is bound immediately, before state_main_title_text_view is looked up, so
      // a throw from its bind ends this method early.
      ViewgroupInputFieldGenericBinding binding_stateMainTitleInputInclude = ViewgroupInputFieldGenericBinding.bind(stateMainTitleInputInclude);

      id = R.id.state_main_title_text_view;
      MaterialTextView stateMainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateMainTitleTextView == null) {
        break missingId;
      }

      id = R.id.state_main_titles_radio_group;
      RadioGroup stateMainTitlesRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (stateMainTitlesRadioGroup == null) {
        break missingId;
      }

      id = R.id.title_detail_footer_layout;
      LinearLayout titleDetailFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleDetailFooterLayout == null) {
        break missingId;
      }

      id = R.id.view_group_main_title_include;
      View viewGroupMainTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupMainTitleInclude == null) {
        break missingId;
      }
      // The last lookup is also an include, so it is bound only after all eight earlier views were
      // found.
      ViewgroupRegistrationTitleBinding binding_viewGroupMainTitleInclude = ViewgroupRegistrationTitleBinding.bind(viewGroupMainTitleInclude);

      // The root must be a ConstraintLayout for this cast; the two include arguments are the
      // nested bindings, not their raw Views.
      return new FragmentStateMainTitleBinding((ConstraintLayout) rootView, btnEditUpdate,
          btnRemoveRequest, inputTitle, servicesMainTitleToolbar, binding_stateMainTitleInputInclude,
          stateMainTitleTextView, stateMainTitlesRadioGroup, titleDetailFooterLayout,
          binding_viewGroupMainTitleInclude);
    }
    // For example, if btn_remove_request is missing, only btn_edit_update has been found, id holds
    // R.id.btn_remove_request, and the thrown NullPointerException carries its full resource name;
    // no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
