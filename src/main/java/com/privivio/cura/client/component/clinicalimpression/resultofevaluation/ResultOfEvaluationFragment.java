/*
 * Hosts the result-of-evaluation form. It takes the view model from the service locator and seeds
 * it either from saved instance state or from the current activity's navigation parameter. It then
 * binds each widget in the inflated layout to the matching view-model piece through adapters. The
 * same view model drives the options menu (save and history actions), the toolbar title in
 * read-only mode and unsaved-changes handling. State survives recreation through a serializable
 * snapshot that onSaveInstanceState writes under one bundle key and onCreateView reads back.
 */
package com.privivio.cura.client.component.clinicalimpression.resultofevaluation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Fragment containing the model objects that reflect the display.
 *
 */
public class ResultOfEvaluationFragment extends Fragment implements UnsavedChangesPage {
   /**
    * Bundle key for the view model's serializable snapshot; writing and reading must use the same
    * key.
    */
   private static final String MODEL_OBJECT = "RESULT_OF_EVALUATION_MODEL";
   /**
    * Assigned in onCreateView. onActivityCreated, the menu callbacks, onSaveInstanceState and
    * getModelForHandlingUnsavedChanges all dereference it, so they rely on onCreateView having run
    * first.
    */
   private ResultOfEvaluationViewModel viewModel;

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      viewModel = ServiceLocator.get().getResultOfEvaluationViewModel();
      
      // Fetched before the branch but used only when no snapshot is present.
      NavigationParameter parameter = ActivityBase.getCurrentActivity().getNavigationParameter();
      // The snapshot wins only when the bundle exists and holds a value under MODEL_OBJECT. On
      // first creation, or with a bundle lacking that key, the view model is initialized from the
      // navigation parameter instead.
      if(savedInstanceState!=null && savedInstanceState.getSerializable(MODEL_OBJECT)!=null){
         viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
      } else {
         viewModel.initialize(parameter);
      }
      View view = inflater.inflate(R.layout.fragment_result_of_evaluation, container, false);

      // The five radio buttons are bound one to one to the five radio view models, which the view
      // model groups together and watches for changes.
      RadioButtonAdapter.installViewModel(view,R.id.result_of_evaluation_simple_radio_button,viewModel.getSimplePathwayRadioButtonVM());

      RadioButtonAdapter.installViewModel(view,R.id.result_of_evaluation_complex_radio_button, viewModel.getComplexPathwayRadioButtonVM());

      RadioButtonAdapter.installViewModel(view,R.id.result_of_evaluation_permanent_moderate_radio_button, viewModel.getPermanentModeratePathwayRadioButtonVM());

      RadioButtonAdapter.installViewModel(view,R.id.result_of_evaluation_permanent_coordinated_radio_button, viewModel.getPermanentCoordinatedPathwayRadioButtonVM());

      RadioButtonAdapter.installViewModel(view,R.id.result_of_evaluation_none_radio_button, viewModel.getNonePathwayRadioButtonVM());

      // The error text follows the validation view model. saveChanges shows it when no pathway is
      // chosen, and any radio change hides it again.
      VisibilityAdapter.installViewModel(view, R.id.result_of_evaluation_no_pathway_error_text, viewModel.getValidationErrorVisibleVM());

      TextViewAdapter.installViewModel(view, R.id.result_of_evaluation_pathway_type_readonly_text, viewModel.getPathwayTextVM());

      EditTextAdapter.installViewModel(view, R.id.result_of_evaluation_summary, viewModel.getSummaryTextVM());

      TextViewAdapter.installViewModel(view,R.id.result_of_evaluation_user_timestamp,viewModel.getClientUpdatedTimestamp());

      // Links the pathway radio group and the read-only pathway text to the view model's read-only
      // state.
      ReadOnlyAdapter.installViewChange(view, R.id.result_of_evaluation_pathway_type_radiogroup,
                                        R.id.result_of_evaluation_pathway_type_readonly_text,
                                        viewModel.getReadOnlyViewModel());

      // The background colour also follows the read-only state, using the read-only dialog colour
      // and the normal window colour.
      ReadOnlyAdapter.installBackgroundColorChange(view,viewModel.getReadOnlyViewModel(),
                                                   com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                                                   com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

      // The view model sets this visibility to gone when the feature configuration hides the
      // pathway.
      VisibilityAdapter.installViewModel(view, R.id.result_of_evaluation_pathway_type_group, viewModel.getPathwayVisibility());

      // Without this call Android does not invoke onCreateOptionsMenu or onOptionsItemSelected for
      // this fragment.
      setHasOptionsMenu(true);

      return view;
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // The title with history number is installed only in read-only mode; in edit mode the
      // toolbar title is left as it is.
      if(viewModel.isReadOnly()) {
         ActivityTitleAdapter.installTitleViewModelWithHistory((AppCompatActivity)getActivity(), R.id.action_context_toolbar, viewModel.getTitleViewModel(), viewModel.getHistoryNumberViewModel());
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Save goes through the view model's saveChanges, which may show the validation error
      // instead of saving.
      if (item.getItemId() == R.id.save_action) {
         viewModel.saveChanges();
         return true;
      }else {
         // Other items are offered to the history adapter first and fall through to the superclass
         // only if it does not handle them.
         if(HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), viewModel))
            return true;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      // Inflates the menu first, because the save icon, its visibility and the history icons are
      // all applied to items of this menu.
      inflater.inflate(R.menu.menu_edit_with_history, menu);
      ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
      ActionBarIcon.setVisibility(this, R.id.save_action, menu, viewModel.getEditSaveVisibility());
      HistoryActionIconAdapter.addHistoryIcons(this,menu,viewModel);
   }

   @Override
   public void onSaveInstanceState(@NonNull Bundle outState) {
      // Written before calling super, so the snapshot is in the bundle that the system keeps.
      outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
      super.onSaveInstanceState(outState);
   }

   @Override
   public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
      // The view model itself is the unsaved-changes model; the activity reaches it by finding
      // this fragment through getUnsavedChangesFragment.
      return viewModel;
   }
}
