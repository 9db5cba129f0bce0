/*
 * Drives the login screen: it starts app-configuration checks and a browser-based online login,
 * handles the returned token, and offers an offline pincode login with a limited, persisted number
 * of attempts. The buttons and entry methods submit background tasks to the async executor, and
 * each task's success or failure callback updates dialogs, navigation or the shared enablement
 * model. A single enablementViewModel is switched off while a step runs and back on when it ends
 * or fails. The remaining pincode guesses live in a widget value and in an app preference, so the
 * count survives restarts until a successful login clears it. Event-bus registration happens in
 * the constructor and is undone by unregister.
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.component.offline.OfflineIssueIconViewModel;
import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.concurrency.CuraProgressWithFeedbackAsyncTask;
import com.privivio.cura.client.core.concurrency.NonBlockingCuraAsyncTask;
import com.privivio.cura.client.core.configuration.AppConfigurationChangedEvent;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.configuration.ManagedConfiguration;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.notifications.NotificationService;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServerNotAvailableException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceNoConnectionException;
import com.privivio.cura.client.core.service.exceptions.ServiceSecurityException;
import com.privivio.cura.client.core.service.exceptions.ServiceUnsynchronizedDataExists;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.BackgroundCitizenSynchronizationService;
import com.privivio.cura.client.core.service.security.AppConfiguration;
import com.privivio.cura.client.core.service.security.LoginInfo;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.security.app.LoginContextHolder;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.util.CoreValuesUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ProgressDialogProgressUpdate;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.offline.OfflineIconPropertyChangeListeners;
import com.privivio.cura.client.core.util.security.LoginTokenExpirationNotificationService;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ObjectValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.services.api.security.JwtTokenExpiryUtil;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.greenrobot.eventbus.Subscribe;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginViewModel implements CuraBusUser {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(LoginViewModel.class);
	/**
	 * App preference that holds the remaining pincode guesses as a decimal string; a null value
	 * means the default of five applies on the next construction.
	 */
	private static final String PINCODE_ATTEMPTS_KEY = "pincode_attempts";

	/**
	 * Shared enable/disable switch for the login controls; the online button uses it directly, and
	 * most login steps turn it off while they run and back on when they finish or fail.
	 */
	private final VisibilityAndEnablementViewModel enablementViewModel = new VisibilityAndEnablementViewModel(
			VisibilityAndEnablement.VISIBLE_AND_ENABLED);

	/**
	 * In-memory count of pincode guesses left, loaded from PINCODE_ATTEMPTS_KEY in the constructor
	 * and lowered on each security failure in offlineLogin.
	 */
	private final IntegerValueWidgetViewModel numberOfGuessesRemaining = new IntegerValueWidgetViewModel();

	private final ValueViewModel<AppConfiguration> appConfigurationHolder = new ObjectValueViewModel<>();

	/**
	 * Handle of the server-picker dialog that is currently open, kept so that a new picker first
	 * dismisses the old one.
	 */
	private DialogService.DialogHandle dialogHandle;

	private final ButtonViewModel loginOnlineModel, loginOfflineModel;

	private final OfflineIssueIconViewModel offlineIssueIconViewModel;

	private OfflineIconPropertyChangeListeners offlineIconPropertyChangeListeners;

	private final CuraPerformanceLogger curaPerformanceLogger;
	private final AlertService alertService;
	private final DeviceConfigurationProvider deviceConfigurationProvider;
	private final CuraBus curaBus;
	private final ConfigurationService configurationService;
	private final NotificationService notificationService;
	private final ResourceManager resourceManager;
	private final PincodeDialogService pincodeDialogService;
	private final LoginTokenExpirationNotificationService loginTokenExpirationNotificationService;
	private final LoginContextService loginContextService;
	private final AuditLogLocalStorageService auditLogLocalStorageService;
	private final PullNotificationService pullNotificationService;
	private final SecurityService securityService;
	private final LoginAction loginAction;
	private final LoginService loginService;
	private final NavigationService navigationService;
	private final DialogService dialogService;
	private final AsyncExecutor asyncExecutor;
	private final BackgroundCitizenSynchronizationService backgroundCitizenSynchronizationService;
	/**
	 * Receives the OpenID Connect endpoints once the app configuration has passed its checks;
	 * setting a value here is how continueLogin hands them to listeners of
	 * getWebBrowserOpenListener.
	 */
	private final ValueViewModel<OpenIdConnectParameters> webBrowserOpenListener = new ObjectValueViewModel<>();

	@Inject
	public LoginViewModel(
			CuraPerformanceLogger curaPerformanceLogger,
			AlertService alertService,
			AsyncExecutor asyncExecutor,
			BackgroundCitizenSynchronizationService backgroundCitizenSynchronizationService,
			ConfigurationService configurationService, CuraBus curaBus,
			DeviceConfigurationProvider deviceConfigurationProvider,
			DialogService dialogService, LoginService loginService,
			NavigationService navigationService,
			OfflineIssueIconViewModel offlineIssueIconViewModel,
			NotificationService notificationService,
			ResourceManager resourceManager,
			PincodeDialogService pincodeDialogService,
			LoginTokenExpirationNotificationService loginTokenExpirationNotificationService,
			LoginContextService loginContextService,
			AuditLogLocalStorageService auditLogLocalStorageService,
			PullNotificationService pullNotificationService,
			SecurityService securityService, LoginAction loginAction) {
		this.curaPerformanceLogger = curaPerformanceLogger;
		this.alertService = alertService;
		this.deviceConfigurationProvider = deviceConfigurationProvider;
		this.curaBus = curaBus;
		this.configurationService = configurationService;
		this.notificationService = notificationService;
		this.resourceManager = resourceManager;
		this.pincodeDialogService = pincodeDialogService;
		this.loginTokenExpirationNotificationService = loginTokenExpirationNotificationService;
		this.loginContextService = loginContextService;
		this.auditLogLocalStorageService = auditLogLocalStorageService;
		this.pullNotificationService = pullNotificationService;
		this.securityService = securityService;
		this.loginAction = loginAction;
		// Subscribes this instance to the bus so that serverChanged receives
		// AppConfigurationChangedEvent; unregister removes the subscription.
		this.curaBus.registerReceiver(this);
		this.loginService = loginService;
		this.navigationService = navigationService;
		this.dialogService = dialogService;
		this.asyncExecutor = asyncExecutor;
		this.backgroundCitizenSynchronizationService = backgroundCitizenSynchronizationService;
		this.offlineIssueIconViewModel = offlineIssueIconViewModel;
		this.loginOnlineModel = new ButtonViewModel(
				() -> {
					// A new task object is built on every click, so its runWithoutValidation flag
					// always starts out false.
					asyncExecutor
							.executeAsyncTask(new AppLoginButtonAsyncTask(
									deviceConfigurationProvider, dialogService,
									loginContextService, loginService,
									auditLogLocalStorageService));
				}, enablementViewModel);

		// Unlike the online button, the pincode button gets its own visibility model, built with
		// the shared enablementViewModel as its second argument.
		this.loginOfflineModel = new ButtonViewModel(
				new LoginOfflineButtonCallback(),
				new VisibilityAndEnablementViewModel(
						VisibilityAndEnablement.VISIBLE_AND_ENABLED,
						enablementViewModel));

		// A missing preference gives 5 attempts; a stored value must be a decimal integer string,
		// as Integer.parseInt requires. For example, a stored "2" yields 2.
		final int numberOfAttempts = Optional
				.ofNullable(deviceConfigurationProvider
						.getAppPreference(PINCODE_ATTEMPTS_KEY))
				.map(s -> Integer.parseInt(s)).orElse(5);

		this.numberOfGuessesRemaining.setValue(numberOfAttempts);
		// With zero or fewer attempts left, the pincode button stays visible but cannot be
		// pressed.
		if (numberOfAttempts < 1) {
			this.loginOfflineModel.setVisibleAndDisabled();
		}
	}

	/**
	 * Signs out through the login context service first, then logs out of the security service.
	 */
	public void signOutKeycloak() {
		loginContextService.signOutKeycloak();
		securityService.logout();
	}

	public ButtonViewModel getLoginOnlineModel() {
		return loginOnlineModel;
	}

	public ButtonViewModel getPincodeLoginModel() {
		return loginOfflineModel;
	}

	public void clearDownloadQueue() {
		backgroundCitizenSynchronizationService.clearSynchronizationQueue();
	}

	public OfflineIssueIconViewModel getNetworkConnectivityProblemIconViewModel() {
		return offlineIssueIconViewModel;
	}

	/**
	 * Undoes the bus registration made in the constructor and detaches the listeners most recently
	 * passed to setOfflineIconPropertyChangeListeners.
	 */
	@Override
	public void unregister() {
		curaBus.unregisterReceiver(this);
		offlineIssueIconViewModel
				.unregisterPropertyChangeListeners(offlineIconPropertyChangeListeners);

	}

	public void setOfflineIconPropertyChangeListeners(
			OfflineIconPropertyChangeListeners offlineIconPropertyChangeListeners) {
		this.offlineIconPropertyChangeListeners = offlineIconPropertyChangeListeners;

	}

	/**
	 * Re-enables the login controls so the user can try again; an alert is shown only when the
	 * error text is not blank.
	 */
	public void handleWebLoginError(String error) {
		enablementViewModel.setVisibleAndEnabled();
		if (StringUtils.isNotBlank(error)) {
			alertService.showMessage(error);
		}
	}

	/**
	 * Initialization of the login model is deferred until the user closes the crash dialog.
	 */
	public void handleCrashReport(String crashReport) {
		dialogService.showInformation(crashReport, resourceManager
				.getResource("crash_dialog_title"), resourceManager
				.getResource("close_imperative"), e -> {
			initializeLoginModel();
		});
	}

	/**
	 * As with the crash report, initializeLoginModel runs only after the expired-login dialog is
	 * closed.
	 */
	public void handleWasRestartedDueToExpiredLogin() {
		dialogService.showInformation(resourceManager
				.getResource("expired_login_details"), resourceManager
				.getResource("expired_login_title"), resourceManager
				.getResource("close_imperative"), e -> {
			initializeLoginModel();
		});
	}

	public ValueViewModel<OpenIdConnectParameters> getWebBrowserOpenListener() {
		return webBrowserOpenListener;
	}

	@Subscribe
	public void serverChanged(AppConfigurationChangedEvent changed) {
		handleServerUrlConfiguration();
	}

	/**
	 * The unsynchronized-data check runs in the background without blocking; its failures are only
	 * logged. Login is enabled right away, without waiting for that check.
	 */
	public void initializeLoginModel() {
		asyncExecutor.executeAsyncTask(new NonBlockingCuraAsyncTask<Void>() {
			@Override
			public Void runBackground() throws ServiceException {
				notificationService.sendEventIfUnsynchronizedDataExists();
				return null;
			}

			@Override
			public void onFailure(ServiceException e) {
				LOGGER.error("Could not initialize offline status", e);
			}
		});
		enablementViewModel.setVisibleAndEnabled();
		// The server picker is opened only when no server base is configured yet.
		if (!StringUtils.isNotBlank(configurationService.getServerBase())) {
			handleServerUrlConfiguration();
		}
	}

	/**
	 * Picks the server root from the managed configuration in this order: a user choice from a
	 * list, then a single fixed URL. If neither is available, it throws IllegalStateException. In
	 * the list case, login stays disabled until a server is chosen.
	 */
	private void handleServerUrlConfiguration() {
		ManagedConfiguration managedConfiguration = deviceConfigurationProvider
				.getManagedConfiguration();
		if (managedConfiguration.canSelectServerUrlFromList()) {
			List<ManagedConfiguration.ServerChoice> possibleServers = managedConfiguration
					.getPossibleServers();
			// Keyed by title and kept in list order. If two servers share a title, the later one
			// replaces the earlier but keeps the earlier's position.
			LinkedHashMap<String, ManagedConfiguration.ServerChoice> options = new LinkedHashMap<String, ManagedConfiguration.ServerChoice>();
			for (ManagedConfiguration.ServerChoice serverChoice : possibleServers) {
				options.put(serverChoice.getTitle(), serverChoice);
			}

			final DialogService.OptionDialogConfiguration<ManagedConfiguration.ServerChoice> config = new DialogService.OptionDialogConfiguration<>(
					options, "login_select_server_title",
					"login_select_server_title", serverChoice -> {
						deviceConfigurationProvider.forceServerRoot(serverChoice
								.getServerURL());
						enablementViewModel.setVisibleAndEnabled();
					});

			// The picker cannot be cancelled, so the only way back to enabled login is choosing a
			// server.
			config.allowForCancel = false;
			enablementViewModel.setVisibleAndDisabled();

			// Dismisses any picker already open, for example one shown before an
			// AppConfigurationChangedEvent, so that only one is on screen.
			if (dialogHandle != null) {
				dialogHandle.dismissDialog();
				dialogHandle = null;
			}

			dialogHandle = dialogService.showOptionsListWithConfirmation(config);
		} else if (StringUtils.isNotBlank(managedConfiguration.getSpecificUrl())) {
			deviceConfigurationProvider.forceServerRoot(managedConfiguration
					.getSpecificUrl());
			enablementViewModel.setVisibleAndEnabled();
		} else {
			throw new IllegalStateException(
					"App is not managed, but has no build in server.");
		}
	}

	/**
	 * With a valid server root the token is used at once. Otherwise the user must accept
	 * responsibility first; declining does nothing, and the token is dropped.
	 */
	public void handleWebLoginToken(String tokenJson, String realmsConfigurationsJson) {
		if (!deviceConfigurationProvider.isUsingInvalidServerRoot()) {
			loginUsingToken(tokenJson, realmsConfigurationsJson);
		} else {
			dialogService
					.showConfirmationWithAcceptItem(
							"login_invalid_server_for_test",
							"login_invalid_server_for_test_title",
							"login_invalid_server_accept_responsibility",
							"ok_continue", "cancel_meaning_do_nothing",
							confirmed -> {
								if (confirmed) {
									loginUsingToken(tokenJson, realmsConfigurationsJson);
								}
							});
		}
	}

	/**
	 * Runs the online authentication under the busy lock. The success path hands the practitioner
	 * to loginAction, clears the stored pincode attempts and re-enables login. Failures go through
	 * loginFailure.
	 */
	private void loginUsingToken(String profileAndTokenJson, String appRealmsAndConfigsJson) {
		asyncExecutor.executeAsyncTask(
				new CuraProgressWithFeedbackAsyncTask<Practitioner>(
				LoginViewModel.class, dialogService.busyLock()) {
			@Override
			public Practitioner runBackgroundWithInformation(ProgressDialogProgressUpdate progressUpdate) throws ServiceException {
				// The measurement is audit-logged, and it records the current login context before
				// authentication starts.
				PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.LOGIN_AUTHENTICATION).auditLog(true));
				perfToken.getData().setLoginContextHolder(loginContextService.getLoginContextHolder());
				try {
					Practitioner practitioner = onlineLogin(profileAndTokenJson, appRealmsAndConfigsJson, progressUpdate);
					// The token is marked successful only if onlineLogin returned. The finally
					// block ends the measurement on both success and exception.
					perfToken.setSuccess();
					return practitioner;
				} finally {
					curaPerformanceLogger.endPerfMeasurement(perfToken);
				}
			
			}
			@Override
			public void onSuccess(Practitioner practitioner) {
				loginAction.doLogin(practitioner);
				deviceConfigurationProvider.setAppPreference(PINCODE_ATTEMPTS_KEY, null);
				enableLogin();
			}
			@Override
			public boolean onFailure(ServiceException e) {
				return loginFailure(e);
			}
		});
	}

	/**
	 * Delegates to LoginService.authenticateOnline with the token JSON, realm JSON and progress
	 * reporter unchanged.
	 */
	private Practitioner onlineLogin(String profileAndTokenJson, String appRealmsAndConfigsJson, ProgressDialogProgressUpdate progressUpdate) throws ServiceException {
		return loginService.authenticateOnline(profileAndTokenJson, appRealmsAndConfigsJson, progressUpdate); 
	}

	/**
	 * Verifies the pincode for the given user in the background. On success it calls loginSuccess.
	 * A ServiceSecurityException counts as a wrong guess, and all other failures go to the base
	 * task's handling.
	 */
	public void offlineLogin(String pincode, String userId) {
		asyncExecutor
				.executeAsyncTask(new CuraProgressWithFeedbackAsyncTask<Void>(
						LoginViewModel.class, dialogService.busyLock()) {
					@Override
					public Void runBackgroundWithInformation(
							ProgressDialogProgressUpdate progressUpdate)
							throws ServiceException {
						LOGGER.info("Pincode login background ");
						loginService.authenticateOffline(pincode, userId,
								progressUpdate);

						return null;
					}

					@Override
					public void onSuccess(Void t) {
						loginSuccess();
					}

					@Override
					public boolean onFailure(ServiceException e) {
						LOGGER.error("Error in pincode login ", e);
						if (e instanceof ServiceSecurityException) {
							// The preference is written with the lowered count before the
							// in-memory value, so a restart sees the same number. For example, 2
							// left stores "1" and then sets the widget to 1.
							deviceConfigurationProvider.setAppPreference(
									PINCODE_ATTEMPTS_KEY, String
											.valueOf(numberOfGuessesRemaining
													.getValue().intValue() - 1));

							numberOfGuessesRemaining
									.setValue(numberOfGuessesRemaining
											.getValue().intValue() - 1);
							// On the last wrong guess, the lockout is audit-logged in a separate
							// task, the pincode button is disabled, and the online login button is
							// clicked instead.
							if (numberOfGuessesRemaining.getValue().intValue() == 0) {
								asyncExecutor
										.executeAsyncTask(new CuraProgressAsyncTask2<Void>(
												dialogService.busyLock()) {
											@Override
											public Void runBackground()
													throws ServiceException {
												// The audit entry takes the practitioner id, role
												// and organization from the current login context.
												LoginContextHolder loginContextHolder = loginContextService
														.getLoginContextHolder();
												auditLogLocalStorageService
														.auditLogLocalEventFromLogin(
																AuditLogLocalStorageService.LocalEventType.tooManyPinCodeAttempts,
																loginContextHolder.practitionerId,
																loginContextHolder.practitionerRole,
																loginContextHolder.practitionerOrganization);
												return null;
											}
										});
								loginOfflineModel.setVisibleAndDisabled();
								loginOnlineModel.click();
							} else {
								// With guesses still left, the error dialog shows the new count,
								// for example 1 after the second-to-last failure.
								dialogService
										.showInformationWithResources(
												resourceManager
														.getResource(
																"login_pin_code_error_text",
																numberOfGuessesRemaining
																		.getValue()),
												"login_pin_code_error_title",
												"ok_button");
							}
							// Wrong pincodes are handled entirely here, so the base onFailure is
							// skipped for them.
							return true;
						}
						return super.onFailure(e);
					}
				});
	}

	/**
	 * Completes an offline login. It navigates to the home screen, clears the stored attempt
	 * count, starts the token-expiration timer and begins periodic pull updates until logout.
	 */
	public void loginSuccess() {
		LOGGER.info("Login success begin ");
		final NavigationNameValue homeScreen = CoreValuesUtil.getHomeScreen();
		navigationService.navigateTo(homeScreen);
		LOGGER.info("Login success end ");
		deviceConfigurationProvider.setAppPreference(
				PINCODE_ATTEMPTS_KEY, null);
		loginTokenExpirationNotificationService
				.setupLoginTokenExpirationTimer();
		this.pullNotificationService.getUpdatesPeriodicallyUntilLogout();
	}

	/**
	 * Always re-enables login. It returns true only for ServiceSecurityException, after showing
	 * the permissions error; false leaves other errors to the base task.
	 */
	private boolean loginFailure(ServiceException e) {
		enablementViewModel.setVisibleAndEnabled();
		if (e instanceof ServiceSecurityException) {
			dialogService
					.showErrorWithResources("login_insufficient_permissions_error");
			return true;
		}
		return false;
	}

	/**
	 * Read from the managed device configuration on every call, so a changed configuration is
	 * reflected at once.
	 */
	public boolean preferMunicipalityIdp() {
		return deviceConfigurationProvider.getManagedConfiguration().isPreferMunicipalityIdp();
	}

	/**
	 * True when the managed configuration has screen lock active.
	 */
	public boolean sharedTablet() {
		return deviceConfigurationProvider.getManagedConfiguration().isScreenLockActive();
	}

	/**
	 * Chooses between pincode and online login at startup. The background step returns null when
	 * there is no stored context for an existing user; otherwise it returns that context paired
	 * with whether its security token is still valid.
	 */
	public void executeLoginFlow() {
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Pair<LoginInfo, Boolean>>(
				dialogService.busyLock()) {
			@Override
			public Pair<LoginInfo, Boolean> runBackground()
					throws ServiceException {
				LoginInfo loginInfo = loginService
						.getValidContextForExistingUser();
				if (loginInfo != null) {
					return Pair.of(
							loginInfo,
							JwtTokenExpiryUtil.isValid(loginInfo
									.getSecurityToken()));
				}
				return null;
			}

			@Override
			public void onSuccess(Pair<LoginInfo, Boolean> t) {
				// The pincode dialog is offered only when a stored user exists, the token is valid
				// and at least one guess remains. Any other case disables the pincode button and
				// clicks the online button.
				if (t != null && t.getRight()
						&& numberOfGuessesRemaining.getValue().intValue() > 0) {
					pincodeDialogService.showDialogForLogin(t.getKey());
				} else {
					loginOfflineModel.setVisibleAndDisabled();
					loginOnlineModel.click();
				}
			}

			@Override
			public boolean onFailure(ServiceException e) {
				// A failed lookup disables the pincode option and then lets the base task handle
				// the error.
				LOGGER.error("Pincode login failure ", e);
				loginOfflineModel.setVisibleAndDisabled();
				return super.onFailure(e);
			}
		});
	}

	public void showNoBrowserFoundDialog() {
		dialogService.showInformationWithResources(
				"no_browser_found_error_message", "no_browser_found_error_title",
				"close_imperative");
	}

	public void disableLogin() {
		enablementViewModel.setVisibleAndDisabled();
	}

	public void enableLogin() {
		enablementViewModel.setVisibleAndEnabled();
	}

	/**
	 * Handles a press of the pincode button. It looks up the stored user and token validity like
	 * executeLoginFlow, but it does not check the remaining-guess count, because the button itself
	 * is disabled when that count reaches zero.
	 */
	private class LoginOfflineButtonCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			asyncExecutor
					.executeAsyncTask(new CuraProgressAsyncTask2<Pair<LoginInfo, Boolean>>(
							dialogService.busyLock()) {
						@Override
						public Pair<LoginInfo, Boolean> runBackground()
								throws ServiceException {
							LoginInfo loginInfo = loginService
									.getValidContextForExistingUser();
							if (loginInfo != null) {
								return Pair
										.of(
												loginInfo,
												JwtTokenExpiryUtil
														.isValid(loginInfo
																.getSecurityToken()));
							} 
							// A pair with a false flag is returned instead of null, so onSuccess
							// can read the flag without a null check.
							return Pair.of(null, false);
						}

						@Override
						public void onSuccess(Pair<LoginInfo, Boolean> t) {
							// Boolean.TRUE.equals treats a null or false flag alike, disabling the
							// pincode button.
							if (Boolean.TRUE.equals(t.getValue())) {
								getLoginViewModel().pincodeDialogService
										.showDialogForLogin(t.getKey());
							} else {
								getLoginViewModel().loginOfflineModel.setVisibleAndDisabled();
							}
						}
					});
		}

		/**
		 * Returns the enclosing view model, used to reach its private fields from inside the
		 * anonymous task.
		 */
		final LoginViewModel getLoginViewModel() {
			return LoginViewModel.this;
		}
	}

	public LoginContextService getLoginContextService() {
		return loginContextService;
	}
	
	/**
	 * Fetches and saves the server's app configuration, then runs the time-zone and version checks
	 * before publishing the OpenID Connect endpoints. The same instance can be run a second time
	 * after the user agrees to switch users.
	 */
	private class AppLoginButtonAsyncTask
			extends CuraProgressAsyncTask2<AppConfiguration> {

		/**
		 * False on the first run, which validates offline data. Set to true only when the user
		 * confirms switching users after an unsynchronized-data error.
		 */
		private boolean runWithoutValidation = false;

		private final DeviceConfigurationProvider deviceConfigurationProvider;
		private final DialogService dialogService;
		private final LoginContextService loginContextService;
		private final LoginService loginService;
		private final AuditLogLocalStorageService auditLogLocalStorageService;

		public AppLoginButtonAsyncTask(
				DeviceConfigurationProvider deviceConfigurationProvider,
				DialogService dialogService,
				LoginContextService loginContextService,
				LoginService loginService,
				AuditLogLocalStorageService auditLogLocalStorageService) {
			super(dialogService.busyLock());
			this.deviceConfigurationProvider = deviceConfigurationProvider;
			this.dialogService = dialogService;
			this.loginContextService = loginContextService;
			this.loginService = loginService;
			this.auditLogLocalStorageService = auditLogLocalStorageService;
		}

		@Override
		public AppConfiguration runBackground() throws ServiceException {
			if (!runWithoutValidation) {
				loginContextService.validateOfflineData();
			} else {
				// On the second run, validation is skipped and a forced logout for a new user is
				// audit-logged with the current practitioner's id, role and organization.
				LoginContextHolder loginContextHolder = loginContextService
						.getLoginContextHolder();
				auditLogLocalStorageService.auditLogLocalEventFromLogin(
						AuditLogLocalStorageService.LocalEventType.forceLogoutNewUser,
						loginContextHolder.practitionerId,
						loginContextHolder.practitionerRole,
						loginContextHolder.practitionerOrganization);
			}

			AppConfiguration appConfiguration = loginService
					.getAppConfiguration();

			// A null configuration is turned into ServiceNoConnectionException so that it flows
			// through onFailure like any other service error.
			if (appConfiguration == null) {
				throw new ServiceNoConnectionException(
						"Could not load AppConfiguration from server");
			}

			// The configuration is saved on the device before it is returned, so it is stored even
			// if a later check stops the login.
			deviceConfigurationProvider.saveAppConfiguration(appConfiguration);

			return appConfiguration;
		}

		@Override
		public void onSuccess(AppConfiguration appConfiguration) {
			appConfigurationHolder.setValue(appConfiguration);
			handleServerConfigurationLoaded(appConfiguration, loginService,
					dialogService);
		}

		/**
		 * Two errors get their own dialogs and return true: server not reachable, and
		 * unsynchronized data belonging to another user. Everything else goes to the base class.
		 */
		@Override
		public boolean onFailure(ServiceException error) {
			if (error instanceof ServerNotAvailableException) {
				dialogService.showInformationWithResources(
						"initial_connection_no_internet_message",
						"initial_connection_no_internet_title", "ok_button");
				return true;
			} else if (error instanceof ServiceUnsynchronizedDataExists) {
				ServiceUnsynchronizedDataExists unsynchronizedDataExists = (ServiceUnsynchronizedDataExists) error;
				// The message shows the full name, username and expiration taken from the
				// exception.
				dialogService.showConfirmationWithResolvedMessage(resourceManager
						.getResource("offline_status_data_exists_message",
								unsynchronizedDataExists.getFullname(),
								unsynchronizedDataExists.getUsername(),
								unsynchronizedDataExists.getExpiration()),
						"offline_status_data_exists_title",
						"offline_status_data_exists_change_user",
						"cancel_meaning_do_nothing", () -> {
							// This task object is run again with validation turned off;
							// executeAsyncTaskAndReLockUI is used because this runs from a dialog
							// callback after the first run has finished.
							runWithoutValidation = true;
							asyncExecutor.executeAsyncTaskAndReLockUI(this);
						});
				return true;
			}
			return super.onFailure(error);
		}

		/**
		 * A time-zone mismatch stops the login with a dialog showing both zones and times.
		 * Otherwise the version check, when enabled, decides whether and when continueLogin runs.
		 */
		private void handleServerConfigurationLoaded(
				final AppConfiguration appConfiguration,
				final LoginService loginService, DialogService dialogService) {
			LoginService.TimeZoneReply timeZoneReply = loginService
					.isTimeZoneOk(appConfiguration.serverTimeWithTimezone);
			if (!timeZoneReply.isOk) {
				dialogService
						.showInformation(
								resourceManager.getResource(
										"login_error_time_difference_message",
										timeZoneReply.serverTimeZone,
										timeZoneReply.clientTimeZone,
										timeZoneReply.serverTime,
										timeZoneReply.clientTime),
								resourceManager
										.getResource("login_error_time_difference_title"),
								resourceManager.getResource("close_imperative"));
				return;
			}

			if (appConfiguration.majorVersionCheckEnabled) {
				LoginService.AppUpToDate appUpToDate = loginService
						.isAppUpToDate(appConfiguration.majorVersion);
				switch (appUpToDate) {
				// An app that must update shows the local and required major versions, and login
				// does not continue.
				case MUST_UPDATE:
					dialogService
							.showError(
									resourceManager.getResource(
											"login_error_app_too_old_message",
											configurationService
													.getMajorVersion(),
											appConfiguration.majorVersion),
									resourceManager
											.getResource("login_error_app_too_old_title"),
									resourceManager
											.getResource("close_imperative"));
					break;

				// An app that should update still logs in, but only after the user presses the
				// dialog's button.
				case SHOULD_UPDATE:
					dialogService
							.showInformationWithResources(
									"login_error_app_needs_upgrade_message",
									"login_error_app_needs_upgrade_title",
									"login_error_app_needs_upgrade_button",
									() -> continueLogin(appConfiguration));
					break;

				default:
					// go ahead and log in
					continueLogin(appConfiguration);
					break;
				}
			} else {
				continueLogin(appConfiguration);
			}

		}

		/**
		 * Disables login controls while the browser flow is pending; they are re-enabled by
		 * handleWebLoginError or by the outcome of loginUsingToken.
		 */
		private void continueLogin(final AppConfiguration appConfiguration) {
			enablementViewModel.setVisibleAndDisabled();
			boolean isRegistered = false;

			final LoginInfo loginInfo = loginContextService.getLoginInfo();
			// An existing non-blank ID token marks the device as already registered, which becomes
			// the sign-out-before-login flag.
			if (loginInfo != null && loginInfo.getIdToken() != null &&
					StringUtils.isNotBlank(loginInfo.getIdToken().getToken())) {
				isRegistered = true;

			}
			webBrowserOpenListener.setValue(new OpenIdConnectParameters(
					appConfiguration.tokenEndpoint, appConfiguration.authorizationEndpoint, isRegistered));

		}

	}
	
	/**
	 * Immutable, serializable carrier of the token and authorization endpoints, plus whether a
	 * sign-out must happen before the browser login. It can only be constructed within this
	 * package.
	 */
	public static final class OpenIdConnectParameters implements Serializable {
		private final String tokenEndpoint;
		private final String authorizationEndpoint;
		private final boolean signOutBeforeLoginNeeded;

		/**
		 * The needsLogout argument is stored as signOutBeforeLoginNeeded; continueLogin passes
		 * true when a stored ID token exists.
		 */
		OpenIdConnectParameters(String tokenEndpoint, String authorizationEndpoint, boolean needsLogout) {
			super();
			this.tokenEndpoint = tokenEndpoint;
			this.authorizationEndpoint = authorizationEndpoint;
			this.signOutBeforeLoginNeeded = needsLogout;
		}

		public String getAuthorizationEndpoint() {
			return authorizationEndpoint;
		}

		public boolean isSignOutBeforeLoginNeeded() {
			return signOutBeforeLoginNeeded;
		}

		public String getTokenEndpoint() {
			return tokenEndpoint;
		}
		
	}


}
