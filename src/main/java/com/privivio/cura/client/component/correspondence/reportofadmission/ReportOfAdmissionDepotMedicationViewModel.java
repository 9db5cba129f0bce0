/*
 * Backs one depot medication entry of an admission report. The constructor copies the medication's
 * name, dosage form, route, strength and latest date into widget models, attaches mandatory and
 * length or date checks, and registers all five with one validator exposed through HasValidator.
 * hasUnsavedChanges compares the widgets against a given model, and getDepotMedicationModel writes
 * widget values back into the same DepotMedicationModel. The delete button opens a confirmation
 * dialog that is handed the delete action, and the action receives a reference to this view model
 * during construction.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.domain.communication.DepotMedicationModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.HasValidator;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class ReportOfAdmissionDepotMedicationViewModel implements HasValidator {
	private final LabelWidgetViewModel nameModel;
    private final LabelWidgetViewModel dosageFormModel;
    private final LabelWidgetViewModel routeOfAdministrationModel;
    private final LabelWidgetViewModel drugStrengthModel;
    private final DatePickerWidgetViewModel latestDepotMedicationDateModel;
    private final ButtonViewModel deleteMedicationAdministrationButtonViewModel;
    private final ValidationViewModelValidator validator;
    /**
     * The object given to the constructor, or a fresh one from the short constructor;
     * getDepotMedicationModel mutates it in place rather than copying it.
     */
    private final DepotMedicationModel medication;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    
    ReportOfAdmissionDepotMedicationViewModel(DepotMedicationModel medication, 
    										  ResourceManager resourceManager,
    										  DeleteMedicationAdministrationModelAction action,
    										  DialogService dialogService) {
    	this.nameModel = new LabelWidgetViewModel();
    	this.dosageFormModel = new LabelWidgetViewModel();
    	this.routeOfAdministrationModel = new LabelWidgetViewModel();
    	this.drugStrengthModel = new LabelWidgetViewModel();
		this.latestDepotMedicationDateModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME);
		this.validator = new ValidationViewModelValidator();
		this.dialogService = dialogService;
		this.resourceManager = resourceManager;
		this.medication = medication;
		// The callback is an inner class, so it reads this object's dialogService when clicked
		// rather than when created.
		this.deleteMedicationAdministrationButtonViewModel = new ButtonViewModel(new DeleteMedicationAdministrationCallback(action));
		
    	// Gives the action a reference to this view model; this runs on every construction,
    	// including through the short constructor.
    	action.setViewModel(this);
    	
		nameModel.setValue(medication.getName());
		dosageFormModel.setValue(medication.getDosageForm());
		routeOfAdministrationModel.setValue(medication.getRouteOfAdministration());
		latestDepotMedicationDateModel.setInitialValue(medication.getLatestMedicationDate());
		drugStrengthModel.setValue(medication.getDrugStrength());
		
		// Limits are in characters: name 35, dosage form 100, route 35, strength 70; for example a
		// 36-character name fails its LengthValidator while a 35-character one passes.
		nameModel.setViewModelCallbacks(new ValueViewModelMandatoryString(resourceManager), new LengthValidator(35));
		dosageFormModel.setViewModelCallbacks(new ValueViewModelMandatoryString(resourceManager), new LengthValidator(100));
		routeOfAdministrationModel.setViewModelCallbacks(new ValueViewModelMandatoryString(resourceManager), new LengthValidator(35));
		drugStrengthModel.setViewModelCallbacks(new ValueViewModelMandatoryString(resourceManager), new LengthValidator(70));
		// The date must be present and must not lie in the future.
		latestDepotMedicationDateModel.setViewModelCallbacks(new ValueViewModelMandatoryDate(resourceManager), new NotFutureValueViewModelDateValidation(resourceManager));
		
		// Initiate validations
		validator.setValidationModels(
				nameModel,
				dosageFormModel,
				routeOfAdministrationModel,
				drugStrengthModel,
				latestDepotMedicationDateModel);
    }
    
    /**
     * A null model counts as changed; otherwise the first differing field ends the check. After
     * getDepotMedicationModel has copied the widget values into the held medication, passing that
     * same object here finds no changes.
     */
    public boolean hasUnsavedChanges(DepotMedicationModel model) {
    	return model == null 
    			|| UnsavedChangesFinder.hasModelChanged(model.getName(), nameModel)
		        || UnsavedChangesFinder.hasModelChanged(model.getDosageForm(), dosageFormModel)
		        || UnsavedChangesFinder.hasModelChanged(model.getLatestMedicationDate(), latestDepotMedicationDateModel)
		        || UnsavedChangesFinder.hasModelChanged(model.getRouteOfAdministration(), routeOfAdministrationModel)
		        || UnsavedChangesFinder.hasModelChanged(model.getDrugStrength(), drugStrengthModel);
    }
    
    /**
     * Starts from an empty DepotMedicationModel, so every widget begins with whatever that new
     * model returns.
     */
    ReportOfAdmissionDepotMedicationViewModel(ResourceManager manager, DeleteMedicationAdministrationModelAction action, DialogService service) {
    	this(new DepotMedicationModel(), manager, action, service);
    }
    
    /**
     * Copies all five widget values into the held medication on every call and returns that same
     * object, so any earlier reference to it sees the new values too.
     */
    DepotMedicationModel getDepotMedicationModel() {
    	medication.setDosageForm(dosageFormModel.getValue());
    	medication.setDrugStrength(drugStrengthModel.getValue());
    	medication.setLatestMedicationDate(latestDepotMedicationDateModel.getValue());
    	medication.setName(nameModel.getValue());
    	medication.setRouteOfAdministration(routeOfAdministrationModel.getValue());
    	return medication;
    }
    
    public LabelWidgetViewModel getDrugStrengthModel() {
		return drugStrengthModel;
	}

	public LabelWidgetViewModel getNameModel() {
		return nameModel;
	}
	
	public LabelWidgetViewModel getDosageFormModel() {
		return dosageFormModel;
	}
	
	public LabelWidgetViewModel getRouteOfAdministrationModel() {
		return routeOfAdministrationModel;
	}
	
	public DatePickerWidgetViewModel getLatestDepotMedicationDateModel() {
		return latestDepotMedicationDateModel;
	}
	
	public ButtonViewModel getDeleteMedicationAdministrationButtonViewModel() {
		return deleteMedicationAdministrationButtonViewModel;
	}

	@Override
	public ValidationViewModelValidator getValidator() {
		return validator;
	}
	
    /**
     * An inner class so getErrorText can reach the enclosing resourceManager; the limit is passed
     * as an argument to the message resource.
     */
    private class LengthValidator implements ValueViewModelValidator<String> {
    	
    	private final int length;
    	
    	public LengthValidator(int length) {
			this.length = length;
		}
    	
		@Override
		public String getErrorText() {
			return resourceManager.getResource("admission_report_medication_administration_validation_error_length", length); 
		}

		@Override
		public boolean isValid(String s) {
			// The bound is inclusive: with a limit of 70, a 70-character strength is valid and a
			// 71-character one is not.
			return s.length() <= length;
		}
		
	}
    
    private class DeleteMedicationAdministrationCallback implements ButtonViewModelCallback {
    	
    	private final DeleteMedicationAdministrationModelAction action;
    	
		private DeleteMedicationAdministrationCallback(DeleteMedicationAdministrationModelAction action) {
			this.action = action;
		}
		
		/**
		 * With no dialog service the click does nothing; otherwise the four resource keys are
		 * passed to the confirmation, and the action is handed to the dialog instead of being run
		 * here.
		 */
		@Override
		public void onClick() {
			if(dialogService != null) {
				dialogService.showConfirmation(
						"admission_report_medication_administration_delete_warning", 
						"admission_report_medication_administration_delete_header", 
						"delete_imperative", 
						"cancel_meaning_do_nothing", action);
			}
			
		}
	}
}
