/*
 * Drives login through asynchronous tasks run by the AsyncExecutor, each holding the dialog
 * service's busy lock while its background part runs. The practitioner path reads the stored
 * pincode hash, starts a login performance measurement, checks that the login organization can be
 * read offline and subscribes to pull-notification topics. Its result then either opens the
 * change-pincode dialog or goes to the home screen. The role-picker path authorizes first and then
 * chains into the practitioner path, while finishLogin stores a pincode hash before reaching the
 * same home-screen step, which starts the token-expiry timer and periodic pulls.
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.concurrency.CuraProgressWithFeedbackAsyncTask;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.security.HashedPincode;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.LoginPickerInfo;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.CoreValuesUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ProgressDialogProgressUpdate;
import com.privivio.cura.client.core.util.security.LoginTokenExpirationNotificationService;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import javax.inject.Inject;

/**
 * Provides logic for the login commands. Login consists of two steps:
 * A) Submitting the practitioner (the <code>doLogin</code>-method).
 * 1) The user's hashed pincode is fetched
 * 2) The login organization is checked to exist in the device database
 * 3) Notification topics are subscribed to
 * 4) Either the pincode dialog is shown or the user proceeds to the home screen
 * B) Setting the hashed pincode (the <code>finishLogin</code>-method).
 * 1) The login info and pincode hash are stored in the LoginContextService
 * 2) Navigating to the home screen for the logged in practitioner
 */
public class LoginAction {

	/**
	 * Static, so one measurement is shared by every LoginAction instance; doLogin's background
	 * step sets it, and it is cleared either by endLoginPerfMeasurementSuccess or when that step
	 * fails, so a second login started before either happens replaces the token.
	 */
	private static PerfToken loginPerfToken;

	private final AsyncExecutor asyncExecutor;
	private final DialogService dialogService;
	private final PincodeDialogService pincodeDialogService;
	private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
	private final DeviceConfigurationProvider deviceConfigurationProvider;
	private final LoginHierarchyService loginHierarchyService;
	private final LoginService loginService;
	private final NavigationService navigationService;
	private final UserContext userContext;
	private final CuraPerformanceLogger curaLogger;
	private final LoginTokenExpirationNotificationService loginTokenExpirationNotificationService;
	private final LoginContextService loginContextService;
	private final PullNotificationService pullNotificationService;

	/**
	 * The constructor only stores the injected collaborators; nothing runs until doLogin or
	 * finishLogin is called.
	 */
	@Inject
	public LoginAction(AsyncExecutor asyncExecutor, DialogService dialogService, PincodeDialogService pincodeDialogService,
					   FHIRServiceOfflineWrapper fhirServiceOfflineWrapper, DeviceConfigurationProvider deviceConfigurationProvider,
					   LoginHierarchyService loginHierarchyService, LoginService loginService, NavigationService navigationService,
					   UserContext userContext, CuraPerformanceLogger curaLogger,
					   LoginTokenExpirationNotificationService loginTokenExpirationNotificationService,
					   LoginContextService loginContextService, PullNotificationService pullNotificationService) {
		this.asyncExecutor = asyncExecutor;
		this.dialogService = dialogService;
		this.pincodeDialogService = pincodeDialogService;
		this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
		this.deviceConfigurationProvider = deviceConfigurationProvider;
		this.loginHierarchyService = loginHierarchyService;
		this.loginService = loginService;
		this.navigationService = navigationService;
		this.userContext = userContext;
		this.curaLogger = curaLogger;
		this.loginTokenExpirationNotificationService = loginTokenExpirationNotificationService;
		this.loginContextService = loginContextService;
		this.pullNotificationService = pullNotificationService;
	}

