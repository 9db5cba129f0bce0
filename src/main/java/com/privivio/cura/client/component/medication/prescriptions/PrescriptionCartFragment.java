/*
 * Binds the prescription cart screen to a PrescriptionCartListViewModel obtained from the service
 * locator. onCreateView first restores or initializes the view model. Then, only in landscape, it
 * wires the table, pharmacy search, delivery fields, status and timestamps through adapter helpers
 * and turns on the options menu, whose checkout item carries an item-count badge. The view model's
 * state is written to the saved-instance bundle under one key and read back on recreation. Back
 * presses, package-details results and login retries from the hosting activity are passed to the
 * view model, which is unregistered when the view is destroyed.
 */
package com.privivio.cura.client.component.medication.prescriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsResult;
import com.privivio.cura.client.component.medication.prescription.PrescriptionCartListViewModel;
import com.privivio.cura.client.component.medication.prescription.PrescriptionNavigationParameter;
import com.privivio.cura.client.component.medication.prescription.PrescriptionReadOnlyNavigationParameter;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.configuration.ScreenUtility;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.MenuNotificationHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.RetryLoginToSOSI;

public class PrescriptionCartFragment extends Fragment implements RetryLoginToSOSI {

    /**
     * Assigned in onCreateView. Every other method dereferences it, so those methods must not run
     * before the view has been created.
     */
    private PrescriptionCartListViewModel viewModel;

    /**
     * Bundle key used both to write the view model's save state and to read it back on recreation.
     */
    private static final String MODEL_OBJECT = "PrescriptionCartFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prescriptions_cart, container, true);

        // A view model is fetched anew each time the view is created, after the previous one was
        // unregistered in onDestroyView.
        viewModel = ServiceLocator.get().getPrescriptionCartListViewModel();

        // A recreated fragment restores the saved view model state and skips navigation-based
        // initialization entirely.
        if (savedInstanceState != null) {
            viewModel.setSaveState(savedInstanceState.get(MODEL_OBJECT));
        } else {
            // The parameter type picks the mode. PrescriptionNavigationParameter opens an editable
            // cart and PrescriptionReadOnlyNavigationParameter opens a read-only one. Any other
            // type, or null, leaves the view model uninitialized.
            Object navigationParameter = CommonActivityBase.getNavigationParameter(this.getActivity());
            if (navigationParameter instanceof PrescriptionNavigationParameter) {
                PrescriptionNavigationParameter prescriptionNavigationParameter = (PrescriptionNavigationParameter) ActivityBase.getCurrentActivity().getNavigationParameter();
                viewModel.initialize(prescriptionNavigationParameter);
            } else if (navigationParameter instanceof PrescriptionReadOnlyNavigationParameter){
                PrescriptionReadOnlyNavigationParameter prescriptionReadOnlyNavigationParameter = (PrescriptionReadOnlyNavigationParameter) ActivityBase.getCurrentActivity().getNavigationParameter();
                viewModel.initializeForReadonly(prescriptionReadOnlyNavigationParameter);
            }
        }

        // Portrait returns here, before any bindings and before setHasOptionsMenu. In portrait the
        // table and fields stay unbound, and onCreateOptionsMenu is never called for this
        // fragment.
        if (ScreenUtility.isPortrait(getContext())) {
            return view;
        }

