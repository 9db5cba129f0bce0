/*
 * Backs the result-of-evaluation dialog. It holds five pathway radio buttons, a read-only pathway
 * text, a summary text and a validation-error flag, and converts between them and a
 * ResultOfEvaluation through its modelToViewModel and viewModelToModel overrides. Saving passes
 * through saveChanges. That method shows an error instead of saving when the pathway is configured
 * visible, the dialog is writable and no radio is selected; any radio change then hides the error
 * through valueChanged. Whether the pathway is shown comes from the user context's
 * clinical-impression feature configuration, read at construction, on load and on save.
 */
package com.privivio.cura.client.component.clinicalimpression.resultofevaluation;

import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ResultOfEvaluationService;
import com.privivio.cura.client.core.service.fhir.model.ResultOfEvaluation;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.RadioButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Implements the Boolean change listener so it can be registered as callback on each radio's
 * button view model.
 */
public class ResultOfEvaluationViewModel extends SingleVersionedDialogViewModel<ResultOfEvaluation> implements ValueViewModelChangeListener<Boolean> {
   private final CuraBus curaBus;
   private final UserContext userContext;
   private final ResultOfEvaluationService resultOfEvaluationService;
   private final ResourceManager resourceManager;
   private final PathwayTextFormatter pathwayTextFormatter;
   private final RadioButtonViewModel<ResultOfEvaluation.PathWayType> simplePathwayRadioButtonVM;
   private final RadioButtonViewModel<ResultOfEvaluation.PathWayType> complexPathwayRadioButtonVM;
   private final RadioButtonViewModel<ResultOfEvaluation.PathWayType> permanentModeratePathwayRadioButtonVM;
   private final RadioButtonViewModel<ResultOfEvaluation.PathWayType> permanentCoordinatedPathwayRadioButtonVM;
   private final RadioButtonViewModel<ResultOfEvaluation.PathWayType> nonePathwayRadioButtonVM;
   private final StringViewModel pathwayTextVM;
   private final VisibilityAndEnablementViewModel validationErrorVisibleVM;
   private final TextValueWidgetViewModel summaryTextVWVM;
   private final StringViewModel titleViewModel;
   private final static int ignoreVersions = 1; // ignore the initial version of the RoE
   /**
    * Created with default state; only the listener from setupInvisiblePathwayListener changes it,
    * setting it to gone.
    */
   private final VisibilityAndEnablementViewModel pathwayVisibility = new VisibilityAndEnablementViewModel();

