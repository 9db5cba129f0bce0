package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.perf.PerfKey;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.MergeNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.MergeConflicts;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.model.CuraMergeModel;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.merge.FHIRModelName;
import com.privivio.cura.client.core.util.viewmodel.merge.MergeConflictHandler;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.outcome.MergeOperationOutcome;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.SerializationUtils;

public abstract class DialogViewModel2<TCuraModel extends Serializable> implements UnsavedChangesModel, OKableDialogViewModel, SurvivesRotation, CanInitFromNavigationParameter<NavigationParameter> {

	public static enum DialogMode {
		CREATE, EDIT, MERGE, READONLY, NEVER_EDITABLE, SPECIALIZED;

		public boolean isWritable() {
			return this == CREATE || this == EDIT || this == MERGE;
		}

		public boolean isReadOnly() {
			return this == READONLY || this == NEVER_EDITABLE;
		}
	}

	/**
	 * Snapshot written by getSaveInstanceState and read back by restoreInstanceState. It holds the
	 * model and the original model, so that unsaved-change detection still works after rotation.
	 */
	private static class InstanceState<TCuraModel> implements Serializable {
		private TCuraModel model;
		private TCuraModel originalModel;
		private NavigationParameter navigationParameter;
		private DialogMode mode;
		private MergeConflicts mergeConflicts;
		private Serializable extraViewState;
		private ClientTimestampsDTO clientTimestampsDTO;

		public InstanceState(TCuraModel model, TCuraModel originalModel, DialogMode mode, NavigationParameter navigationParameter,
				MergeConflicts mergeConflicts, Serializable extraViewState, ClientTimestampsDTO clientTimestampsDTO) {
			super();
			this.model = model;
			this.originalModel = originalModel;
			this.navigationParameter = navigationParameter;
			this.mode = mode;
			this.mergeConflicts = mergeConflicts;
			this.extraViewState = extraViewState;
			this.clientTimestampsDTO = clientTimestampsDTO;
		}
	}

	private final VisibilityAndEnablementViewModel enablementViewModel = new VisibilityAndEnablementViewModel();

	private final VisibilityAndEnablementViewModel enablementNoReadModeViewModel = new VisibilityAndEnablementViewModel();

	protected final VisibilityAndEnablementViewModel saveEditMenuVisibility = new VisibilityAndEnablementViewModel();

	protected final ButtonViewModel actionButtonModel = new ButtonViewModel(new ActionButtonCallback());

	final ReadOnlyViewModel readOnlyViewModel = new ReadOnlyViewModel();

	protected MergeConflicts mergeConflicts;

	protected DialogMode mode;

	protected NavigationParameter navigationParameter;

	PerfKey perfKey;

	long unsynchronizedDataId;

	@Inject
	CuraLogger curaLogger;

	@Inject
	TimestampService timestampService;

	@Inject
	DialogService dialogService;

	@Inject
	ResourceManager resourceManager;

	@Inject
	NavigationService navigationService;

	@Inject
	FhirServiceWrapper fhirServiceWrapper;

	@Inject
	AsyncExecutor asyncExecutor;

	@Inject
	ViewModelStorage viewModelStorage;

	@Inject
	CuraMergeService mergeService;

	protected TCuraModel model;

	protected TCuraModel originalModel;

	private TimestampWidgetViewModel clientUpdatedTimestamp;

	private TimestampWidgetViewModel clientCreatedTimestamp;

	private ClientTimestampsDTO clientTimestampsDTO;

	private boolean modelLoadSucceeded;

	public DialogViewModel2() {
		this(null);
	}

