/*
 * Binds the views of the fragment_fmk_medication_order_transfer layout to typed fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up nineteen child ids in a fixed order and creates the binding only when
 * every one is found. The first missing id ends the lookup and is reported by resource name in a
 * NullPointerException, so every field of a returned binding is set. The root must be a
 * LinearLayout, and getRoot hands back that same view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class FragmentFmkMedicationOrderTransferBinding implements ViewBinding {
  /**
   * The inflated root is private and reachable only through getRoot. bind casts it to
   * LinearLayout, so the layout's top element must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fmkMedicationOrderDetailsAtc;

  /**
   * This is an icon view from the Iconics library. The layout must declare this id with a
   * compatible class, or the lookup's inferred cast in bind fails with ClassCastException.
   */
  @NonNull
  public final IconicsImageView fmkMedicationOrderDetailsButton;

  /**
   * The container and its text child are bound as separate fields, so the container can be shown
   * or hidden apart from setting its text. The pause and withdrawn pairs below follow the same
   * pattern.
   */
  @NonNull
  public final LinearLayout fmkMedicationOrderDetailsConvertProblem;

  @NonNull
  public final TextView fmkMedicationOrderDetailsConvertProblemText;

  @NonNull
  public final TextView fmkMedicationOrderDetailsDosagetype;

  @NonNull
  public final TextView fmkMedicationOrderDetailsDrug;

  @NonNull
  public final TextView fmkMedicationOrderDetailsForm;

  @NonNull
  public final TextView fmkMedicationOrderDetailsIndication;

  @NonNull
  public final TextView fmkMedicationOrderDetailsIngredient;

  @NonNull
  public final LinearLayout fmkMedicationOrderDetailsPause;

  @NonNull
  public final TextView fmkMedicationOrderDetailsPauseText;

  @NonNull
  public final TextView fmkMedicationOrderDetailsRoute;

  @NonNull
  public final TextView fmkMedicationOrderDetailsStrength;

  @NonNull
  public final TextView fmkMedicationOrderDetailsUnit;

  @NonNull
  public final LinearLayout fmkMedicationOrderDetailsWithdrawn;

  @NonNull
  public final TextView fmkMedicationOrderDetailsWithdrawnText;

  /**
   * This is bound as a LinearLayout rather than a TextView, so its content is whatever children
   * are placed inside it.
   */
  @NonNull
  public final LinearLayout fmkMedicationOrderDosageInstructions;

  @NonNull
  public final TextView fmkMedicationOrderPrescribingDoctor;

  @NonNull
  public final TextView fmkMedicationOrderTreatmentPeriod;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private FragmentFmkMedicationOrderTransferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fmkMedicationOrderDetailsAtc,
      @NonNull IconicsImageView fmkMedicationOrderDetailsButton,
      @NonNull LinearLayout fmkMedicationOrderDetailsConvertProblem,
      @NonNull TextView fmkMedicationOrderDetailsConvertProblemText,
      @NonNull TextView fmkMedicationOrderDetailsDosagetype,
      @NonNull TextView fmkMedicationOrderDetailsDrug,
      @NonNull TextView fmkMedicationOrderDetailsForm,
      @NonNull TextView fmkMedicationOrderDetailsIndication,
      @NonNull TextView fmkMedicationOrderDetailsIngredient,
      @NonNull LinearLayout fmkMedicationOrderDetailsPause,
      @NonNull TextView fmkMedicationOrderDetailsPauseText,
      @NonNull TextView fmkMedicationOrderDetailsRoute,
      @NonNull TextView fmkMedicationOrderDetailsStrength,
      @NonNull TextView fmkMedicationOrderDetailsUnit,
      @NonNull LinearLayout fmkMedicationOrderDetailsWithdrawn,
      @NonNull TextView fmkMedicationOrderDetailsWithdrawnText,
      @NonNull LinearLayout fmkMedicationOrderDosageInstructions,
      @NonNull TextView fmkMedicationOrderPrescribingDoctor,
      @NonNull TextView fmkMedicationOrderTreatmentPeriod) {
    // All fields are final and set once here, so a binding never changes which views it refers to.
    this.rootView = rootView;
    this.fmkMedicationOrderDetailsAtc = fmkMedicationOrderDetailsAtc;
    this.fmkMedicationOrderDetailsButton = fmkMedicationOrderDetailsButton;
    this.fmkMedicationOrderDetailsConvertProblem = fmkMedicationOrderDetailsConvertProblem;
    this.fmkMedicationOrderDetailsConvertProblemText = fmkMedicationOrderDetailsConvertProblemText;
    this.fmkMedicationOrderDetailsDosagetype = fmkMedicationOrderDetailsDosagetype;
    this.fmkMedicationOrderDetailsDrug = fmkMedicationOrderDetailsDrug;
    this.fmkMedicationOrderDetailsForm = fmkMedicationOrderDetailsForm;
    this.fmkMedicationOrderDetailsIndication = fmkMedicationOrderDetailsIndication;
    this.fmkMedicationOrderDetailsIngredient = fmkMedicationOrderDetailsIngredient;
    this.fmkMedicationOrderDetailsPause = fmkMedicationOrderDetailsPause;
    this.fmkMedicationOrderDetailsPauseText = fmkMedicationOrderDetailsPauseText;
    this.fmkMedicationOrderDetailsRoute = fmkMedicationOrderDetailsRoute;
    this.fmkMedicationOrderDetailsStrength = fmkMedicationOrderDetailsStrength;
    this.fmkMedicationOrderDetailsUnit = fmkMedicationOrderDetailsUnit;
    this.fmkMedicationOrderDetailsWithdrawn = fmkMedicationOrderDetailsWithdrawn;
    this.fmkMedicationOrderDetailsWithdrawnText = fmkMedicationOrderDetailsWithdrawnText;
    this.fmkMedicationOrderDosageInstructions = fmkMedicationOrderDosageInstructions;
    this.fmkMedicationOrderPrescribingDoctor = fmkMedicationOrderPrescribingDoctor;
    this.fmkMedicationOrderTreatmentPeriod = fmkMedicationOrderTreatmentPeriod;
  }

  /**
   * Returns the same LinearLayout object that was passed to bind and stored in rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no container to produce
   * LayoutParams from, and nothing is attached.
   */
  @NonNull
  public static FragmentFmkMedicationOrderTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFmkMedicationOrderTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create LayoutParams for the root. Passing false stops it
    // from attaching the root, which is done explicitly below when requested.
    View root = inflater.inflate(R.layout.fragment_fmk_medication_order_transfer, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing, the root stays added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Resolves each required child beneath rootView and either returns a fully populated binding or
   * throws for the first id it cannot find.
   */
  @NonNull
  public static FragmentFmkMedicationOrderTransferBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block and falls through to the error path. The only normal
    // exit is the return at its end, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in field order. If several ids are absent, only the first is named in the
      // exception; for example, with both the atc and drug ids missing, the atc id is reported.
      id = R.id.fmk_medication_order_details_atc;
      TextView fmkMedicationOrderDetailsAtc = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsAtc == null) {
        break missingId;
      }

      // The generic lookup's type is inferred from the assignment. A view with this id but an
      // unrelated class throws ClassCastException here instead of producing null.
      id = R.id.fmk_medication_order_details_button;
      IconicsImageView fmkMedicationOrderDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsButton == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_details_convert_problem;
      LinearLayout fmkMedicationOrderDetailsConvertProblem = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsConvertProblem == null) {
        break missingId;
      }

      // The text child is checked after its container. A layout that has the container but lacks
      // the text still fails the whole bind.
      id = R.id.fmk_medication_order_details_convert_problem_text;
      TextView fmkMedicationOrderDetailsConvertProblemText = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsConvertProblemText == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_details_dosagetype;
      TextView fmkMedicationOrderDetailsDosagetype = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsDosagetype == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_details_drug;
      TextView fmkMedicationOrderDetailsDrug = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsDrug == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_details_form;
      TextView fmkMedicationOrderDetailsForm = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsForm == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_details_indication;
      TextView fmkMedicationOrderDetailsIndication = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsIndication == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_details_ingredient;
      TextView fmkMedicationOrderDetailsIngredient = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsIngredient == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_details_pause;
      LinearLayout fmkMedicationOrderDetailsPause = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsPause == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_details_pause_text;
      TextView fmkMedicationOrderDetailsPauseText = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsPauseText == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_details_route;
      TextView fmkMedicationOrderDetailsRoute = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsRoute == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_details_strength;
      TextView fmkMedicationOrderDetailsStrength = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsStrength == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_details_unit;
      TextView fmkMedicationOrderDetailsUnit = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsUnit == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_details_withdrawn;
      LinearLayout fmkMedicationOrderDetailsWithdrawn = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsWithdrawn == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_details_withdrawn_text;
      TextView fmkMedicationOrderDetailsWithdrawnText = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDetailsWithdrawnText == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_dosage_instructions;
      LinearLayout fmkMedicationOrderDosageInstructions = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDosageInstructions == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_prescribing_doctor;
      TextView fmkMedicationOrderPrescribingDoctor = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderPrescribingDoctor == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_treatment_period;
      TextView fmkMedicationOrderTreatmentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderTreatmentPeriod == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException even after all nineteen lookups have succeeded.
      return new FragmentFmkMedicationOrderTransferBinding((LinearLayout) rootView,
          fmkMedicationOrderDetailsAtc, fmkMedicationOrderDetailsButton,
          fmkMedicationOrderDetailsConvertProblem, fmkMedicationOrderDetailsConvertProblemText,
          fmkMedicationOrderDetailsDosagetype, fmkMedicationOrderDetailsDrug,
          fmkMedicationOrderDetailsForm, fmkMedicationOrderDetailsIndication,
          fmkMedicationOrderDetailsIngredient, fmkMedicationOrderDetailsPause,
          fmkMedicationOrderDetailsPauseText, fmkMedicationOrderDetailsRoute,
          fmkMedicationOrderDetailsStrength, fmkMedicationOrderDetailsUnit,
          fmkMedicationOrderDetailsWithdrawn, fmkMedicationOrderDetailsWithdrawnText,
          fmkMedicationOrderDosageInstructions, fmkMedicationOrderPrescribingDoctor,
          fmkMedicationOrderTreatmentPeriod);
    }
    // id still holds the value assigned just before the failing break. getResourceName turns it
    // into the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose to signal the missing view. By type alone,
    // callers cannot tell it apart from an ordinary null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