   @Inject
   public ResultOfEvaluationViewModel(CuraBus curaBus, ResultOfEvaluationService resultOfEvaluationService, UserContext userContext,ResourceManager resourceManager) {
      super(resultOfEvaluationService, ignoreVersions);
      this.curaBus = curaBus;
      this.userContext = userContext;
      this.resultOfEvaluationService = resultOfEvaluationService;
      this.resourceManager = resourceManager;
      // Built once per view model, so the pathway strings are read when the view model is
      // constructed.
      this.pathwayTextFormatter = new PathwayTextFormatter(resourceManager);
      this.simplePathwayRadioButtonVM = new RadioButtonViewModel<>(ResultOfEvaluation.PathWayType.SIMPLE);
      this.complexPathwayRadioButtonVM = new RadioButtonViewModel<>(ResultOfEvaluation.PathWayType.COMPLEX);
      this.permanentModeratePathwayRadioButtonVM = new RadioButtonViewModel<>(ResultOfEvaluation.PathWayType.PERMANENT_MODERATE);
      this.permanentCoordinatedPathwayRadioButtonVM = new RadioButtonViewModel<>(ResultOfEvaluation.PathWayType.PERMANENT_COORDINATED);
      this.nonePathwayRadioButtonVM = new RadioButtonViewModel<>(ResultOfEvaluation.PathWayType.NONE);
      this.pathwayTextVM = new StringViewModel();
      // The five radio view models are grouped together. modelToViewModel still sets each one's
      // selection explicitly.
      MutuallyExclusiveBooleanViewModels.group(Arrays.asList(simplePathwayRadioButtonVM, complexPathwayRadioButtonVM, permanentModeratePathwayRadioButtonVM, permanentCoordinatedPathwayRadioButtonVM, nonePathwayRadioButtonVM));
      // Starts invisible. Only saveChanges shows it; valueChanged hides it.
      this.validationErrorVisibleVM = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE);
      // The summary widget's enablement follows the common enablement view model from the base
      // class.
      this.summaryTextVWVM = new TextValueWidgetViewModel(getCommonEnablementViewModel());
      // Each radio registers this object, so any selection change reaches valueChanged and clears
      // the validation error.
      simplePathwayRadioButtonVM.getButtonViewModel().setViewModelCallback(this);
      complexPathwayRadioButtonVM.getButtonViewModel().setViewModelCallback(this);
      permanentModeratePathwayRadioButtonVM.getButtonViewModel().setViewModelCallback(this);
      permanentCoordinatedPathwayRadioButtonVM.getButtonViewModel().setViewModelCallback(this);
      nonePathwayRadioButtonVM.getButtonViewModel().setViewModelCallback(this);
      this.titleViewModel = new StringViewModel(resourceManager.getResource("result_of_evaluation_card_title"));
      // Runs after userContext is assigned, which it reads. pathwayVisibility is a field
      // initializer and already exists.
      setupInvisiblePathwayListener();
   }

   /**
    * When the pathway is configured as invisible, hides the pathway group whenever the read-only state changes.
    */
   private void setupInvisiblePathwayListener() {
      // The configuration is checked once here. If the pathway is visible at construction, no
      // listener is added, and a later change of configuration does not hide the group.
      if(!userContext.getFeatureConfiguration().getClinicalImpressionConfiguration().isPathWayVisible()) {
         getReadOnlyViewModel().addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
               // The event's contents are ignored: every read-only property change sets the group
               // to gone, which reapplies the hidden state after any read-only toggle.
               pathwayVisibility.setGone();
            }
         });
      }
   }

   @Override
   protected ResultOfEvaluation loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
      // Loads the record by the id carried in the read-only navigation parameter.
      return resultOfEvaluationService.findResultOfEvaluation(parameter.getId());
   }

   @Override
   public FhirWrapper getTimestampFhirWrapper(ResultOfEvaluation model) {
      return model.getResource();
   }

   @Override
   protected void modelToViewModel(ResultOfEvaluation model) {
      // Each radio is selected by comparing the model's type with its own. A null type leaves all
      // five unselected, for example on a record whose pathway was never set.
      simplePathwayRadioButtonVM.setSelected(ResultOfEvaluation.PathWayType.SIMPLE == model.getPathWayType());
      complexPathwayRadioButtonVM.setSelected(ResultOfEvaluation.PathWayType.COMPLEX ==  model.getPathWayType());
      permanentModeratePathwayRadioButtonVM.setSelected(ResultOfEvaluation.PathWayType.PERMANENT_MODERATE ==  model.getPathWayType());
      permanentCoordinatedPathwayRadioButtonVM.setSelected(ResultOfEvaluation.PathWayType.PERMANENT_COORDINATED ==  model.getPathWayType());
      nonePathwayRadioButtonVM.setSelected(ResultOfEvaluation.PathWayType.NONE ==  model.getPathWayType());
      // When the pathway is hidden by configuration, pathwayTextVM is not updated at all.
      if(userContext.getFeatureConfiguration().getClinicalImpressionConfiguration().isPathWayVisible()) {
         if(model.getPathWayType()!=null) {
            pathwayTextVM.setValue(pathwayTextFormatter.format(model.getPathWayType()));
         }else{
            // A null type shows the not-evaluated text instead of the formatter's null result.
            pathwayTextVM.setValue(resourceManager.getResource("result_of_evaluation_pathway_type_not_evaluated"));
         }
      }
      summaryTextVWVM.setValue(model.getSummary());
      // On the first version the timestamp gets its own GONE view model and stays hidden; later
      // versions tie it to the common enablement view model.
      if(model.isFirstVersion()){
         getClientUpdatedTimestamp().setDependentVisibilityAndEnablementViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
      } else {
         getClientUpdatedTimestamp().setDependentVisibilityAndEnablementViewModel(getCommonEnablementViewModel());
      }
   }

   /**
    * Writes into the model it is given and returns that same instance. If no radio is selected,
    * the model's existing pathway type is kept, not cleared.
    */
   @Override
   protected ResultOfEvaluation viewModelToModel(ResultOfEvaluation model) {
      //Pathway
      if(simplePathwayRadioButtonVM.isSelected()) {
         model.setPathWayType(ResultOfEvaluation.PathWayType.SIMPLE);
      } else if(complexPathwayRadioButtonVM.isSelected()) {
         model.setPathWayType(ResultOfEvaluation.PathWayType.COMPLEX);
      } else if(permanentModeratePathwayRadioButtonVM.isSelected()){
         model.setPathWayType(ResultOfEvaluation.PathWayType.PERMANENT_MODERATE);
      } else if(permanentCoordinatedPathwayRadioButtonVM.isSelected()){
         model.setPathWayType(ResultOfEvaluation.PathWayType.PERMANENT_COORDINATED);
      } else if(nonePathwayRadioButtonVM.isSelected()){
         model.setPathWayType(ResultOfEvaluation.PathWayType.NONE);
      }

      //Summary
      model.setSummary(summaryTextVWVM.getValue());
      return model;
   }

   /**
    * Example: pathway visible, dialog writable, nothing selected → pathwayFalse is true, the error
    * is shown and super.saveChanges is not called. With the pathway hidden by configuration,
    * pathwayFalse is false and saving goes ahead even with nothing selected.
    */
   @Override
   public void saveChanges() {
      // pathway is false if it is visible and no selection has been made.
      boolean pathwayFalse = userContext.getFeatureConfiguration().getClinicalImpressionConfiguration().isPathWayVisible()
                             && (!simplePathwayRadioButtonVM.isSelected() && !complexPathwayRadioButtonVM.isSelected()
                             && !permanentModeratePathwayRadioButtonVM.isSelected()
                             && !permanentCoordinatedPathwayRadioButtonVM.isSelected()
                             && !nonePathwayRadioButtonVM.isSelected());
      // In a non-writable mode the check is skipped and the base save runs.
      if (pathwayFalse && mode.isWritable()) {
         validationErrorVisibleVM.setVisibleAndEnabled();
      } else {
         super.saveChanges();
      }
   }

   @Override
   protected void saveModel(ResultOfEvaluation model) throws ServiceException {
      // Delegates persistence to the service; its ServiceException propagates to the caller.
      resultOfEvaluationService.saveResultOfEvaluation(model);
   }

   @Override
   protected boolean hasUnsavedChanges(ResultOfEvaluation model) {
      // A read-only dialog never reports unsaved changes, whatever the widgets hold.
      if(getReadOnlyViewModel().isReadOnly())
         return false;
      // The summary is compared against the widget value through UnsavedChangesFinder.
      boolean summaryChanged = UnsavedChangesFinder.hasModelChanged(model.getSummary(), summaryTextVWVM);

      //Checks if any of the pathway radio buttons have been changed
      boolean pathwayChanged = false;
      // Only the selected radio is compared. Example: model COMPLEX with simple selected → true.
      // Model SIMPLE with nothing selected → pathwayChanged stays false.
      if(simplePathwayRadioButtonVM.isSelected()) {
         pathwayChanged = !Objects.equals(model.getPathWayType(), ResultOfEvaluation.PathWayType.SIMPLE);
      } else if(complexPathwayRadioButtonVM.isSelected()) {
         pathwayChanged = !Objects.equals(model.getPathWayType(), ResultOfEvaluation.PathWayType.COMPLEX);
      } else if(permanentModeratePathwayRadioButtonVM.isSelected()) {
         pathwayChanged = !Objects.equals(model.getPathWayType(), ResultOfEvaluation.PathWayType.PERMANENT_MODERATE);
      } else if(permanentCoordinatedPathwayRadioButtonVM.isSelected()) {
         pathwayChanged = !Objects.equals(model.getPathWayType(), ResultOfEvaluation.PathWayType.PERMANENT_COORDINATED);
      } else if (nonePathwayRadioButtonVM.isSelected()) {
         pathwayChanged = !Objects.equals(model.getPathWayType(), ResultOfEvaluation.PathWayType.NONE);
      }
      return summaryChanged || pathwayChanged;
   }

   /**
    * These getters return the raw RadioButtonViewModel type, which the fragment passes to the
    * radio button adapter.
    */
   public RadioButtonViewModel getSimplePathwayRadioButtonVM() {
      return simplePathwayRadioButtonVM;
   }

   public RadioButtonViewModel getComplexPathwayRadioButtonVM() {
      return complexPathwayRadioButtonVM;
   }

   public RadioButtonViewModel getPermanentModeratePathwayRadioButtonVM() {
      return permanentModeratePathwayRadioButtonVM;
   }

   public RadioButtonViewModel getPermanentCoordinatedPathwayRadioButtonVM() {
      return permanentCoordinatedPathwayRadioButtonVM;
   }

   public RadioButtonViewModel getNonePathwayRadioButtonVM() {
      return nonePathwayRadioButtonVM;
   }

   public VisibilityAndEnablementViewModel getValidationErrorVisibleVM() {
      return validationErrorVisibleVM;
   }


   public StringViewModel getPathwayTextVM() {
      return pathwayTextVM;
   }


   public TextValueWidgetViewModel getSummaryTextVM() {
      return summaryTextVWVM;
   }

   @Override
   public void valueChanged(Boolean oldValue, Boolean newValue) {
         // Any value change, to true or to false, hides the validation error; old and new values
         // are ignored.
         validationErrorVisibleVM.setInvisible();
   }

   /**
    * The fragment binds this to the pathway group's visibility.
    */
   public VisibilityAndEnablementViewModel getPathwayVisibility() {
      return pathwayVisibility;
   }

   @Override
   public StringViewModel getTitleViewModel() {
      return titleViewModel;
   }
}
