/*
 * Gathers everything an activity browser needs for one login organization: the organization's
 * catalogues, the practitioner's recently used catalogues, all activity and pathway configurations
 * active now, and a suggested subset matched to a condition. getActivityBrowserConfigurations runs
 * the steps in order. It resolves catalogues, reads the recently used setting, loads both
 * configuration lists and drops those not active now, then hands that result to
 * getSuggestedItemsConfiguration, which narrows it by the resource's condition type and code.
 * Settings reads and writes log and swallow ServiceException, while configuration and catalogue
 * loading let it propagate to the caller.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.assessmentconditions.ConditionTypeEnum;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.PathwayConfigurationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.service.stubs.PathwayConfiguration;
import com.privivio.cura.services.api.configuration.activities.RecentlyUsedCataloguesConfiguration;
import com.privivio.cura.services.api.realvaluesets.ActivityCatalogues;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActivitiesBrowserService {

	private Logger logger = LoggerFactory.getLogger(ActivitiesBrowserService.class);
	/**
	 * Log message prefix shared by both settings methods; the exception is passed alongside so the
	 * stack trace is logged too.
	 */
	private static final String ERROR_COMMON = "An error occured while retrieving data from ActivitiesBrowserService#";

	/**
	 * All five collaborators arrive through the injected constructor and are never reassigned.
	 */
	private final SettingServiceWrapper settingServiceWrapper;
	private final ActivityConfigurationService activityConfigurationService;
	private final PathwayConfigurationService pathwayConfigurationService;
	private final ActivityCatalogueResolver activityCatalogueResolver;
	private final ValueSetService valueSetService;

	@Inject
	public ActivitiesBrowserService(SettingServiceWrapper settingServiceWrapper,
									ActivityConfigurationService activityConfigurationService,
									PathwayConfigurationService pathwayConfigurationService,
									ActivityCatalogueResolver activityCatalogueResolver,
									ValueSetService valueSetService) {
		this.settingServiceWrapper = settingServiceWrapper;
		this.activityConfigurationService = activityConfigurationService;
		this.pathwayConfigurationService = pathwayConfigurationService;
		this.activityCatalogueResolver = activityCatalogueResolver;
		this.valueSetService = valueSetService;
	}

	/**
	 * Converts the DTO with RecentlyUsedCataloguesDTO.map and saves it as the practitioner's
	 * RECENTLY_USED_CATALOGUES setting. A ServiceException is only logged, so the caller gets no
	 * signal that the save failed.
	 */
	public void setRecentlyUsedCataloguesConfiguration(RecentlyUsedCataloguesDTO catalogues){
		try {
			settingServiceWrapper.setPractitionerConfigurationWithCustomObject(SettingItem.RECENTLY_USED_CATALOGUES,
					RecentlyUsedCataloguesDTO.map(catalogues));
		} catch (ServiceException e) {
            logger.error(ERROR_COMMON, e);
        }
	}

	/**
	 * Never returns null. A missing setting and a failed read both produce emptyDTO(), so callers
	 * cannot tell "nothing saved yet" apart from "read failed".
	 */
	public RecentlyUsedCataloguesDTO getRecentlyUsedCataloguesConfiguration(){
		try {
			RecentlyUsedCataloguesConfiguration settingForPractitioner = settingServiceWrapper.getSettingForPractitioner(SettingItem.RECENTLY_USED_CATALOGUES,
					RecentlyUsedCataloguesConfiguration.class);

			if (settingForPractitioner == null) {
				return RecentlyUsedCataloguesDTO.emptyDTO();
			}

			return RecentlyUsedCataloguesDTO.map(settingForPractitioner);
		} catch (ServiceException e) {
			logger.error(ERROR_COMMON, e);
			return RecentlyUsedCataloguesDTO.emptyDTO();
		}
	}

	public ActivityBrowserConfigurations getActivityBrowserConfigurations(Reference<CuraOrganization> loginOrganization,
																		  List<CuraOrganization> loginHierarchy,
																		  ResourceForActivityBrowserDTO resourceForActivityBrowserDTO)
			throws ServiceException {

		// Catalogues are resolved first; if this throws, no settings read or configuration load
		// happens.
		List<CodeDTO<ActivityCatalogues>> activeActivityCataloguesForOrganization = getActiveActivityCataloguesForOrganization(loginOrganization,
				loginHierarchy);
		// Cannot throw: a settings failure here degrades to an empty recently used list instead of
		// aborting the whole browser load.
		RecentlyUsedCataloguesDTO recentlyUsedCataloguesConfiguration = getRecentlyUsedCataloguesConfiguration();

		// Both lists are cut to configurations active now before anything else sees them, so the
		// suggested items can only come from this already-active set.
		var allItemsConfigurations =
				new ActivitiesConfigurations(
						getAllAvailibleServices(loginOrganization).stream().filter(ActivityConfiguration::isConfigurationActiveNow).collect(Collectors.toList()),
						getAllPathwayConfigurations(loginOrganization).stream().filter(PathwayConfiguration::isConfigurationActiveNow).collect(Collectors.toList()));

		// The suggestion step receives the filtered lists, not a fresh load, so both views agree
		// on which items exist.
		var suggestedItemsConfiguration = getSuggestedItemsConfiguration(allItemsConfigurations, resourceForActivityBrowserDTO, loginOrganization);

		return new ActivityBrowserConfigurations(allItemsConfigurations, suggestedItemsConfiguration, activeActivityCataloguesForOrganization, recentlyUsedCataloguesConfiguration);
	}

	/**
	 * Returns emptyConfigurations(), with a null conditionName, when no resource is given or when
	 * its condition name, type or code is missing. Otherwise both lists go through the
	 * configuration services' condition filters and the active-now check, and the condition name
	 * is attached for display. For example, a resource with a blank condition code yields empty
	 * suggestions even if a type and name are set.
	 */
	private ActivitiesConfigurations getSuggestedItemsConfiguration(ActivitiesConfigurations allItemsConfigurations,
																	ResourceForActivityBrowserDTO resourceForActivityBrowserDTO,
																	Reference<CuraOrganization> loginOrganization) throws ServiceException {
		var currentOrganization = loginOrganization;
		var configurations = ActivitiesConfigurations.emptyConfigurations();

		// A null resource is a valid input and means "no condition context"; it is not an error.
		if (resourceForActivityBrowserDTO != null) {
			if (!isNeededConditionInformationPresent(resourceForActivityBrowserDTO)) {
				return configurations;
			}

			var filteredActivityConfigurations = filterActivityConfigurationsByCondition(allItemsConfigurations.activityConfigurations,
					resourceForActivityBrowserDTO.getConditionType(), resourceForActivityBrowserDTO.getConditionCode(), currentOrganization);

			var filteredPathwayConfigurations = filterPathwayConfigurationsByCondition(allItemsConfigurations.pathwayConfigurations,
					resourceForActivityBrowserDTO.getConditionType(), resourceForActivityBrowserDTO.getConditionCode(), currentOrganization);

			// The three-argument constructor is used here so the suggestion set carries the
			// condition name; the all-items set built earlier leaves it null.
			configurations = new ActivitiesConfigurations(
					filteredActivityConfigurations.stream().filter(ActivityConfiguration::isConfigurationActiveNow).collect(Collectors.toList()),
					filteredPathwayConfigurations.stream().filter(PathwayConfiguration::isConfigurationActiveNow).collect(Collectors.toList()),
					resourceForActivityBrowserDTO.getConditionName()
			);
		}

		return configurations;
	}

	/**
	 * All three parts are required. StringUtils.isBlank treats null, empty and whitespace-only as
	 * missing, so a name of "  " fails the check.
	 */
	private static boolean isNeededConditionInformationPresent(ResourceForActivityBrowserDTO resourceForActivityBrowserDTO) {
		return !StringUtils.isBlank(resourceForActivityBrowserDTO.getConditionName()) && resourceForActivityBrowserDTO.getConditionType() != null &&
				!StringUtils.isBlank(resourceForActivityBrowserDTO.getConditionCode());
	}

	private List<ActivityConfiguration> getAllAvailibleServices(Reference<CuraOrganization> loginOrganization) throws ServiceException {
		return activityConfigurationService.getAllAvailableServices(loginOrganization, false);
	}

	private List<PathwayConfiguration> getAllPathwayConfigurations(Reference<CuraOrganization> loginOrganization) throws ServiceException {
		return pathwayConfigurationService.getAllPathwayConfigurations(loginOrganization);
	}

	/**
	 * Loads the full ActivityCatalogues value set and passes its codes to the resolver. Only
	 * organization catalogues whose code also appears in that value set are returned.
	 */
	private List<CodeDTO<ActivityCatalogues>> getActiveActivityCataloguesForOrganization(Reference<CuraOrganization> loginOrganization,
																						 List<CuraOrganization> loginHierarchy)
			throws ServiceException {
		return activityCatalogueResolver.getFilteredActivityCataloguesForOrganization(loginOrganization, loginHierarchy,
				valueSetService.getValueSetByDefinition(ActivityCatalogues.class).getCodes());
	}

	/**
	 * Thin pass-through to ActivityConfigurationService; any ServiceException it throws reaches
	 * getActivityBrowserConfigurations unchanged.
	 */
	private List<ActivityConfiguration> filterActivityConfigurationsByCondition(List<ActivityConfiguration> activityConfigurations,
																				ConditionTypeEnum conditionTypeEnum, String conditionCode,
																				Reference<CuraOrganization> loginOrganization) throws ServiceException {
		return activityConfigurationService.filterActivityConfigurationsByCondition(activityConfigurations, conditionTypeEnum, conditionCode,
				loginOrganization);
	}

	/**
	 * Pathway counterpart of the activity filter above, delegating to PathwayConfigurationService
	 * with the same condition arguments.
	 */
	private List<PathwayConfiguration> filterPathwayConfigurationsByCondition(List<PathwayConfiguration> pathwayConfigurations,
																			  ConditionTypeEnum conditionTypeEnum, String conditionCode,
																			  Reference<CuraOrganization> loginOrganization) throws ServiceException {
		return pathwayConfigurationService.filterPathwayConfigurationsByCondition(pathwayConfigurations, conditionTypeEnum, conditionCode,
				loginOrganization);
	}

}
