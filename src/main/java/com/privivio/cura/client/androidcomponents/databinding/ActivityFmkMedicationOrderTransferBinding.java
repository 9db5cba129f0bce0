/*
 * Inflates the activity_fmk_medication_order_transfer layout under a CitizenContextHeaderLayout
 * root and binds five views beneath it: a LinearLayout container, two dosage TextViews and two
 * ViewStubs. inflate only produces the root view; bind does every lookup and either returns a
 * binding with all five references set or throws, so callers never see a partly filled binding.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

public final class ActivityFmkMedicationOrderTransferBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  @NonNull
  public final LinearLayout medicationIntegrationRoot;

  @NonNull
  public final TextView medicationIntegrationTransferAsneededDosageText;

  @NonNull
  public final TextView medicationIntegrationTransferStructuredDosageText;

  /**
   * Held as the ViewStub, not the view it later becomes; ViewStub.inflate returns that view and
   * removes the stub from its parent, after which this field still points at the detached stub.
   */
  @NonNull
  public final ViewStub medicationIntegrationTransferStructuredPn;

  @NonNull
  public final ViewStub medicationIntegrationTransferStructuredScheduled;

  private ActivityFmkMedicationOrderTransferBinding(@NonNull CitizenContextHeaderLayout rootView,
      @NonNull LinearLayout medicationIntegrationRoot,
      @NonNull TextView medicationIntegrationTransferAsneededDosageText,
      @NonNull TextView medicationIntegrationTransferStructuredDosageText,
      @NonNull ViewStub medicationIntegrationTransferStructuredPn,
      @NonNull ViewStub medicationIntegrationTransferStructuredScheduled) {
    this.rootView = rootView;
    this.medicationIntegrationRoot = medicationIntegrationRoot;
    this.medicationIntegrationTransferAsneededDosageText = medicationIntegrationTransferAsneededDosageText;
    this.medicationIntegrationTransferStructuredDosageText = medicationIntegrationTransferStructuredDosageText;
    this.medicationIntegrationTransferStructuredPn = medicationIntegrationTransferStructuredPn;
    this.medicationIntegrationTransferStructuredScheduled = medicationIntegrationTransferStructuredScheduled;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFmkMedicationOrderTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFmkMedicationOrderTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the CitizenContextHeaderLayout root; attaching is
    // done by hand afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fmk_medication_order_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFmkMedicationOrderTransferBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Order matters only for the error: lookups go container, as-needed text, structured text, PN
    // stub, scheduled stub, and the first null leaves the block with id set to that view, so a
    // layout lacking only both stubs reports medication_integration_transfer_structured_pn.
    missingId: {
      id = R.id.medication_integration_root;
      LinearLayout medicationIntegrationRoot = ViewBindings.findChildViewById(rootView, id);
      if (medicationIntegrationRoot == null) {
        break missingId;
      }

      id = R.id.medication_integration_transfer_asneeded_dosage_text;
      // findChildViewById searches the root's descendants and its result type is inferred from the
      // variable, so a view with this id but another class throws ClassCastException rather than
      // the missing-view error.
      TextView medicationIntegrationTransferAsneededDosageText = ViewBindings.findChildViewById(rootView, id);
      if (medicationIntegrationTransferAsneededDosageText == null) {
        break missingId;
      }

      id = R.id.medication_integration_transfer_structured_dosage_text;
      TextView medicationIntegrationTransferStructuredDosageText = ViewBindings.findChildViewById(rootView, id);
      if (medicationIntegrationTransferStructuredDosageText == null) {
        break missingId;
      }

      id = R.id.medication_integration_transfer_structured_pn;
      ViewStub medicationIntegrationTransferStructuredPn = ViewBindings.findChildViewById(rootView, id);
      if (medicationIntegrationTransferStructuredPn == null) {
        break missingId;
      }

      id = R.id.medication_integration_transfer_structured_scheduled;
      ViewStub medicationIntegrationTransferStructuredScheduled = ViewBindings.findChildViewById(rootView, id);
      if (medicationIntegrationTransferStructuredScheduled == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root that is not a
      // CitizenContextHeaderLayout throws ClassCastException here.
      return new ActivityFmkMedicationOrderTransferBinding((CitizenContextHeaderLayout) rootView,
          medicationIntegrationRoot, medicationIntegrationTransferAsneededDosageText,
          medicationIntegrationTransferStructuredDosageText,
          medicationIntegrationTransferStructuredPn,
          medicationIntegrationTransferStructuredScheduled);
    }
    // Reached only through break, with id naming the first missing view; its resource name is
    // reported inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
