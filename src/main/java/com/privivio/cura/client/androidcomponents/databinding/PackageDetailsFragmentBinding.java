/*
 * Binds the package details form: a NestedScrollView root whose descendants include a medication
 * label, a package spinner, quantity and redispensation inputs, an interval-unit spinner, a
 * recipient infix search component and an ordering message field. bind resolves all eight by id in
 * a fixed order and stops at the first one missing, putting its resource name into a
 * NullPointerException message. Only when all eight are found does the private constructor store
 * them. inflate passes the freshly inflated tree straight into bind, so callers get either a fully
 * populated binding or an exception, never a partial one.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class PackageDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView packageDetailsMedicationTextView;

  @NonNull
  public final CuraSpinner packageDetailsPackage;

  @NonNull
  public final EditText packageDetailsPackageQuantity;

  @NonNull
  public final EditText packageDetailsPackageRedispensationInterval;

  @NonNull
  public final CuraSpinner packageDetailsPackageRedispensationIntervalUnit;

  @NonNull
  public final EditText packageDetailsPackageRedispensations;

  @NonNull
  public final InfixSearchComponent packageDetailsRenewalRecipientInfixSearchComponent;

  @NonNull
  public final EditText prescriptionsCartOrderingMessage;

  private PackageDetailsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView packageDetailsMedicationTextView,
      @NonNull CuraSpinner packageDetailsPackage,
      @NonNull EditText packageDetailsPackageQuantity,
      @NonNull EditText packageDetailsPackageRedispensationInterval,
      @NonNull CuraSpinner packageDetailsPackageRedispensationIntervalUnit,
      @NonNull EditText packageDetailsPackageRedispensations,
      @NonNull InfixSearchComponent packageDetailsRenewalRecipientInfixSearchComponent,
      @NonNull EditText prescriptionsCartOrderingMessage) {
    this.rootView = rootView;
    this.packageDetailsMedicationTextView = packageDetailsMedicationTextView;
    this.packageDetailsPackage = packageDetailsPackage;
    this.packageDetailsPackageQuantity = packageDetailsPackageQuantity;
    this.packageDetailsPackageRedispensationInterval = packageDetailsPackageRedispensationInterval;
    this.packageDetailsPackageRedispensationIntervalUnit = packageDetailsPackageRedispensationIntervalUnit;
    this.packageDetailsPackageRedispensations = packageDetailsPackageRedispensations;
    this.packageDetailsRenewalRecipientInfixSearchComponent = packageDetailsRenewalRecipientInfixSearchComponent;
    this.prescriptionsCartOrderingMessage = prescriptionsCartOrderingMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the root gets no container layout params until the caller
   * adds it.
   */
  @NonNull
  public static PackageDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false and the root is then added by hand, so the binding's
   * root is the inflated NestedScrollView in both modes. A true attachToParent with a null parent
   * throws at addView.
   */
  @NonNull
  public static PackageDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.package_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight lookups follow the constructor's parameter order. When several views are missing,
   * the first in this order is reported: a layout lacking both the quantity and message fields
   * reports package_details_package_quantity.
   */
  @NonNull
  public static PackageDetailsFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.package_details_medication_text_view;
      TextView packageDetailsMedicationTextView = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsMedicationTextView == null) {
        break missingId;
      }

      id = R.id.package_details_package;
      CuraSpinner packageDetailsPackage = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsPackage == null) {
        break missingId;
      }

      id = R.id.package_details_package_quantity;
      EditText packageDetailsPackageQuantity = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsPackageQuantity == null) {
        break missingId;
      }

      id = R.id.package_details_package_redispensation_interval;
      EditText packageDetailsPackageRedispensationInterval = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsPackageRedispensationInterval == null) {
        break missingId;
      }

      id = R.id.package_details_package_redispensation_interval_unit;
      CuraSpinner packageDetailsPackageRedispensationIntervalUnit = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsPackageRedispensationIntervalUnit == null) {
        break missingId;
      }

      id = R.id.package_details_package_redispensations;
      EditText packageDetailsPackageRedispensations = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsPackageRedispensations == null) {
        break missingId;
      }

      id = R.id.package_details_renewal_recipient_infix_search_component;
      // Uses the same generic lookup as the platform widgets even though this is a custom
      // component. A view with this id but of another type fails the implicit cast with
      // ClassCastException rather than producing the missing-view report.
      InfixSearchComponent packageDetailsRenewalRecipientInfixSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsRenewalRecipientInfixSearchComponent == null) {
        break missingId;
      }

      id = R.id.prescriptions_cart_ordering_message;
      EditText prescriptionsCartOrderingMessage = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionsCartOrderingMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a NestedScrollView.
      return new PackageDetailsFragmentBinding((NestedScrollView) rootView,
          packageDetailsMedicationTextView, packageDetailsPackage, packageDetailsPackageQuantity,
          packageDetailsPackageRedispensationInterval,
          packageDetailsPackageRedispensationIntervalUnit, packageDetailsPackageRedispensations,
          packageDetailsRenewalRecipientInfixSearchComponent, prescriptionsCartOrderingMessage);
    }
    // The name comes from the root view's resources. An id those resources do not know would make
    // getResourceName throw its own exception instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
