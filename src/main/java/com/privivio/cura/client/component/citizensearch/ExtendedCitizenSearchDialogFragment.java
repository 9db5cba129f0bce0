/*
 * Builds the extended citizen search screen by binding each widget in the inflated layout to the
 * matching part of a view model obtained from the service locator. It has two tables: recent
 * citizens in context and extended search results, and both share the view model's max-results
 * indicator. A search or enter key in the identifier field triggers the identifier search button.
 * The view model's state is saved into the Bundle and restored on recreation, and a fresh view
 * model is initialized otherwise. All adapters are installed before the restore or initialize
 * call.
 */
package com.privivio.cura.client.component.citizensearch;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizensearch.model.ExtendedCitizenSearchDialogViewModel;
import com.privivio.cura.client.component.citizensearch.replacementcpr.AndroidMultipleCitizensWithSameCPRSpecializedDialogService;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;

public class ExtendedCitizenSearchDialogFragment extends Fragment {
    /**
     * Bundle key under which the view model's serializable state is stored.
     */
    private static final String MODEL_OBJECT = "ExtendedCitizenSearchDialogFragment";

    private ExtendedCitizenSearchDialogViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reassigned on every onCreateView, and onSaveInstanceState reads whichever view model was
        // set last.
        viewModel = ServiceLocator.get().getExtendedCitizenSearchDialogViewModel();

        View view = inflater.inflate(R.layout.extended_citizen_search_dialog_fragment, container, false);

        // The toggle and the view switcher are driven by separate view models that come from the
        // same view model.
        CompoundButtonAdapter.installViewModel(view, R.id.citizen_search_view_toggle, viewModel.getShowExtendedSearchSwitchViewModel());
        ViewSwitcherAdapter.installNotifierOnSwitcher(view, R.id.citizen_search_view_switcher, viewModel.getSearchViewSwitcherViewModel());

        EditTextAdapter.installViewModel(view, R.id.extended_citizen_search_dialog_citizen_identifier, viewModel.getSearchByCitizenIdentifierViewModel());

        ButtonAdapter.installViewModel(view, R.id.extended_citizen_search_dialog_identifier_search_button, viewModel.getSearchByCitizenIdentifierButtonViewModel());

        // The same container is passed both by id to the adapter and as a LinearLayout to the
        // table provider, which draws the rows into it.
        LinearLayout citizensInContextTableLayout = view.findViewById(R.id.last_citizens_in_context_table);
        TableLayoutListAdapter.installAdapter(view,
                                              R.id.last_citizens_in_context_table,
                                              viewModel.getLastCitizensInContextItemViewModels(),
                                              viewModel.getMaxSearchResultsReachedViewModel(),
                                              new IdentifierCitizenSearchDialogResultTable(view.getContext(), citizensInContextTableLayout));

        EditText citizenIdentifierEditText =  view.findViewById(R.id.extended_citizen_search_dialog_citizen_identifier);
        citizenIdentifierEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Handles both the soft keyboard's search action and hardware Enter or D-pad center.
            // The event is null for plain IME actions, hence the null check before reading the key
            // code.
            if ( actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER )))
            {
                // Clicks the same button view model as the on-screen identifier search button, so
                // both paths run the same search.
                viewModel.getSearchByCitizenIdentifierButtonViewModel().click();
                // Returning true consumes the key, and false lets the field handle other actions
                // normally.
                return true;
            }

            return false;
        });

        EditTextAdapter.installViewModel(view, R.id.extended_citizen_search_dialog_first_name, viewModel.getFirstNameViewModel());
        EditTextAdapter.installViewModel(view, R.id.extended_citizen_search_dialog_last_name, viewModel.getLastNameViewModel());
        EditTextAdapter.installViewModel(view, R.id.extended_citizen_search_dialog_street_name, viewModel.getStreetNameViewModel());
        EditTextAdapter.installViewModel(view, R.id.extended_citizen_search_dialog_city_name, viewModel.getCityNameViewModel());
        EditTextAdapter.installViewModel(view, R.id.extended_citizen_search_dialog_postal_code, viewModel.getPostalcodeViewModel());

        DateAndTimePickerAdapter.installViewModel(view, R.id.extended_citizen_search_dialog_birthday, viewModel.getBirthdayViewModel());

        RadioButtonAdapter.installViewModel(view, R.id.extended_citizen_search_dialog_own_organization, viewModel.getOwnOrganizationViewModel());
        RadioButtonAdapter.installViewModel(view, R.id.extended_citizen_search_dialog_municipality, viewModel.getMunicipalityViewModel());
        RadioButtonAdapter.installViewModel(view, R.id.extended_citizen_search_dialog_national_register, viewModel.getNationalRegisterViewModel());

        ButtonAdapter.installViewModel(view, R.id.extended_citizen_search_dialog_search_button, viewModel.getSearchButtonViewModel());
        TextViewAdapter.installViewModel(view, R.id.extended_citizen_search_dialog_validation_error, viewModel.getValidationErrorViewModel());

        LinearLayout linearLayout = view.findViewById(R.id.extended_citizen_search_dialog_results);
        TableLayoutListAdapter.installAdapter(view, R.id.extended_citizen_search_dialog_results, viewModel.getResultItemViewModels(), viewModel.getMaxSearchResultsReachedViewModel(), new ExtendedCitizenSearchDialogResultTable(view.getContext(), linearLayout));

        // On recreation, the saved state replaces initialization rather than being applied on top
        // of it.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        }
        else{
            viewModel.initialize();
        }

        // Set after restore or initialize, so every created view gets a new instance of this
        // dialog service.
        viewModel.setMultipleCitizensWithSameCPRSpecializedDialogService(new AndroidMultipleCitizensWithSameCPRSpecializedDialogService());

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        // Stores the view model's state before calling super, which keeps the Bundle contents
        // consistent with what onCreateView reads back.
        savedInstanceState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());

        super.onSaveInstanceState(savedInstanceState);
    }
}
