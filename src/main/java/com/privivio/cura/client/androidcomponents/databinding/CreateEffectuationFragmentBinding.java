/*
 * Binds the create_effectuation_fragment layout, a NestedScrollView holding a drug text with an
 * exchange icon, a date and time picker, dosage, package quantity and unit inputs, a package
 * spinner, six radio buttons and six FloatingLabelView fields. inflate produces the tree and
 * passes its root to bind, which resolves 20 children in a fixed order, stops at the first missing
 * id and reports it by resource name. The private constructor only stores the resolved views, so
 * each public field is set once and points into the tree returned by getRoot.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.ClearableAutoCompleteTextView;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class CreateEffectuationFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IconicsImageView createEffectuationExchangeDrug;

  @NonNull
  public final DateAndTimePicker fmkCreateEffectuationDate;

  @NonNull
  public final TextView fmkCreateEffectuationDrug;

  /**
   * One of six FloatingLabelView fields; as with the RadioButton and EditText groups, swapping
   * arguments between same-typed fields compiles but wires the wrong view.
   */
  @NonNull
  public final FloatingLabelView fmkCreateEffectuationDrugLabel;

  @NonNull
  public final FloatingLabelView fmkCreateEffectuationMethodLabel;

  @NonNull
  public final EditText fmkMedicationCreateEffectuationDosage;

  @NonNull
  public final FloatingLabelView fmkMedicationCreateEffectuationDosageLabel;

  /**
   * First of six RadioButton fields; since they share a type, only their position in the
   * constructor and in the bind call pairs each field with its id.
   */
  @NonNull
  public final RadioButton fmkMedicationCreateEffectuationMethodEnumAdminister;

  @NonNull
  public final RadioButton fmkMedicationCreateEffectuationMethodEnumAdministeredPartialPackage;

  @NonNull
  public final RadioButton fmkMedicationCreateEffectuationMethodEnumAdministeredWholePackage;

  @NonNull
  public final RadioButton fmkMedicationCreateEffectuationMethodEnumHandout;

  @NonNull
  public final RadioButton fmkMedicationCreateEffectuationMethodEnumHandoutPartialPackage;

  @NonNull
  public final RadioButton fmkMedicationCreateEffectuationMethodEnumHandoutWholePackage;

  /**
   * Second of the two EditText fields along with the dosage input; the same ordering rule decides
   * which view each receives.
   */
  @NonNull
  public final EditText fmkMedicationCreateEffectuationPackageQuantity;

  @NonNull
  public final FloatingLabelView fmkMedicationCreateEffectuationPackageQuantityLabel;

  @NonNull
  public final ClearableAutoCompleteTextView fmkMedicationCreateEffectuationUnit;

  @NonNull
  public final FloatingLabelView fmkMedicationCreateEffectuationUnitLabel;

  /**
   * Declared as ConstraintLayout although its id reads linearLayout4; go by the type, because the
   * lookup in bind casts to it.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final CuraSpinner packageDetailsPackage;

  @NonNull
  public final FloatingLabelView packageDetailsPackageLabel;

  /**
   * Takes every view in the order bind passes them; nothing is checked here, since bind has
   * already broken out on any null.
   */
  private CreateEffectuationFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull IconicsImageView createEffectuationExchangeDrug,
      @NonNull DateAndTimePicker fmkCreateEffectuationDate, @NonNull TextView fmkCreateEffectuationDrug,
      @NonNull FloatingLabelView fmkCreateEffectuationDrugLabel,
      @NonNull FloatingLabelView fmkCreateEffectuationMethodLabel,
      @NonNull EditText fmkMedicationCreateEffectuationDosage,
      @NonNull FloatingLabelView fmkMedicationCreateEffectuationDosageLabel,
      @NonNull RadioButton fmkMedicationCreateEffectuationMethodEnumAdminister,
      @NonNull RadioButton fmkMedicationCreateEffectuationMethodEnumAdministeredPartialPackage,
      @NonNull RadioButton fmkMedicationCreateEffectuationMethodEnumAdministeredWholePackage,
      @NonNull RadioButton fmkMedicationCreateEffectuationMethodEnumHandout,
      @NonNull RadioButton fmkMedicationCreateEffectuationMethodEnumHandoutPartialPackage,
      @NonNull RadioButton fmkMedicationCreateEffectuationMethodEnumHandoutWholePackage,
      @NonNull EditText fmkMedicationCreateEffectuationPackageQuantity,
      @NonNull FloatingLabelView fmkMedicationCreateEffectuationPackageQuantityLabel,
      @NonNull ClearableAutoCompleteTextView fmkMedicationCreateEffectuationUnit,
      @NonNull FloatingLabelView fmkMedicationCreateEffectuationUnitLabel,
      @NonNull ConstraintLayout linearLayout4, @NonNull CuraSpinner packageDetailsPackage,
      @NonNull FloatingLabelView packageDetailsPackageLabel) {
    this.rootView = rootView;
    this.createEffectuationExchangeDrug = createEffectuationExchangeDrug;
    this.fmkCreateEffectuationDate = fmkCreateEffectuationDate;
    this.fmkCreateEffectuationDrug = fmkCreateEffectuationDrug;
    this.fmkCreateEffectuationDrugLabel = fmkCreateEffectuationDrugLabel;
    this.fmkCreateEffectuationMethodLabel = fmkCreateEffectuationMethodLabel;
    this.fmkMedicationCreateEffectuationDosage = fmkMedicationCreateEffectuationDosage;
    this.fmkMedicationCreateEffectuationDosageLabel = fmkMedicationCreateEffectuationDosageLabel;
    this.fmkMedicationCreateEffectuationMethodEnumAdminister = fmkMedicationCreateEffectuationMethodEnumAdminister;
    this.fmkMedicationCreateEffectuationMethodEnumAdministeredPartialPackage = fmkMedicationCreateEffectuationMethodEnumAdministeredPartialPackage;
    this.fmkMedicationCreateEffectuationMethodEnumAdministeredWholePackage = fmkMedicationCreateEffectuationMethodEnumAdministeredWholePackage;
    this.fmkMedicationCreateEffectuationMethodEnumHandout = fmkMedicationCreateEffectuationMethodEnumHandout;
    this.fmkMedicationCreateEffectuationMethodEnumHandoutPartialPackage = fmkMedicationCreateEffectuationMethodEnumHandoutPartialPackage;
    this.fmkMedicationCreateEffectuationMethodEnumHandoutWholePackage = fmkMedicationCreateEffectuationMethodEnumHandoutWholePackage;
    this.fmkMedicationCreateEffectuationPackageQuantity = fmkMedicationCreateEffectuationPackageQuantity;
    this.fmkMedicationCreateEffectuationPackageQuantityLabel = fmkMedicationCreateEffectuationPackageQuantityLabel;
    this.fmkMedicationCreateEffectuationUnit = fmkMedicationCreateEffectuationUnit;
    this.fmkMedicationCreateEffectuationUnitLabel = fmkMedicationCreateEffectuationUnitLabel;
    this.linearLayout4 = linearLayout4;
    this.packageDetailsPackage = packageDetailsPackage;
    this.packageDetailsPackageLabel = packageDetailsPackageLabel;
  }

  /**
   * Returns the same root bind received, cast to NestedScrollView, which is the tree all public
   * fields point into.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static CreateEffectuationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateEffectuationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters here; attaching happens below, so
    // attachToParent true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.create_effectuation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateEffectuationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, looks up the view and breaks out on null, so after a break id names the
    // first view that failed and none after it are looked up. If the layout lacked
    // package_details_package, the 18 earlier lookups succeed, id is set to
    // R.id.package_details_package, the block breaks, and the exception message ends with that
    // id's resource name.
    missingId: {
      id = R.id.create_effectuation_exchange_drug;
      // findChildViewById is generic in its return type, so a view that exists under this id but
      // is not an IconicsImageView throws ClassCastException at this assignment instead of
      // reaching the null check.
      IconicsImageView createEffectuationExchangeDrug = ViewBindings.findChildViewById(rootView, id);
      if (createEffectuationExchangeDrug == null) {
        break missingId;
      }

      id = R.id.fmk_create_effectuation_date;
      DateAndTimePicker fmkCreateEffectuationDate = ViewBindings.findChildViewById(rootView, id);
      if (fmkCreateEffectuationDate == null) {
        break missingId;
      }

      id = R.id.fmk_create_effectuation_drug;
      TextView fmkCreateEffectuationDrug = ViewBindings.findChildViewById(rootView, id);
      if (fmkCreateEffectuationDrug == null) {
        break missingId;
      }

      id = R.id.fmk_create_effectuation_drug_label;
      FloatingLabelView fmkCreateEffectuationDrugLabel = ViewBindings.findChildViewById(rootView, id);
      if (fmkCreateEffectuationDrugLabel == null) {
        break missingId;
      }

      id = R.id.fmk_create_effectuation_method_label;
      FloatingLabelView fmkCreateEffectuationMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (fmkCreateEffectuationMethodLabel == null) {
        break missingId;
      }

      id = R.id.fmk_medication_create_effectuation_dosage;
      EditText fmkMedicationCreateEffectuationDosage = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationCreateEffectuationDosage == null) {
        break missingId;
      }

      id = R.id.fmk_medication_create_effectuation_dosage_label;
      FloatingLabelView fmkMedicationCreateEffectuationDosageLabel = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationCreateEffectuationDosageLabel == null) {
        break missingId;
      }

      // The six method radio buttons are looked up one after another; the same unchecked cast
      // applies, so each id must name a RadioButton in the layout.
      id = R.id.fmk_medication_create_effectuation_method_enum_administer;
      RadioButton fmkMedicationCreateEffectuationMethodEnumAdminister = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationCreateEffectuationMethodEnumAdminister == null) {
        break missingId;
      }

      id = R.id.fmk_medication_create_effectuation_method_enum_administered_partial_package;
      RadioButton fmkMedicationCreateEffectuationMethodEnumAdministeredPartialPackage = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationCreateEffectuationMethodEnumAdministeredPartialPackage == null) {
        break missingId;
      }

      id = R.id.fmk_medication_create_effectuation_method_enum_administered_whole_package;
      RadioButton fmkMedicationCreateEffectuationMethodEnumAdministeredWholePackage = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationCreateEffectuationMethodEnumAdministeredWholePackage == null) {
        break missingId;
      }

      id = R.id.fmk_medication_create_effectuation_method_enum_handout;
      RadioButton fmkMedicationCreateEffectuationMethodEnumHandout = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationCreateEffectuationMethodEnumHandout == null) {
        break missingId;
      }

      id = R.id.fmk_medication_create_effectuation_method_enum_handout_partial_package;
      RadioButton fmkMedicationCreateEffectuationMethodEnumHandoutPartialPackage = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationCreateEffectuationMethodEnumHandoutPartialPackage == null) {
        break missingId;
      }

      id = R.id.fmk_medication_create_effectuation_method_enum_handout_whole_package;
      RadioButton fmkMedicationCreateEffectuationMethodEnumHandoutWholePackage = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationCreateEffectuationMethodEnumHandoutWholePackage == null) {
        break missingId;
      }

      // Looked up after all six radio buttons, so a missing radio button stops the search before
      // this view is checked.
      id = R.id.fmk_medication_create_effectuation_package_quantity;
      EditText fmkMedicationCreateEffectuationPackageQuantity = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationCreateEffectuationPackageQuantity == null) {
        break missingId;
      }

      id = R.id.fmk_medication_create_effectuation_package_quantity_label;
      FloatingLabelView fmkMedicationCreateEffectuationPackageQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationCreateEffectuationPackageQuantityLabel == null) {
        break missingId;
      }

      id = R.id.fmk_medication_create_effectuation_unit;
      // The lookup succeeds only if the view carrying this id is a ClearableAutoCompleteTextView
      // or a subclass of it.
      ClearableAutoCompleteTextView fmkMedicationCreateEffectuationUnit = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationCreateEffectuationUnit == null) {
        break missingId;
      }

      id = R.id.fmk_medication_create_effectuation_unit_label;
      FloatingLabelView fmkMedicationCreateEffectuationUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationCreateEffectuationUnitLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      // Assigned to a ConstraintLayout despite the id's name; a LinearLayout under this id would
      // throw ClassCastException here.
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.package_details_package;
      CuraSpinner packageDetailsPackage = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsPackage == null) {
        break missingId;
      }

      // Last required view; control reaches the return only once all 20 lookups have succeeded.
      id = R.id.package_details_package_label;
      FloatingLabelView packageDetailsPackageLabel = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsPackageLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView, and the arguments must keep the
      // constructor's order, since a swap among same-typed ones is not caught by the compiler.
      return new CreateEffectuationFragmentBinding((NestedScrollView) rootView,
          createEffectuationExchangeDrug, fmkCreateEffectuationDate, fmkCreateEffectuationDrug,
          fmkCreateEffectuationDrugLabel, fmkCreateEffectuationMethodLabel,
          fmkMedicationCreateEffectuationDosage, fmkMedicationCreateEffectuationDosageLabel,
          fmkMedicationCreateEffectuationMethodEnumAdminister,
          fmkMedicationCreateEffectuationMethodEnumAdministeredPartialPackage,
          fmkMedicationCreateEffectuationMethodEnumAdministeredWholePackage,
          fmkMedicationCreateEffectuationMethodEnumHandout,
          fmkMedicationCreateEffectuationMethodEnumHandoutPartialPackage,
          fmkMedicationCreateEffectuationMethodEnumHandoutWholePackage,
          fmkMedicationCreateEffectuationPackageQuantity,
          fmkMedicationCreateEffectuationPackageQuantityLabel, fmkMedicationCreateEffectuationUnit,
          fmkMedicationCreateEffectuationUnitLabel, linearLayout4, packageDetailsPackage,
          packageDetailsPackageLabel);
    }
    // Reached only through a break; getResourceName turns id into a package:type/entry string, and
    // the failure is thrown as NullPointerException with that name appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
