/*
 * Builds the view for editing an activity's related conditions and binds every widget to one
 * ActivityConditionsMappingViewModel. onCreateView gets the view model from ServiceLocator and
 * either restores its serialized state or initializes it from the navigation parameter. It then
 * wires the not-relevant checkbox and six condition sections, each with a header, an
 * alternating-colour list, an empty message and visibility bindings. The options menu offers an
 * edit/save action that calls saveChanges. The same view model is also the UnsavedChangesModel the
 * host activity reaches through this fragment.
 */
package com.privivio.cura.client.component.activities.activityoverview.relatedconditions;

import java.io.Serializable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activityconditionmapping.listitem.MappingListItemViewModel;
import com.privivio.cura.client.component.conditionactivitymapping.ConditionActivityMappingAction;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class ActivityConditionsMappingEditFragment extends Fragment implements UnsavedChangesPage {
   /**
    * Bundle key for the view model's serialized state: onSaveInstanceState writes it and
    * onCreateView reads it back when the fragment is recreated.
    */
   private static final String MODEL_OBJECT = "ActivityConditionsMappingViewModel";
   /**
    * Set in onCreateView; onActivityCreated and the menu and save callbacks all dereference it, so
    * they depend on onCreateView having run first.
    */
   private ActivityConditionsMappingViewModel viewModel;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Without this flag the fragment manager never calls onCreateOptionsMenu or
      // onOptionsItemSelected here, so the edit/save action would not appear.
      setHasOptionsMenu(true);
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // onActivityCreated runs after onCreateView in the fragment lifecycle, so the view model is
      // already initialized when its title is bound to the host toolbar.
      ActivityTitleAdapter.installTitleViewModel((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getTitleToolViewModel());
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      viewModel = ServiceLocator.get().getActivityConditionsMappingViewModel();
      // A non-null bundle means recreation, so the saved state is restored rather than
      // re-initialized from the navigation parameter. This keeps edits that have not been saved.
      if (savedInstanceState != null) {
         Serializable savedObject = savedInstanceState.getSerializable(MODEL_OBJECT);
         viewModel.restoreInstanceState(savedObject);
      } else {
         viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
      }

      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View itemView = inflater.inflate(R.layout.fragment_edit_activity_conditions_mapping, container, false);

      CheckboxAdapter
               .installViewModel(itemView, R.id.show_not_relevant_conditions_checkbox, viewModel.getShowNotRelevantConditionsCheckBoxVM());

      // Legacy health section: header text, list of mapping items, and an empty-state message. The
      // two visibility view models decide whether the message or the list is shown. This legacy
      // section has no section-level visibility binding, unlike the four sections below.
      TextViewAdapter.installViewModel(itemView, R.id.legacy_health_conditions_mappings_header,
               new LabelWidgetViewModel(viewModel.getLegacyHealthConditionsSectionViewModel().getSectionHeader()));
      LinearLayoutListAdapter.installAlternatingColorAdapter(itemView, R.id.legacy_health_conditions_mapping_list,
               viewModel.getLegacyHealthConditionsSectionViewModel().getConditionsVM().getObservableItems(), getMappingListItemView());
      TextViewAdapter.installViewModel(itemView, R.id.no_legacy_health_condition_mappings,
               new LabelWidgetViewModel(viewModel.getLegacyHealthConditionsSectionViewModel().getNoConditionsMessage()));
      VisibilityAdapter.installViewModel(itemView, R.id.no_legacy_health_condition_mappings, viewModel.getLegacyHealthConditionsSectionViewModel()
               .getNoConditionsMessageVisibilityVM());
      VisibilityAdapter.installViewModel(itemView, R.id.legacy_health_conditions_mapping_list, viewModel.getLegacyHealthConditionsSectionViewModel()
               .getConditionsListVisibilityVM());

      // Legacy functional section, wired the same way as the legacy health section: header, list,
      // empty message, and message and list visibility.
      TextViewAdapter.installViewModel(itemView, R.id.legacy_functional_conditions_mappings_header,
               new LabelWidgetViewModel(viewModel.getLegacyFunctionalConditionsSectionViewModel().getSectionHeader()));
      LinearLayoutListAdapter.installAlternatingColorAdapter(itemView, R.id.legacy_functional_conditions_mapping_list,
               viewModel.getLegacyFunctionalConditionsSectionViewModel().getConditionsVM().getObservableItems(),
               getMappingListItemView());
      TextViewAdapter.installViewModel(itemView, R.id.no_legacy_functional_condition_mappings,
               new LabelWidgetViewModel(viewModel.getLegacyFunctionalConditionsSectionViewModel().getNoConditionsMessage()));
      VisibilityAdapter.installViewModel(itemView, R.id.no_legacy_functional_condition_mappings, viewModel.getLegacyFunctionalConditionsSectionViewModel()
               .getNoConditionsMessageVisibilityVM());
      VisibilityAdapter.installViewModel(itemView, R.id.legacy_functional_conditions_mapping_list, viewModel
               .getLegacyFunctionalConditionsSectionViewModel().getConditionsListVisibilityVM());

      // The FSIII health section also binds the visibility of its whole container, so the view
      // model can hide the section entirely. The inner header, list and empty-message bindings
      // follow the legacy pattern.
      VisibilityAdapter.installViewModel(itemView, R.id.health_conditions, viewModel.getFSIIIHealthConditionsSectionViewModel().getSectionVisibilityVM());
      TextViewAdapter.installViewModel(itemView, R.id.health_conditions_mappings_header,
               new LabelWidgetViewModel(viewModel.getFSIIIHealthConditionsSectionViewModel().getSectionHeader()));
      LinearLayoutListAdapter.installAlternatingColorAdapter(itemView, R.id.health_conditions_mapping_list,
               viewModel.getFSIIIHealthConditionsSectionViewModel().getConditionsVM().getObservableItems(), getMappingListItemView());
      TextViewAdapter.installViewModel(itemView, R.id.no_health_condition_mappings,
               new LabelWidgetViewModel(viewModel.getFSIIIHealthConditionsSectionViewModel().getNoConditionsMessage()));
      VisibilityAdapter.installViewModel(itemView, R.id.no_health_condition_mappings, viewModel.getFSIIIHealthConditionsSectionViewModel()
               .getNoConditionsMessageVisibilityVM());
      VisibilityAdapter.installViewModel(itemView, R.id.health_conditions_mapping_list, viewModel.getFSIIIHealthConditionsSectionViewModel()
               .getConditionsListVisibilityVM());

      // FSIII functioning section: container visibility first, then header, list, empty message
      // and their visibility bindings, as for health.
      VisibilityAdapter.installViewModel(itemView, R.id.functioning_conditions, viewModel.getFSIIIFunctioningConditionsSectionViewModel()
               .getSectionVisibilityVM());
      TextViewAdapter.installViewModel(itemView, R.id.functioning_conditions_mappings_header,
               new LabelWidgetViewModel(viewModel.getFSIIIFunctioningConditionsSectionViewModel().getSectionHeader()));
      LinearLayoutListAdapter.installAlternatingColorAdapter(itemView, R.id.functioning_conditions_mapping_list, viewModel
               .getFSIIIFunctioningConditionsSectionViewModel().getConditionsVM().getObservableItems(), getMappingListItemView());
      TextViewAdapter.installViewModel(itemView, R.id.no_functioning_condition_mappings,
               new LabelWidgetViewModel(viewModel.getFSIIIFunctioningConditionsSectionViewModel().getNoConditionsMessage()));
      VisibilityAdapter.installViewModel(itemView, R.id.no_functioning_condition_mappings, viewModel.getFSIIIFunctioningConditionsSectionViewModel()
               .getNoConditionsMessageVisibilityVM());
      VisibilityAdapter.installViewModel(itemView, R.id.functioning_conditions_mapping_list, viewModel.getFSIIIFunctioningConditionsSectionViewModel()
               .getConditionsListVisibilityVM());

      // Training section, read from getFSIIIITrainingConditionsSectionViewModel; the layout ids
      // use the spelling training_coditions for the header. Its wiring matches the other FSIII
      // sections.
      VisibilityAdapter.installViewModel(itemView, R.id.training_conditions, viewModel.getFSIIIITrainingConditionsSectionViewModel().getSectionVisibilityVM());
      TextViewAdapter.installViewModel(itemView, R.id.training_coditions_mappings_header,
               new LabelWidgetViewModel(viewModel.getFSIIIITrainingConditionsSectionViewModel().getSectionHeader()));
      LinearLayoutListAdapter.installAlternatingColorAdapter(itemView, R.id.training_conditions_mapping_list, viewModel
               .getFSIIIITrainingConditionsSectionViewModel().getConditionsVM().getObservableItems(), getMappingListItemView());
      TextViewAdapter.installViewModel(itemView, R.id.no_training_condition_mappings,
               new LabelWidgetViewModel(viewModel.getFSIIIITrainingConditionsSectionViewModel().getNoConditionsMessage()));
      VisibilityAdapter.installViewModel(itemView, R.id.no_training_condition_mappings, viewModel.getFSIIIITrainingConditionsSectionViewModel()
               .getNoConditionsMessageVisibilityVM());
      VisibilityAdapter.installViewModel(itemView, R.id.training_conditions_mapping_list, viewModel.getFSIIIITrainingConditionsSectionViewModel()
               .getConditionsListVisibilityVM());

      // Preventive section: same five bindings plus container visibility; its header id is also
      // spelled preventive_coditions.
      VisibilityAdapter.installViewModel(itemView, R.id.preventive_conditions, viewModel.getFSIIIPreventiveConditionsSectionViewModel()
               .getSectionVisibilityVM());
      TextViewAdapter.installViewModel(itemView, R.id.preventive_coditions_mappings_header,
               new LabelWidgetViewModel(viewModel.getFSIIIPreventiveConditionsSectionViewModel().getSectionHeader()));
      LinearLayoutListAdapter.installAlternatingColorAdapter(itemView, R.id.preventive_conditions_mapping_list, viewModel
               .getFSIIIPreventiveConditionsSectionViewModel().getConditionsVM().getObservableItems(), getMappingListItemView());
      TextViewAdapter.installViewModel(itemView, R.id.no_preventive_condition_mappings,
               new LabelWidgetViewModel(viewModel.getFSIIIPreventiveConditionsSectionViewModel().getNoConditionsMessage()));
      VisibilityAdapter.installViewModel(itemView, R.id.no_preventive_condition_mappings, viewModel.getFSIIIPreventiveConditionsSectionViewModel()
               .getNoConditionsMessageVisibilityVM());
      VisibilityAdapter.installViewModel(itemView, R.id.preventive_conditions_mapping_list, viewModel.getFSIIIPreventiveConditionsSectionViewModel()
               .getConditionsListVisibilityVM());

      // The related-conditions container gets both visibility and enablement from one view model.
      // A separate visibility binding shows the no-related-conditions text, so the view model
      // decides between the lists and that message.
      TextViewAdapter.installViewModel(itemView, R.id.no_related_conditions_text, new LabelWidgetViewModel(viewModel.getNoRelatedConditionsString()));
      VisibilityAndEnablementAdapter.installViewModel(itemView, R.id.related_conditions_container, viewModel.getConditionListsVisibilityVM());
      VisibilityAdapter.installViewModel(itemView, R.id.no_related_conditions_text, viewModel.getNoRelatedConditionsMessageVisibilityVM());

      return itemView;
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      // In NEVER_EDITABLE mode nothing is inflated, so the edit/save action never appears. In any
      // other mode the icon and visibility are bound to the view model.
      if (viewModel.getMode() != DialogViewModel2.DialogMode.NEVER_EDITABLE) {
         inflater.inflate(R.menu.menu_activity_related_conditions_mapping, menu);
         // The view model is passed as the icon source, so the item shows as edit or save
         // according to the view model's state.
         ActionBarIcon.setEditSaveIcon(this, R.id.related_conditions_mapping_edit_action, menu, viewModel);
         ActionBarIcon.setVisibility(this, R.id.related_conditions_mapping_edit_action, menu, viewModel.getEditSaveActionVisibilityVM());
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Only the edit/save item is handled here. It always calls saveChanges, and returning true
      // marks the click as consumed. Any other item id falls through to super.
      if (item.getItemId() == R.id.related_conditions_mapping_edit_action) {
         viewModel.saveChanges();
         return true;
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      // Whatever the view model returns is stored under MODEL_OBJECT, and restoreInstanceState
      // receives it unchanged on recreation.
      outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
      super.onSaveInstanceState(outState);
   }

   @Override
   public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
      // The view model itself serves as the unsaved-changes model. The host activity reaches it
      // through getUnsavedChangesFragment, which finds this fragment by its layout id.
      return viewModel;
   }

   /**
    * Each call creates a new ConditionActivityMappingAction, so each of the six lists gets its own
    * instance for building item views from MappingListItemViewModel entries.
    */
   private LinearLayoutListAdapter.CreateListItemViewAction<MappingListItemViewModel> getMappingListItemView() {
      return new ConditionActivityMappingAction();
   }

}