        LinearLayout tableLayout = view.findViewById(R.id.prescriptions_cart_table);
        // The helper renders rows with zebra striping and is handed to the table view before the
        // adapter is installed. The table view's row building and translate both go through this
        // helper.
        CuraTableLayoutHelper tableLayoutHelper = new CuraTableLayoutHelper(view.getContext(), tableLayout, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
        PrescriptionCartTableView prescriptionCartTableView = ServiceLocator.get().getPrescriptionCartTableView();
        prescriptionCartTableView.initialize(tableLayoutHelper);
        // The adapter builds one set of table rows per entry in the view model's prescription
        // list, using PrescriptionCartTableView.createRow.
        TableLayoutListAdapter.installAdapter(tableLayout, R.id.prescriptions_cart_table, viewModel.getPrescriptions(), prescriptionCartTableView);

        InfixSearchComponentAdapter.installViewModel(view, R.id.prescription_cart_pharmacy, viewModel.getPharmacySearchViewModel());
        TextViewAdapter.installViewModel(view, R.id.prescription_cart_status_text, viewModel.getReorderStatus());
        // The status panel's visibility follows the visibility model of the same reorder-status
        // text that the line above binds.
        VisibilityAdapter.installViewModel(view, R.id.prescriptions_cart_status, viewModel.getReorderStatus().getVisibilityAndEnablementViewModel());
        ViewClickAdapter.installClickListener(view, R.id.prescription_cart_delivery_place, viewModel.getDeliveryPlaceAction());
        TextViewAdapter.installViewModel(view, R.id.prescription_cart_delivery_place, viewModel.getDeliveryPlaceText());
        TextViewAdapter.installViewModel(view, R.id.prescription_cart_delivery_address_citizen, viewModel.getCitizenAddressVM());
        // The address edit fields are shown or hidden as a group, while the citizen's own address
        // text above is bound separately.
        VisibilityAdapter.installViewModel(view, R.id.prescription_cart_delivery_address_fields, viewModel.getDeliveryInfoAddressVisibility());
        EditTextAdapter.installViewModel(view, R.id.prescription_cart_delivery_address_name, viewModel.getDeliveryAddressNameViewModel());
        EditTextAdapter.installViewModel(view, R.id.prescription_cart_delivery_address_address, viewModel.getDeliveryAddressAddressViewModel());
        EditTextAdapter.installViewModel(view, R.id.prescription_cart_delivery_address_postcode, viewModel.getDeliveryAddressPostcodeViewModel());
        VisibilityAdapter.installViewModel(view, R.id.prescription_cart_pharmacy, viewModel.getPharmacySearchViewModel().getVisibilityAndEnablementViewModel());
        EditTextAdapter.installViewModel(view, R.id.prescriptions_cart_delivery_message, viewModel.getDeliveryMessageValueWidgetViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.prescription_cart_delivery_date, viewModel.getDeliveryDatePickerWidgetViewModel());
        // The client-created and client-updated timestamps share one timestamp layout.
        TimestampAdapter.installViewModel(view, R.id.timestamp_layout,viewModel.getClientCreatedTimestamp(), viewModel.getClientUpdatedTimestamp());

        // Installed after all widget bindings, so read-only disabling applies across the whole
        // inflated view.
        ReadOnlyAdapter.installDisablingWhenReadOnly(view, viewModel.getReadOnlyViewModel());

        // Options are enabled only on this landscape path, after the view model has been
        // initialized.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the view model before the view goes away; the next onCreateView fetches a
        // new one.
        viewModel.unregister();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after super so that the view model's serializable state sits under MODEL_OBJECT
        // alongside the fragment's own saved state.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveState());
    }

    /**
     * Icon for the checkout menu item, drawn through IconicsDrawableBuilder in
     * onCreateOptionsMenu.
     */
    public IIcon getIconImage() {
        return CommunityMaterial.Icon3.cmd_send;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fmk_prescriptions_cart_checkout, menu);
        MenuItem item = menu.findItem(R.id.prescription_cart_checkout_action);

        // The checkout item gets a toolbar-sized, toolbar-colored send icon, plus a badge bound to
        // the send-order button model and the number of items in the cart.
        MenuNotificationHelper.setIconAndAddBadge(item
                , new IconicsDrawableBuilder(getContext(), getIconImage())
                        .sizeRes(com.privivio.cura.client.androidcore.R.dimen.curaToolbarIconSize)
                        .colorRes(com.privivio.cura.client.androidcore.R.color.curaToolbarTabIconColor)
                        .build()
                , viewModel.getSendOrderButtonModel(), viewModel.getNumberOfItemsInCart()
        );

        // The checkout icon changes color when the send-order model reports a validation error.
        // The badge icon id is passed so the badge view is included in that color change.
        ActionBarIcon.setColorChangeOnValidationError(this, R.id.prescription_cart_checkout_action, menu, viewModel.getSendOrderButtonModel(), com.privivio.cura.client.androidcore.R.id.menu_badge_icon);
        // The checkout item's visibility then follows the send-button visibility model,
        // independently of the badge.
        MenuItemAdapter.installVisibilityModel(this, item, viewModel.getSendButtonVisibilityViewModel());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up button runs the same back action as a system back press. The item is
        // still passed to super, so the event is not reported as consumed here.
        if (item.getItemId() == android.R.id.home) {
            viewModel.onBackPressedCallbackAction();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by the hosting activity with the result of the package details screen and passed
     * straight on to the view model.
     */
    public void setPackageDetailsResult(final PackageDetailsResult packageDetailsResult) {
        viewModel.onPackageDetailsResult(packageDetailsResult);
    }

    public void onBackPressedCallbackAction() {
        viewModel.onBackPressedCallbackAction();
    }

    /**
     * Called by the activity after a relogin so the view model can repeat its login attempt.
     */
    @Override
    public void retrySOSILogin() {
        viewModel.retrySOSILogin();
    }
}
