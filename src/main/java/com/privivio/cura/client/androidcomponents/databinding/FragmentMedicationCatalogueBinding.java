/*
 * Binds the views of the medication catalogue layout to typed fields: a search button, a results
 * container and three clearable text inputs. inflate builds the view tree and passes its root to
 * bind, which resolves the five ids in a fixed order. bind then either builds the holder or throws
 * an exception naming the first id that is absent.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.ClearableEditText;

public final class FragmentMedicationCatalogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button medicationCatalogueSearchButton;

  @NonNull
  public final LinearLayout medicationCatalogueSearchResults;

  @NonNull
  public final ClearableEditText medicationOrderAtc;

  @NonNull
  public final ClearableEditText medicationOrderDrugName;

  @NonNull
  public final ClearableEditText medicationOrderIngredient;

  /**
   * This constructor is private, so only bind creates instances, and it passes a non-null view for
   * each parameter.
   */
  private FragmentMedicationCatalogueBinding(@NonNull LinearLayout rootView,
      @NonNull Button medicationCatalogueSearchButton,
      @NonNull LinearLayout medicationCatalogueSearchResults,
      @NonNull ClearableEditText medicationOrderAtc,
      @NonNull ClearableEditText medicationOrderDrugName,
      @NonNull ClearableEditText medicationOrderIngredient) {
    this.rootView = rootView;
    this.medicationCatalogueSearchButton = medicationCatalogueSearchButton;
    this.medicationCatalogueSearchResults = medicationCatalogueSearchResults;
    this.medicationOrderAtc = medicationOrderAtc;
    this.medicationOrderDrugName = medicationOrderDrugName;
    this.medicationOrderIngredient = medicationOrderIngredient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout are not applied, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout params. If
    // attachToParent is true and parent is null, the next call throws.
    View root = inflater.inflate(R.layout.fragment_medication_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so when a view is missing, the root is left inside parent while
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentMedicationCatalogueBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.medication_catalogue_search_button;
      Button medicationCatalogueSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (medicationCatalogueSearchButton == null) {
        break missingId;
      }

      id = R.id.medication_catalogue_search_results;
      LinearLayout medicationCatalogueSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (medicationCatalogueSearchResults == null) {
        break missingId;
      }

      // Example: if the button and the results container are found but medication_order_atc is
      // not, id holds R.id.medication_order_atc at the break. The lookups for the drug name and
      // ingredient inputs then never run.
      id = R.id.medication_order_atc;
      ClearableEditText medicationOrderAtc = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderAtc == null) {
        break missingId;
      }

      id = R.id.medication_order_drug_name;
      ClearableEditText medicationOrderDrugName = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderDrugName == null) {
        break missingId;
      }

      id = R.id.medication_order_ingredient;
      ClearableEditText medicationOrderIngredient = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderIngredient == null) {
        break missingId;
      }

      // Reaching this line means every field has a non-null view; the cast still throws
      // ClassCastException if rootView is not a LinearLayout.
      return new FragmentMedicationCatalogueBinding((LinearLayout) rootView,
          medicationCatalogueSearchButton, medicationCatalogueSearchResults, medicationOrderAtc,
          medicationOrderDrugName, medicationOrderIngredient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result, and the message carries the full resource name that
    // getResourceName returns for the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
