/*
 * Binds the extended_citizen_search_dialog_fragment layout to 26 typed public fields plus a
 * NestedScrollView root. inflate builds the layout and passes its root to bind, which looks up
 * each child by id in the same order the fields are declared, stopping at the first id not found
 * and throwing an exception that names it. Only when all 26 views exist does bind cast the root
 * and call the private constructor, so a returned binding never holds a null view. Callers then
 * read the fields directly; the class adds no listeners, text or state of its own.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.ClearableEditText;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ExtendedCitizenSearchDialogFragmentBinding implements ViewBinding {
  /**
   * Scrolling container at the top of the layout; getRoot returns it, and every child view below
   * is searched for beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The two LinearLayouts here and the ViewSwitcher below are bound as separate fields; whether
   * the switcher contains them is fixed by the layout, not by this class.
   */
  @NonNull
  public final LinearLayout citizenSearchExtendedSearchView;

  @NonNull
  public final LinearLayout citizenSearchIdentifierSearchView;

  /**
   * An android ViewSwitcher shows one child at a time; changing which one is visible is left to
   * the caller.
   */
  @NonNull
  public final ViewSwitcher citizenSearchViewSwitcher;

  /**
   * An android Switch holding an on/off state; this binding neither reads nor sets that state.
   */
  @NonNull
  public final Switch citizenSearchViewToggle;

  /**
   * The field type must match the class named in the layout, because the looked-up view is cast to
   * it in bind.
   */
  @NonNull
  public final DateAndTimePicker extendedCitizenSearchDialogBirthday;

  /**
   * A plain EditText, unlike the ClearableEditText inputs below; changing the widget class in the
   * layout means changing this type, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final EditText extendedCitizenSearchDialogCitizenIdentifier;

  /**
   * The _label views are bound as separate FloatingLabelView fields; nothing here ties a label to
   * its input.
   */
  @NonNull
  public final FloatingLabelView extendedCitizenSearchDialogCitizenIdentifierLabel;

  @NonNull
  public final ClearableEditText extendedCitizenSearchDialogCityName;

  @NonNull
  public final FloatingLabelView extendedCitizenSearchDialogCityNameLabel;

  @NonNull
  public final ClearableEditText extendedCitizenSearchDialogFirstName;

  @NonNull
  public final FloatingLabelView extendedCitizenSearchDialogFirstNameLabel;

  /**
   * One of two Buttons, told apart from the search button further down only by id; no click
   * handling is attached here.
   */
  @NonNull
  public final Button extendedCitizenSearchDialogIdentifierSearchButton;

  @NonNull
  public final ClearableEditText extendedCitizenSearchDialogLastName;

  @NonNull
  public final FloatingLabelView extendedCitizenSearchDialogLastNameLabel;

  /**
   * Three separate RadioButton fields; any grouping or exclusive selection comes from the layout
   * or the caller, since bind only finds them.
   */
  @NonNull
  public final RadioButton extendedCitizenSearchDialogMunicipality;

  @NonNull
  public final RadioButton extendedCitizenSearchDialogNationalRegister;

  @NonNull
  public final RadioButton extendedCitizenSearchDialogOwnOrganization;

  @NonNull
  public final ClearableEditText extendedCitizenSearchDialogPostalCode;

  @NonNull
  public final FloatingLabelView extendedCitizenSearchDialogPostalCodeLabel;

  /**
   * LinearLayout bound by id; this class adds no children to it.
   */
  @NonNull
  public final LinearLayout extendedCitizenSearchDialogResults;

  @NonNull
  public final Button extendedCitizenSearchDialogSearchButton;

  @NonNull
  public final FloatingLabelView extendedCitizenSearchDialogSearchInLabel;

  @NonNull
  public final ClearableEditText extendedCitizenSearchDialogStreetName;

  @NonNull
  public final FloatingLabelView extendedCitizenSearchDialogStreetNameLabel;

  /**
   * TextView for the validation_error id; bind sets neither its text nor its visibility.
   */
  @NonNull
  public final TextView extendedCitizenSearchDialogValidationError;

  /**
   * Looked up last, since fields and lookups follow the alphabetical order of field names, so a
   * missing form view is reported before this one.
   */
  @NonNull
  public final LinearLayout lastCitizensInContextTable;

  /**
   * Takes 27 positional arguments, many sharing a type (five ClearableEditText, seven
   * FloatingLabelView, four LinearLayout), so swapping two of them compiles but wires fields to
   * the wrong views; the order must match the call at the end of bind.
   */
  private ExtendedCitizenSearchDialogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout citizenSearchExtendedSearchView,
      @NonNull LinearLayout citizenSearchIdentifierSearchView,
      @NonNull ViewSwitcher citizenSearchViewSwitcher, @NonNull Switch citizenSearchViewToggle,
      @NonNull DateAndTimePicker extendedCitizenSearchDialogBirthday,
      @NonNull EditText extendedCitizenSearchDialogCitizenIdentifier,
      @NonNull FloatingLabelView extendedCitizenSearchDialogCitizenIdentifierLabel,
      @NonNull ClearableEditText extendedCitizenSearchDialogCityName,
      @NonNull FloatingLabelView extendedCitizenSearchDialogCityNameLabel,
      @NonNull ClearableEditText extendedCitizenSearchDialogFirstName,
      @NonNull FloatingLabelView extendedCitizenSearchDialogFirstNameLabel,
      @NonNull Button extendedCitizenSearchDialogIdentifierSearchButton,
      @NonNull ClearableEditText extendedCitizenSearchDialogLastName,
      @NonNull FloatingLabelView extendedCitizenSearchDialogLastNameLabel,
      @NonNull RadioButton extendedCitizenSearchDialogMunicipality,
      @NonNull RadioButton extendedCitizenSearchDialogNationalRegister,
      @NonNull RadioButton extendedCitizenSearchDialogOwnOrganization,
      @NonNull ClearableEditText extendedCitizenSearchDialogPostalCode,
      @NonNull FloatingLabelView extendedCitizenSearchDialogPostalCodeLabel,
      @NonNull LinearLayout extendedCitizenSearchDialogResults,
      @NonNull Button extendedCitizenSearchDialogSearchButton,
      @NonNull FloatingLabelView extendedCitizenSearchDialogSearchInLabel,
      @NonNull ClearableEditText extendedCitizenSearchDialogStreetName,
      @NonNull FloatingLabelView extendedCitizenSearchDialogStreetNameLabel,
      @NonNull TextView extendedCitizenSearchDialogValidationError,
      @NonNull LinearLayout lastCitizensInContextTable) {
    this.rootView = rootView;
    this.citizenSearchExtendedSearchView = citizenSearchExtendedSearchView;
    this.citizenSearchIdentifierSearchView = citizenSearchIdentifierSearchView;
    this.citizenSearchViewSwitcher = citizenSearchViewSwitcher;
    this.citizenSearchViewToggle = citizenSearchViewToggle;
    this.extendedCitizenSearchDialogBirthday = extendedCitizenSearchDialogBirthday;
    this.extendedCitizenSearchDialogCitizenIdentifier = extendedCitizenSearchDialogCitizenIdentifier;
    this.extendedCitizenSearchDialogCitizenIdentifierLabel = extendedCitizenSearchDialogCitizenIdentifierLabel;
    this.extendedCitizenSearchDialogCityName = extendedCitizenSearchDialogCityName;
    this.extendedCitizenSearchDialogCityNameLabel = extendedCitizenSearchDialogCityNameLabel;
    this.extendedCitizenSearchDialogFirstName = extendedCitizenSearchDialogFirstName;
    this.extendedCitizenSearchDialogFirstNameLabel = extendedCitizenSearchDialogFirstNameLabel;
    this.extendedCitizenSearchDialogIdentifierSearchButton = extendedCitizenSearchDialogIdentifierSearchButton;
    this.extendedCitizenSearchDialogLastName = extendedCitizenSearchDialogLastName;
    this.extendedCitizenSearchDialogLastNameLabel = extendedCitizenSearchDialogLastNameLabel;
    this.extendedCitizenSearchDialogMunicipality = extendedCitizenSearchDialogMunicipality;
    this.extendedCitizenSearchDialogNationalRegister = extendedCitizenSearchDialogNationalRegister;
    this.extendedCitizenSearchDialogOwnOrganization = extendedCitizenSearchDialogOwnOrganization;
    this.extendedCitizenSearchDialogPostalCode = extendedCitizenSearchDialogPostalCode;
    this.extendedCitizenSearchDialogPostalCodeLabel = extendedCitizenSearchDialogPostalCodeLabel;
    this.extendedCitizenSearchDialogResults = extendedCitizenSearchDialogResults;
    this.extendedCitizenSearchDialogSearchButton = extendedCitizenSearchDialogSearchButton;
    this.extendedCitizenSearchDialogSearchInLabel = extendedCitizenSearchDialogSearchInLabel;
    this.extendedCitizenSearchDialogStreetName = extendedCitizenSearchDialogStreetName;
    this.extendedCitizenSearchDialogStreetNameLabel = extendedCitizenSearchDialogStreetNameLabel;
    this.extendedCitizenSearchDialogValidationError = extendedCitizenSearchDialogValidationError;
    this.lastCitizensInContextTable = lastCitizensInContextTable;
  }

  /**
   * Declared as NestedScrollView, narrowing the View return type of ViewBinding, so callers get
   * the scrolling container without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root carries no layout params from XML until a caller adds
   * it to a container.
   */
  @NonNull
  public static ExtendedCitizenSearchDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendedCitizenSearchDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than parent, which bind needs;
    // parent still supplies layout params, and attachToParent true needs a non-null parent since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.extended_citizen_search_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts either a freshly inflated root or one inflated elsewhere from this layout, and
   * performs all 26 lookups each time it is called.
   */
  @NonNull
  public static ExtendedCitizenSearchDialogFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every null lookup breaks to the throw after this block, and the return at the block's end is
    // the only way out with a binding. Example: if the birthday picker is missing, id equals
    // R.id.extended_citizen_search_dialog_birthday at the break, the 21 later ids are never
    // searched, and the message names the birthday resource.
    missingId: {
      id = R.id.citizen_search_extended_search_view;
      // findChildViewById returns a generic View type cast to the local's class, so a view of the
      // wrong class throws ClassCastException here rather than being reported as missing.
      LinearLayout citizenSearchExtendedSearchView = ViewBindings.findChildViewById(rootView, id);
      if (citizenSearchExtendedSearchView == null) {
        break missingId;
      }

      id = R.id.citizen_search_identifier_search_view;
      LinearLayout citizenSearchIdentifierSearchView = ViewBindings.findChildViewById(rootView, id);
      if (citizenSearchIdentifierSearchView == null) {
        break missingId;
      }

      id = R.id.citizen_search_view_switcher;
      ViewSwitcher citizenSearchViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (citizenSearchViewSwitcher == null) {
        break missingId;
      }

      id = R.id.citizen_search_view_toggle;
      Switch citizenSearchViewToggle = ViewBindings.findChildViewById(rootView, id);
      if (citizenSearchViewToggle == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_birthday;
      DateAndTimePicker extendedCitizenSearchDialogBirthday = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogBirthday == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_citizen_identifier;
      EditText extendedCitizenSearchDialogCitizenIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogCitizenIdentifier == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_citizen_identifier_label;
      FloatingLabelView extendedCitizenSearchDialogCitizenIdentifierLabel = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogCitizenIdentifierLabel == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_city_name;
      ClearableEditText extendedCitizenSearchDialogCityName = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogCityName == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_city_name_label;
      FloatingLabelView extendedCitizenSearchDialogCityNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogCityNameLabel == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_first_name;
      ClearableEditText extendedCitizenSearchDialogFirstName = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogFirstName == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_first_name_label;
      FloatingLabelView extendedCitizenSearchDialogFirstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogFirstNameLabel == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_identifier_search_button;
      Button extendedCitizenSearchDialogIdentifierSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogIdentifierSearchButton == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_last_name;
      ClearableEditText extendedCitizenSearchDialogLastName = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogLastName == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_last_name_label;
      FloatingLabelView extendedCitizenSearchDialogLastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogLastNameLabel == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_municipality;
      RadioButton extendedCitizenSearchDialogMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogMunicipality == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_national_register;
      RadioButton extendedCitizenSearchDialogNationalRegister = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogNationalRegister == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_own_organization;
      RadioButton extendedCitizenSearchDialogOwnOrganization = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogOwnOrganization == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_postal_code;
      ClearableEditText extendedCitizenSearchDialogPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogPostalCode == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_postal_code_label;
      FloatingLabelView extendedCitizenSearchDialogPostalCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogPostalCodeLabel == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_results;
      // This lookup and the one for the last-citizens table both yield LinearLayouts and differ
      // only by id, so swapping the ids would still compile.
      LinearLayout extendedCitizenSearchDialogResults = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogResults == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_search_button;
      Button extendedCitizenSearchDialogSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogSearchButton == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_search_in_label;
      FloatingLabelView extendedCitizenSearchDialogSearchInLabel = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogSearchInLabel == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_street_name;
      ClearableEditText extendedCitizenSearchDialogStreetName = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogStreetName == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_street_name_label;
      FloatingLabelView extendedCitizenSearchDialogStreetNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogStreetNameLabel == null) {
        break missingId;
      }

      id = R.id.extended_citizen_search_dialog_validation_error;
      TextView extendedCitizenSearchDialogValidationError = ViewBindings.findChildViewById(rootView, id);
      if (extendedCitizenSearchDialogValidationError == null) {
        break missingId;
      }

      id = R.id.last_citizens_in_context_table;
      LinearLayout lastCitizensInContextTable = ViewBindings.findChildViewById(rootView, id);
      if (lastCitizensInContextTable == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root of another class fails
      // with ClassCastException rather than with the missing-view message.
      return new ExtendedCitizenSearchDialogFragmentBinding((NestedScrollView) rootView,
          citizenSearchExtendedSearchView, citizenSearchIdentifierSearchView,
          citizenSearchViewSwitcher, citizenSearchViewToggle, extendedCitizenSearchDialogBirthday,
          extendedCitizenSearchDialogCitizenIdentifier,
          extendedCitizenSearchDialogCitizenIdentifierLabel, extendedCitizenSearchDialogCityName,
          extendedCitizenSearchDialogCityNameLabel, extendedCitizenSearchDialogFirstName,
          extendedCitizenSearchDialogFirstNameLabel,
          extendedCitizenSearchDialogIdentifierSearchButton, extendedCitizenSearchDialogLastName,
          extendedCitizenSearchDialogLastNameLabel, extendedCitizenSearchDialogMunicipality,
          extendedCitizenSearchDialogNationalRegister, extendedCitizenSearchDialogOwnOrganization,
          extendedCitizenSearchDialogPostalCode, extendedCitizenSearchDialogPostalCodeLabel,
          extendedCitizenSearchDialogResults, extendedCitizenSearchDialogSearchButton,
          extendedCitizenSearchDialogSearchInLabel, extendedCitizenSearchDialogStreetName,
          extendedCitizenSearchDialogStreetNameLabel, extendedCitizenSearchDialogValidationError,
          lastCitizensInContextTable);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows a readable
    // name instead of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
