/*
 * Shows a prepared report of admission and binds it to a view model. When the view is created, the
 * view model is taken from the service locator. It is then either restored from the saved bundle
 * or initialized from the activity's navigation parameter. Next it is bound to the layout's
 * widgets, and the root plus a long set of headers and lists take their background color from its
 * read-only state. The action bar's edit/save item is driven by the same view model, which is also
 * what the unsaved-changes handling receives and what gets serialized when the fragment saves its
 * state.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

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
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * As an UnsavedChangesPage it keeps no state of its own beyond the view model field, which is what
 * getModelForHandlingUnsavedChanges hands back.
 */
public class PreparedReportOfAdmissionFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key under which onSaveInstanceState stores the view model's serializable state and
     * onCreateView reads it back; both sides must use this same key, or the restore receives null.
     */
    private static final String MODEL_OBJECT = "PreparedReportOfAdmissionViewModel";
    /**
     * Assigned only in onCreateView; the menu callbacks, the unsaved-changes hook and
     * onSaveInstanceState all use whatever instance onCreateView last stored here.
     */
    private PreparedReportOfAdmissionViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so the returned view is the layout's
        // own root, which the fragment manager adds to the container.
        final View rootView = inflater.inflate(
                R.layout.fragment_report_of_admission, container, false);

        viewModel = ServiceLocator.get().getPreparedReportOfAdmissionViewModel();
        // A non-null bundle means the fragment is being recreated, so the state saved under
        // MODEL_OBJECT is restored; initialize from the navigation parameter runs only when there
        // is no saved state.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }

        // Binds the layout's widgets to the view model; the background-color calls that follow
        // only add the read-only styling.
        ReportOfAdmissionFragment.installViewModels(rootView, viewModel);
        // The root and each header and list below are passed to installBackgroundColorChange one
        // at a time, with the same read-only view model and the same pair of colors: the read-only
        // dialog background and the window background. A view that is not listed here is not
        // passed to it at all.
        ReadOnlyAdapter.installBackgroundColorChange(rootView, viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.header_admission_information), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.general_practitioner_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.home_type_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.related_persons_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.municipal_contacts_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.activities_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.auxiliaries_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.medication_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        // The legacy_ headers and lists are wired exactly like their non-legacy counterparts
        // further down, so both sets of sections follow the read-only state.
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.legacy_functioning_condition_for_functional_ability_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.legacy_health_condition_for_nursing_problem_area_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.legacy_potential_problems_for_nursing_problem_area_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.legacy_functioning_condition_for_nursing_problem_area_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.report_of_admission_legacy_health_condition_list), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.report_of_admission_legacy_functioning_condition_for_functional_ability_list), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.report_of_admission_legacy_functioning_condition_for_nursing_problem_area_list), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.report_of_admission_legacy_potential_problems_list), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.functioning_condition_for_functional_ability_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.health_condition_for_nursing_problem_area_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.potential_problems_for_nursing_problem_area_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.functioning_condition_for_nursing_problem_area_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.report_of_admission_health_condition_list), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.report_of_admission_functioning_condition_for_functional_ability_list), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.report_of_admission_functioning_condition_for_nursing_problem_area_list), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.report_of_admission_potential_problems_list), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.report_of_admission_medication_order_list), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        // The allergy, latest and medication info headers are bound with the same view model and
        // colors as the sections above.
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.allergy_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.latest_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installBackgroundColorChange(rootView.findViewById(R.id.medication_info_header), viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        // Called only after viewModel has been assigned, because onCreateOptionsMenu dereferences
        // it when the menu is built.
        setHasOptionsMenu(true);

        return rootView;
    }

    /**
     * Inflates the prepared-report menu, then lets ActionBarIcon choose the icon for save_action
     * from the view model. It also binds that item's visibility to the model returned by
     * getSaveEditMenuVisibility.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_report_of_admission_prepared, menu);
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.save_action, viewModel.getSaveEditMenuVisibility());
    }

    /**
     * save_action is consumed here by calling viewModel.saveChanges and returning true; any other
     * item falls through to the superclass handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The unsaved-changes handling receives the very view model instance the screen is bound to,
     * not a copy of its state.
     */
    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }

    /**
     * Writes the view model's state before calling super, under the same key that onCreateView
     * reads when savedInstanceState is non-null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }
}
