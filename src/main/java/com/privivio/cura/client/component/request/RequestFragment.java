/*
 * Builds the request screen by binding each widget in the inflated layout to a part of one request
 * view model, which is fetched from the service locator. After binding, the model is either
 * restored from saved state or initialized from the current activity's navigation parameter. The
 * model then drives field values, visibility, read-only background colours and the action-bar
 * items, and menu selections call back into it to save, close or show correspondence. Private
 * builders create the rows of the activity and condition reason lists, and a selector maps the
 * consent type to an icon and colour. The same model also serves as the unsaved-changes model and
 * is unregistered when the view is destroyed.
 */
package com.privivio.cura.client.component.request;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.diagnosis.DiagnosisReasonsListComponentAdapter;
import com.privivio.cura.client.component.diagnosis.read.DiagnosisReasonsReadListComponentAdapter;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.request.model.RequestCodingViewModel;
import com.privivio.cura.client.component.request.model.RequestDialogViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.behavior.MergeVisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.services.api.valuesets.ConsentTypeValueSet;

public class RequestFragment extends Fragment implements UnsavedChangesPage {
   /**
    * Bundle key for the model's saved state; onSaveInstanceState writes under it and onCreateView
    * reads it back, so both must use the same key.
    */
   private static final String MODEL_OBJECT = "RequestDialogViewModel";

