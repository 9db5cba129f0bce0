/*
 * Binds the discharge summary form to a DischargeSummaryViewModel obtained from ServiceLocator.
 * onCreateView installs the widget adapters (dates, recipient search, message, consent, diagnosis
 * list, timestamps) and then either restores the serialized view model state or initializes it
 * from the current activity's navigation parameter. Menu items for save, previous and next step
 * call the view model directly. New diagnoses come back through an activity-result launcher as a
 * DischargeDiagnosisModel. Observation selections arrive through onActivityResult, which the host
 * activity forwards.
 */
package com.privivio.cura.client.component.dischargesummary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.consentradiobuttons.CommunicationRequestConsentRadioButtonsAdapter;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.service.fhir.model.DischargeDiagnosisModel;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.text.ExternalCorrespondenceLetterCounter;

/**
 * Implements UnsavedChangesPage so the host activity can reach the view model when deciding how to
 * handle unsaved changes.
 */
public class DischargeSummaryFragment extends Fragment implements UnsavedChangesPage {

  /**
   * Bundle key used for both saving and restoring the view model state; the two uses must stay
   * identical or restore reads null.
   */
  private static final String MODEL_OBJECT = "DischargeSummaryViewModel";

  /**
   * Assigned in onCreateView; onSaveInstanceState, onActivityCreated, the menu callbacks and
   * onActivityResult all dereference it.
   */
  private DischargeSummaryViewModel viewModel;

  /**
   * Receives the result of DischargeDiagnosisActivity; the lambda reads the viewModel field when a
   * result arrives, not when the launcher is installed.
   */
  private ActivityResultLauncher<Intent> diagnosisLauncher;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for this
    // fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With attachToRoot set to true, inflate returns the container itself, and the ids below are
    // looked up inside it.
    View rootView = inflater.inflate(R.layout.fragment_discharge_summary, container, true);

    viewModel = ServiceLocator.get().getDischargeSummaryViewModel();
    diagnosisLauncher = ButtonAdapter.installLauncher(this, DischargeDiagnosisModel.class, model -> viewModel.diagnosisCreated(model));

    DateAndTimePickerAdapter.installViewModel(rootView, R.id.discharge_summary_admission_date, viewModel.getAdmissionDatePickerWidgetViewModel());
    DateAndTimePickerAdapter.installViewModel(rootView, R.id.discharge_summary_discharge_date, viewModel.getDischargeDatePickerWidgetViewModel());
    InfixSearchComponentAdapter.installViewModel(rootView, R.id.discharge_summary_organization_search_component, viewModel.getRecipientSearchViewModel());
    // The search component's visibility follows the search view model's own visibility model
    // rather than a form-level one.
    VisibilityAdapter.installViewModel(rootView, R.id.discharge_summary_organization_search_component, viewModel.getRecipientSearchViewModel().getVisibilityAndEnablementViewModel());
    TextViewAdapter.installViewModel(rootView, R.id.discharge_summary_message_receiver, viewModel.getRecipientLabelWidgetViewModel());
    TextViewAdapter.installViewModel(rootView, R.id.discharge_summary_message_receiver_error, viewModel.getRecipientErrorViewModel());
    // A single model drives both the receiver layout and its error text, so the two are shown or
    // hidden together.
    VisibilityAndEnablementAdapter.installViewModels(rootView, viewModel.getRecipientVisibilityAndEnablementViewModel(), R.id.discharge_summary_message_receiver_layout, R.id.discharge_summary_message_receiver_error);
    TextViewAdapter.installViewModel(rootView, R.id.discharge_summary_message_receiver_copy, viewModel.getRecipientCopyLabelWidgetViewModel());
    VisibilityAndEnablementAdapter.installViewModel(rootView, R.id.discharge_summary_message_receiver_copy_layout, viewModel.getCopyVisibilityAndEnablementViewModel());
    TextViewAdapter.installViewModel(rootView, R.id.discharge_summary_sent_date, viewModel.getSentDateViewModel());
    // The sent-date row and the status row (below) share getStatusVisibilityViewModel, so they
    // always appear together.
    VisibilityAndEnablementAdapter.installViewModel(rootView, R.id.discharge_summary_sent_date_layout, viewModel.getStatusVisibilityViewModel());
    TextViewAdapter.installViewModel(rootView, R.id.discharge_summary_status, viewModel.getStatusViewModel());
    VisibilityAndEnablementAdapter.installViewModel(rootView, R.id.discharge_summary_status_layout, viewModel.getStatusVisibilityViewModel());

    EditTextAdapter.installViewModel(rootView, R.id.discharge_summary_message, viewModel.getMessageValueWidgetViewModel());
    FloatingLabelView floatingLabelView = rootView.findViewById(R.id.discharge_summary_message_container);
    // The counter flag is read only once, at view creation; a later change of read-only state does
    // not toggle the counter.
    floatingLabelView.setCounterEnabled(!viewModel.getReadOnlyViewModel().isReadOnly());
    floatingLabelView.setFloatingLabelViewCounterCalculator(new ExternalCorrespondenceLetterCounter());

