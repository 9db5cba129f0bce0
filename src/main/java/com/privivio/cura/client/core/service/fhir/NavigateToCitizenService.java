/*
 * Looks up a citizen by FHIR id and moves the user to that citizen, asking for an access reason
 * first when the user lacks access. checkCitizenAccessAndNavigateTo runs every lookup in a
 * background task and gathers the results in a DataFetch, which its onSuccess step reads to either
 * switch at once or show the reason dialog. A dialog that returns a model hands it to
 * logCitizenAccessDataAndSwitch, which writes the access log in a second background task and
 * switches from that task's onSuccess. The caller's close flag and one performance-token builder
 * are carried through both paths.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.dataaccess.DataAccessModel;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.CitizenDataAccessReasonDialogService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.realvaluesets.AccessReason;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

/**
 * This service provides the following functionality:
 *   - checks if the current user has access to the specified citizen
 *   - gets the affiliated organizations if that feature is enabled
 *   - switches to the specified citizen or opens a dialog to capture access data and switches to citizen after the access has been logged
 *
 */
public class NavigateToCitizenService {

	private final UserContext userContext;
	private final AsyncExecutor asyncExecutor;
	private final DialogService dialogService;
	private final DataAccessOnlineService dataAccessOnlineService;
	private final CuraLogger curaLogger;
	private final CitizenSwitcherService citizenSwitcherService;
	private final CitizenDataAccessReasonDialogService citizenDataAccessReasonDialogService;
	/**
	 * Used twice: to log the dialog audit entry during the lookup, and passed into logDataAccess
	 * when the access reason is recorded.
	 */
	private final AuditLogService auditLogService;
	private final ExtendedCitizenSearchDialogService extendedCitizenSearchDialogService;
	private final CitizenCareProviderService citizenCareProviderService;
	private final FeatureConfigurationService featureConfigurationService;
	private final ValueSetService valueSetService;

	@Inject
	public NavigateToCitizenService(UserContext userContext, AsyncExecutor asyncExecutor, DialogService dialogService,
			DataAccessOnlineService dataAccessOnlineService, CuraLogger curaLogger, CitizenSwitcherService citizenSwitcherService,
			CitizenDataAccessReasonDialogService citizenDataAccessReasonDialogService, AuditLogService auditLogService,
			ExtendedCitizenSearchDialogService extendedCitizenSearchDialogService, CitizenCareProviderService citizenCareProviderService,
			FeatureConfigurationService featureConfigurationService, ValueSetService valueSetService) {
		this.userContext = userContext;
		this.asyncExecutor = asyncExecutor;
		this.dialogService = dialogService;
		this.dataAccessOnlineService = dataAccessOnlineService;
		this.curaLogger = curaLogger;
		this.citizenSwitcherService = citizenSwitcherService;
		this.citizenDataAccessReasonDialogService = citizenDataAccessReasonDialogService;
		this.auditLogService = auditLogService;
		this.extendedCitizenSearchDialogService = extendedCitizenSearchDialogService;
		this.citizenCareProviderService = citizenCareProviderService;
		this.featureConfigurationService = featureConfigurationService;
		this.valueSetService = valueSetService;
	}