	/**
	 * userContext must already hold the login organization and the practitioner reference, because
	 * selfCheck and the topic subscriptions read both; the returned hash decides in onSuccess
	 * whether the user must set a pincode.
	 */
	public void doLogin(final Practitioner practitioner) {
		CuraProgressWithFeedbackAsyncTask<HashedPincode> task = new CuraProgressWithFeedbackAsyncTask<HashedPincode>(LoginAction.class, dialogService.busyLock()) {

			@Override
			public HashedPincode runBackgroundWithInformation(ProgressDialogProgressUpdate progressUpdate) throws ServiceException {
				HashedPincode userHashedPincode = loginService.getUserHashedPincode(practitioner.getReference());
				if (userHashedPincode != null) {
					// A no-pincode hash is only accepted when the device allows login without pincode
					if (!deviceConfigurationProvider.getManagedConfiguration().isNoPincodeLogin() && HashedPincode.isNoPincodeHash(userHashedPincode)) {
						// Clearing the hash makes onSuccess treat the user as having no pincode,
						// so when no-pincode login is disabled, a user holding only the no-pincode
						// hash is sent to the change-pincode dialog.
						userHashedPincode = null;
					}
				}

				// The measurement starts only after the hash lookup, so that lookup is not timed,
				// and a failure there leaves no token to end.
				loginPerfToken = curaLogger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(getLoginPerfKey())
						.auditLog(true)
						.measureUiThreadBusy(true)
						.measureOfflineSearch(true)
						.measureParseResources(true)
						.measureSaveResources(true)
						.measureGarbageCollection(true));

				try {
					selfCheck();

					// Subscribe to the common information topic
					pullNotificationService.subscribeToTopic("cura_information");
					// Subscribe to the practitioner's own topic
					pullNotificationService.subscribeToTopic(userContext.getPractitionerReference().getId().getIdPart());
					// Subscribe also to the relevant organizations
					for (CuraOrganization organization : loginHierarchyService.getRelevantOrganizationHierarchy()) {
						// Each relevant organization's id part becomes its own topic, alongside
						// the fixed information topic and the practitioner's id part.
						pullNotificationService.subscribeToTopic(organization.getId().getIdPart());
					}

					return userHashedPincode;
				} catch (Exception e) {
					// On any failure the measurement ends without setSuccess and the shared token
					// is cleared, so a later success call cannot close a stale token; the
					// exception is then rethrown unchanged.
					if (loginPerfToken != null) {
						curaLogger.endPerfMeasurement(loginPerfToken);
						loginPerfToken = null;
					}
					throw e;
				}
			}

			/**
			 * Checks that the login organization exists in the device database
			 */
			private void selfCheck() throws ServiceException {
				Reference organizationId = userContext.getLoginOrganization();
				// The organization is read through the offline wrapper, so this confirms the
				// device database already has it, not that the server does.
				CuraOrganization curaOrganization = fhirServiceOfflineWrapper.readWithId(CuraOrganization.class, organizationId.getId());
				if (curaOrganization == null) {
					// Unchecked, so it leaves runBackgroundWithInformation through the catch above
					// like any other failure and ends the perf measurement there.
					throw new IllegalStateException(
							"Could not read login organization from device database although it should be synchronized right after login. "
									+ "Id: " + organizationId.getId()
									+ ", stripped id: " + FHIRResourceHelper.getIdAsString(organizationId.getId())
									+ ", name: " + organizationId.getDisplay());
				}
			}

			@Override
			public void onSuccess(HashedPincode usersHashedPincode) {
				// A null hash means no usable pincode: either none was stored or a no-pincode hash
				// was rejected above.
				if (usersHashedPincode == null) {
					pincodeDialogService.showDialogForChangePincode();
				} else {
					proceedToUserContextAfterSuccessfulLogin();
				}
			}
		};
		asyncExecutor.executeAsyncTask(task);
	}

	/**
	 * Login with the role and organization chosen in the login pickers: that choice is authorized
	 * first, then the login goes on as for the practitioner of an online login.
	 */
	public void doLogin(final CuraPractitioner.PractitionerRole role, final LoginPickerInfo loginPickerInfo) {
		// The role is set on the flow info before the task starts, so authorize in the background
		// sees the chosen role.
		loginPickerInfo.getLoginFlowInfo().setChosenRole(role);
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

			@Override
			public Void runBackground() throws ServiceException {
				// Only when authorize returns without throwing does onSuccess start the
				// practitioner login as a second async task, so the two busy-lock tasks run one
				// after the other rather than nested.
				loginService.authorize(loginPickerInfo, true);
				return null;
			}

			@Override
			public void onSuccess(Void aVoid) {
				doLogin(loginPickerInfo.getLoginFlowInfo().getPractitioner());
			}
		});
	}

	/**
	 * Calling this when no measurement is open, or a second time, does nothing because of the null
	 * check.
	 */
	public static void endLoginPerfMeasurementSuccess(CuraPerformanceLogger curaLogger) {
		if (loginPerfToken != null) {
			loginPerfToken.setSuccess();
			curaLogger.endPerfMeasurement(loginPerfToken);
			loginPerfToken = null;
		}
	}

	private PerfKey getLoginPerfKey() {
		// The measurement is filed under LOGIN_CARE when isCare is true, otherwise under
		// LOGIN_DEPOT.
		if (CoreValuesUtil.isCare()) {
			return CommonPerfKey.LOGIN_CARE;
		} else {
			return CommonPerfKey.LOGIN_DEPOT;
		}
	}

	/**
	 * Finish the login process
	 */
	public void finishLogin(final HashedPincode pinCodeHash) {
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

			@Override
			public Void runBackground() throws ServiceException {
				// The current login info is stored again unchanged together with the new hash, so
				// only the pincode hash changes in the login context.
				loginContextService.setLoginInfo(loginContextService.getLoginInfo(), pinCodeHash);
				return null;
			}

			@Override
			public void onSuccess(Void aVoid) {
				// Runs only after the store succeeded; if storing throws, the home screen is not
				// reached.
				proceedToUserContextAfterSuccessfulLogin();
			}
		});
	}

	/**
	 * Proceed to the UserContext-dependent part after successful login
	 */
	private void proceedToUserContextAfterSuccessfulLogin() {
		// Both doLogin's onSuccess and finishLogin end here, so the expiry timer and periodic
		// pulls start before navigation on each completed login through either path.
		loginTokenExpirationNotificationService.setupLoginTokenExpirationTimer();
		pullNotificationService.getUpdatesPeriodicallyUntilLogout();
		NavigationNameValue homeScreen = CoreValuesUtil.getHomeScreen();
		navigationService.navigateTo(homeScreen);
	}
}