    ButtonAdapter.installViewModel(rootView, R.id.discharge_summary_add_observation, viewModel.getAddObservationButtonViewModel());
    // The method reference makes the adapter ask the view model for the navigation parameter
    // itself rather than receive a value fixed here.
    ButtonAdapter.installNavigateForResult(rootView, R.id.discharge_summary_add_diagnosis, diagnosisLauncher, DischargeDiagnosisActivity.class, viewModel::getDiagnosisNavigationParameter);
    VisibilityAndEnablementAdapter.installViewModel(rootView, R.id.discharge_summary_add_diagnosis, viewModel.getAddDiagnosisButtonEnablementViewModel());

    CommunicationRequestConsentRadioButtonsAdapter.installViewModel(rootView, R.id.discharge_summary_consent_radio_buttons, viewModel.getConsentRadioButtonListViewModel());

    // Each entry of the diagnosis list gets its view from CreateDiagnosisViewAction.
    LinearLayoutListAdapter.installAdapter(rootView, R.id.discharge_summary_diagnosis_list, viewModel.getDiagnosisList(), new CreateDiagnosisViewAction());

    TimestampAdapter.installViewModel(rootView, R.id.timestamp_layout, viewModel.getClientCreatedTimestamp(), viewModel.getClientUpdatedTimestamp());

    ReadOnlyAdapter.installBackgroundColorChange(rootView, viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

    // On recreation, the state saved in onSaveInstanceState replaces a fresh initialize, so user
    // edits survive; on first creation, the navigation parameter of the current activity seeds the
    // model.
    if (savedInstanceState != null) {
      viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
    } else {
      viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
    }
    return rootView;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Stores the view model state under MODEL_OBJECT before calling super, so onCreateView can
    // restore it.
    outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Done here rather than in onCreateView because it needs the hosting activity's
    // action_context_toolbar, which the activity installs in its own onCreate.
    ActivityTitleAdapter.installTitleViewModel((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getEditingTitleStringViewModel());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Each handled item returns true to consume the event; any other id falls through to the
    // superclass.
    if (item.getItemId() == R.id.save_action) {
      viewModel.saveChanges();
      return true;
    } else if (item.getItemId() == R.id.previous_step_action) {
      viewModel.showPreviousStep();
      return true;
    } else if (item.getItemId() == R.id.next_step_action) {
      viewModel.showNextStep();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_correspondence, menu);
    // menu_correspondence supplies the save and step items; the step arrows follow the view
    // model's previous and next visibility models.
    ActionBarIcon.setBackForwardArrowIcons(this, R.id.previous_step_action, R.id.next_step_action, menu, viewModel.getPreviousStepVisibilityAndEnablementModel(), viewModel.getNextStepVisibilityAndEnablementModel());
    ActionBarIcon.setEditSendIcon(this, R.id.save_action, menu, viewModel);
    // The save item is shown or hidden according to the edit button's visibility model.
    ReadOnlyAdapter.installMenuVisibilityChange(this, menu.findItem(R.id.save_action), viewModel.getEditButtonVisibilityAndEnablementViewModel());
  }

  @Override
  public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
    // The view model itself serves as the unsaved-changes model.
    return viewModel;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
    super.onActivityResult(requestCode, resultCode, resultData);

    // Result of the observation selection
    if (requestCode == DynamicObservationDrillDownViewModel.OBSERVATION_REQUEST_CODE && resultData != null) {
      viewModel.observationsSelected(resultData.getStringExtra(Intent.EXTRA_RETURN_RESULT));
    }
  }

  /**
   * A non-static inner class, because the parameter named viewModel shadows the field and the
   * outer model is reached through DischargeSummaryFragment.this.
   */
  private class CreateDiagnosisViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<DiagnosisItemViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, DiagnosisItemViewModel viewModel) {
      // The parent provides layout parameters but the view is not attached to it here; the
      // returned view is the item's own root.
      View view = layoutInflater.inflate(R.layout.item_diagnosis_discharge, parent, false);

      TextViewAdapter.installViewModel(view, R.id.diagnosis_citizen_card_item_name, viewModel.getNameViewModel());
      VisibilityAdapter.installViewModel(view, R.id.discharge_diagnosis_main, viewModel.getMainDiagnisisViewModel());

      // The minus-circle icon is tinted with the accent color, and its action is bound to the
      // item's close view model.
      IconicsImageViewAdapter.installColoredIcon(view, R.id.diagnosis_citizen_card_item_button, CommunityMaterial.Icon3.cmd_minus_circle, com.privivio.cura.client.androidcore.R.color.curaColorAccent, viewModel.getCloseViewModel());

      // These bindings use the fragment's read-only model, not the item's, so every diagnosis row
      // follows the read-only state of the whole form.
      ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.diagnosis_citizen_card_item_button, DischargeSummaryFragment.this.viewModel.getReadOnlyViewModel());
      ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.item_diagnosis_layout, DischargeSummaryFragment.this.viewModel.getReadOnlyViewModel());
      ReadOnlyAdapter.installBackgroundColorChange(view, DischargeSummaryFragment.this.viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

      return view;
    }
  }

}
