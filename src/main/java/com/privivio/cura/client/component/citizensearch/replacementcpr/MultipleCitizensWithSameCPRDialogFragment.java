/*
 * Shows a dialog that lists the citizens sharing one CPR number. newInstance stores the CPR taken
 * from the navigation parameter. onCreate fetches the view model from the ServiceLocator and
 * restores the CPR after recreation, and onSaveInstanceState writes it back out.
 * getDialogConfiguration inflates the layout and binds the view model's observable citizen list to
 * a recycler. onResume then asks the view model to load citizens for the stored CPR.
 */
package com.privivio.cura.client.component.citizensearch.replacementcpr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizensearch.model.replacementcpr.MultipleCitizensWithSameCPRSelectItemViewModel;
import com.privivio.cura.client.component.citizensearch.model.replacementcpr.MultipleCitizensWithSameCPRSelectNavigationParam;
import com.privivio.cura.client.component.citizensearch.model.replacementcpr.MultipleCitizensWithSameCPRSelectViewModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

public class MultipleCitizensWithSameCPRDialogFragment extends SpecializedDialogFragment {
    /**
     * The canonical class name serves as the bundle key for the CPR, so the key is unique to this
     * fragment class.
     */
    private static final String STATE_KEY = MultipleCitizensWithSameCPRDialogFragment.class.getCanonicalName();
    private String cprToFind;
    private MultipleCitizensWithSameCPRSelectViewModel viewModel;

    public static MultipleCitizensWithSameCPRDialogFragment newInstance(NavigationParameter navigationParameter) {
        MultipleCitizensWithSameCPRDialogFragment fragment = new MultipleCitizensWithSameCPRDialogFragment();
        // Only an empty arguments bundle is attached. The CPR lives in a field, not in the
        // arguments, which is why onSaveInstanceState must persist it.
        fragment.setArguments(new Bundle());
        fragment.setNavigationParameter(navigationParameter);
        return fragment;
    }

    public void setNavigationParameter(NavigationParameter navigationParameter) {

        // Precondition: the parameter must be a MultipleCitizensWithSameCPRSelectNavigationParam,
        // otherwise the cast throws ClassCastException.
        cprToFind = ((MultipleCitizensWithSameCPRSelectNavigationParam)navigationParameter).getCpr();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ServiceLocator.get().getMultipleCitizensWithSameReplacementCPRViewModel();

        // When the system recreates the fragment, the field set by newInstance is lost, so the CPR
        // is read back from saved state. On a first creation savedInstanceState is null and the
        // value from newInstance stays.
        if (savedInstanceState != null) {
            cprToFind = (String) savedInstanceState.getSerializable(STATE_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(STATE_KEY, cprToFind);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {

        // Inflates with the current activity and a null parent, because the view is handed to the
        // dialog configuration rather than attached here.
        LayoutInflater inflater = LayoutInflater.from(ActivityBase.getCurrentActivity());
        View view = inflater.inflate(R.layout.multiple_replacement_cpr_dialog_fragment, null);
        // The adapter is given the view model's observable items, so the rows follow later changes
        // to the list, such as those made by initialize in onResume.
        RecyclerViewAdapter.installLinearAdapter(view, R.id.multiple_cpr_views, new CitizenListItem(viewModel.getCitizens().getObservableItems()));


        SpecializedDialogFragmentConfiguration.Builder dialogBuilder = new SpecializedDialogFragmentConfiguration.Builder();
        dialogBuilder.view(view);
        dialogBuilder.okLabel(-1);
        dialogBuilder.dialogTitle(R.string.multiple_journals_found);

        return dialogBuilder.build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading runs on every resume, not only the first one. It uses the CPR from newInstance
        // or the restored state.
        viewModel.initialize(cprToFind);
    }

    /**
     * Turns each item view model into one list row separated by dividers: it inflates the row
     * layout and binds the name, address and CPR texts and a click handler.
     */
    private static class CitizenListItem extends RecyclerViewListAdapterModel<MultipleCitizensWithSameCPRSelectItemViewModel> {

        public CitizenListItem(ObservableItems<MultipleCitizensWithSameCPRSelectItemViewModel> models) {
            super(models, RecyclerViewListAdapterModel.RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

            return inflater.inflate(R.layout.citizen_multiple_cpr_list_item, parent, false);
        }

        @Override
        protected void setupViewModels(View view, MultipleCitizensWithSameCPRSelectItemViewModel viewModel, List<Uninstaller> dispatcherInstaller) {

            // Each text binding returns an Uninstaller. These are collected in the list supplied
            // by the base adapter so that the bindings can be detached later.
            dispatcherInstaller.add(TextViewAdapter.installViewModel(view, R.id.citizen_item_name, viewModel.getNameValueWidgetViewModel()));
            dispatcherInstaller.add(TextViewAdapter.installViewModel(view, R.id.citizen_item_address, viewModel.getAddressValueWidgetViewModel()));
            dispatcherInstaller.add(TextViewAdapter.installViewModel(view, R.id.citizen_item_cpr, viewModel.getCprValueWidgetViewModel()));

            ViewClickAdapter.installViewModel(view, R.id.citizen_list_item, viewModel.getListItemClickedViewModel());
        }
    }
}
