/*
 * Displays a single combobox for picking the reason an action is missing from a rehabilitation
 * plan. The combobox is bound to a view model taken from the service locator, and that same view
 * model answers the page's unsaved-change checks.
 */
package com.privivio.cura.client.component.correspondence.rehabilitationplan.reasonformissingaction;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class RehabilitationPlanReasonForMissingActionFragment extends StandardFragment<RehabilitationPlanReasonForMissingActionViewModel, RehabilitationPlanReasonForMissingActionParameter> implements UnsavedChangesPage {

  public RehabilitationPlanReasonForMissingActionFragment() {
    super(R.layout.rehabilitation_plan_reason_for_missing_action_fragment);
  }

  @Override
  protected void installViewAdapters(View view, RehabilitationPlanReasonForMissingActionViewModel viewModel) {
    // The combobox shows the choices held by the view model's combobox model and gets its label
    // text from a string resource.
    ComboboxAdapter.installViewModel(view, R.id.missing_action_reason, this.viewModel.getReasonForMissingActionComboboxViewModel(),
            getResources().getString(R.string.reason_for_missing_action));
  }

  @Override
  protected RehabilitationPlanReasonForMissingActionViewModel getViewModel() {
    // The view model is fetched from the service locator instead of being constructed by the
    // fragment.
    return ServiceLocator.get().getRehabilitationPlanReasonForMissingPathwayOrActivityViewModel();
  }

  @Override
  public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
    return viewModel;
  }
}
