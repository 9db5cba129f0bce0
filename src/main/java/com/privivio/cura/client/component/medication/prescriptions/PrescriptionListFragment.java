/*
 * Shows the prescription list and restores or initializes its view model in onCreateView. The view
 * model comes from ServiceLocator and is restored from saved state or initialized from the current
 * activity's navigation parameter. In landscape only, a table is filled through
 * PrescriptionListTableView and TableLayoutListAdapter, and an options menu with a cart action and
 * badge is requested. In portrait the layout is returned without the table or the menu. The view
 * model's state is saved under one key, it is unregistered when the view is destroyed, and it also
 * serves as the unsaved-changes model.
 */
package com.privivio.cura.client.component.medication.prescriptions;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.prescription.PrescriptionListViewModel;
import com.privivio.cura.client.component.medication.prescription.PrescriptionNavigationParameter;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.configuration.ScreenUtility;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;
import com.privivio.cura.client.core.uihelpers.widget.MenuNotificationHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class PrescriptionListFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key for the view model's save state, written in onSaveInstanceState and read back in
     * onCreateView.
     */
    private static final String MODEL_OBJECT = "PrescriptionListFragment";
    private PrescriptionListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prescriptions, container, true);

        viewModel = ServiceLocator.get().getPrescriptionListViewModel();

        NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
        // The cast runs before the null check: a null parameter casts to null, while a parameter
        // of another type throws ClassCastException here.
        PrescriptionNavigationParameter parameter = (PrescriptionNavigationParameter) navigationParameter;

        // Saved state wins over the navigation parameter, so a recreated fragment restores its
        // model instead of initializing it again; with neither, creation fails.
        if (savedInstanceState != null) {
            viewModel.setSaveState(savedInstanceState.get(MODEL_OBJECT ));
        } else if (navigationParameter != null) {
            viewModel. initialize(parameter);
        } else {
            throw new IllegalStateException("Navigation parameter not set");
        }

        // Portrait stops here, so neither the table nor the options menu is set up.
        if (ScreenUtility.isPortrait(getContext())) {
            return view;
        }

        //Setup table
        LinearLayout tableLayout = view.findViewById(R.id.prescriptions_table);
        CuraTableLayoutHelper curaTableLayoutHelper = new CuraTableLayoutHelper(view.getContext(), tableLayout, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
        // The table view must get its layout helper before the adapter is installed, because its
        // header and row methods draw through that helper.
        PrescriptionListTableView tableView = ServiceLocator.get().getPrescriptionListTableView();
        tableView.initialize(curaTableLayoutHelper);

        // Binds the prescription list and the active order info row to the table, with the table
        // view creating the header and the rows.
        TableLayoutListAdapter.installAdapter(tableLayout, R.id.prescriptions_table, viewModel.getPrescriptions(), viewModel.getActiveOrderInfoRowModel(), tableView);

        // Requested only in landscape, so onCreateOptionsMenu runs only when the table exists.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveState());
    }

    @Override
    public void onDestroyView() {
        // Detaches the view model when the view goes away; the next onCreateView fetches and sets
        // one up again.
        viewModel.unregister();

        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_fmk_prescriptions_cart, menu);

        MenuItem cartItem = menu.findItem(R.id.fmk_prescriptions_cart_action);

        Drawable shoppingCartDraw = new IconicsDrawableBuilder(getContext(), CommunityMaterial.Icon.cmd_cart_outline).sizeRes(com.privivio.cura.client.androidcore.R.dimen.curaToolbarIconSize)
                .colorRes(com.privivio.cura.client.androidcore.R.color.curaToolbarTabIconColor)
                .build();


        // Puts the cart icon on the item with a badge for the cart item count, tied to the
        // send-to-cart button model.
        MenuNotificationHelper.setIconAndAddBadge(cartItem, shoppingCartDraw,
                viewModel.getSendToShoppingCartButtonModel(), viewModel.getNumberOfItemsInCartViewModel());

        // Recolors the cart action when the send-to-cart button model reports a validation error.
        ActionBarIcon.setColorChangeOnValidationError(this , R.id.fmk_prescriptions_cart_action, menu, viewModel.getSendToShoppingCartButtonModel(), com.privivio.cura.client.androidcore.R.id.menu_badge_icon);

        MenuNotificationHelper.setIconAndAddBadge(cartItem, shoppingCartDraw, viewModel.getSendToShoppingCartButtonModel(), viewModel.getNumberOfItemsInCartViewModel());
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The list view model doubles as the model asked about unsaved changes.
        return viewModel;
    }
}
