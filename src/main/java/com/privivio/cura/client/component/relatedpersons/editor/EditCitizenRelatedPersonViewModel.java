/*
 * Drives the screen for viewing and editing one related person of the current citizen. The person
 * is loaded in the background, and stateChanged copies its fields into the widget view models. The
 * getDataModelFromViewModelAndOldDataModel method copies edited values back onto the DTO. A
 * serialized clone taken at load time is the original model; unsaved-change detection and
 * primary-contact handling compare against it. The primary checkbox can trigger a lookup of an
 * existing primary contact and a confirmation dialog, and saving may also store that earlier
 * contact with its primary flag cleared. The save button also switches the screen out of read-only
 * mode.
 */
package com.privivio.cura.client.component.relatedpersons.editor;

import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.contacts.ContactPointHelper;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.util.BusyLock;
import com.privivio.cura.client.core.util.ConfirmAction;
import com.privivio.cura.client.core.util.CprUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelIdentifierValidation;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.util.Objects;

import javax.inject.Inject;

import org.apache.commons.lang3.SerializationUtils;

/**
 * The model holds the related person DTO being edited; the original model is a separate deep copy
 * used as the baseline for change detection.
 */
public class EditCitizenRelatedPersonViewModel extends StateAwareViewModel<EditCitizenRelatedPersonDataModel> implements UnsavedChangesModel {

	/**
	 * Id of a related person of the same citizen who is already primary. It is taken from the data
	 * model on each state change and replaced when the checkbox lookup finds one. When it is set
	 * and the edited person newly becomes primary, saving also stores that contact with its flag
	 * cleared.
	 */
	private FHIRId primaryContactId;
	
