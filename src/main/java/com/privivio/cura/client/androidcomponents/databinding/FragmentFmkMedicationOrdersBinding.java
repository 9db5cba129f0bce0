/*
 * Binds the fragment_fmk_medication_orders layout, whose root is a SwipeRefreshLayout, to typed
 * fields. bind never throws for an absent child: each lookup that finds nothing leaves its field
 * null. The included info-line view is wrapped in its own ItemInfoLineBinding only when it is
 * present. The root doubles as swipeContainer, so that field and getRoot refer to one object. Both
 * inflate overloads end in bind, after optionally attaching the root to a parent.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ItemInfoLineBinding;

public final class FragmentFmkMedicationOrdersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This field is null whenever the inflated layout lacks this id. Callers must check it before
   * use, as with every nullable field below.
   */
  @Nullable
  public final TextView fmkActiveInternalOrganizationsLabel;

  @Nullable
  public final Button fmkCardApprove;

  @Nullable
  public final IconicsImageView fmkCardDetails;

  @Nullable
  public final Button fmkHistoricDataInfo;

  /**
   * This holds a nested binding for an included layout rather than a raw view. It is null when the
   * include is absent; otherwise ItemInfoLineBinding.bind resolves its contents.
   */
  @Nullable
  public final ItemInfoLineBinding fmkIsInaccurate;

  @Nullable
  public final TextView fmkIsRegisteredToMunicipalityLabel;

  @Nullable
  public final IconicsImageView fmkLastDosageDispenseInfo;

  @Nullable
  public final IconicsImageView fmkLoosePrescriptions;

  @Nullable
  public final IconicsImageView fmkManagingOrganizations;

  @Nullable
  public final TextView fmkMedicationLastReviewedBy;

  @Nullable
  public final LinearLayout fmkMedicationOrdersTableContainer;

  @Nullable
  public final TextView medicationLocallyLastApprovedBy;

  /**
   * Non-null because it is the root view itself, not a looked-up child, so it can never be
   * missing.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * The constructor is private, so instances come only from bind. The two SwipeRefreshLayout
   * parameters receive the same object there.
   */
  private FragmentFmkMedicationOrdersBinding(@NonNull SwipeRefreshLayout rootView,
      @Nullable TextView fmkActiveInternalOrganizationsLabel, @Nullable Button fmkCardApprove,
      @Nullable IconicsImageView fmkCardDetails, @Nullable Button fmkHistoricDataInfo,
      @Nullable ItemInfoLineBinding fmkIsInaccurate,
      @Nullable TextView fmkIsRegisteredToMunicipalityLabel,
      @Nullable IconicsImageView fmkLastDosageDispenseInfo,
      @Nullable IconicsImageView fmkLoosePrescriptions,
      @Nullable IconicsImageView fmkManagingOrganizations,
      @Nullable TextView fmkMedicationLastReviewedBy,
      @Nullable LinearLayout fmkMedicationOrdersTableContainer,
      @Nullable TextView medicationLocallyLastApprovedBy,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.fmkActiveInternalOrganizationsLabel = fmkActiveInternalOrganizationsLabel;
    this.fmkCardApprove = fmkCardApprove;
    this.fmkCardDetails = fmkCardDetails;
    this.fmkHistoricDataInfo = fmkHistoricDataInfo;
    this.fmkIsInaccurate = fmkIsInaccurate;
    this.fmkIsRegisteredToMunicipalityLabel = fmkIsRegisteredToMunicipalityLabel;
    this.fmkLastDosageDispenseInfo = fmkLastDosageDispenseInfo;
    this.fmkLoosePrescriptions = fmkLoosePrescriptions;
    this.fmkManagingOrganizations = fmkManagingOrganizations;
    this.fmkMedicationLastReviewedBy = fmkMedicationLastReviewedBy;
    this.fmkMedicationOrdersTableContainer = fmkMedicationOrdersTableContainer;
    this.medicationLocallyLastApprovedBy = medicationLocallyLastApprovedBy;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFmkMedicationOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFmkMedicationOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create LayoutParams for the root. Passing false stops it
    // from attaching the root, which happens explicitly below if requested.
    View root = inflater.inflate(R.layout.fragment_fmk_medication_orders, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFmkMedicationOrdersBinding bind(@NonNull View rootView) {
    // All child views are optional here; a missing one is bound as null.
    TextView fmkActiveInternalOrganizationsLabel = ViewBindings.findChildViewById(rootView, R.id.fmk_active_internal_organizations_label);

    // The generic lookup infers Button from the assignment. A view with this id but an unrelated
    // class throws ClassCastException rather than yielding null.
    Button fmkCardApprove = ViewBindings.findChildViewById(rootView, R.id.fmk_card_approve);

    IconicsImageView fmkCardDetails = ViewBindings.findChildViewById(rootView, R.id.fmk_card_details);

    Button fmkHistoricDataInfo = ViewBindings.findChildViewById(rootView, R.id.fmk_historic_data_info);

    // This is looked up as a plain View because it is the root of an included layout, which is
    // handed to the nested binding below.
    View fmkIsInaccurate = ViewBindings.findChildViewById(rootView, R.id.fmk_is_inaccurate);
    ItemInfoLineBinding binding_fmkIsInaccurate;
    if (fmkIsInaccurate == null) {
      binding_fmkIsInaccurate = null;
    } else {
      // The nested bind receives the include root, so the info-line fields are resolved within
      // that subtree only.
      binding_fmkIsInaccurate = ItemInfoLineBinding.bind(fmkIsInaccurate);
    }

    TextView fmkIsRegisteredToMunicipalityLabel = ViewBindings.findChildViewById(rootView, R.id.fmk_is_registered_to_municipality_label);

    IconicsImageView fmkLastDosageDispenseInfo = ViewBindings.findChildViewById(rootView, R.id.fmk_last_dosage_dispense_info);

    IconicsImageView fmkLoosePrescriptions = ViewBindings.findChildViewById(rootView, R.id.fmk_loose_prescriptions);

    IconicsImageView fmkManagingOrganizations = ViewBindings.findChildViewById(rootView, R.id.fmk_managing_organizations);

    TextView fmkMedicationLastReviewedBy = ViewBindings.findChildViewById(rootView, R.id.fmk_medication_last_reviewed_by);

    LinearLayout fmkMedicationOrdersTableContainer = ViewBindings.findChildViewById(rootView, R.id.fmk_medication_orders_table_container);

    TextView medicationLocallyLastApprovedBy = ViewBindings.findChildViewById(rootView, R.id.medication_locally_last_approved_by);

    // This is the same reference as rootView. The cast throws ClassCastException before
    // construction if the layout root is not a SwipeRefreshLayout.
    SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

    // rootView is cast again for the first parameter, so the private root and swipeContainer hold
    // the identical object.
    return new FragmentFmkMedicationOrdersBinding((SwipeRefreshLayout) rootView,
        fmkActiveInternalOrganizationsLabel, fmkCardApprove, fmkCardDetails, fmkHistoricDataInfo,
        binding_fmkIsInaccurate, fmkIsRegisteredToMunicipalityLabel, fmkLastDosageDispenseInfo,
        fmkLoosePrescriptions, fmkManagingOrganizations, fmkMedicationLastReviewedBy,
        fmkMedicationOrdersTableContainer, medicationLocallyLastApprovedBy, swipeContainer);
  }
}
