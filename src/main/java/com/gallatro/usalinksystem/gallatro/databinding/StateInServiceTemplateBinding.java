/*
 * Gives typed access to the views of the state_in_service_template layout, so callers can use
 * fields instead of repeated findViewById calls. inflate builds the view tree and hands it to
 * bind. bind looks up each required child by id and wraps the four booking, address and location
 * includes and the two map labels in their own binding classes. It then passes everything to the
 * private constructor. Either a fully populated instance comes back or bind throws before any
 * instance exists, so no field is ever left unset.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * Every field is final and set once in the constructor, so the references stay tied to the one
 * inflated tree; binding another tree needs a new instance.
 */
public final class StateInServiceTemplateBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, kept private and reached through getRoot so the ViewBinding
   * contract supplies the view to attach.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a nested binding rather than a raw View: bind finds the include's root and
   * GenericFinancialToolLayoutBinding.bind resolves its children. The location, main address and
   * regular booking includes reuse the same structure.
   */
  @NonNull
  public final GenericFinancialToolLayoutBinding eventBookingInclude;

  @NonNull
  public final View expandDivider;

  @NonNull
  public final LinearLayout expandableLayout;

  @NonNull
  public final LinearLayout layoutEditServices;

  @NonNull
  public final MaterialTextView licenseEmptyStateSubtitle;

  @NonNull
  public final View licensesDivider;

  @NonNull
  public final GenericFinancialToolLayoutBinding locationInclude;

  @NonNull
  public final MaterialTextView mainAddressHelpTxt;

  @NonNull
  public final GenericFinancialToolLayoutBinding mainAddressInclude;

  @NonNull
  public final View mainTitleDivider;

  /**
   * Like mapLabelSecond, this wraps an included map label through MapLabelGenericBinding, so the
   * label's inner views are reached through this field without further lookups.
   */
  @NonNull
  public final MapLabelGenericBinding mapLabelFirst;

  @NonNull
  public final MapLabelGenericBinding mapLabelSecond;

  /**
   * The binding only holds this MapView reference and forwards no activity or fragment lifecycle
   * calls to it, so the owning screen has to forward them for the map to render.
   */
  @NonNull
  public final MapView mapViewStateToService;

  @NonNull
  public final MaterialTextView proProfileMainAddressTitle;

  @NonNull
  public final MaterialTextView proProfileScheduleTitle;

  @NonNull
  public final RecyclerView proServicesRecycler;

  @NonNull
  public final MaterialTextView proUserSubtitleOfTitle;

  @NonNull
  public final MaterialTextView professionalLicensesTitle;

  @NonNull
  public final RecyclerView recyclerLicenses;

  @NonNull
  public final GenericFinancialToolLayoutBinding regularBookingInclude;

  @NonNull
  public final MaterialTextView servicesTitle;

  @NonNull
  public final MaterialTextView stateMainTitle;

  @NonNull
  public final LinearLayout stateMainTitleActionLayout;

  @NonNull
  public final MaterialTextView stateMainTitleHelperTxt;

  @NonNull
  public final LinearLayout stateMainTitleLayout;

  @NonNull
  public final MaterialTextView stateMainTitleMain;

  @NonNull
  public final MaterialTextView travelDistanceHelpTxt;

  /**
   * Typed as a RelativeLayout despite the txt prefix, so code that needs its text must reach a
   * child view; casting this field to a TextView fails.
   */
  @NonNull
  public final RelativeLayout txtAddLicense;

  @NonNull
  public final MaterialTextView txtPlusSign;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * parameters follow the same order as the fields.
   */
  private StateInServiceTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull GenericFinancialToolLayoutBinding eventBookingInclude, @NonNull View expandDivider,
      @NonNull LinearLayout expandableLayout, @NonNull LinearLayout layoutEditServices,
      @NonNull MaterialTextView licenseEmptyStateSubtitle, @NonNull View licensesDivider,
      @NonNull GenericFinancialToolLayoutBinding locationInclude,
      @NonNull MaterialTextView mainAddressHelpTxt,
      @NonNull GenericFinancialToolLayoutBinding mainAddressInclude, @NonNull View mainTitleDivider,
      @NonNull MapLabelGenericBinding mapLabelFirst,
      @NonNull MapLabelGenericBinding mapLabelSecond, @NonNull MapView mapViewStateToService,
      @NonNull MaterialTextView proProfileMainAddressTitle,
      @NonNull MaterialTextView proProfileScheduleTitle,
      @NonNull RecyclerView proServicesRecycler,
      @NonNull MaterialTextView proUserSubtitleOfTitle,
      @NonNull MaterialTextView professionalLicensesTitle,
      @NonNull RecyclerView recyclerLicenses,
      @NonNull GenericFinancialToolLayoutBinding regularBookingInclude,
      @NonNull MaterialTextView servicesTitle, @NonNull MaterialTextView stateMainTitle,
      @NonNull LinearLayout stateMainTitleActionLayout,
      @NonNull MaterialTextView stateMainTitleHelperTxt,
      @NonNull LinearLayout stateMainTitleLayout, @NonNull MaterialTextView stateMainTitleMain,
      @NonNull MaterialTextView travelDistanceHelpTxt, @NonNull RelativeLayout txtAddLicense,
      @NonNull MaterialTextView txtPlusSign) {
    this.rootView = rootView;
    this.eventBookingInclude = eventBookingInclude;
    this.expandDivider = expandDivider;
    this.expandableLayout = expandableLayout;
    this.layoutEditServices = layoutEditServices;
    this.licenseEmptyStateSubtitle = licenseEmptyStateSubtitle;
    this.licensesDivider = licensesDivider;
    this.locationInclude = locationInclude;
    this.mainAddressHelpTxt = mainAddressHelpTxt;
    this.mainAddressInclude = mainAddressInclude;
    this.mainTitleDivider = mainTitleDivider;
    this.mapLabelFirst = mapLabelFirst;
    this.mapLabelSecond = mapLabelSecond;
    this.mapViewStateToService = mapViewStateToService;
    this.proProfileMainAddressTitle = proProfileMainAddressTitle;
    this.proProfileScheduleTitle = proProfileScheduleTitle;
    this.proServicesRecycler = proServicesRecycler;
    this.proUserSubtitleOfTitle = proUserSubtitleOfTitle;
    this.professionalLicensesTitle = professionalLicensesTitle;
    this.recyclerLicenses = recyclerLicenses;
    this.regularBookingInclude = regularBookingInclude;
    this.servicesTitle = servicesTitle;
    this.stateMainTitle = stateMainTitle;
    this.stateMainTitleActionLayout = stateMainTitleActionLayout;
    this.stateMainTitleHelperTxt = stateMainTitleHelperTxt;
    this.stateMainTitleLayout = stateMainTitleLayout;
    this.stateMainTitleMain = stateMainTitleMain;
    this.travelDistanceHelpTxt = travelDistanceHelpTxt;
    this.txtAddLicense = txtAddLicense;
    this.txtPlusSign = txtPlusSign;
  }

  /**
   * Returns the LinearLayout given to the constructor, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * use the three-argument form when the parent is known.
   */
  @NonNull
  public static StateInServiceTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly for addView.
   */
  @NonNull
  public static StateInServiceTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets LayoutInflater build layout params suited to that parent,
    // while the step below decides whether to attach, so the view is added at most once.
    View root = inflater.inflate(R.layout.state_in_service_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing the exception is
    // thrown while the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static StateInServiceTemplateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, control leaves the block with id still
    // naming that view, and the code after the block turns it into the error message.
    int id;
    // The labeled block gives all failures one exit: each missing view breaks out to the same
    // throw, and the only normal exit is the return at its end. Because of this, the order of the
    // lookups decides which id is reported when several views are absent.
    missingId: {
      id = R.id.event_booking_include;
      View eventBookingInclude = ViewBindings.findChildViewById(rootView, id);
      if (eventBookingInclude == null) {
        break missingId;
      }
      // Bound right after the null check, so the nested bind throws its own NullPointerException
      // for a missing view inside the include before any later id here is checked.
      GenericFinancialToolLayoutBinding binding_eventBookingInclude = GenericFinancialToolLayoutBinding.bind(eventBookingInclude);

      id = R.id.expand_divider;
      View expandDivider = ViewBindings.findChildViewById(rootView, id);
      if (expandDivider == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      // findChildViewById infers its result type from the variable, so a view of another class
      // under this id fails with ClassCastException at this assignment rather than at first use.
      LinearLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.layout_edit_services;
      LinearLayout layoutEditServices = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditServices == null) {
        break missingId;
      }

      id = R.id.license_empty_state_subtitle;
      MaterialTextView licenseEmptyStateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (licenseEmptyStateSubtitle == null) {
        break missingId;
      }

      id = R.id.licenses_divider;
      View licensesDivider = ViewBindings.findChildViewById(rootView, id);
      if (licensesDivider == null) {
        break missingId;
      }

      id = R.id.location_include;
      View locationInclude = ViewBindings.findChildViewById(rootView, id);
      if (locationInclude == null) {
        break missingId;
      }
      GenericFinancialToolLayoutBinding binding_locationInclude = GenericFinancialToolLayoutBinding.bind(locationInclude);

      id = R.id.main_address_help_txt;
      MaterialTextView mainAddressHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainAddressHelpTxt == null) {
        break missingId;
      }

      id = R.id.main_address_include;
      View mainAddressInclude = ViewBindings.findChildViewById(rootView, id);
      if (mainAddressInclude == null) {
        break missingId;
      }
      GenericFinancialToolLayoutBinding binding_mainAddressInclude = GenericFinancialToolLayoutBinding.bind(mainAddressInclude);

      id = R.id.main_title_divider;
      View mainTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleDivider == null) {
        break missingId;
      }

      id = R.id.map_label_first;
      View mapLabelFirst = ViewBindings.findChildViewById(rootView, id);
      if (mapLabelFirst == null) {
        break missingId;
      }
      MapLabelGenericBinding binding_mapLabelFirst = MapLabelGenericBinding.bind(mapLabelFirst);

      id = R.id.map_label_second;
      View mapLabelSecond = ViewBindings.findChildViewById(rootView, id);
      if (mapLabelSecond == null) {
        break missingId;
      }
      MapLabelGenericBinding binding_mapLabelSecond = MapLabelGenericBinding.bind(mapLabelSecond);

      id = R.id.mapView_state_to_service;
      MapView mapViewStateToService = ViewBindings.findChildViewById(rootView, id);
      if (mapViewStateToService == null) {
        break missingId;
      }

      id = R.id.pro_profile_main_address_title;
      MaterialTextView proProfileMainAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (proProfileMainAddressTitle == null) {
        break missingId;
      }

      id = R.id.pro_profile_schedule_title;
      MaterialTextView proProfileScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (proProfileScheduleTitle == null) {
        break missingId;
      }

      id = R.id.pro_services_recycler;
      RecyclerView proServicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (proServicesRecycler == null) {
        break missingId;
      }

      id = R.id.pro_user_subtitle_of_title;
      MaterialTextView proUserSubtitleOfTitle = ViewBindings.findChildViewById(rootView, id);
      if (proUserSubtitleOfTitle == null) {
        break missingId;
      }

      id = R.id.professional_licenses_title;
      MaterialTextView professionalLicensesTitle = ViewBindings.findChildViewById(rootView, id);
      if (professionalLicensesTitle == null) {
        break missingId;
      }

      id = R.id.recycler_licenses;
      RecyclerView recyclerLicenses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLicenses == null) {
        break missingId;
      }

      id = R.id.regular_booking_include;
      View regularBookingInclude = ViewBindings.findChildViewById(rootView, id);
      if (regularBookingInclude == null) {
        break missingId;
      }
      GenericFinancialToolLayoutBinding binding_regularBookingInclude = GenericFinancialToolLayoutBinding.bind(regularBookingInclude);

      id = R.id.services_title;
      MaterialTextView servicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitle == null) {
        break missingId;
      }

      id = R.id.state_main_title;
      MaterialTextView stateMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateMainTitle == null) {
        break missingId;
      }

      id = R.id.state_main_title_action_layout;
      LinearLayout stateMainTitleActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateMainTitleActionLayout == null) {
        break missingId;
      }

      id = R.id.state_main_title_helper_txt;
      MaterialTextView stateMainTitleHelperTxt = ViewBindings.findChildViewById(rootView, id);
      if (stateMainTitleHelperTxt == null) {
        break missingId;
      }

      id = R.id.state_main_title_layout;
      LinearLayout stateMainTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateMainTitleLayout == null) {
        break missingId;
      }

      id = R.id.state_main_title_main;
      MaterialTextView stateMainTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (stateMainTitleMain == null) {
        break missingId;
      }

      id = R.id.travel_distance_help_txt;
      MaterialTextView travelDistanceHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (travelDistanceHelpTxt == null) {
        break missingId;
      }

      id = R.id.txt_add_license;
      RelativeLayout txtAddLicense = ViewBindings.findChildViewById(rootView, id);
      if (txtAddLicense == null) {
        break missingId;
      }

      id = R.id.txt_plus_sign;
      MaterialTextView txtPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (txtPlusSign == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast throws ClassCastException if bind was
      // given a view whose root is not a LinearLayout, for example a view inflated from a
      // different layout.
      return new StateInServiceTemplateBinding((LinearLayout) rootView, binding_eventBookingInclude,
          expandDivider, expandableLayout, layoutEditServices, licenseEmptyStateSubtitle,
          licensesDivider, binding_locationInclude, mainAddressHelpTxt, binding_mainAddressInclude,
          mainTitleDivider, binding_mapLabelFirst, binding_mapLabelSecond, mapViewStateToService,
          proProfileMainAddressTitle, proProfileScheduleTitle, proServicesRecycler,
          proUserSubtitleOfTitle, professionalLicensesTitle, recyclerLicenses,
          binding_regularBookingInclude, servicesTitle, stateMainTitle, stateMainTitleActionLayout,
          stateMainTitleHelperTxt, stateMainTitleLayout, stateMainTitleMain, travelDistanceHelpTxt,
          txtAddLicense, txtPlusSign);
    }
    // getResourceName returns the full package:type/entry form. If expand_divider is absent, for
    // example, the message ends in id/expand_divider after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers are not forced to catch it; it means the layout
    // and this class disagree about the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