	/**
	 * Shared by the name, relation, comment and phone widgets so they render visible but disabled.
	 * None of those widgets are copied back into the DTO or checked for unsaved changes.
	 */
	private final VisibilityAndEnablementViewModel notEditableEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED);
	private TextValueWidgetViewModel nameValueWidgetViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel); 
	private TextValueWidgetViewModel relationTextWidgetViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel); 
	private TextValueWidgetViewModel addressTextValueWidgetViewModel = new TextValueWidgetViewModel(); 
	private TextValueWidgetViewModel zipCodeTextValueWidgetViewModel = new TextValueWidgetViewModel();
	private TextValueWidgetViewModel cityTextValueWidgetViewModel = new TextValueWidgetViewModel(); 
	private TextValueWidgetViewModel coAddressTextValueWidgetViewModel = new TextValueWidgetViewModel(); 
	private TextValueWidgetViewModel commentTextValueWidgetViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel); 
	private TextValueWidgetViewModel cprNumberTextValueWidgetViewModel = new TextValueWidgetViewModel(); 
	private TextValueWidgetViewModel homePhoneTextValueWidgetViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel); 
	private TextValueWidgetViewModel mobilePhoneTextValueWidgetViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel); 
	private TextValueWidgetViewModel workPhoneTextValueWidgetViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel);	
	private CheckBoxValueWidgetViewModel primaryCheckBoxViewModel = new CheckBoxValueWidgetViewModel();
	
	/**
	 * The same button saves in edit mode and switches to edit mode when the screen is read-only;
	 * see SaveRelatedPersonButtonCallback.
	 */
	private ButtonViewModel saveRelatedPersonButtonViewModel = new ButtonViewModel(new SaveRelatedPersonButtonCallback());
	private ReadOnlyViewModel readOnlyViewModel = new ReadOnlyViewModel(ReadOnlyViewModel.ReadOnlyState.WRITEABLE);

	private final NavigationService navigationService;
	private final DialogService dialogService;
	private final AsyncExecutor asyncExecutor;
	private final CitizenContext citizenContext;
	private final ResourceManager resourceManager;
	private final RelatedPersonsService relatedPersonsService;

    @Inject
    public EditCitizenRelatedPersonViewModel(NavigationService navigationService, DialogService dialogService, AsyncExecutor asyncExecutor, CitizenContext citizenContext, ResourceManager resourceManager, RelatedPersonsService relatedPersonsService, CitizenIdentifierFormatModel citizenIdentifierFormatModel)
    {
    	this.navigationService = navigationService;
    	this.dialogService = dialogService;
    	this.asyncExecutor = asyncExecutor;
    	this.citizenContext = citizenContext;
    	this.resourceManager = resourceManager;
    	this.relatedPersonsService = relatedPersonsService;

    	primaryCheckBoxViewModel.setViewModelCallback(new IsPrimaryValueViewModelChangeListener());
        
        // The CPR widget is the only widget validated before the save button acts.
        cprNumberTextValueWidgetViewModel.setViewModelValidators(new ValueViewModelIdentifierValidation(resourceManager, citizenIdentifierFormatModel, "citizen_related_person_cpr_error"));
		saveRelatedPersonButtonViewModel.addModelsToValidate(cprNumberTextValueWidgetViewModel);
		
		// Validation only applies while the view is writeable
		readOnlyViewModel.addPropertyChangeListener(e->saveRelatedPersonButtonViewModel.setDoValidation(e.getNewValue() == ReadOnlyViewModel.ReadOnlyState.WRITEABLE ));
    }

    public TextValueWidgetViewModel getCprNumberTextValueWidgetViewModel() {
		return cprNumberTextValueWidgetViewModel;
	}

	public ReadOnlyViewModel getReadOnlyViewModel() {
		return readOnlyViewModel;
	}

	public ButtonViewModel getSaveRelatedPersonButtonViewModel() {
		return saveRelatedPersonButtonViewModel;
	}

	public TextValueWidgetViewModel getNameValueWidgetViewModel() {
		return nameValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getRelationTextWidgetViewModel() {
		return relationTextWidgetViewModel;
	}

	public CheckBoxValueWidgetViewModel getPrimaryCheckBoxViewModel() {
		return primaryCheckBoxViewModel;
	}

	public TextValueWidgetViewModel getAddressTextValueWidgetViewModel() {
		return addressTextValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getZipCodeTextValueWidgetViewModel() {
		return zipCodeTextValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getCityTextValueWidgetViewModel() {
		return cityTextValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getCoAddressTextValueWidgetViewModel() {
		return coAddressTextValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getCommentTextValueWidgetViewModel() {
		return commentTextValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getHomePhoneTextValueWidgetViewModel() {
		return homePhoneTextValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getMobilePhoneTextValueWidgetViewModel() {
		return mobilePhoneTextValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getWorkPhoneTextValueWidgetViewModel() {
		return workPhoneTextValueWidgetViewModel;
	}

	/**
	 * State is set first so that the loaded person is shown as editable or read-only once
	 * initAsync finishes and calls stateChanged.
	 */
	public void viewOrEditRelatedPerson(ViewOrEditRelatedPersonNavigationParameter navigationParameter)
	{
		setState(navigationParameter.isEdit() ? CreateEditReadonlyState.EDIT: CreateEditReadonlyState.READONLY);

		initAsync(navigationParameter.getRelatedPersonId());
	}

	public RelatedPersonDTO getModelPerson()
	{
		return getModel().getRelatedPerson();
	}
	
    /**
     * The widget values are written into the model on the UI thread before the background task
     * starts. The background work then reads only the model and primaryContactId.
     */
    private void saveRelatedPersonTask() {
        BusyLock busyLock = dialogService.busyLock();

        setModel(getDataModelFromViewModelAndOldDataModel());

        CuraProgressAsyncTask2<Void> saveRelatedPersonTask = new CuraProgressAsyncTask2<Void>(getClass(), busyLock) {
            @Override
            public Void runBackground() throws ServiceException {

            	// Only a change from non-primary to primary, with a known existing primary
            	// contact, makes the task fetch that contact and clear its flag. For example,
            	// original false, checkbox true and primaryContactId set gives a paired save; if
            	// the original was already true, only this person is saved.
            	boolean isPrimary = getModelPerson().isPrimary;
            	boolean previousIsPrimary = getOriginalModel().getRelatedPerson().isPrimary;
            	RelatedPersonDTO oldPrimaryContact = null;
            	if(isPrimary && primaryContactId != null && !previousIsPrimary)
            		oldPrimaryContact = getUnmarkedPrimaryContact();
            	
            	saveRelatedPerson(oldPrimaryContact);
            	return null;
            }

            @Override
            public void onSuccess(Void result) {
            	// Runs after every successful task, including when saveRelatedPerson returned
            	// without saving because nothing changed.
            	navigationService.navigateToTabOnPage(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class);
            }
        };

        asyncExecutor.executeAsyncTask(saveRelatedPersonTask);
    }
    
    /**
     * Saves nothing when hasUnsavedChanges reports no difference from the original. Otherwise it
     * saves either the pair (previous primary with its flag cleared, plus this person) or this
     * person alone.
     */
    private void saveRelatedPerson(RelatedPersonDTO oldPrimaryContact) throws ServiceException {
    	if(!hasUnsavedChanges())
    		return;
    	
    	if(oldPrimaryContact != null)
    		relatedPersonsService.saveWithPreviousPrimary(oldPrimaryContact, getModelPerson());
    	else
    		relatedPersonsService.save(getModelPerson());
    }
    
	@Override
	protected void stateChanged(StateObject<EditCitizenRelatedPersonDataModel, CreateEditReadonlyState> stateObject) 
	{
		// The model must already be set, by initAsync or initializeRelatedPerson, before any state
		// change is processed.
		Objects.requireNonNull(stateObject.getModel(), "model must not be null");

		EditCitizenRelatedPersonDataModel model = stateObject.getModel();

		// Pushes every displayed DTO field into its widget. Phone numbers are picked by type from
		// the contact point list.
		nameValueWidgetViewModel.setValue(getModelPerson().givenName + " " + getModelPerson().familyName);
		// A missing relationship shows as an empty value instead of failing.
		relationTextWidgetViewModel.setValue(getModelPerson().relationship != null ? getModelPerson().relationship.value : null);
		primaryCheckBoxViewModel.setValue(getModelPerson().isPrimary);
		
		addressTextValueWidgetViewModel.setValue(getModelPerson().address.streetAndNo);
		zipCodeTextValueWidgetViewModel.setValue(getModelPerson().address.address.postalCode);
		cityTextValueWidgetViewModel.setValue(getModelPerson().address.address.city);
		coAddressTextValueWidgetViewModel.setValue(getModelPerson().address.address.coName);
		commentTextValueWidgetViewModel.setValue(getModelPerson().note);
		cprNumberTextValueWidgetViewModel.setValue(getModelPerson().cprNumber);
		
		primaryContactId = model.getPrimaryContactId();
		
		homePhoneTextValueWidgetViewModel.setValue(ContactPointHelper.getHomePhoneValue(getModelPerson().contactPoints));
		mobilePhoneTextValueWidgetViewModel.setValue(ContactPointHelper.getMobilePhoneValue(getModelPerson().contactPoints));
		workPhoneTextValueWidgetViewModel.setValue(ContactPointHelper.getWorkPhoneValue(getModelPerson().contactPoints));
	
		// The read-only listener set up in the constructor reacts to this value, so CPR validation
		// is on only in writable states.
		readOnlyViewModel.setValue(stateObject.getState().isWritable() ? ReadOnlyViewModel.ReadOnlyState.WRITEABLE : ReadOnlyViewModel.ReadOnlyState.READ_ONLY);
	}

	@Override
    protected void onSaveStateRequested() 
	{
		// Writes the current widget values into the model so a saved state reflects the edits.
		setModel(getDataModelFromViewModelAndOldDataModel());
    }
	
	/**
	 * Wraps the existing DTO instance in a new data model, then overwrites only the editable
	 * fields: primary flag, street, postal code, city, c/o name and CPR. The other fields keep
	 * their loaded values. primaryContactId is carried into the new model, so stateChanged can
	 * restore it.
	 */
	private EditCitizenRelatedPersonDataModel getDataModelFromViewModelAndOldDataModel()
	{
		// getModelPerson() is read here, before setModel, so the new data model wraps the DTO of
		// the current model.
		EditCitizenRelatedPersonDataModel dataModel = new EditCitizenRelatedPersonDataModel(getModelPerson());
		setModel(dataModel);
		
		getModelPerson().isPrimary =  primaryCheckBoxViewModel.getValue();

				
		getModelPerson().address.streetAndNo = addressTextValueWidgetViewModel.getValue();
		getModelPerson().address.address.postalCode = zipCodeTextValueWidgetViewModel.getValue();
		getModelPerson().address.address.city = cityTextValueWidgetViewModel.getValue();
		getModelPerson().address.address.coName = coAddressTextValueWidgetViewModel.getValue();
		
		getModelPerson().cprNumber = cprNumberTextValueWidgetViewModel.getValue();

		dataModel.setPrimaryContactId(primaryContactId);
		
		return dataModel;
	}

	@Override
	public boolean hasUnsavedChanges() {
		RelatedPersonDTO relatedPersonFHIRWrapperOriginal = getOriginalModel().getRelatedPerson();
		return !Objects.equals(relatedPersonFHIRWrapperOriginal.isPrimary, primaryCheckBoxViewModel.getValue()) ||
		UnsavedChangesFinder.hasModelChanged(relatedPersonFHIRWrapperOriginal.address.streetAndNo, addressTextValueWidgetViewModel) || 
		UnsavedChangesFinder.hasModelChanged(relatedPersonFHIRWrapperOriginal.address.address.city, cityTextValueWidgetViewModel) || 
		UnsavedChangesFinder.hasModelChanged(relatedPersonFHIRWrapperOriginal.address.address.postalCode, zipCodeTextValueWidgetViewModel) || 
		UnsavedChangesFinder.hasModelChanged(relatedPersonFHIRWrapperOriginal.address.address.coName, coAddressTextValueWidgetViewModel) || 
		UnsavedChangesFinder.hasModelChanged(CprUtil.format(relatedPersonFHIRWrapperOriginal.cprNumber), cprNumberTextValueWidgetViewModel);

	}

	@Override
	public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback unsavedChangesActionSelectedCallback) {
		dialogService.showUnsavedChangesDialog(resourceManager, this, unsavedChangesActionSelectedCallback);
	}

	@Override
	public void saveChanges() {
		// Goes through the button callback, so on a read-only screen this switches to edit mode
		// instead of saving.
		saveRelatedPersonButtonViewModel.click();
	}

	@Override
	public void leaveChanges() {
		navigationService.goBack();
	}

	/**
	 * Offers the user the choice to keep this person as primary. PrimaryConfirmAction unticks the
	 * checkbox if the user declines.
	 */
	private void displayPrimaryConfirmationDialog() {
		dialogService.showConfirmation(
				"citizen_related_persons_primary_already_saved",
				"citizen_related_persons_primary_already_saved_title",
				"citizen_related_persons_primary_already_saved_accept",
				"cancel_meaning_do_nothing",
				new PrimaryConfirmAction());
	}
	
	private void unmarkPrimaryCheckbox() {
		primaryCheckBoxViewModel.setValue(false);
	}

	/**
	 * Loads a fresh copy of the current primary contact and clears its flag, ready to be saved
	 * together with the newly primary person.
	 */
	private RelatedPersonDTO getUnmarkedPrimaryContact() throws ServiceException {
		RelatedPersonDTO pr = relatedPersonsService.findRelatedPersonById(primaryContactId);
		pr.isPrimary = false;
		return pr;
	}

	/**
	 * A null parameter leaves the view model untouched. Any parameter of another type is rejected
	 * with an IllegalArgumentException.
	 */
	public void initialize(NavigationParameter navigationParameter) {
		if(navigationParameter!=null)
		{
			if(!(navigationParameter instanceof ViewOrEditRelatedPersonNavigationParameter))
				throw new IllegalArgumentException("Navigation parameter had an unexpected type: "+navigationParameter);
			
			viewOrEditRelatedPerson((ViewOrEditRelatedPersonNavigationParameter)navigationParameter);
		}
	}

	/**
	 * Sets up a DTO passed in directly, always in edit mode, and ties it to the citizen currently
	 * in context. The original is cloned after citizenId is assigned, so the baseline includes it.
	 */
	public void initializeRelatedPerson(RelatedPersonDTO relatedPerson) {
		setModel(new EditCitizenRelatedPersonDataModel(relatedPerson));
        getModelPerson().citizenId = citizenContext.getCurrentCitizenId();
		setState(CreateEditReadonlyState.EDIT);
		setOriginalModel((EditCitizenRelatedPersonDataModel)SerializationUtils.clone(getModel()));
	}

	private void initAsync(FHIRId relatedPersonsId)
	{
		BusyLock busyLock = dialogService.busyLock();

		// The result replaces the model and becomes the new original through a serialization
		// clone. That clone lets later widget edits be measured against a copy the DTO updates
		// cannot touch.
		CuraProgressAsyncTask2<RelatedPersonDTO> initAsyncTask = new CuraProgressAsyncTask2<RelatedPersonDTO>(busyLock) {

			@Override
			public RelatedPersonDTO runBackground() throws ServiceException {
                return relatedPersonsService.findRelatedPersonById(relatedPersonsId);
			}

			@Override
			public void onSuccess(RelatedPersonDTO relatedPerson) {
				setModel(new EditCitizenRelatedPersonDataModel(relatedPerson));
				setOriginalModel((EditCitizenRelatedPersonDataModel)SerializationUtils.clone(getModel()));
				// Calls stateChanged directly with the freshly loaded model and the state chosen
				// in viewOrEditRelatedPerson, which fills the widgets.
				stateChanged(new StateObject<EditCitizenRelatedPersonDataModel, CreateEditReadonlyState>(getModel(), getOriginalModel(), getState(), null, null));
			}
		};

		asyncExecutor.executeAsyncTask(initAsyncTask);
	}
	
	private final class SaveRelatedPersonButtonCallback implements ButtonViewModelCallback
	{
		@Override
		public void onClick() {
			// In read-only mode the click is treated as Edit: the screen becomes writeable and the
			// state becomes EDIT. A later click then saves.
			if(readOnlyViewModel.isReadOnly())
			{
				readOnlyViewModel.setValue(ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
				setState(CreateEditReadonlyState.EDIT);
			}
			else
				saveRelatedPersonTask();
		}
	}
	
	private final class IsPrimaryValueViewModelChangeListener implements ValueViewModelChangeListener<Boolean> {
		@Override
		public void valueChanged(Boolean oldValue, Boolean newValue) {
			// The lookup runs only when the box is ticked for a person who was not primary in the
			// original model. Unticking, or ticking for someone already primary, does nothing
			// here.
			boolean previousIsPrimary = getOriginalModel().getRelatedPerson().isPrimary;

			if(newValue && !previousIsPrimary)
				checkPrimaryContactAlreadySaved();
		}
	}
	
	/**
	 * Searches all related persons of the current citizen in the background and returns the id of
	 * the first one flagged primary, or null if there is none.
	 */
	private void checkPrimaryContactAlreadySaved() {
		BusyLock busyLock = dialogService.busyLock();

		CuraProgressAsyncTask2<FHIRId> checkPrimaryContactAlreadySavedTask = new CuraProgressAsyncTask2<FHIRId>(getClass(), busyLock) {
			@Override
			public FHIRId runBackground() throws ServiceException {
				for (RelatedPersonDTO relatedPerson : relatedPersonsService.findRelatedPersonsByCitizenId(citizenContext.getCurrentCitizenId())) {
					if (relatedPerson.isPrimary)
						return relatedPerson.id;
				}
				return null;
			}

			@Override
			public void onSuccess(FHIRId resultPrimaryContactId) {
				// A null result means no primary contact exists, so primaryContactId keeps its
				// previous value and no dialog is shown.
				if(resultPrimaryContactId != null)
				{
					primaryContactId = resultPrimaryContactId;
					displayPrimaryConfirmationDialog();
				}
			}
		};

		asyncExecutor.executeAsyncTask(checkPrimaryContactAlreadySavedTask);
	}
	
	private class PrimaryConfirmAction implements ConfirmAction 
	{
		@Override
		public void execute(boolean permit) {
			// Declining the dialog unticks the checkbox. Accepting keeps it ticked, so the next
			// save clears the flag on the contact found by the lookup.
			if(!permit)
				unmarkPrimaryCheckbox();
		}		
	}
}