   /**
    * Assigned in onCreateView; the menu callbacks, onSaveInstanceState, onDestroyView and both
    * getters use it without a null check, so they rely on onCreateView having run first.
    */
   private RequestDialogViewModel viewModel;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Without this the fragment gets no onCreateOptionsMenu or onOptionsItemSelected calls, so
      // the save, close and correspondence actions would never appear.
      setHasOptionsMenu(true);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.fragment_request, container, true);

      // Every binding below reads from this one instance, and it is looked up again each time the
      // view is rebuilt.
      viewModel = ServiceLocator.get().getRequestDialogViewModel();

      ComboboxAdapter.installViewModel(rootView, R.id.request_from_spinner, viewModel.getReferredFrom(), getString(R.string.label_pick));

      VisibilityAdapter.installViewModel(rootView, R.id.request_from_spinner_layout, viewModel.getShowReferredFromLayoutVisibilityModel());

      InfixSearchComponentAdapter.installViewModel(rootView, R.id.practitioner_infix, viewModel.getPractitionerSearchViewModel());
      // Only the organization search uses the variant with suggestions; the practitioner search
      // above does not.
      InfixSearchComponentAdapter.installViewModelWithSuggestions(rootView, R.id.organization_infix, viewModel.getOrganizationSearchViewModel());

      EditTextAdapter.installViewModel(rootView, R.id.reason, viewModel.getReason());
      DateAndTimePickerAdapter.installViewModel(rootView, R.id.requestDate, viewModel.getRequestDate());
      DateAndTimePickerAdapter.installViewModel(rootView, R.id.requestEndDate, viewModel.getRequestEndDate());

      CheckboxAdapter.installViewModel(rootView, R.id.citizen_complies, viewModel.getCitizenComplies());
      CheckboxAdapter.installViewModel(rootView, R.id.citizen_informed, viewModel.getCitizenInformed());

      ButtonAdapter.installViewModel(rootView, R.id.add_case_type, viewModel.getAddCaseTypeButton());

      IconicsImageViewAdapter.installColoredIcon(rootView, R.id.observation_icon, CuraFont.Icon.Cura_font_Observation, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, viewModel.getObservationButtonViewModel());
      IconicsImageViewAdapter.installColoredIcon(rootView, R.id.request_attachment_icon, CommunityMaterial.Icon3.cmd_paperclip, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, viewModel.getAttachmentIconVisibilityViewModel());
      IconicsImageViewAdapter.installColoredIcon(rootView, R.id.waiting_periods_icon, CommunityMaterial.Icon3.cmd_timer_sand, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, viewModel.getWaitingPeriodButtonViewModel());

      // The icon's image and colour both come from ConsentTypeIconProvider, based on the consent
      // type the model currently holds.
      IconicsImageViewAdapter.installViewModel(rootView, R.id.request_consent_icon, viewModel.getConsentStatusIconViewModel(), new ConsentTypeIconProvider());

      VisibilityAdapter.installViewModel(rootView, R.id.observation_spacing, viewModel.getObservationIconVisibilityViewModel());
      VisibilityAdapter.installViewModel(rootView, R.id.waiting_periods_spacing, viewModel.getWaitingPeriodIconVisibilityViewModel());
      // This spacing reuses the model bound to the attachment icon, so the icon and its spacing
      // show or hide together.
      VisibilityAdapter.installViewModel(rootView, R.id.request_attachment_spacing, viewModel.getAttachmentIconVisibilityViewModel());

      EditTextAdapter.installViewModel(rootView, R.id.comment, viewModel.getComment());
      // The comment layout's visibility follows the comment field's visibility-and-enablement
      // model, which is bound again to the field itself further down.
      VisibilityAdapter.installViewModel(rootView, R.id.comment_layout, viewModel.getComment().getVisibilityAndEnablementViewModel());

      EditTextAdapter.installViewModel(rootView, R.id.contact_information, viewModel.getContactInformation());

      FragmentChangeActivityTitleAdapter.installViewModel(this, rootView, viewModel.getTitleModel());

      TextViewAdapter.installViewModel(rootView, R.id.sender, viewModel.getSenderModel());
      TextViewAdapter.installViewModel(rootView, R.id.correspondence_type, viewModel.getCommunicationType());
      TextViewAdapter.installViewModel(rootView, R.id.correspondence_received, viewModel.getCommunicationReceivedModel());
      VisibilityAdapter.installViewModel(rootView, R.id.communication_request_layout, viewModel.getCommunicationInfoVisibility());

      // The activity and condition switchers below notify this same model, so the diagnosis,
      // activity and condition sections flip between their read and edit lists together.
      ViewSwitcherAdapter.installNotifierOnSwitcher(rootView, R.id.diagnosis_switcher, viewModel.getReasonListsViewSwitcher());
      DiagnosisReasonsReadListComponentAdapter.installViewModel(rootView, R.id.diagnosis_reasons_read_list_component, viewModel.getDiagnosisReasonsReadListViewModel());
      DiagnosisReasonsListComponentAdapter.installViewModel(rootView, R.id.diagnosis_reasons_list_component, viewModel.getDiagnosisReasonsListViewModel());
      ButtonAdapter.installButtonText(rootView, R.id.add_diagnosis, R.string.request_add_diagnosis);

      VisibilityAdapter.installViewModel(rootView, R.id.activity_reason_label, viewModel.getActivitiesReasonLabelVisibility());
      ViewSwitcherAdapter.installNotifierOnSwitcher(rootView, R.id.activities_reason_switcher, viewModel.getReasonListsViewSwitcher());

      // Read-mode rows show plain text, while the edit-mode rows on the next line get a search
      // field and a remove icon for each coding.
      LinearLayoutListAdapter.installAdapter(rootView, R.id.request_activities_read_layout, viewModel.getRequestActivitiesForReadMode(), new TextItemViewAction());
      LinearLayoutListAdapter.installAdapter(rootView, R.id.request_activities_edit_layout, viewModel.getRequestActivitiesForEditMode(), new ActivityCodingViewAction());
      ButtonAdapter.installViewModel(rootView, R.id.request_add_activity_as_reason, viewModel.getAddActivityButtonViewModel());

      VisibilityAdapter.installViewModel(rootView, R.id.condition_reason_label, viewModel.getConditionReasonLabelVisibility());
      ViewSwitcherAdapter.installNotifierOnSwitcher(rootView, R.id.condition_reason_switcher, viewModel.getReasonListsViewSwitcher());

      LinearLayoutListAdapter.installAdapter(rootView, R.id.condition_reason_read_layout, viewModel.getRequestConditionsForReadMode(), new TextItemViewAction());
      LinearLayoutListAdapter.installAdapter(rootView, R.id.condition_reason_edit_layout, viewModel.getRequestConditionsForEditMode(), new ConditionCodingViewAction());
      ButtonAdapter.installViewModel(rootView, R.id.request_add_condition_as_reason, viewModel.getAddConditionButtonViewModel());

      // The cast throws ClassCastException if the view with this id in the layout is not a
      // FloatingLabelView.
      MergeVisibilityAdapter.installViewModel((FloatingLabelView) rootView.findViewById(R.id.activity_request_cases), viewModel.getCasesLabelModel());

      LinearLayout cases = rootView.findViewById(R.id.request_case_table_list);
      // The table gets the read-only model and the secondary case manager flag, and its rows
      // follow the list of selected case type models.
      final RequestCasesTableView activitiesTableView = new RequestCasesTableView(getContext(), cases, viewModel.getReadOnlyViewModel(), viewModel.isSecondaryCaseManagerEnabled());
      TableLayoutListAdapter.installAdapter(cases, viewModel.getSelectedCaseTypeModels(), activitiesTableView);

      // Only the case table is recoloured here; the whole root gets the same read-only colouring
      // further down.
      ReadOnlyAdapter.installBackgroundColorChange(cases, viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

      VisibilityAndEnablementAdapter.installViewModel(rootView, R.id.comment, viewModel.getComment().getVisibilityAndEnablementViewModel());
      VisibilityAndEnablementAdapter.installViewModel(rootView, R.id.practitioner_infix, viewModel.getPractitionerSearchViewModel().getVisibilityAndEnablementViewModel());
      VisibilityAdapter.installViewModel(rootView, R.id.contact_information_layout, viewModel.getContactInformation().getVisibilityAndEnablementViewModel());

      // Validation messages for the case types appear on the same floating label that the
      // merge-visibility binding above uses.
      FloatingLabelAdapter.installViewModel(rootView, R.id.activity_request_cases, viewModel.getCaseTypesTableValidationModel());

      TimestampAdapter.installViewModel(rootView, R.id.timestamp_layout, viewModel.getClientCreatedTimestamp(), viewModel.getClientUpdatedTimestamp());

      ReadOnlyAdapter.installBackgroundColorChange(rootView, viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

      PopupMenuAdapter.installViewModelWithAutoVisibility(rootView, R.id.request_section_option_button, viewModel.getMenuActions());

      // All bindings are installed before this branch, so the model is restored or initialized
      // with its views already attached. On recreation the saved state is used and the navigation
      // parameter is not read again.
      if (savedInstanceState != null) {
         viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
      } else {
         viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
      }

      return rootView;
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      // Stores the model's serializable state under MODEL_OBJECT so that onCreateView can restore
      // it after recreation.
      outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
      super.onSaveInstanceState(outState);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Closing is only offered through the closing dialog when the model allows it; otherwise the
      // open-waits dialogue is shown instead. In both cases the item counts as handled.
      if (item.getItemId() == R.id.close_request) {
         boolean canRequestBeClosed = viewModel.canRequestBeClosed();

         if (canRequestBeClosed) {
            viewModel.openDialogForClosingRequest();
         } else {
            viewModel.showHasOpenWaitsDialogue();
         }
         return true;
      } else if (item.getItemId() == R.id.save_request) {
         viewModel.saveRequest();
         return true;
      } else if (item.getItemId() == R.id.show_communication) {
         viewModel.showAssociatedCorrespondence();
         return true;
      }
      // Any other item id falls through to the default fragment handling.
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      // In NEVER_EDITABLE mode no menu is inflated, so the save, close and correspondence items do
      // not exist and onOptionsItemSelected never receives their ids.
      if (viewModel.getMode() == DialogViewModel2.DialogMode.NEVER_EDITABLE) {
         return;
      }

      inflater.inflate(R.menu.menu_request, menu);

      // The save item's icon depends on the view model passed in, while the close and
      // correspondence items get fixed icons.
      ActionBarIcon.setEditSaveIcon(this, R.id.save_request, menu, viewModel);
      ActionBarIcon.setIcon(this, R.id.close_request, menu, CommunityMaterial.Icon.cmd_close);
      ActionBarIcon.setAttachmentIcon(this, R.id.show_communication, menu);

      // Each item is shown or hidden by its own visibility model from the view model.
      MenuItemAdapter.installVisibilityModel(this, menu, R.id.save_request, viewModel.getShowEditRequestActionVisibilityModel());
      MenuItemAdapter.installVisibilityModel(this, menu, R.id.close_request, viewModel.getCloseRequestVisibilityModel());
      MenuItemAdapter.installVisibilityModel(this, menu, R.id.show_communication, viewModel.getShowCorrespondenceVisibilityModel());
   }

   @Override
   public void onDestroyView() {
      // Called each time the view is torn down; the next onCreateView fetches the model from the
      // service locator again.
      viewModel.unregister();

      super.onDestroyView();
   }

   /**
    * Builds an edit-mode condition row: a coding search field and a remove icon bound to that
    * coding's delete model. The layout is inflated with attachToRoot false, so the view is
    * returned unattached for the caller to place.
    */
   private class ConditionCodingViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<RequestCodingViewModel> {
      @Override
      public View createView(ViewGroup viewGroup, LayoutInflater inflater, RequestCodingViewModel item) {
         View view = inflater.inflate(R.layout.request_condition_item_view, viewGroup, false);

         InfixSearchComponentAdapter.installViewModel(view, R.id.request_coding_infix, item.getCodingSearchViewModel());
         IconicsImageViewAdapter.installColoredIcon(view, R.id.request_remove_coding, CommunityMaterial.Icon3.cmd_minus_circle, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, item.getDeleteItemButtonViewModel());

         return view;
      }
   }

   /**
    * Same shape as the condition row builder, but it uses the activity item layout and that
    * layout's ids.
    */
   private class ActivityCodingViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<RequestCodingViewModel> {
      @Override
      public View createView(ViewGroup viewGroup, LayoutInflater inflater, RequestCodingViewModel item) {
         View view = inflater.inflate(R.layout.request_activity_item_view, viewGroup, false);

         InfixSearchComponentAdapter.installViewModel(view, R.id.request_activity_infix, item.getCodingSearchViewModel());
         IconicsImageViewAdapter.installColoredIcon(view, R.id.request_activity_remove_coding, CommunityMaterial.Icon3.cmd_minus_circle, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, item.getDeleteItemButtonViewModel());

         return view;
      }
   }

   /**
    * Used for both the activity and the condition read lists: one text view that shows the coding
    * search model of the item.
    */
   private class TextItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<RequestCodingViewModel> {
      @Override
      public View createView(ViewGroup viewGroup, LayoutInflater inflater, RequestCodingViewModel item) {
         View view = inflater.inflate(R.layout.request_reason_read_item, viewGroup, false);

         TextViewAdapter.installViewModel(view, R.id.request_reason_item_text, item.getCodingSearchViewModel());

         return view;
      }
   }

   /**
    * Static, so it holds no reference to the fragment.
    */
   private static class ConsentTypeIconProvider implements IconicsIconAdapter.ColoredIconSelector<ConsentTypeValueSet> {
      @Override
      public IIcon getIconImage(ConsentTypeValueSet representedType) {
         if (representedType == null) {
            return null;
         }

         // POSITIVE and NEGATIVE both get the consent icon, while null and every other value get
         // no icon.
         switch (representedType) {
            case POSITIVE:
            case NEGATIVE:
               return CuraFont.Icon.Cura_consent;
            default:
               return null;
         }
      }

      @Override
      public int getIconColor(ConsentTypeValueSet representedType) {
         if (representedType == null) {
            return com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary;
         }
         // Only NEGATIVE is red; null and all other values use the secondary text colour. For
         // example, NEGATIVE shows the consent icon in red, and POSITIVE shows it in the secondary
         // colour.
         switch (representedType) {
            case NEGATIVE:
               return com.privivio.cura.client.androidcore.R.color.curaImportantRed;
            default:
               return com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary;
         }
      }
   }

   /**
    * The view model itself handles unsaved changes; it is null until onCreateView has run.
    */
   @Override
   public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
      return viewModel;
   }

   public RequestDialogViewModel getViewModel() {
      return viewModel;
   }
}
