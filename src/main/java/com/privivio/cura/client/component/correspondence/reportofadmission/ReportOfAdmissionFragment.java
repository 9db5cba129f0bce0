/*
 * Shows the report-of-admission screen and binds each of its widgets, lists and menu actions to a
 * view model taken from the ServiceLocator. onCreateView first restores that view model from the
 * saved Bundle, or initializes it from the hosting activity's navigation parameter, and only then
 * binds the views, so widgets pick up the prepared state. The options-menu callbacks send, pin or
 * show the report through the same view model. onSaveInstanceState writes its serializable state
 * back under the shared key, and the view model also serves as the model for unsaved-change
 * handling.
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
import com.privivio.cura.client.component.correspondence.reportofadmission.action.AuxiliaryViewAction;
import com.privivio.cura.client.component.correspondence.reportofadmission.action.ContactViewAction;
import com.privivio.cura.client.component.correspondence.reportofadmission.action.CreateDepotMedicationAdministrationViewAction;
import com.privivio.cura.client.component.correspondence.reportofadmission.action.CreatePnMedicationAdministrationViewAction;
import com.privivio.cura.client.component.correspondence.reportofadmission.action.FunctioningConditionViewAction;
import com.privivio.cura.client.component.correspondence.reportofadmission.action.GrantedProcedureRequestViewAction;
import com.privivio.cura.client.component.correspondence.reportofadmission.action.HealthConditionAreaViewAction;
import com.privivio.cura.client.component.correspondence.reportofadmission.action.HealthConditionViewAction;
import com.privivio.cura.client.component.correspondence.reportofadmission.action.LegacyFunctioningConditionViewAction;
import com.privivio.cura.client.component.correspondence.reportofadmission.action.LegacyHealthConditionViewAction;
import com.privivio.cura.client.component.correspondence.reportofadmission.action.LegacyPotentialProblemsViewAction;
import com.privivio.cura.client.component.correspondence.reportofadmission.action.LocalMedicationOrderViewAction;
import com.privivio.cura.client.component.correspondence.reportofadmission.action.RelatedPersonsViewAction;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Implementing UnsavedChangesPage lets the surrounding code ask this page for the model that
 * tracks unsaved edits; here that is the same view model that backs the views.
 */
public class ReportOfAdmissionFragment extends Fragment implements UnsavedChangesPage{

    /**
     * Assigned only in onCreateView; the menu callbacks, getModelForHandlingUnsavedChanges and
     * onSaveInstanceState all dereference it, so they rely on onCreateView having run first.
     */
    private ReportOfAdmissionViewModel viewModel;

