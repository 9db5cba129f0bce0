/*
 * Hosts the general information overview: it gets the shared overview view model from the service
 * locator, binds that model's observable list of area view models into a linear list layout, and
 * sends the history menu item to the model's load-history button. On a fresh start it reads the
 * area to expand from the activity's navigation parameter and starts the load. On re-creation it
 * instead restores from the bundle which areas were collapsed. onSaveInstanceState writes that
 * collapse state back under the same key.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentArea;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

public class GeneralInformationFragment extends Fragment {

    /**
     * Bundle key used both to save the collapse state and to read it back.
     */
    private static final String MODEL_OBJECT = "GeneralInformationFragment";

    /**
     * Area to keep expanded. It is set only from the navigation parameter on a fresh start, so
     * after a restore from the bundle it stays null.
     */
    private GeneralAssessmentArea generalAssessmentArea;
    private GeneralInformationOverviewViewModel viewModel;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {

        viewModel = ServiceLocator.get().getGeneralInformationOverviewViewModel();
        final View view = inflater.inflate(R.layout.fragment_general_information, container, true);

        // The list is bound before any data exists; the view model fills it later, when its load
        // finishes.
        LinearLayoutListAdapter.installAdapter(view, R.id.general_information_overview_list, viewModel.getGeneralInformationAreaViewModels(), new GeneralInformationAreaViewAction());
        if (bundle != null) {

            if (bundle.getSerializable(MODEL_OBJECT) != null) {
                final GeneralInformationListPersistenceModel generalInformationListPersistenceModel = (GeneralInformationListPersistenceModel) bundle.getSerializable(MODEL_OBJECT);
                viewModel.restorePersistedModel(generalInformationListPersistenceModel);
            }
        } else {
            final NavigationParameter navigationParameter = ActivityBase.getNavigationParameter(getActivity());
            if (navigationParameter instanceof GeneralInformationListNavigationParameter) {
                final GeneralInformationListNavigationParameter generalInformationListNavigationParameter = (GeneralInformationListNavigationParameter) navigationParameter;
                generalAssessmentArea = generalInformationListNavigationParameter.getGeneralAssessmentArea();
            } else if (navigationParameter == null) {
                // Do nothing, navigationParameter is just empty.
            } else {
                throw new IllegalArgumentException("Navigation param must be a GeneralInformationListNavigationParameter: " + navigationParameter);
            }
            // With a null area (no parameter, or a parameter holding null), initialize collapses
            // nothing, so every area shows expanded.
            viewModel.initialize(generalAssessmentArea);
        }

        return view;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        setHasOptionsMenu(true);
        super.onCreate(bundle);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_general_information_overview, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.load_general_information_history) {
            viewModel.getLoadHistoryButtonViewModel().click();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Every shown area except the one to expand is saved as collapsed; with a null area every
        // shown area is saved.
        outState.putSerializable(MODEL_OBJECT, viewModel.getModelForPersistence(generalAssessmentArea));
        super.onSaveInstanceState(outState);
    }
}
