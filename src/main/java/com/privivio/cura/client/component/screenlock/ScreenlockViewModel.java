package com.privivio.cura.client.component.screenlock;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.screenlock.PincodeGuessResponce;
import com.privivio.cura.client.core.service.screenlock.ScreenlockModel;
import com.privivio.cura.client.core.service.screenlock.ScreenlockService;
import com.privivio.cura.client.core.service.security.app.LoginContextHolder;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.LogoutAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.io.Serializable;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds the screenlock state; model stays null until the lock task succeeds or a saved model is
 * restored.
 */
public class ScreenlockViewModel {

	/** Our model */
	private ScreenlockModel model;

	/** User name value view model */
	private final LabelWidgetViewModel userNameViewModel = new LabelWidgetViewModel();

	/** Pincode viewModel */
	private final TextValueWidgetViewModel pincodeViewModel = new TextValueWidgetViewModel(VisibilityAndEnablementViewModel.createVisibleAndEnabled());

	/** Change user button viewModel callback */
	private final ChangeUserButtonViewModelCallback changeUserButtonViewModelCallback = new ChangeUserButtonViewModelCallback();

	/** Change user button viewModel */
	private final ButtonViewModel changeUserButtonViewModel = new ButtonViewModel(changeUserButtonViewModelCallback);

	/** Unlock button viewModel */
	private final ButtonViewModel unlockButtonViewModel = new ButtonViewModel(new UnlockButtonViewModelCallback(), VisibilityAndEnablementViewModel.createVisibleAndEnabled());

	/** IntegerValue widget viewModel */
	private final IntegerValueWidgetViewModel numberOfGuessesRemaining = new IntegerValueWidgetViewModel();

