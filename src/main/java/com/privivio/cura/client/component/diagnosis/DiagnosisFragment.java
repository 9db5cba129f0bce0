/*
 * Fragment for creating or editing a single diagnosis. It gets its DiagnosisViewModel from the
 * service locator and binds the search component, the responsible field, the client timestamp text
 * and the start date picker to that model's child view models. A save action in the options menu
 * calls saveChanges. The same view model is handed out as the unsaved-changes model, so leaving
 * the page can check it for pending edits.
 */
package com.privivio.cura.client.component.diagnosis;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class DiagnosisFragment extends StandardFragment<DiagnosisViewModel, NavigationParameter> implements UnsavedChangesPage {

    public DiagnosisFragment() {
        super(R.layout.fragment_diagnosis);
    }

    @Override
    protected void installViewAdapters(View currentView, DiagnosisViewModel diagnosisViewModel) {
        DiagnosisSearchComponentAdapter.installViewModel(currentView, R.id.diagnosis_search_component, diagnosisViewModel.getDiagnosisSearchViewModel());
        EditTextAdapter.installViewModel(currentView, R.id.diagnosis_responsible, diagnosisViewModel.getResponsibleViewModel());
        TextViewAdapter.installViewModel(currentView, R.id.diagnosis_user_timestamp, diagnosisViewModel.getClientUpdatedTimestamp());
        DateAndTimePickerAdapter.installViewModel(currentView, R.id.diagnosis_start_date, diagnosisViewModel.getStartViewModel());

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_save_action, menu);
        ActionBarIcon.setSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected DiagnosisViewModel getViewModel() {
        return ServiceLocator.get().getDiagnosisViewModel();
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }
}