	public DialogViewModel2(PerfKey perfKey) {
		this.perfKey = perfKey;
		readOnlyViewModel.addPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// Validation on the action button is on only while the dialog is writable, so a
				// read-only OK click is never blocked by validation errors.
				actionButtonModel.setDoValidation(evt.getNewValue() == ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
			}
		});
	}

	/**
	 * Fills out the string resource in the dialog with proposed validation errors.
	 * 
	 * @param validationButton
	 *            Button holding the triggered validation errors
	 */
	protected void displayValidationErrorDialog(ButtonViewModel validationButton) {
		List<String> errorMessages = validationButton.extractTriggeredValidationErrors();
		String message = makeValidationErrorMessage(errorMessages);
		String title = resourceManager.getResource("validation_error_dialog_title");

		dialogService.showError(message, title);
	}

	/**
	 * The header resource comes first and each error gets its own "- " line, with no trailing
	 * newline. Errors ["a","b"] give "header\n- a\n- b". An empty list gives the header followed
	 * by one newline.
	 */
	private String makeValidationErrorMessage(List<String> errorMessages) {
		StringBuilder messageBuilder = new StringBuilder(
				resourceManager.getResource("validation_error_dialog_message"));
		messageBuilder.append("\n");

		Iterator<String> iterator = errorMessages.iterator();

		while (iterator.hasNext()) {
			messageBuilder.append("- ");
			messageBuilder.append(iterator.next());

			if (iterator.hasNext()) {
				messageBuilder.append("\n");
			}
		}

		return messageBuilder.toString();
	}

	/**
	 * Initialize the model object
	 * 
	 * @param model
	 *            Model object
	 */
	protected void initialize(TCuraModel model) {

	}

	/**
	 * Pre-handle merge conflicts before conflict handler start sniffing.
	 * 
	 * @param mergeConflicts
	 *            The merge conflicts, may be null
	 */
	protected void preHandleMergeConflicts(MergeConflicts<TCuraModel> mergeConflicts) {

	}

	/**
	 * 
	 * @return View model for read/write-state
	 */
	@Override
	public ReadOnlyViewModel getReadOnlyViewModel() {
		return readOnlyViewModel;
	}

	/**
	 * 
	 * @return View model for enablement of save and edit menu
	 */
	public VisibilityAndEnablementViewModel getSaveEditMenuVisibility() {
		return saveEditMenuVisibility;
	}

	/**
	 * 
	 * @return Model object
	 */
	public TCuraModel getModel() {
		return model;
	}

	public boolean modelLoadSucceeded() {
		return modelLoadSucceeded;
	}

	private void setState() {

		// The check order matters only if a parameter type implements more than one of these
		// interfaces, because the first match wins. Any unknown type falls through to SPECIALIZED.
		if (navigationParameter == null || navigationParameter instanceof CreateNavigationParameter) {
			setMode(DialogMode.CREATE);
		} else if (navigationParameter instanceof EditNavigationParameter) {
			setMode(DialogMode.EDIT);
		} else if (navigationParameter instanceof ReadOnlyNavigationParameter) {
			setMode(DialogMode.READONLY);
		} else if (navigationParameter instanceof MergeNavigationParameter) {
			setMode(DialogMode.MERGE);
			// Only MERGE records the unsynchronized data id. In every other mode the field keeps
			// its earlier value.
			unsynchronizedDataId = ((MergeNavigationParameter) navigationParameter).getUnsynchronizedDataId();
		} else if (navigationParameter instanceof NeverEditableNavigationParameter) {
			setMode(DialogMode.NEVER_EDITABLE);
		} else {
			setMode(DialogMode.SPECIALIZED);
		}

		setEnablementFromMode();
		setSaveMenuVisibility();

		// This check runs after the mode and enablement have already been applied. Any parameter
		// that is not an AbstractNavigationParameter is rejected here, so initialize never starts
		// loading for it.
		if (!(navigationParameter instanceof AbstractNavigationParameter)) {
			throw new IllegalArgumentException("Unsupported navigation parameter : " + navigationParameter);
		}
	}

	protected void setEnablementFromMode() {
		// WRITEABLE only for CREATE, EDIT and MERGE. SPECIALIZED starts read-only unless a
		// subclass overrides this.
		setEnabled(mode.isWritable());
	}

	protected void setEnabled(boolean enabled) {
		// Keeps three view models in step: the read-only state, the shared enablement and the
		// hide-when-read-only visibility.
		readOnlyViewModel.setValue(enabled ? ReadOnlyViewModel.ReadOnlyState.WRITEABLE : ReadOnlyViewModel.ReadOnlyState.READ_ONLY);
		enablementViewModel.setEnablement(enabled);
		enablementNoReadModeViewModel.setGone(!enabled);
	}

	protected VisibilityAndEnablementViewModel getCommonEnablementViewModel() {
		return this.enablementViewModel;
	}

	protected VisibilityAndEnablementViewModel getCommonEnablementNoReadModeViewModel() {
		return this.enablementNoReadModeViewModel;
	}

	/**
	 * Implement for customized behaviour when a model should be initialized to be used for CREATE.
	 * 
	 * Will not be called for MERGE or READONLY or NEVER_EDITABLE states.
	 * 
	 * @param navigationParameter
	 *            The original navigation parameters.
	 * @return A model initialized to be used as origin for creation of new object
	 */
	protected TCuraModel loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException, PlatformServiceException {
		throw new UnsupportedOperationException("CreateNavigationParameter not supported - override function if needed");
	}

	/**
	 * Implement for customized behaviour when a model should be initialized to be used for READONLY.
	 * 
	 * Will not be called for MERGE or NEVER_EDITABLE states.
	 * 
	 * @param navigationParameter
	 *            The original navigation parameters.
	 * @return The model to show
	 */
	protected TCuraModel loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException, PlatformServiceException {
		throw new UnsupportedOperationException("ReadOnlyNavigationParameter not supported - override function if needed");
	}

	/**
	 * Implement for customized behaviour when a model should be initialized to be used for NEVER_EDITABLE.
	 * 
	 * Will not be called for MERGE state.
	 * 
	 * @param navigationParameter
	 *            The original navigation parameters.
	 * @return The model to show
	 */
	protected TCuraModel loadDataForNeverEditable(NeverEditableNavigationParameter navigationParameter)
			throws ServiceException, PlatformServiceException {
		throw new UnsupportedOperationException("NeverEditableNavigationParameter not supported - override function if needed");
	}

	/**
	 * Implement for customized behaviour when a model should be initialized to be used for EDIT.
	 * 
	 * Will not be called for MERGE state.
	 * 
	 * @param navigationParameter
	 *            The original navigation parameters.
	 * @return The model to edit
	 */
	protected TCuraModel loadDataForEdit(EditNavigationParameter navigationParameter)
			throws ServiceException, PlatformServiceException {
		throw new UnsupportedOperationException("EditNavigationParameter not supported - override function if needed");
	}

	/**
	 * Implement for customized behaviour when a model should be initialized to be used for MERGING.
	 * 
	 * @param navigationParameter
	 *            The original navigation parameters.
	 * @return The model to merge
	 */
	protected TCuraModel loadDataForMerge(MergeNavigationParameter navigationParameter) throws ServiceException, PlatformServiceException {
		throw new UnsupportedOperationException("MergeNavigationParameter not supported - override function if needed");
	}

	/**
	 * Implement to customize behaviour for loading model in states SPECIALIZED
	 * 
	 * @param navigationParameter
	 *            The original navigation parameters.
	 * @return The model to use
	 */
	protected TCuraModel loadDataForSpecialized(NavigationParameter navigationParameter) throws ServiceException, PlatformServiceException {
		throw new UnsupportedOperationException("NavigationParameter not supported - override function if needed");
	}

	/**
	 * Override if you need to load anything in the background after the model has been loaded and before the
	 * ViewModel is initialized.
	 * 
	 * This method will only be called if the NavigationParameter is an AbstractNavigationParameter
	 * 
	 */
	protected void loadData(TCuraModel model) throws ServiceException {
	}

	/**
	 * Timestamps are loaded before the subclass hook runs, so loadData can already see
	 * clientTimestampsDTO.
	 */
	protected final void loadDataInternal(TCuraModel model) throws ServiceException {
		// Runs on the background thread.
		loadTimestamps(model);
		loadData(model);
	}

	/**
	 * A timestamp wrapper takes precedence over getTimestampDTOs. If both return null,
	 * clientTimestampsDTO keeps whatever value it had before.
	 */
	protected final void loadTimestamps(TCuraModel model) throws ServiceException {
		// If there is a timestampwrapper simply get them from there
		FhirWrapper timestampWrapper = getTimestampFhirWrapper(model);
		if (timestampWrapper != null) {
			this.clientTimestampsDTO = timestampService.getClientTimestamps(timestampWrapper);
			return;
		}

		// Otherwise use the dtos provided by the subclass
		ClientTimestampsDTO timestampDTOs = getTimestampDTOs(model);
		if (timestampDTOs != null) {
			this.clientTimestampsDTO = timestampDTOs;
		}

	}

	/**
	 * Timestamp view models are filled before the subclass initialize hook, so the hook sees them
	 * populated.
	 */
	protected final void initializeInternal(TCuraModel model) {
		// Overridable function that allows manipulation of the model and other properties before initializing
		// the viewModel.
		initializeTimestampViewModels();
		initialize(model);
	}

	protected final void initializeTimestampViewModels() {
		// The widgets stay empty when no timestamps were loaded or restored.
		if (this.clientTimestampsDTO == null) {
			return;
		}

		getClientCreatedTimestamp().initialize(clientTimestampsDTO.clientCreatedTimestamp);
		getClientUpdatedTimestamp().initialize(clientTimestampsDTO.clientUpdatedTimestamp);
	}

	/**
	 * Initialize for create.
	 * 
	 * model will be null for CREATE if loadDataForCreate produced null.
	 * 
	 */
	protected void initializeForCreate(TCuraModel model) {
		modelToViewModel(model);
		updateVisibility(model);
	}

	protected void initializeForReadOnly(TCuraModel model) {
		modelToViewModel(model);
		updateVisibility(model);
	}

	protected void initializeForEdit(TCuraModel model) {
		modelToViewModel(model);
		updateVisibility(model);
	}

	protected void initializeForNeverEditable(TCuraModel model) {
		modelToViewModel(model);
		updateVisibility(model);
	}

	protected void initializeForMerge(TCuraModel model) {
		modelToViewModel(model);
		updateVisibility(model);
	}

	protected void initializeForSpecialized(TCuraModel model) {
		modelToViewModel(model);
		updateVisibility(model);
	}

	public void setOriginalModel(TCuraModel model) {
		// A deep copy through serialization, so later edits to the model leave the baseline
		// untouched for hasUnsavedChanges. A null model gives a null original.
		originalModel = SerializationUtils.clone(model);
	}

	public DialogMode getMode() {
		return mode;
	}

	protected void setMode(DialogMode mode) {
		this.mode = mode;
	}

	// Override this method for implementation of visibility-updating after
	// load.
	// Called both after initializeFor* and restoreInstanceState.
	protected void updateVisibility(TCuraModel model) {

	}

	private void setSaveMenuVisibility() {
		// Only NEVER_EDITABLE hides the save/edit menu. No other mode changes its visibility here.
		if (mode == DialogMode.NEVER_EDITABLE) {
			saveEditMenuVisibility.setGone();
		}
	}

	/**
	 * 
	 * @return true if mode is read-only
	 */
	public boolean isReadOnly() {
		return mode == DialogMode.READONLY || mode == DialogMode.NEVER_EDITABLE;
	}

	/**
	 * Get the modified model.
	 * 
	 * @return New model
	 */
	protected abstract TCuraModel viewModelToModel(TCuraModel model);

	/**
	 * Check if model has been modified and should it therefore be saved?
	 * 
	 * @param originalObject
	 *            Original model
	 * @return True if changes have been made
	 */
	protected abstract boolean hasUnsavedChanges(TCuraModel originalObject);

	/**
	 * Fill view model with values from the model.
	 * 
	 * @param model
	 *            Model object
	 */
	protected abstract void modelToViewModel(TCuraModel model);

	protected abstract void saveModel(TCuraModel model) throws ServiceException, PlatformServiceException;

	/**
	 * 
	 * @return the navigation target in the exit nodes
	 */
	protected NavigationTarget getFinishNavigationTarget() {
		if (navigationParameter instanceof AbstractNavigationParameter) {
			return ((AbstractNavigationParameter) navigationParameter).getNavigateToAfter();
		}
		return null;
	}

	/**
	 * Store the view state.
	 * 
	 * @return Pointer to the stored view state
	 */
	@Override
	public Serializable getSaveInstanceState() {
		// Pull the current field values into the model first, so the snapshot holds the user's
		// unsaved edits.
		model = viewModelToModel(model);

		InstanceState<TCuraModel> state = new InstanceState<TCuraModel>(this.model, this.originalModel, this.mode,
				this.navigationParameter, this.mergeConflicts, getExtraViewState(), clientTimestampsDTO);
		// The state is stored under the concrete class name, and the returned pointer is what the
		// bundle keeps.
		return viewModelStorage.storeWithFragmentOverwrite(this.getClass().getName(), state);
	}

	/**
	 * Add any additional UI state information that should be saved. By default nothing is saved/restored.
	 * 
	 * @return The additional state, or null
	 */
	protected Serializable getExtraViewState() {
		return null;
	}

	/**
	 * set any additional UI state information that should be restored. By default nothing is saved/restored.
	 */
	protected void setExtraViewState(Serializable extraViewState) {
	}

	/**
	 * Retrieve the view state.
	 * 
	 * @param stateObjectFromBundle
	 *            The stored view state or a pointer to it
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final void restoreInstanceState(Serializable stateObjectFromBundle) {
		// The bundle may hold a storage pointer instead of the state itself. Resolve it before the
		// type check.
		if (stateObjectFromBundle instanceof StoragePointer) {
			stateObjectFromBundle = viewModelStorage.retrieve((StoragePointer) stateObjectFromBundle);
		}
		// Any other object is ignored, and no fields are restored.
		if (stateObjectFromBundle instanceof InstanceState) {
			InstanceState<TCuraModel> instanceState = (InstanceState<TCuraModel>) stateObjectFromBundle;
			this.model = instanceState.model;
			this.originalModel = instanceState.originalModel;
			this.mode = instanceState.mode;
			// Enablement and menu visibility depend on the mode, so they must follow the mode
			// assignment.
			setEnablementFromMode();
			setSaveMenuVisibility();
			this.navigationParameter = instanceState.navigationParameter;

			this.mergeConflicts = instanceState.mergeConflicts;

			this.clientTimestampsDTO = instanceState.clientTimestampsDTO;

			setExtraViewState(instanceState.extraViewState);

			// Fields are refilled from the restored model before conflict handling, which
			// overwrites them with the updated object where conflicts exist.
			modelToViewModel(model);
			initializeTimestampViewModels();

			// Conflict dialogs are view state, so after rotation the conflict handling has to be
			// redone.
			if (this.mergeConflicts != null) {
				// After rotation the conflict handling has to be redone
				handleMergeConflicts(mergeConflicts);
			}
			updateVisibility(model);
		}
		// Set even when nothing was restored, so callers treat a restored dialog as loaded.
		modelLoadSucceeded = true;

	}

	@Override
	public boolean hasUnsavedChanges() {
		// Read-only dialogs never report changes, and in that case the view is not read back into
		// the model.
		if (getMode().isReadOnly()) {
			return false;
		} else {
			// Side effect: the model is refreshed from the view before it is compared with the
			// original.
			model = viewModelToModel(model);
			return hasUnsavedChanges(originalModel);
		}
	}

	@Override
	public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback unsavedChangesResultCallback) {
		dialogService.showUnsavedChangesDialog(resourceManager, this, unsavedChangesResultCallback);
	}

	/**
	 * Save changes.
	 */
	@Override
	public void saveChanges() {
		actionButtonModel.click();
	}

	/**
	 * In read-only mode this triggers the action button.
	 */
	public void setViewEditable() {
		if (getMode() == DialogMode.READONLY) {
			// Simple OK if in read only mode
			saveChanges();
		}
	}

	/**
	 * Leave changes without saving.
	 */
	@Override
	public void leaveChanges() {
		doFinishNavigation();
	}

	/**
	 * Runs on the background thread inside runBackground. A merge model that is not a
	 * CuraMergeModel fails the load. A null model throws a NullPointerException when building the
	 * message.
	 */
	private void handleMergeConflicts(final TCuraModel model) throws ServiceException {
		if (model instanceof CuraMergeModel) {
			mergeConflicts = mergeService.getLatestMergeConflicts((CuraMergeModel) model);
		} else {
			throw new IllegalArgumentException(model.getClass().getName() + " is not instanceof CuraMergeModel");
		}
	}

	private void handleMergeConflicts(MergeConflicts<TCuraModel> mergeConflicts) {
		preHandleMergeConflicts(mergeConflicts);

		// Null conflicts leave the view as modelToViewModel already set it.
		if (mergeConflicts != null) {
			// The view is shown with the updated object first, and then each conflicting field is
			// resolved through the handler.
			modelToViewModel((TCuraModel) mergeConflicts.getUpdatedObject());

			MergeConflictHandler mergeConflictHandler = new MergeConflictHandler(populateNameToFieldMap(), dialogService, resourceManager);
			for (MergeOperationOutcome.SimpleMergeConflict simpleMergeConflict : mergeConflicts.getSimpleMergeConflicts()) {
				mergeConflictHandler.handleField(mergeConflicts.getUserName(), simpleMergeConflict, mergeConflicts);
			}
			for (MergeOperationOutcome.ListMergeConflict listMergeConflict : mergeConflicts.getListMergeConflict()) {
				mergeConflictHandler.handleField(mergeConflicts.getUserName(), listMergeConflict, mergeConflicts);
			}
		}
	}

	/**
	 * Sniffs out the viewModels that needs handling in the merge conflict
	 * 
	 * @return a map of all the viewModels of the dialog with their identifier
	 */
	protected Map<String, Object> populateNameToFieldMap() {
		Map<String, Object> nameToField = new HashMap<String, Object>();
		// getDeclaredFields covers only the concrete subclass, so @FHIRModelName fields declared
		// in intermediate superclasses are not found. A duplicate identifier keeps the last field
		// iterated.
		Field[] fields = this.getClass().getDeclaredFields();

		for (Field field : fields) {
			field.setAccessible(true);
			FHIRModelName annotation = field.getAnnotation(FHIRModelName.class);
			if (annotation != null) {
				String identifier = annotation.value();
				try {
					nameToField.put(identifier, field.get(this));
				} catch (IllegalAccessException e) {
					// Rethrown as an Error, which ends the conflict handling instead of skipping
					// the field.
					throw new IllegalAccessError(identifier + ": " + e.getMessage());
				}
			}
		}
		return nameToField;
	}

	@Override
	public ButtonViewModel getActionButtonModel() {
		return actionButtonModel;
	}

	private NeedsSaveConfirmation getSaveConfirmerOrNull() {
		if (!(this instanceof NeedsSaveConfirmation)) {
			return null;
		} else {
			return (NeedsSaveConfirmation) this;
		}
	}

	@Override
	public final void initialize(final NavigationParameter navigationParameter) {
		this.navigationParameter = navigationParameter;
		setState();

		// Reset before the asynchronous load. Only onSuccess sets it again, so a failed load
		// leaves it false.
		modelLoadSucceeded = false;

		// The busy lock finishes the activity if loading fails.
		CuraProgressAsyncTask2<TCuraModel> curaAsyncTask = new CuraProgressAsyncTask2<TCuraModel>(getClass(), dialogService.busyLockFinishActivityOnError()) {

			@Override
			public TCuraModel runBackground() throws ServiceException, PlatformServiceException {
				TCuraModel newModel = null;

				switch (DialogViewModel2.this.getMode()) {
				case CREATE:
					newModel = DialogViewModel2.this.loadDataForCreate((CreateNavigationParameter) navigationParameter);
					break;
				case NEVER_EDITABLE:
					newModel = DialogViewModel2.this.loadDataForNeverEditable((NeverEditableNavigationParameter) navigationParameter);
					break;
				case READONLY:
					newModel = DialogViewModel2.this.loadDataForReadOnly((ReadOnlyNavigationParameter) navigationParameter);
					break;
				case EDIT:
					newModel = DialogViewModel2.this.loadDataForEdit((EditNavigationParameter) navigationParameter);
					break;
				case SPECIALIZED:
					newModel = DialogViewModel2.this.loadDataForSpecialized(navigationParameter);
					break;
				case MERGE:
					newModel = DialogViewModel2.this.loadDataForMerge((MergeNavigationParameter) navigationParameter);
					// Conflicts are fetched here on the background thread. They are applied to the
					// view later, in onSuccess, after initializeForMerge.
					DialogViewModel2.this.handleMergeConflicts(newModel);
					break;
				}

				// The model is assigned before the timestamps and loadData run, so overrides that
				// read the field see the new model.
				DialogViewModel2.this.model = newModel;
				DialogViewModel2.this.loadDataInternal(newModel);

				return newModel;
			}

			@Override
			public void onSuccess(TCuraModel newModel) {
				DialogViewModel2.this.modelLoadSucceeded = true;
				// Sets the baseline for unsaved-change detection from the freshly loaded model,
				// before any view code can change it.
				DialogViewModel2.this.setOriginalModel(newModel);

				switch (DialogViewModel2.this.getMode()) {
				case CREATE:
					DialogViewModel2.this.initializeForCreate(newModel);
					break;
				case NEVER_EDITABLE:
					DialogViewModel2.this.initializeForNeverEditable(newModel);
					break;
				case READONLY:
					DialogViewModel2.this.initializeForReadOnly(newModel);
					break;
				case EDIT:
					DialogViewModel2.this.initializeForEdit(newModel);
					break;
				case SPECIALIZED:
					DialogViewModel2.this.initializeForSpecialized(newModel);
					break;
				case MERGE:
					DialogViewModel2.this.initializeForMerge(newModel);
					DialogViewModel2.this.handleMergeConflicts(DialogViewModel2.this.mergeConflicts);
					break;
				}
				// Runs after the mode-specific initialization, so the timestamps and the subclass
				// initialize hook come last.
				DialogViewModel2.this.initializeInternal(newModel);
			}

		};
		asyncExecutor.executeAsyncTask(curaAsyncTask);
	}

	/**
	 * Return true if you provide logic to handle a failed task, or false to indicate that this has not been handled.
	 * It will then be forwarded to normal UI error handling.
	 * 
	 * @param e
	 *            the exception
	 * @param asyncTask
	 *            the current task
	 * @return if the failure was handled
	 */
	protected boolean handleOnFailure(ServiceException e, CuraProgressAsyncTask2<?> asyncTask) {
		return false;
	}

	private class ActionButtonCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			// In read-only mode the action button is the edit action: the dialog turns editable.
			if (getMode() == DialogMode.READONLY) {
				setMode(DialogMode.EDIT);
				setEnablementFromMode();
				return;
			}
			// Confirmation is asked only in writable modes, and only when the subclass implements
			// NeedsSaveConfirmation. Otherwise the save runs directly.
			if (!isReadOnly() && getSaveConfirmerOrNull() != null) {
				getSaveConfirmerOrNull().askForSaveConfirmation(new PositiveAction() {

					@Override
					public void execute() {
						clickConfirmed();
					}
				});
			} else {
				clickConfirmed();
			}
		}

		private void clickConfirmed() {
			asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(this.getClass(), dialogService.busyLock()) {

				@Override
				public Void runBackground() throws ServiceException, PlatformServiceException {
					// The view is read into the model on the background thread just before saving.
					model = viewModelToModel(model);
					saveModel(model);
					return null;
				}

				@Override
				public void onSuccess(Void result) {
					// Navigation follows only a successful save. Failures go to handleOnFailure
					// and leave the dialog open.
					if (doNavigateOnSucces(Boolean.TRUE)) {
						doFinishNavigation();
					}

				}

				@Override
				public boolean onFailure(ServiceException serviceException) {
					return handleOnFailure(serviceException, this);
				}
			});

		}
	}

	/**
	 * Navigate to next dialog
	 */
	protected void doFinishNavigation() {
		NavigationTarget navigationTarget = getFinishNavigationTarget();

		if (navigationTarget == null) {
			// Every dialog that finishes must have an AbstractNavigationParameter carrying a
			// navigate-to-after target.
			throw new IllegalArgumentException("Must provide a navigate back to target.");
		}

		NavigationParameter navigateBackParameter = navigationTarget.getNavigateBackParameter();
		// A back parameter carried by the target is passed along. Otherwise the target is
		// navigated to without one.
		if (navigateBackParameter != null) {
			navigationService.navigate(navigationTarget, navigationTarget.getNavigateBackParameter());
		} else {
			navigationService.navigate(navigationTarget);
		}
	}

	/**
	 * Override to decide whether to navigate away after a successful save.
	 */
	protected Boolean doNavigateOnSucces(Boolean doNavigate) {
		return doNavigate;
	}

	public TimestampWidgetViewModel getClientUpdatedTimestamp() {
		// Created lazily, tied to the common enablement, so the widget follows read-only state.
		// Repeated calls return the same instance.
		if (this.clientUpdatedTimestamp == null) {
			this.clientUpdatedTimestamp = TimestampWidgetViewModel.createEmpty(resourceManager,
					new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
		}
		return this.clientUpdatedTimestamp;
	}

	public TimestampWidgetViewModel getClientCreatedTimestamp() {
		if (this.clientCreatedTimestamp == null) {
			this.clientCreatedTimestamp = TimestampWidgetViewModel.createEmpty(resourceManager,
					new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
		}
		return this.clientCreatedTimestamp;
	}

	/**
	 * Override to provide timestamp DTO:s to load and show timestamps.
	 * 
	 * @param model
	 *            Model object
	 * @return The timestamps, or null
	 */
	protected ClientTimestampsDTO getTimestampDTOs(TCuraModel model) {
		return null;
	}

	/**
	 * Override to provide timestamp wrapper to load and show timestamps.
	 * 
	 * @param model
	 *            Model object
	 * @return The timestamp wrapper, or null
	 */
	protected FhirWrapper getTimestampFhirWrapper(TCuraModel model) {
		return null;
	}

}
