/*
 * Switches the app to another citizen in two background stages. The first stage turns a citizen
 * reference into a CuraCitizen, using the embedded resource or else a lookup by id. The second
 * stage checks consent and local sync state, synchronizes the citizen to the device when needed,
 * then sets the citizen context and navigates. A static flag lets one second stage run at a time
 * across all instances. The flag is taken when that stage starts and released in both of its
 * callbacks. Connection errors and pending-sync errors become error dialogs, and a consent block
 * shows its own error.
 */
package com.privivio.cura.client.core.navigation;

import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.server.exceptions.ResourceNotFoundException;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.concurrency.CuraProgressWithFeedbackAsyncTask;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.exceptions.CannotShowCitizenWhenWaitingForSyncException;
import com.privivio.cura.client.core.service.exceptions.ServerConnectionException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.negativeconsentagainstuser.NegativeConsentAgainstUserJournalBlock;
import com.privivio.cura.client.core.service.fhir.BackgroundCitizenSynchronizationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FSKSynchronizationService;
import com.privivio.cura.client.core.service.fhir.LastCitizensInContextService;
import com.privivio.cura.client.core.service.fhir.consent.NegativeConsentAgainstUserService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ProgressDialogProgressUpdate;
import com.privivio.cura.services.api.configuration.user.LastCitizenInContextDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CitizenSwitcherService {

	private final AsyncExecutor asyncExecutor;
	private final CitizenContext citizenContext;
	private final CitizenService citizenService;
	private final LastCitizensInContextService lastCitizensService;
	private final CuraLogger curaLogger;
	private final NegativeConsentAgainstUserService negativeConsentAgainstUserService;
	private final DialogService dialogService;
	private final FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService;
	private final UserContext userContext;
	private final NavigationService navigationService;
	private final ResourceManager resourceManager;
	private final SynchronizedCitizensDBService synchronizedCitizensDBService;
	private final BackgroundCitizenSynchronizationService citizenSynchronizationService;
	private final FSKSynchronizationService fskSynchronizationService;
	/**
	 * Static, so it is shared by every instance. A switch that arrives while it is true is dropped
	 * with a warning, not queued. It is taken only when the second stage starts, so two
	 * first-stage lookups can run together and the later one to finish is dropped.
	 */
	private static final AtomicBoolean locked = new AtomicBoolean(false);
	private final static Logger logger = LoggerFactory.getLogger(CitizenSwitcherService.class);

	@Inject
	public CitizenSwitcherService(
			AsyncExecutor asyncExecutor,
			CitizenContext citizenContext,
			CitizenService citizenService,
			LastCitizensInContextService lastCitizensService,
			CuraLogger curaLogger,
			UserContext userContext,
			NegativeConsentAgainstUserService negativeConsentAgainstUserService,
			DialogService dialogService,
			FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService,
			NavigationService navigationService,
			ResourceManager resourceManager,
			SynchronizedCitizensDBService synchronizedCitizensDBService,
			BackgroundCitizenSynchronizationService citizenSynchronizationService,
			FSKSynchronizationService fskSynchronizationService
	) {

		this.asyncExecutor = asyncExecutor;
		this.citizenContext = citizenContext;
		this.citizenService = citizenService;
		this.lastCitizensService = lastCitizensService;
		this.curaLogger = curaLogger;
		this.userContext = userContext;
		this.negativeConsentAgainstUserService = negativeConsentAgainstUserService;
		this.dialogService = dialogService;
		this.fhirSynchronizeToDeviceService = fhirSynchronizeToDeviceService;
		this.navigationService = navigationService;
		this.resourceManager = resourceManager;
		this.synchronizedCitizensDBService = synchronizedCitizensDBService;
		this.citizenSynchronizationService = citizenSynchronizationService;
		this.fskSynchronizationService = fskSynchronizationService;
	}

	/**
	 * Set only by the overload that takes a PerfToken. Either callback of the sync task ends the
	 * measurement and sets it back to null.
	 */
	private PerfToken perfToken;

	public void switchToDifferentCitizen(Reference<CuraCitizen> citizenReference) {
		// The default destination is the citizen context view, with no navigation parameter and no
		// follow-up target.
		switchToDifferentCitizen(citizenReference, new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT));
	}

	/**
	 * @param citizenReference The citizen reference
	 * @param shouldClosePreviousViewModelAfterSwitch - should the calling ViewModel be closed after switching (to return to Citizen Context view)
	 */
	public void switchToDifferentCitizen(Reference<CuraCitizen> citizenReference, boolean shouldClosePreviousViewModelAfterSwitch ) {
		// Passes no navigation parameter and no on-success target; the only option this overload
		// adds is closing the caller after the switch.
		syncCitizenAndSwitch(citizenReference, new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT), null, shouldClosePreviousViewModelAfterSwitch, null, null);
	}

	public void switchToDifferentCitizen(Reference<CuraCitizen> citizenReference, Class<? extends PageViewModel> tab) {
		// The target carries the tab to open inside the citizen context view.
		switchToDifferentCitizen(citizenReference, new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT,tab));
	}
	
	public void switchToDifferentCitizen(Reference<CuraCitizen> citizenReference, PerfToken perfToken, boolean shouldClosePreviousViewModelAfterSwitch) {
		// Stored before the lookup starts, so the measurement covers the lookup, the sync and the
		// navigation request.
		this.perfToken = perfToken;
		syncCitizenAndSwitch(citizenReference, new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT), null, shouldClosePreviousViewModelAfterSwitch, null, null);
	}

	public void switchToDifferentCitizen(Reference<CuraCitizen> citizenReference, NavigationTarget navigationTarget) {
		switchToDifferentCitizen(citizenReference, navigationTarget, null);
	}

	public void switchToDifferentCitizen(final Reference<CuraCitizen> citizenReference, final NavigationTarget navigationTarget, final NavigationParameter navigationParameter) {
		syncCitizenAndSwitch(citizenReference, navigationTarget, navigationParameter, false, null, null);
	}

	public void switchToDifferentCitizen(final Reference<CuraCitizen> citizenReference, final NavigationTarget navigationTarget,
										 final NavigationParameter navigationParameter, final NavigationTarget navigationTargetOnSuccess, final NavigationParameter navigationParameterOnSuccess) {
		// Fullest public overload: after the main navigation, navigationTargetOnSuccess is opened
		// with its own parameter.
		syncCitizenAndSwitch(citizenReference, navigationTarget, navigationParameter, false, navigationTargetOnSuccess, navigationParameterOnSuccess);
	}

	private void syncCitizenAndSwitch(final Reference<CuraCitizen> citizenReference, final NavigationTarget navigationTarget, final NavigationParameter navigationParameter,
									  final boolean shouldClosePreviousViewModelAfterSwitch, final NavigationTarget navigationTargetOnSuccess, final NavigationParameter navigationParameterOnSuccess) {

		// First stage: this only resolves the citizen, behind the dialog service's busy lock, and
		// does not touch the static flag.
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<CuraCitizen>(dialogService.busyLock()) {
			@Override
			public CuraCitizen runBackground() throws ServiceException {

				// Using the resource already held in the reference saves a service call.
				CuraCitizen curaCitizen = citizenReference.getResource(CuraCitizen.class);
				if(curaCitizen == null){
					curaCitizen = citizenService.findCitizenById(citizenReference.getId());
				}
				// If both the embedded resource and the lookup give null, an exception is thrown,
				// so onSuccess never receives null.
				if(curaCitizen == null){
					throw new ResourceNotFoundException("Citizen with " + citizenReference + " is not found");
				}

				return curaCitizen;
			}

			@Override
			public void onSuccess(CuraCitizen curaCitizen) {

				// The CuraCitizen argument picks the second-stage overload.
				syncCitizenAndSwitch(curaCitizen, navigationTarget, navigationParameter, shouldClosePreviousViewModelAfterSwitch, navigationTargetOnSuccess, navigationParameterOnSuccess);
			}

			@Override
			public boolean onFailure(ServiceException se) {
				// This failure comes before the flag is taken, so there is nothing to release.
				return handleCitizenSwitchFailure(se, citizenReference.getId());
			}
		});
	}

	private void syncCitizenAndSwitch(final CuraCitizen curaCitizen, final NavigationTarget navigationTarget, final NavigationParameter navigationParameter,
									  final boolean shouldClosePreviousViewModelAfterSwitch, final NavigationTarget navigationTargetOnSuccess, final NavigationParameter navigationParameterOnSuccess) {
		// Only one caller can flip the flag from false to true. Every other caller logs the stack
		// through the Called from exception and returns without navigating or running any
		// callback.
		if (!locked.compareAndSet(false, true)) {
			logger.warn("Trying to change to different citizen while already changing citizen : " + curaCitizen.getId().getIdPart(), new Exception("Called from") );
			return;
		}

		logger.info("Changing to different citizen : " + curaCitizen.getId().getIdPart());

		// Needs a mutable holder because the anonymous task can capture only final locals. It is
		// written in the background step and read later in onSuccess.
		final AtomicBoolean isSynchronized = new AtomicBoolean(false);

		asyncExecutor.executeAsyncTask(new CuraProgressWithFeedbackAsyncTask<CuraCitizen>(CitizenSwitcherService.class,
				curaCitizen.getId().getIdPart(), dialogService.busyLock()) {

			@Override
			public CuraCitizen runBackgroundWithInformation(ProgressDialogProgressUpdate progressDialogProgressUpdate)
					throws ServiceException {

				// Consent is checked before any sync work, so a blocked user is stopped before
				// data is fetched. onFailure shows this exception in its own dialog.
				if(negativeConsentAgainstUserService.hasNegativeConsentAgainstGivenUser(curaCitizen.getReference(), userContext.getPractitionerReference())) {

					throw new NegativeConsentAgainstUserJournalBlock(
							curaCitizen.getReference().getId().getIdPart(),
							userContext.getPractitionerReference().getId().getIdPart()
					);
				}

				// Example: a citizen already marked as synchronized returns here unchanged. Device
				// sync is skipped, and the FSK sync in onSuccess is skipped as well.
				isSynchronized.set(synchronizedCitizensDBService.isCitizenMarkedAsSynchronized(curaCitizen.getReference()));

				if (isSynchronized.get()) {

					return curaCitizen;
				}

				// A citizen queued for background sync cannot be opened yet; this exception maps
				// to the waiting-for-sync dialog.
				if (citizenSynchronizationService.isCitizenWaiting(curaCitizen.getReference())) {

					throw new CannotShowCitizenWhenWaitingForSyncException("Cannot show citizen " + curaCitizen.getId(), null);
				}

				curaLogger.logInfoWithArgs("Synchronizing citizen {0} to navigate to them.", curaCitizen.getId());

				// onSuccess stores the citizen returned here in the recent-citizens list, while
				// the context and navigation use the citizen that was passed in.
				return fhirSynchronizeToDeviceService.findAndSynchronizeCitizen(curaCitizen.getIdentifier(), progressDialogProgressUpdate);
			}

			@Override
			public void onSuccess(CuraCitizen runOutput) {
				// The measurement is marked successful and ended, then cleared so a later switch
				// cannot end it again.
				if (perfToken != null) {
					perfToken.setSuccess();
					curaLogger.endPerfMeasurement(perfToken);
					perfToken = null;
				}

				// This starts its own async task and does not wait for it, so navigation goes
				// ahead without waiting for the recent-citizens list to update.
				addCitizenToLastCitizensInContext(runOutput);

				switchToOfflineCitizen(curaCitizen, navigationTarget, navigationParameter, shouldClosePreviousViewModelAfterSwitch, navigationTargetOnSuccess, navigationParameterOnSuccess);

				// Only a citizen synchronized in this switch gets its FSK data synced, as a
				// one-element set of its id part.
				if(!isSynchronized.get()){

					fskSynchronizationService.syncFSKDataInBackground(Collections.singleton(curaCitizen.getId().getIdPart()));
				}

				// Released only after navigation has been requested, so a new switch cannot start
				// partway through this one.
				locked.set(false);
			}

			@Override
			public boolean onFailure(ServiceException se) {
				// Ended without setSuccess, so the measurement is recorded as not successful.
				if (perfToken != null) {
					curaLogger.endPerfMeasurement(perfToken);
					perfToken = null;
				}

				// Released before any dialog is shown, so the user can start another switch at
				// once.
				locked.set(false);

				// A consent block is shown here and returns true. Any other exception goes to the
				// shared handler, which returns true only for the cases it shows a dialog for.
				if(se instanceof NegativeConsentAgainstUserJournalBlock){
					dialogService.showErrorWhenOnUIThreadWithoutFinishingActivity(se);
					return true;
				} else {

					return handleCitizenSwitchFailure(se, curaCitizen.getId());
				}
			}
		});
	}

	/**
	 * Records the citizen in the practitioner's recent-citizens setting on its own async task;
	 * update failures are logged and not shown to the user.
	 */
	private void addCitizenToLastCitizensInContext(CuraCitizen curaCitizen) {
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
			@Override
			public Void runBackground() {
				String citizenIdentifier = citizenContext.getIdentifierString(new Citizen(curaCitizen));

				// Takes the given and family names from the first name entry, so the citizen must
				// have at least one name. The entry is stamped with the current time.
				final LastCitizenInContextDTO lastCitizenInContextDTO = new LastCitizenInContextDTO(curaCitizen.getId().getIdPart(), citizenIdentifier, curaCitizen.getNames().get(0).getGiven(), curaCitizen.getNames().get(0).getFamily(), new Date());
				try {
					lastCitizensService.updateLastCitizensInContext(lastCitizenInContextDTO);
				} catch (ServiceException e) {
					// The log line includes the practitioner id and the citizen id, to trace which
					// setting update failed.
					curaLogger.logError("Unable to update LAST_CITIZENS_IN_CONTEXT setting for practitioner ( " +
							userContext.getPractitionerReference().getId().getIdPart() + " ) with the given citizen ( " + lastCitizenInContextDTO.citizenId + " )", e);
				}
				return null;
			}
		});
	}

	/**
	 * Logs the attempt, then returns true after showing an error dialog for a lost connection or a
	 * pending sync. Both dialogs use the same header. Any other exception returns false and is
	 * left to the task.
	 */
	private boolean handleCitizenSwitchFailure(ServiceException se, IdDt curaCitizenIdentifier) {
		curaLogger.logInfoWithArgs("Failed attempt to navigate to citizen {0}", curaCitizenIdentifier);

		if (se instanceof ServerConnectionException) {
			dialogService.showError(resourceManager.getResource("citizen_cannot_be_loaded_without_connection_message"),
					resourceManager.getResource("citizen_cannot_be_loaded_header"));
			return true;
		} else if (se instanceof CannotShowCitizenWhenWaitingForSyncException) {
			dialogService.showError(resourceManager.getResource("citizen_is_waiting_for_sync_message"),
					resourceManager.getResource("citizen_cannot_be_loaded_header"));
			return true;
		} else {
			return false;
		}
	}

	private void switchToOfflineCitizen(CuraCitizen curaCitizen, NavigationTarget navigationTarget, NavigationParameter navigationParameter,
										boolean shouldClosePreviousViewModelAfterSwitch, NavigationTarget navigationTargetOnSuccess, NavigationParameter navigationParameterOnSuccess) {
		// The context is set before navigating, so the target view opens with the new citizen.
		citizenContext.setDataAfterSwitchingToDifferentCitizen(curaCitizen);
		navigationService.navigate(navigationTarget, navigationParameter);
		// The close comes after the navigate call, so it closes the view model on top at that
		// moment, and then any on-success target is opened.
		if( shouldClosePreviousViewModelAfterSwitch ) {
			navigationService.closeNoSave();
		}
		if(navigationTargetOnSuccess != null) {
			navigationService.navigate(navigationTargetOnSuccess, navigationParameterOnSuccess);
		}
	}

}
