/*
 * Adds a "close all" entry to the assessment-conditions overview options menu. The fragment
 * supplies the menu resource through getMenuId, binds the close-all item's visibility to the view
 * model's close-all visibility model, and sends taps on that item to the view model's
 * closeAllAreasAndConditions. Any other menu item is passed on to the base fragment unchanged. The
 * view model has to be the closeable overview view model, because only that type offers the
 * close-all visibility model and command.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.CloseableAssessmentConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.CloseableAssessmentConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.CloseableAssessmentCondition;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;

/**
 * The type parameters repeat those of the closeable view model; binding O to
 * CloseableAssessmentConditionsOverviewViewModel is what lets the inherited viewModel field reach
 * getCloseAllVisibilityViewModel and closeAllAreasAndConditions.
 */
public abstract class CloseableAssessmentConditionsOverviewFragment<I extends AssessmentConditionsOverviewConditionViewModel,
        O extends CloseableAssessmentConditionsOverviewViewModel<I, V, V1, V2, F, G, A, D, C, S, T>,
        V extends ValueSetDeclaration,
        V1 extends ValueSetDeclaration,
        V2 extends ValueSetDeclaration,
        F extends FhirWrapper & AssessmentCondition,
        G extends FhirWrapper & AssessmentConditionArea,
        A extends AssessmentConditionAreaDTO<V1> & CloseableAssessmentCondition,
        D extends AssessmentConditionDTO<V1, V2> & CloseableAssessmentCondition,
        C extends AssessmentConditionsOverviewConditionDTO<V, V1, V2, D>,
        S extends AssessmentConditionsService<V, V1, V2, F, A, D> & CloseableAssessmentConditionsService<V1, V2, D>,
        T extends AssessmentConditionsAreaService<G, V1, A, F> & CloseableAssessmentConditionsAreaService<V1, A>> extends AssessmentConditionsOverviewFragment<I, O, V, V1, V2, F, G, A, D, S, T> {

    protected CloseableAssessmentConditionsOverviewFragment(int viewId) {
        super(viewId);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The base menu setup runs first; the close-all item's visibility is then tied to the view
        // model, so the item is hidden until an overview with an active area or condition has been
        // loaded.
        super.onCreateOptionsMenu(menu, inflater);
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.assessment_conditions_close_all, viewModel.getCloseAllVisibilityViewModel());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the tap as handled, so the base handler is not asked; every other
        // item id goes to super.
        if (item.getItemId()== R.id.assessment_conditions_close_all){
            viewModel.closeAllAreasAndConditions();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getMenuId() {
        // Menu resource for this overview; the assessment_conditions_close_all id handled above is
        // expected to be an item in it.
        return R.menu.menu_assessment_conditions_overview;
    }
}