	/** Validation viewModel */
	private final LabelWidgetViewModel validationViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE));

	/** Services */
	private final ScreenlockService screenlockService;
	private final NavigationService navigationService;
	private final LoginContextService loginContextService;

	/** Diverse services */
	private final DialogService dialogService;
	private final AsyncExecutor asyncExecutor;
	private final UserContext userContext;
	private final ResourceManager resourceManager;
	private final CuraLogger logger;
	private final AuditLogLocalStorageService auditLogLocalStorageService;
	private final LogoutAction logoutAction;

	/**
	 * Constructor using dependency injection to setup object
	 * 
	 * @param screenlockService          screenlock service
	 * @param navigationService          navigation service
	 * @param dialogService              dialog service
	 * @param loginContextService        login context service
	 * @param asyncExecutor              background processing
	 * @param userContext                user context service
	 * @param resourceManager            Resource manager
	 * @param logger                     Logger
	 * @param auditLogLocalStorageService local audit log storage service
	 * @param logoutAction componed action to logout
	 */
	@Inject
	public ScreenlockViewModel(ScreenlockService screenlockService, NavigationService navigationService, DialogService dialogService, LoginContextService loginContextService, AsyncExecutor asyncExecutor,
			UserContext userContext, ResourceManager resourceManager, CuraLogger logger, AuditLogLocalStorageService auditLogLocalStorageService, LogoutAction logoutAction) {
		this.screenlockService = screenlockService;
		this.navigationService = navigationService;
		this.dialogService = dialogService;
		this.loginContextService = loginContextService;
		this.asyncExecutor = asyncExecutor;
		this.userContext = userContext;
		this.resourceManager = resourceManager;
		this.logger = logger;
		this.auditLogLocalStorageService = auditLogLocalStorageService;
		this.logoutAction = logoutAction;

		// The validator sets the label's text and visibility itself each time it runs, and always
		// reports the value as valid.
		validationViewModel.setViewModelValidators(new InvalidPincodeValidator(resourceManager));
	}

	/**
	 * Method implementing UI aware view model initialization
	 */
	public void initialize() {
		// Without a logged-in user there is nothing to unlock, so the session is audit logged and
		// logged out instead.
		if (!userContext.isLoggedIn()) {
			forceLogout();
		}
		else {
			initializeViewModel();
		}
	}

	/**
	 * Restore viewModels from save object
	 * 
	 * @param observable Object containing viewModels
	 */
	public void restoreInstanceState(Serializable observable) {
		// The value must be a ScreenlockModel; any other type throws ClassCastException here.
		model = (ScreenlockModel) observable;
		modelToViewModel(model);
		// Shows the invalid pincode message again after a restore, since its visibility is not
		// part of the saved model.
		if (model.getGuessResponce() == PincodeGuessResponce.INVALID_X_GUESSES_LEFT) {
			validationViewModel.ensureValid();
		}
	}

	/**
	 * Get view model object to save on UI events
	 * 
	 * @return view model object
	 */
	public Serializable getSaveInstanceState() {
		return viewModelToModel(model);
	}

	/**
	 * Helper method to translate model to view model values
	 * 
	 * @param model The model
	 */
	private void modelToViewModel(ScreenlockModel model) {
		userNameViewModel.setValue(model.getPractitioner().getDisplayNameWithStatus(resourceManager));
		pincodeViewModel.setValue(model.getPincodeGuess());
		numberOfGuessesRemaining.setValue(model.getGuessRemaining());

		// Lock unlock button and pincode field if number of guesses is 0
		if (model.getGuessRemaining() < 1) {
			pincodeViewModel.setVisibleAndDisabled();
			unlockButtonViewModel.setVisibleAndDisabled();
		}
	}

	/**
	 * Helper method to copy view model values into the model
	 *
	 * @param model The model
	 * @return the updated model, or null if there is no model
	 */
	private ScreenlockModel viewModelToModel(ScreenlockModel model) {
		// Null when the lock task has not finished yet, so the fragment skips saving state.
		if (model == null) {
			return null;
		}

		model.setPincodeGuess(pincodeViewModel.getValue());
		return model;
	}

	/**
	 * unlocks the tablet using the screenlockService
	 * 
	 * @param model The model
	 */
	private void unlock(ScreenlockModel model) {
		// Only a valid guess leaves the screen; other responses replace the model so the remaining
		// guess count and error text update.
		switch (model.getGuessResponce()) {
		case VALID:
			navigationService.closeNoSave();
			break;

		case INVALID_NO_GUESSES_LEFT:
			modelToViewModel(model);
			this.model = model;
			validationViewModel.ensureValid();
			// The last failed guess shows the error and then ends the session with the
			// too-many-attempts audit event.
			forceLogout();
			break;

		case INVALID_X_GUESSES_LEFT:
			modelToViewModel(model);
			this.model = model;
			validationViewModel.ensureValid();
			break;

		default:
			throw new IllegalStateException("Unsupported GuessResponce: " + model.getGuessResponce());
		}
	}

	/**
	 * forces client to logout and audit logs the cancel
	 */
	private void forceLogout() {
		// The audit entry is written first, and logout runs only after it succeeds; on failure the
		// process exits.
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

			@Override
			public Void runBackground() throws ServiceException {
				auditLogLocalStorageService.auditLogLocalEventLoggedInWithContextHolder(AuditLogLocalStorageService.LocalEventType.tooManyPinCodeAttempts, loginContextService.getLoginContextHolder());
				return null;
			}

			@Override
			public void onSuccess(Void ignore) {
				logoutAction.doLogout(true);
			}

			@Override
			public boolean onFailure(ServiceException e) {
				return logFailedScreenlockOperationAndExit("Could not lock tablet with screenlock.", e);
			}
		});
	}

	/**
	 * Fetch user name to show
	 * 
	 * @return viewModel
	 */
	public LabelWidgetViewModel getUserNameViewModel() {
		return userNameViewModel;
	}

	/**
	 * Fetch pincode viewModel
	 * 
	 * @return viewModel
	 */
	public TextValueWidgetViewModel getPincodeViewModel() {
		return pincodeViewModel;
	}

	/**
	 * Fetch change user button viewModel
	 * 
	 * @return viewModel
	 */
	public ButtonViewModel getChangeUserButtonViewModel() {
		return changeUserButtonViewModel;
	}

	/**
	 * Fetch unlock button viewModel
	 * 
	 * @return viewModel
	 */
	public ButtonViewModel getUnlockButtonViewModel() {
		return unlockButtonViewModel;
	}

	/**
	 * Fetch IntegerValue widget viewModel
	 * 
	 * @return viewModel
	 */
	public IntegerValueWidgetViewModel getNumberOfGuessesRemaining() {
		return numberOfGuessesRemaining;
	}

	/**
	 * Fetch validation viewModel
	 * 
	 * @return viewModel
	 */
	public LabelWidgetViewModel getValidationViewModel() {
		return validationViewModel;
	}

	/**
	 * Lock the tablet and load model into viewModels
	 */
	private void initializeViewModel() {

		// The tablet is locked in the background under a busy lock; the model is stored only after
		// its values are shown.
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<ScreenlockModel>(dialogService.busyLock()) {

			@Override
			public ScreenlockModel runBackground() throws ServiceException {
				return screenlockService.lockTablet(userContext.getPractitioner());
			}

			@Override
			public void onSuccess(ScreenlockModel model) {
				modelToViewModel(model);
				ScreenlockViewModel.this.model = model;
			}

			@Override
			public boolean onFailure(ServiceException e) {
				return logFailedScreenlockOperationAndExit("Could not lock tablet with screenlock.", e);
			}
		});
	}

	/**
	 * Simply reset the pincode
	 */
	public void clearPincode() {
		pincodeViewModel.setValue("");
	}

	/**
	 * Implements change user button click listener which logs client out
	 */
	private final class ChangeUserButtonViewModelCallback implements ButtonViewModelCallback {

		@Override
		public void onClick() {

			asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

				@Override
				public Void runBackground() throws ServiceException {
					LoginContextHolder loginContextHolder = loginContextService.getLoginContextHolder();
					auditLogLocalStorageService.auditLogLocalEventFromLogin(AuditLogLocalStorageService.LocalEventType.forceLogoutNewUser, loginContextHolder.practitionerId, loginContextHolder.practitionerRole, loginContextHolder.practitionerOrganization);
					return null;
				}

				@Override
				public void onSuccess(Void ignore) {
					logoutAction.execute();
				}

				@Override
				public boolean onFailure(ServiceException e) {
					return logFailedScreenlockOperationAndExit("Could not logout client from screenlock.", e);
				}
			});
		}
	}

	/**
	 * Implements unlock button click listener which unlocks client
	 */
	private final class UnlockButtonViewModelCallback implements ButtonViewModelCallback {

		@Override
		public void onClick() {

			// A blank pincode never reaches the service and uses no guess.
			if (!StringUtils.isNotBlank(pincodeViewModel.getValue())) {
				return;
			}

			asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<ScreenlockModel>(dialogService.busyLock()) {

				@Override
				public ScreenlockModel runBackground() throws ServiceException {
					// The current pincode is copied into the stored model before it is sent for
					// checking.
					return screenlockService.unlockDevice(viewModelToModel(model));
				}

				@Override
				public void onSuccess(ScreenlockModel model) {
					unlock(model);
				}
			});
		}
	}

	/**
	 * Implementation og pin code validator
	 */
	private final class InvalidPincodeValidator implements ValueViewModelValidator<String> {

		/** Resource manager */
		private final ResourceManager resourceManager;

		/**
		 * Constructor for InvalidPincodeValidator
		 * @param resourceManager Resource manager
		 */
		public InvalidPincodeValidator(ResourceManager resourceManager) {
			this.resourceManager = resourceManager;
		}

		@Override
		public String getErrorText() {
			// The resource is formatted with the remaining guess count, so it must be set first by
			// modelToViewModel.
			return resourceManager.getResource("screenlock_invalid_pincode", numberOfGuessesRemaining.getValue());
		}

		@Override
		public boolean isValid(String value) {
			// Dereferences the stored model, so it must not run before a model has been loaded.
			if (value != null && ScreenlockViewModel.this.model.getGuessResponce() == PincodeGuessResponce.VALID) {
				validationViewModel.setInvisible();
			}
			else {
				validationViewModel.setValueAndChangeVisibility(getErrorText());
			}

			return true;
		}
	}

	/**
	 * Log failure and exit program
	 * 
	 * @param errorMessage error message to log
	 * @param e  exception
	 * @return true
	 */
	private boolean logFailedScreenlockOperationAndExit(String errorMessage, ServiceException e) {
		// The process ends on any failure to lock, unlock or log out, so the screenlock is never
		// left half done.
		logger.logError(errorMessage, e);
		System.exit(-1);
		return true;
	}
}
