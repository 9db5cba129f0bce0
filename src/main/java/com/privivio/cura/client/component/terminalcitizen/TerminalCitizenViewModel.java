/*
 * Drives the terminal-entry dialog: it loads a TerminalCitizenModel, copies it into four widget
 * view models, copies edits back and saves them through TerminalCitizenService for the current
 * citizen. In create mode the entry is fetched from the service by the current citizen's id; in
 * read-only mode it comes inside the navigation parameter. setMode switches the notes and date
 * widgets between editable and locked, and hasUnsavedChanges compares only notes and start date.
 * The start date must be present and not in the future to pass its validators.
 */
package com.privivio.cura.client.component.terminalcitizen;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.terminalcitizen.TerminalCitizenDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TerminalCitizenService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import javax.inject.Inject;

public class TerminalCitizenViewModel extends DialogViewModel2<TerminalCitizenModel> {

   /**
    * These are the widgets the fragment binds; the two timestamp widgets are display-only and are
    * never copied back into the model.
    */
   private final TextValueWidgetViewModel notesViewModel;
   private final TimestampWidgetViewModel createdTimetampViewModel;
   private final TimestampWidgetViewModel updatedTimetampViewModel;
   private final DatePickerWidgetViewModel fromDateViewModel;
   private final CitizenContext citizenContext;
   private final NavigationService navigationService;
   private final TerminalCitizenService terminalCitizenService;

   @Inject
   public TerminalCitizenViewModel(AsyncExecutor asyncExecutor, CitizenContext citizenContext, CitizenService citizenService,
         DialogService dialogService, FhirServiceWrapper fhirServiceProxy, NavigationService navigationService, ResourceManager resourceManager, TerminalCitizenService terminalCitizenService) {
      this.citizenContext = citizenContext;
      this.navigationService = navigationService;
      this.terminalCitizenService = terminalCitizenService;
      notesViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel());
      createdTimetampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
      updatedTimetampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);

      fromDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
      fromDateViewModel.addViewModelValidators(
            new ValueViewModelMandatoryDate(resourceManager),
            new NotFutureValueViewModelDateValidation(resourceManager));
      // Registers the date widget with the inherited action button so the button checks its two
      // validators; notes has no validators.
      actionButtonModel.addModelsToValidate(fromDateViewModel);
   }

   @Override
   protected TerminalCitizenModel loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {
      // The create path also reads any existing entry for the current citizen; a null result gives
      // a model with all fields null.
      TerminalCitizenDTO terminalInformation = terminalCitizenService.getTerminalInformation(citizenContext.getCurrentCitizenReference().getId());
      return new TerminalCitizenModel(terminalInformation);
   }

   @Override
   protected TerminalCitizenModel loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
      // The cast requires the parameter to be a ReadOnlyTerminalCitizenNavigationParameter, and
      // any other subtype throws ClassCastException; the returned model is the one the parameter
      // carries.
      ReadOnlyTerminalCitizenNavigationParameter actParameter = (ReadOnlyTerminalCitizenNavigationParameter) parameter;
      return actParameter.getTerminalModel();
   }

   @Override
   protected void modelToViewModel(TerminalCitizenModel model) {
      notesViewModel.setValue(model.getNotes());
      fromDateViewModel.setValue(model.getFromDate());
      // Timestamps are set only when present, so a new entry leaves both timestamp widgets in the
      // empty state created by createEmpty.
      if (model.getTimestamp() != null) {
         createdTimetampViewModel.initialize(model.getTimestamp().clientCreatedTimestamp);
         updatedTimetampViewModel.initialize(model.getTimestamp().clientUpdatedTimestamp);
      }

   }

   @Override
   protected TerminalCitizenModel viewModelToModel(TerminalCitizenModel model) {
      // Writes the two editable widget values into the inherited model field and returns that same
      // object.
      this.model.setNotes(notesViewModel.getValue());
      this.model.setFromDate(fromDateViewModel.getValue());
      return this.model;
   }

   @Override
   protected void saveModel(TerminalCitizenModel model) throws ServiceException {
      // A fresh DTO carries only notes and fromDate, and the model's clientTimestamps are not
      // sent; the citizen comes from the context, not from the model.
      TerminalCitizenDTO terminalCitizenDTO = new TerminalCitizenDTO();
      terminalCitizenDTO.notes = model.getNotes();
      terminalCitizenDTO.fromDate = model.getFromDate();
      terminalCitizenService.saveOrUpdate(terminalCitizenDTO, citizenContext.getCurrentCitizenReference());
   }

   @Override
   protected void setMode(DialogMode mode) {
      super.setMode(mode);
      // super.setMode runs first so the base dialog switches before the widgets do; any mode other
      // than EDIT, CREATE or READONLY leaves the widgets as they were.
      if (mode == DialogMode.EDIT || mode == DialogMode.CREATE) {
         notesViewModel.setVisibleAndEnabled();
         fromDateViewModel.setEnablement(true);
      } else if (mode == DialogMode.READONLY) {
         notesViewModel.setVisibleAndDisabled();
         fromDateViewModel.setEnablement(false);
      }
   }

   @Override
   protected boolean hasUnsavedChanges(TerminalCitizenModel model) {
      // Only notes and fromDate count, so two models that differ only in their timestamps report
      // no unsaved changes.
      return (UnsavedChangesFinder.hasValueChanged(model.getNotes(), this.model.getNotes()) ||
            UnsavedChangesFinder.hasValueChanged(model.getFromDate(), this.model.getFromDate())
      );
   }

   @Override
   public void leaveChanges() {
      // Discarding changes only navigates back; nothing is written.
      navigationService.goBack();
   }

   public DatePickerWidgetViewModel getFromDateViewModel() {
      return fromDateViewModel;
   }

   public TextValueWidgetViewModel getNotesViewModel() {
      return notesViewModel;
   }

   public ValueWidgetViewModel getCreatedTimetampViewModel() {
      return createdTimetampViewModel;
   }

   public ValueWidgetViewModel getUpdatedTimetampViewModel() {
      return updatedTimetampViewModel;
   }
}
