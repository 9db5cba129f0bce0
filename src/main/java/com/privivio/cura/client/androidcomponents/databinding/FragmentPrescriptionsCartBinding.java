/*
 * Holds typed references to the views of the prescriptions cart layout, so a fragment can reach
 * them without doing its own id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. Any
 * lookup in bind may come back null, so every field, including the nested timestamp binding, must
 * be null-checked before use. Only the root is guaranteed to be present, and it must be a
 * NestedScrollView because bind casts it without checking.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * Every field is final and is set once by the private constructor, so an instance never changes.
 * Re-inflating the layout needs a fresh binding.
 */
public final class FragmentPrescriptionsCartBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the only reference that bind never
   * leaves null.
   */
  @NonNull
  private final NestedScrollView rootView;

  @Nullable
  public final EditText prescriptionCartDeliveryAddressAddress;

  @Nullable
  public final TextView prescriptionCartDeliveryAddressCitizen;

  @Nullable
  public final LinearLayout prescriptionCartDeliveryAddressFields;

  @Nullable
  public final EditText prescriptionCartDeliveryAddressName;

  @Nullable
  public final EditText prescriptionCartDeliveryAddressPostcode;

  @Nullable
  public final DateAndTimePicker prescriptionCartDeliveryDate;

  @Nullable
  public final Button prescriptionCartDeliveryPlace;

  @Nullable
  public final InfixSearchComponent prescriptionCartPharmacy;

  @Nullable
  public final TextView prescriptionCartStatusText;

  @Nullable
  public final LinearLayout prescriptionsCartAddtionalDataLayout;

  @Nullable
  public final EditText prescriptionsCartDeliveryMessage;

  @Nullable
  public final FloatingLabelView prescriptionsCartDeliveryMessageLabel;

  @Nullable
  public final FloatingLabelView prescriptionsCartDeliveryMethodLabel;

  @Nullable
  public final FloatingLabelView prescriptionsCartStatus;

  @Nullable
  public final LinearLayout prescriptionsCartTable;

  /**
   * Binding for the included timestamp layout. It is built only when a view with that id is
   * present and is null otherwise, in which case none of the included views can be reached through
   * this class.
   */
  @Nullable
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Private, so instances come only from bind, which does the lookups. Arguments arrive in field
   * order and are stored as given.
   */
  private FragmentPrescriptionsCartBinding(@NonNull NestedScrollView rootView,
      @Nullable EditText prescriptionCartDeliveryAddressAddress,
      @Nullable TextView prescriptionCartDeliveryAddressCitizen,
      @Nullable LinearLayout prescriptionCartDeliveryAddressFields,
      @Nullable EditText prescriptionCartDeliveryAddressName,
      @Nullable EditText prescriptionCartDeliveryAddressPostcode,
      @Nullable DateAndTimePicker prescriptionCartDeliveryDate,
      @Nullable Button prescriptionCartDeliveryPlace,
      @Nullable InfixSearchComponent prescriptionCartPharmacy,
      @Nullable TextView prescriptionCartStatusText,
      @Nullable LinearLayout prescriptionsCartAddtionalDataLayout,
      @Nullable EditText prescriptionsCartDeliveryMessage,
      @Nullable FloatingLabelView prescriptionsCartDeliveryMessageLabel,
      @Nullable FloatingLabelView prescriptionsCartDeliveryMethodLabel,
      @Nullable FloatingLabelView prescriptionsCartStatus,
      @Nullable LinearLayout prescriptionsCartTable, @Nullable TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.prescriptionCartDeliveryAddressAddress = prescriptionCartDeliveryAddressAddress;
    this.prescriptionCartDeliveryAddressCitizen = prescriptionCartDeliveryAddressCitizen;
    this.prescriptionCartDeliveryAddressFields = prescriptionCartDeliveryAddressFields;
    this.prescriptionCartDeliveryAddressName = prescriptionCartDeliveryAddressName;
    this.prescriptionCartDeliveryAddressPostcode = prescriptionCartDeliveryAddressPostcode;
    this.prescriptionCartDeliveryDate = prescriptionCartDeliveryDate;
    this.prescriptionCartDeliveryPlace = prescriptionCartDeliveryPlace;
    this.prescriptionCartPharmacy = prescriptionCartPharmacy;
    this.prescriptionCartStatusText = prescriptionCartStatusText;
    this.prescriptionsCartAddtionalDataLayout = prescriptionsCartAddtionalDataLayout;
    this.prescriptionsCartDeliveryMessage = prescriptionsCartDeliveryMessage;
    this.prescriptionsCartDeliveryMessageLabel = prescriptionsCartDeliveryMessageLabel;
    this.prescriptionsCartDeliveryMethodLabel = prescriptionsCartDeliveryMethodLabel;
    this.prescriptionsCartStatus = prescriptionsCartStatus;
    this.prescriptionsCartTable = prescriptionsCartTable;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrescriptionsCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, then adds the root itself, so the value
   * passed to bind is always the layout's own root and never the parent. Passing the parent still
   * lets the inflater build layout params for the root.
   */
  @NonNull
  public static FragmentPrescriptionsCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_prescriptions_cart, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id under the given root and wraps the results. An absent view is never
   * an error here, unlike in the bindings whose views are required. The final cast throws
   * ClassCastException if the root is not a NestedScrollView.
   */
  @NonNull
  public static FragmentPrescriptionsCartBinding bind(@NonNull View rootView) {
    // Every view in this layout is optional, so missing ones are left null.
    EditText prescriptionCartDeliveryAddressAddress = ViewBindings.findChildViewById(rootView,
        R.id.prescription_cart_delivery_address_address);
    TextView prescriptionCartDeliveryAddressCitizen = ViewBindings.findChildViewById(rootView,
        R.id.prescription_cart_delivery_address_citizen);
    LinearLayout prescriptionCartDeliveryAddressFields = ViewBindings.findChildViewById(rootView,
        R.id.prescription_cart_delivery_address_fields);
    EditText prescriptionCartDeliveryAddressName = ViewBindings.findChildViewById(rootView,
        R.id.prescription_cart_delivery_address_name);
    EditText prescriptionCartDeliveryAddressPostcode = ViewBindings.findChildViewById(rootView,
        R.id.prescription_cart_delivery_address_postcode);
    DateAndTimePicker prescriptionCartDeliveryDate = ViewBindings.findChildViewById(rootView,
        R.id.prescription_cart_delivery_date);
    Button prescriptionCartDeliveryPlace = ViewBindings.findChildViewById(rootView,
        R.id.prescription_cart_delivery_place);
    InfixSearchComponent prescriptionCartPharmacy = ViewBindings.findChildViewById(rootView,
        R.id.prescription_cart_pharmacy);
    TextView prescriptionCartStatusText = ViewBindings.findChildViewById(rootView,
        R.id.prescription_cart_status_text);
    LinearLayout prescriptionsCartAddtionalDataLayout = ViewBindings.findChildViewById(rootView,
        R.id.prescriptions_cart_addtional_data_layout);
    EditText prescriptionsCartDeliveryMessage = ViewBindings.findChildViewById(rootView,
        R.id.prescriptions_cart_delivery_message);
    FloatingLabelView prescriptionsCartDeliveryMessageLabel = ViewBindings.findChildViewById(rootView,
        R.id.prescriptions_cart_delivery_message_label);
    FloatingLabelView prescriptionsCartDeliveryMethodLabel = ViewBindings.findChildViewById(rootView,
        R.id.prescriptions_cart_delivery_method_label);
    FloatingLabelView prescriptionsCartStatus = ViewBindings.findChildViewById(rootView,
        R.id.prescriptions_cart_status);
    LinearLayout prescriptionsCartTable = ViewBindings.findChildViewById(rootView,
        R.id.prescriptions_cart_table);

    // The include is found as a plain View first, so that a missing include yields a null nested
    // binding instead of handing null to TimestampLayoutBinding.bind.
    View timestampLayout = ViewBindings.findChildViewById(rootView, R.id.timestamp_layout);
    TimestampLayoutBinding binding_timestampLayout;
    if (timestampLayout != null) {
      binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);
    }
    else {
      binding_timestampLayout = null;
    }

    // Arguments must stay in constructor order. Several share a type (EditText, LinearLayout,
    // FloatingLabelView), so a swap would still compile and bind the wrong view.
    return new FragmentPrescriptionsCartBinding((NestedScrollView) rootView,
        prescriptionCartDeliveryAddressAddress, prescriptionCartDeliveryAddressCitizen,
        prescriptionCartDeliveryAddressFields, prescriptionCartDeliveryAddressName,
        prescriptionCartDeliveryAddressPostcode, prescriptionCartDeliveryDate,
        prescriptionCartDeliveryPlace, prescriptionCartPharmacy, prescriptionCartStatusText,
        prescriptionsCartAddtionalDataLayout, prescriptionsCartDeliveryMessage,
        prescriptionsCartDeliveryMessageLabel, prescriptionsCartDeliveryMethodLabel,
        prescriptionsCartStatus, prescriptionsCartTable, binding_timestampLayout);
  }
}