	/**
	 * The close flag is passed unchanged to switchToDifferentCitizen on both paths; if the reason
	 * dialog yields no model, nothing is switched.
	 */
	public void checkCitizenAccessAndNavigateTo(final FHIRId citizenId, boolean shouldClosePreviousModelAfterSwitch) {
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<DataFetch>(dialogService.busyLock()) {
			@Override
			public DataFetch runBackground() throws ServiceException {
				// The search result, not citizenId, supplies the reference used for the access
				// check, the audit log and the switch below.
				CuraCitizen citizen = extendedCitizenSearchDialogService.findCitizenByFhirId(citizenId.toIdDtNoVersion());

				DataFetch dataFetch = new DataFetch();
				dataFetch.citizen = citizen;
				dataFetch.hasAccess = dataAccessOnlineService.userHasAccessToCitizen(userContext, citizen.getReference());

				dataFetch.isAffiliatedOrganizationFeatureEnabled = featureConfigurationService.getFeatureConfiguration().getValueJumpConfiguration()
						.isShowOrganizations();

				// An audit entry is written only when the feature is on and access is missing;
				// with the feature off, or with access, nothing is logged here.
				if (dataFetch.isAffiliatedOrganizationFeatureEnabled && !dataFetch.hasAccess) {
					auditLogService.logAuditLogDialog(citizen.getReference());
				}

				// With the feature off, affiliatedOrganizations stays null and that null is what
				// the reason dialog receives.
				if (dataFetch.isAffiliatedOrganizationFeatureEnabled) {
					dataFetch.affiliatedOrganizations = citizenCareProviderService.getCareProviderNamesOnline(dataFetch.citizen.getId());
				}

				// Loaded on every call, including when access is granted and the dialog is never
				// shown.
				dataFetch.accessReasonValueset = valueSetService.getValueSetByDefinition(AccessReason.class);

				return dataFetch;
			}

			@Override
			public void onSuccess(final DataFetch dataFetch) {
				// One builder serves both branches; a token is begun from it only when a switch is
				// about to start, so time the user spends in the reason dialog is not part of the
				// measurement.
				CuraPerformanceLogger.PerfTokenBuilder builder = new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.CITIZEN_SYNCHRONIZATION) //
						.auditLog(true) //
						.measureUiThreadBusy(true) //
						.measureOfflineSearch(true) //
						.measureParseResources(true) //
						.measureGarbageCollection(true);
						
				if (dataFetch.hasAccess) {
					PerfToken perfToken = curaLogger.beginPerfMeasurement(builder);
					citizenSwitcherService.switchToDifferentCitizen(dataFetch.citizen.getReference(), perfToken, shouldClosePreviousModelAfterSwitch);
				} else {
					// A null prepared model ends the flow: no token is begun, no access is logged
					// and the citizen is not switched.
					citizenDataAccessReasonDialogService.showDialog(preparedModel -> {
						if (preparedModel != null) {
							PerfToken perfToken = curaLogger.beginPerfMeasurement(builder);
							// The token is begun before logging starts, so the measurement covers
							// both the access-log write and the switch.
							logCitizenAccessDataAndSwitch(preparedModel, Citizen.wrap(dataFetch.citizen), perfToken, shouldClosePreviousModelAfterSwitch);
						}
					}, dataFetch.affiliatedOrganizations, dataFetch.isAffiliatedOrganizationFeatureEnabled, dataFetch.accessReasonValueset);
				}

			}
		});
	}

	/**
	 * The access log is written in runBackground and the switch is made from onSuccess, so it
	 * reuses the reference of the same wrapped citizen that was logged.
	 */
	private void logCitizenAccessDataAndSwitch(final DataAccessModel accessModel, final Citizen citizen, PerfToken perfToken, boolean shouldClosePreviousViewModelAfterSwitch) {
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
			@Override
			public Void runBackground() throws ServiceException {
				dataAccessOnlineService.logDataAccess(accessModel, citizen.getReference(), auditLogService, userContext);
				return null;
			}

			@Override
			public void onSuccess(Void runOutput) {
				citizenSwitcherService.switchToDifferentCitizen(citizen.getReference(), perfToken, shouldClosePreviousViewModelAfterSwitch);
			}
		});
	}

	/**
	 * Carries the background results to onSuccess; each field keeps its default (null or false)
	 * unless runBackground sets it.
	 */
	private static final class DataFetch implements Serializable {
		CuraCitizen citizen;
		boolean hasAccess;
		boolean isAffiliatedOrganizationFeatureEnabled;
		List<String> affiliatedOrganizations;
		public ValueSet<AccessReason> accessReasonValueset;
	}
}