    /**
     * Bundle key shared by onSaveInstanceState, which writes the view model state, and
     * onCreateView, which reads it back; both must use the same key or restoration finds nothing.
     */
    private static final String MODEL_OBJECT = "ReportOfAdmissionViewModel";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle microState) {
        // With attachToRoot set to true, inflate attaches the layout to the given container and
        // returns that container, so the id lookups in installViewModels search within it.
        View root = inflater.inflate(R.layout.fragment_report_of_admission,view,true);

        this.viewModel = ServiceLocator.get().getReportOfAdmissionViewModel();
        // A non-null bundle means the fragment is being recreated after onSaveInstanceState, so
        // the earlier state is restored instead of being rebuilt from the navigation parameter; a
        // first creation has no bundle and initializes from the activity.
        if(microState!=null){
            this.viewModel.restoreInstanceState(microState.getSerializable(MODEL_OBJECT));
        }else{
            this.viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }
        // Runs after restore or initialize so that every adapter binds to models that already hold
        // the current data.
        installViewModels(root,viewModel);
        // Without this call the three options-menu callbacks below would not be invoked for this
        // fragment.
        setHasOptionsMenu(true);
        return root;
    }

    /**
     * Installs the view models on the views of the inflated layout.
     *
     * @param root      the inflated view
     * @param viewModel the view model providing the widget models
     */
    static void installViewModels(View root, AbstractReportOfAdmissionViewModel viewModel) {

        // The recipient label has no model of its own; it is shown or hidden by the visibility
        // model of the recipient display widget, while the error text is bound separately so it
        // can appear on its own.
        VisibilityAdapter.installViewModel(root,R.id.report_of_admission_recipient_label,viewModel.getRecipientDisplayValueWidgetViewModel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(root,R.id.report_of_admission_recipient,viewModel.getRecipientDisplayValueWidgetViewModel());
        TextViewAdapter.installViewModel(root,R.id.report_of_admission_recipient_error,viewModel.getRecipientErrorViewModel());


        // The organization search component is bound twice on the same id: once for visibility
        // alone and once for its search behaviour, so hiding it does not depend on the search
        // adapter.
        VisibilityAdapter.installViewModel(root,R.id.organization_search_component,viewModel.getRecipientSearchViewModel().getVisibilityAndEnablementViewModel());
        InfixSearchComponentAdapter.installViewModel(root,R.id.organization_search_component,viewModel.getRecipientSearchViewModel());
        TextViewAdapter.installViewModel(root,R.id.report_of_admission_admission_date,viewModel.getAdmissionDateValueWidgetViewModel());
        // Unlike the other labels, the admission date label uses the adapter that applies both
        // visibility and enablement, taken from the date widget's model.
        VisibilityAndEnablementAdapter.installViewModel(root, R.id.report_of_admission_admission_date_label,viewModel.getAdmissionDateValueWidgetViewModel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(root,R.id.report_of_admission_general_practitioner_id,viewModel.getGeneralPractitionerIdValueWidgetViewModel());
        TextViewAdapter.installViewModel(root,R.id.report_of_admission_general_practitioner_name,viewModel.getGeneralPractitionerNameValueWidgetViewModel());
        TextViewAdapter.installViewModel(root,R.id.report_of_admission_general_practitioner_phone, viewModel.getGeneralPractitionerPhoneValueWidgetViewModel());
        // Each list section is a LinearLayout filled from a collection of item view models, with a
        // view action deciding how each item is rendered; the free-text comment beside a list is
        // an EditText bound to its own widget model.
        LinearLayoutListAdapter.installAdapter(root,R.id.report_of_admission_related_persons_list,viewModel.getRelatedPersonViewModels(),new RelatedPersonsViewAction());
        EditTextAdapter.installViewModel(root,R.id.report_of_admission_related_persons_comment, viewModel.getRelatedPersonsCommentValueWidgetViewModel());
        TextViewAdapter.installViewModel(root,R.id.report_of_admission_citizen_home_type,viewModel.getCitizenHomeTypeValueWidgetViewModel());
        LinearLayoutListAdapter.installAdapter(root,R.id.report_of_admission_contact_list,viewModel.getContactViewModels(),new ContactViewAction());
        LinearLayoutListAdapter.installAdapter(root,R.id.report_of_admission_granted_procedure_request_list,viewModel.getGrantedProcedureRequestViewModels(),new GrantedProcedureRequestViewAction());
        EditTextAdapter.installViewModel(root,R.id.report_of_admission_granted_procedure_request_comment,viewModel.getServicesCommentValueWidgetViewModel());
        LinearLayoutListAdapter.installAdapter(root,R.id.report_of_admission_auxiliaries_list,viewModel.getAuxiliaryViewModels(),new AuxiliaryViewAction());
        EditTextAdapter.installViewModel(root,R.id.report_of_admission_auxiliaries_comment,viewModel.getAuxiliariesCommentValueWidgetViewModel());
        LinearLayoutListAdapter.installAdapter(root,R.id.report_of_admission_medication_order_list,viewModel.getLocalMedicationOrderViewModels(),new LocalMedicationOrderViewAction());
        TextViewAdapter.installViewModel(root,R.id.report_of_admission_allergy,viewModel.getAllergyValueWidgetViewModel());
        EditTextAdapter.installViewModel(root,R.id.report_of_admission_medication_order_comment,viewModel.getMedicineCommentValueWidgetViewModel());
        // The add button and the depot list below it are bound separately, so the list only shows
        // changes once the view model updates its collection after the button model runs.
        ButtonAdapter.installViewModel(root,R.id.report_of_admission_medication_administration_add_button,viewModel.getAddDepotMedicationAdministrationButtonModel());
        LinearLayoutListAdapter.installAdapter(root,R.id.medication_administration_pr_list,viewModel.getDepotReportOfAdmissionMedicationViewModels(),new CreateDepotMedicationAdministrationViewAction());
        LinearLayoutListAdapter.installAdapter(root,R.id.medication_administration_pn_list,viewModel.getPnMedicationViewModels(),new CreatePnMedicationAdministrationViewAction());
        TextViewAdapter.installViewModel(root,R.id.report_of_admission_medication_information_preferred_pharmacy_name, viewModel.getPreferredPharmacyNameValueWidgetViewModel());
        TextViewAdapter.installViewModel(root,R.id.report_of_admission_medication_information_preferred_pharmacy_phone, viewModel.getPrefferedPharmacyPhoneValueWidgetViewModel());
        // Both medication-information check boxes go through CompoundButtonAdapter, so their
        // checked state lives in the view model rather than in the widgets.
        CompoundButtonAdapter.installViewModel(root,R.id.report_of_admission_medication_information_dose_dispensed, viewModel.getMedicineInformationDoseDispensedCheckBoxViewModel());
        CompoundButtonAdapter.installViewModel(root,R.id.report_of_admission_medication_information_medication_responsibility, viewModel.getMedicineInformationMedicationResponsibilityCheckBoxViewModel());
        EditTextAdapter.installViewModel(root,R.id.report_of_admission_cause_of_admission,viewModel.getCauseOfAdmissionValueWidgetViewModel());
        EditTextAdapter.installViewModel(root,R.id.report_of_admission_risk_of_contagion,viewModel.getRiskOfContagionValueWidgetViewModel());

        // Each legacy section pairs a header, whose visibility model is separate from its list,
        // with a list adapter; the header can therefore be hidden even when the list is bound. The
        // two legacy functioning-condition lists reuse the same view action type for different
        // collections.
        VisibilityAdapter.installViewModel(root,R.id.legacy_functioning_condition_for_functional_ability_header,viewModel.getShowLegacyFunctioningConditionForMedComAbilityToFunctionModel());
        LinearLayoutListAdapter.installAdapter(root,R.id.report_of_admission_legacy_functioning_condition_for_functional_ability_list,viewModel.getLegacyFunctioningConditionForMedComAbilityToFunctionViewModels(),new LegacyFunctioningConditionViewAction());
        VisibilityAdapter.installViewModel(root,R.id.legacy_health_condition_for_nursing_problem_area_header,viewModel.getShowLegacyHealthConditionsModel());
        LinearLayoutListAdapter.installAdapter(root,R.id.report_of_admission_legacy_health_condition_list,viewModel.getLegacyHealthConditionViewModels(),new LegacyHealthConditionViewAction());
        VisibilityAdapter.installViewModel(root,R.id.legacy_potential_problems_for_nursing_problem_area_header,viewModel.getShowLegacyPotentialProblemsModel());
        LinearLayoutListAdapter.installAdapter(root,R.id.report_of_admission_legacy_potential_problems_list,viewModel.getLegacyPotentialProblemsViewModels(),new LegacyPotentialProblemsViewAction());
        VisibilityAdapter.installViewModel(root,R.id.legacy_functioning_condition_for_nursing_problem_area_header,viewModel.getShowLegacyFunctioningConditionForMedComNursingProblemAreaModel());
        LinearLayoutListAdapter.installAdapter(root,R.id.report_of_admission_legacy_functioning_condition_for_nursing_problem_area_list,viewModel.getLegacyFunctioningConditionForMedComNursingProblemAreaViewModels(),new LegacyFunctioningConditionViewAction());


        // The current sections follow the same header-plus-list pattern; the potential-problems
        // header and list are driven by the health-condition-area models, and the two
        // functioning-condition lists again share one view action type.
        VisibilityAdapter.installViewModel(root,R.id.functioning_condition_for_functional_ability_header,viewModel.getShowFunctioningConditionsForAbilityToFunctionModel());
        LinearLayoutListAdapter.installAdapter(root,R.id.report_of_admission_functioning_condition_for_functional_ability_list,viewModel.getFunctioningConditionsForAbilityToFunctionViewModels(),new FunctioningConditionViewAction());
        VisibilityAdapter.installViewModel(root,R.id.health_condition_for_nursing_problem_area_header,viewModel.getShowHealthConditionsForNursingProblemAreaModel());
        LinearLayoutListAdapter.installAdapter(root,R.id.report_of_admission_health_condition_list,viewModel.getHealthConditionsForNursingProblemAreaViewModels(),new HealthConditionViewAction());
        VisibilityAdapter.installViewModel(root,R.id.potential_problems_for_nursing_problem_area_header,viewModel.getShowHealthConditionAreasForNursingProblemAreaModel());
        LinearLayoutListAdapter.installAdapter(root,R.id.report_of_admission_potential_problems_list,viewModel.getHealthConditionAreasForNursingProblemAreaViewModels(),new HealthConditionAreaViewAction());
        VisibilityAdapter.installViewModel(root,R.id.functioning_condition_for_nursing_problem_area_header,viewModel.getShowFunctioningConditionsForNursingProblemAreaModel());
        LinearLayoutListAdapter.installAdapter(root,R.id.report_of_admission_functioning_condition_for_nursing_problem_area_list,viewModel.getFunctioningConditionsForNursingProblemAreaViewModels(),new FunctioningConditionViewAction());

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_report_of_admission,menu);
        // Only the send icon is tied to the view model, for both its visibility and its action
        // state; the unfinished and attachment icons are set without models here.
        ActionBarIcon.setSendIcon(this,R.id.send_action,menu,viewModel.getSendActionVisibilityModel(),viewModel.getActionButtonModel());
        ActionBarIcon.setUnfinishedIcon(this,R.id.unfinished_action,menu);
        ActionBarIcon.setAttachmentIcon(this,R.id.show_report,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        // Each handled id returns true so the selection is consumed: send saves the changes,
        // unfinished pins them and show_report opens the admission report.
        if(id==R.id.send_action){
            viewModel.saveChanges();
            return true;

        }else if(menuItem.getItemId() == R.id.unfinished_action){
            viewModel.pinChanges();
            return true;

        }else if(id == R.id.show_report){
            viewModel.showAdmissionReport();
            return true;
        }

        // Any id not matched above is passed on to the Fragment implementation.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The show_report item's visibility is bound each time the menu is prepared, rather than
        // once at inflation like the send icon.
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.show_report, viewModel.getShowReportVisibilityModel());
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model itself is returned, so unsaved-change checks act on exactly the state the
        // widgets are bound to.
        return viewModel;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The view model's state is stored before super runs, under the same key that onCreateView
        // reads when the fragment is recreated.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

}
