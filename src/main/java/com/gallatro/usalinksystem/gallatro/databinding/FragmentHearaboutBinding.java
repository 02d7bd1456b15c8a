/*
 * Holds typed references to every view of the fragment_hearabout layout, so callers reach them
 * without repeated lookups. The views are a code input, a toolbar, an included registration title,
 * eleven radio buttons with their RadioGroup, a text input layout and an error text view. Either
 * inflate overload builds the tree from R.layout.fragment_hearabout and hands its root to bind.
 * bind finds each required child by id and passes the full set to the private constructor. The
 * included title is wrapped in its own ViewgroupRegistrationTitleBinding, so its children are
 * reached through that nested object. If any lookup returns null, bind throws before construction,
 * so a partly filled binding is never returned.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSInputWidget;

public final class FragmentHearaboutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MSInputWidget codeInput;

  @NonNull
  public final MaterialToolbar dialogToolbar;

  /**
   * Nested binding for the included title layout rather than a plain View, so the include's own
   * children are reachable as typed fields of this object.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  /**
   * Each radio button gets its own field even though all eleven share the group below, so callers
   * can check or style a single option directly.
   */
  @NonNull
  public final MaterialRadioButton radioButtonAppstore;

  @NonNull
  public final MaterialRadioButton radioButtonEvent;

  @NonNull
  public final MaterialRadioButton radioButtonFacebook;

  @NonNull
  public final MaterialRadioButton radioButtonInstagram;

  @NonNull
  public final MaterialRadioButton radioButtonJobboard;

  @NonNull
  public final MaterialRadioButton radioButtonLinkedin;

  @NonNull
  public final MaterialRadioButton radioButtonOther;

  @NonNull
  public final MaterialRadioButton radioButtonRadio;

  @NonNull
  public final MaterialRadioButton radioButtonReferred;

  @NonNull
  public final MaterialRadioButton radioButtonSearchengine;

  @NonNull
  public final MaterialRadioButton radioButtonTv;

  /**
   * The container of the answer options; callers can read the checked id from it instead of
   * testing each button.
   */
  @NonNull
  public final RadioGroup rdGroupHearAbout;

  @NonNull
  public final TextInputLayout textLayoutCodeHearabout;

  @NonNull
  public final MaterialTextView textViewErrorReferral;

  /**
   * Private, so instances come only from bind, which has already verified that every argument is
   * non-null.
   */
  private FragmentHearaboutBinding(@NonNull LinearLayout rootView,
      @NonNull MSInputWidget codeInput, @NonNull MaterialToolbar dialogToolbar,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull MaterialRadioButton radioButtonAppstore, @NonNull MaterialRadioButton radioButtonEvent,
      @NonNull MaterialRadioButton radioButtonFacebook,
      @NonNull MaterialRadioButton radioButtonInstagram,
      @NonNull MaterialRadioButton radioButtonJobboard,
      @NonNull MaterialRadioButton radioButtonLinkedin,
      @NonNull MaterialRadioButton radioButtonOther, @NonNull MaterialRadioButton radioButtonRadio,
      @NonNull MaterialRadioButton radioButtonReferred,
      @NonNull MaterialRadioButton radioButtonSearchengine, @NonNull MaterialRadioButton radioButtonTv,
      @NonNull RadioGroup rdGroupHearAbout, @NonNull TextInputLayout textLayoutCodeHearabout,
      @NonNull MaterialTextView textViewErrorReferral) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.dialogToolbar = dialogToolbar;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.radioButtonAppstore = radioButtonAppstore;
    this.radioButtonEvent = radioButtonEvent;
    this.radioButtonFacebook = radioButtonFacebook;
    this.radioButtonInstagram = radioButtonInstagram;
    this.radioButtonJobboard = radioButtonJobboard;
    this.radioButtonLinkedin = radioButtonLinkedin;
    this.radioButtonOther = radioButtonOther;
    this.radioButtonRadio = radioButtonRadio;
    this.radioButtonReferred = radioButtonReferred;
    this.radioButtonSearchengine = radioButtonSearchengine;
    this.radioButtonTv = radioButtonTv;
    this.rdGroupHearAbout = rdGroupHearAbout;
    this.textLayoutCodeHearabout = textLayoutCodeHearabout;
    this.textViewErrorReferral = textViewErrorReferral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearaboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHearaboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params for the root, and attachment is kept false
    // so inflate returns the new root rather than the parent, which bind must search from.
    View root = inflater.inflate(R.layout.fragment_hearabout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHearaboutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.code_input;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the id; a view of another type fails the implicit cast at this assignment.
      MSInputWidget codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.dialog_toolbar;
      MaterialToolbar dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      // The include's id names the root of the included layout; only its presence is checked here,
      // and its children are looked up by ViewgroupRegistrationTitleBinding.bind.
      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      // The buttons are checked in this fixed order, so when several are absent the exception
      // names the first one in this sequence.
      id = R.id.radioButton_appstore;
      MaterialRadioButton radioButtonAppstore = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAppstore == null) {
        break missingId;
      }

      id = R.id.radioButton_event;
      MaterialRadioButton radioButtonEvent = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEvent == null) {
        break missingId;
      }

      id = R.id.radioButton_facebook;
      MaterialRadioButton radioButtonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFacebook == null) {
        break missingId;
      }

      id = R.id.radioButton_instagram;
      MaterialRadioButton radioButtonInstagram = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonInstagram == null) {
        break missingId;
      }

      id = R.id.radioButton_jobboard;
      MaterialRadioButton radioButtonJobboard = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonJobboard == null) {
        break missingId;
      }

      id = R.id.radioButton_linkedin;
      MaterialRadioButton radioButtonLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLinkedin == null) {
        break missingId;
      }

      id = R.id.radioButton_other;
      MaterialRadioButton radioButtonOther = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOther == null) {
        break missingId;
      }

      id = R.id.radioButton_Radio;
      MaterialRadioButton radioButtonRadio = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRadio == null) {
        break missingId;
      }

      id = R.id.radioButton_referred;
      MaterialRadioButton radioButtonReferred = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonReferred == null) {
        break missingId;
      }

      id = R.id.radioButton_searchengine;
      MaterialRadioButton radioButtonSearchengine = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSearchengine == null) {
        break missingId;
      }

      id = R.id.radioButton_tv;
      MaterialRadioButton radioButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTv == null) {
        break missingId;
      }

      // The group is looked up on its own. Its buttons above were found by searching all of
      // rootView's descendants, not by going through the group.
      id = R.id.rd_group_hear_about;
      RadioGroup rdGroupHearAbout = ViewBindings.findChildViewById(rootView, id);
      if (rdGroupHearAbout == null) {
        break missingId;
      }

      id = R.id.text_layout_code_hearabout;
      TextInputLayout textLayoutCodeHearabout = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutCodeHearabout == null) {
        break missingId;
      }

      id = R.id.text_view_error_referral;
      MaterialTextView textViewErrorReferral = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorReferral == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root element to
      // be a LinearLayout; any other type throws ClassCastException.
      return new FragmentHearaboutBinding((LinearLayout) rootView, codeInput, dialogToolbar,
          binding_includeRegistrationTitle, radioButtonAppstore, radioButtonEvent,
          radioButtonFacebook, radioButtonInstagram, radioButtonJobboard, radioButtonLinkedin,
          radioButtonOther, radioButtonRadio, radioButtonReferred, radioButtonSearchengine,
          radioButtonTv, rdGroupHearAbout, textLayoutCodeHearabout, textViewErrorReferral);
    }
    // id still holds the value assigned just before the break, which is the first id that failed.
    // getResourceName expands it to a full resource name, e.g. a missing error view yields a name
    // ending in :id/text_view_error_referral.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so bind keeps its @NonNull return and callers get an
    // exception rather than a null field for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
