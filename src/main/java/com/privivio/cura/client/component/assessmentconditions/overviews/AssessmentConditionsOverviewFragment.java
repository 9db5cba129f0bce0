/*
 * Android fragment base for an overview of assessment conditions grouped into areas. It is generic
 * over the view model, value sets, FHIR wrappers, DTOs and services, so each kind of condition can
 * plug in its own. It turns on an options menu with expand-all and collapse-all entries and
 * forwards those choices to the view model's setAllExpanded. When view adapters are installed, it
 * hands the view model's list view model to a list adapter supplied by the subclass, and that
 * adapter binds the area rows. refreshData passes the navigation parameter straight through to the
 * view model.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;

public abstract class AssessmentConditionsOverviewFragment<I extends AssessmentConditionsOverviewConditionViewModel,
        O extends AssessmentConditionsOverviewViewModel<I, V, V1, V2, F, G, A, D, S, T>, V extends ValueSetDeclaration,
        V1 extends ValueSetDeclaration, V2 extends ValueSetDeclaration,
        F extends FhirWrapper & AssessmentCondition, G extends FhirWrapper & AssessmentConditionArea,
        A extends AssessmentConditionAreaDTO<V1>, D extends AssessmentConditionDTO<V1, V2>,
        S extends AssessmentConditionsService<V, V1, V2, F, A, D>,
        T extends AssessmentConditionsAreaService<G, V1, A, F>>
        extends StandardFragment<O, NavigationParameter>
{
    protected AssessmentConditionsOverviewFragment(int layoutId)
    {
        super(layoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Declares that this fragment contributes options-menu items, so the host calls
        // onCreateOptionsMenu and onOptionsItemSelected for it.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
    {
        menuInflater.inflate(getMenuId(), menu);
        // Sets font icons on the expand and collapse entries by fixed id, whatever menu getMenuId
        // returned.
        ActionBarIcon.setIcon(this, R.id.expand_item, menu, CuraFont.Icon.Cura_font_expand_all_vertical_arrows);
        ActionBarIcon.setIcon(this, R.id.collapse_item, menu, CuraFont.Icon.Cura_font_collapse_all_vertical_arrows);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Returning true marks the click as handled by setting every area's expanded state; any
        // other item falls through to the superclass.
        if (item.getItemId() == R.id.expand_item)
        {
            viewModel.setAllExpanded(true);
            return true;
        }
        else if (item.getItemId() == R.id.collapse_item)
        {
            viewModel.setAllExpanded(false);
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Overridable so a subclass can inflate a different menu, but onCreateOptionsMenu and
     * onOptionsItemSelected still look up expand_item and collapse_item by id.
     */
    protected int getMenuId()
    {
        return R.menu.menu_collapse_expand;
    }

    public void refreshData(NavigationParameter parameter)
    {
        viewModel.refreshData(parameter);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras()
    {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    protected abstract O getViewModel();

    @Override
    protected void installViewAdapters(View view, O model)
    {
        // Binds through the viewModel field rather than the model parameter, passing its list view
        // model to the subclass's adapter.
        getOverviewListAdapter().installViewModel(view, viewModel.getListViewModel());
    }

    protected abstract AssessmentConditionsOverviewListAdapter getOverviewListAdapter();
}
