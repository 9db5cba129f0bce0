/*
 * Reads pathway configuration text from a system setting and turns it into validated pathway
 * configurations. readPathwayConfiguration creates a fresh list and a fresh parser, then hands
 * both to readAndAddConfiguration. That method loads the setting, fetches the activity value sets,
 * case types and condition value sets through the value set service, and passes them all to the
 * parser. Only the validated configurations from the parse result reach the caller. A
 * ServiceException from the setting lookup or the value set lookups propagates unchanged.
 */
package com.privivio.cura.client.core.service.stubs;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSet;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class PathwayConfigurationReader {

	private final SettingServiceWrapper settingServiceWrapper;
	private final ValueSetService valueSetService;

	@Inject
	public PathwayConfigurationReader(SettingServiceWrapper settingServiceWrapper, ValueSetService valueSetService) {
		this.settingServiceWrapper = settingServiceWrapper;
		this.valueSetService = valueSetService;
	}

	public List<PathwayConfiguration> readPathwayConfiguration() throws ServiceException {
		List<PathwayConfiguration> pathwayConfigurations = new ArrayList<>();
		PathwayConfigurationJsonParser parser = new PathwayConfigurationJsonParser();
		// Only the ACTIVITIES_PS setting is read, so the returned list holds exactly what that one
		// setting yields. The list is empty when the setting is blank.
		readAndAddConfiguration(parser, SettingItem.ACTIVITIES_PS, pathwayConfigurations);
		return pathwayConfigurations;
	}

	private void readAndAddConfiguration(PathwayConfigurationJsonParser parser, 
										 SettingItem configurationName, 
										 List<PathwayConfiguration> pathwayConfigurations) throws ServiceException {
		// The setting is fetched first, but its content is checked only after every value set has
		// been loaded. A value set lookup failure therefore ends the call even when the setting
		// turns out to be empty.
		String pathwayConfiguration = settingServiceWrapper.getSettingForSystem(configurationName);
		// The nine value sets are passed by position, so their order must follow the holder's
		// constructor. Swapping two lines would bind a value set to a different slot without any
		// compile error.
		ActivitiesValueSetHolder activitiesValueSetHolder = new ActivitiesValueSetHolder(
				valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/fsiii-functioning-activities"),
				valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/fsiii-health-activities"),
				valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/social-activities"),
				valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/fsiii-preventive-activities"),
				valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/fsiii-training-activities"),
				valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/assistive-aids-activities"),
				valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/other-activities"),
				valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/children-and-youth-activities"),
				valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/group-session-activities")
			);
		ValueSet caseTypesValueSet = valueSetService.getValueSetByDefinition(CuraCaseTypes.class);
		ValueSet functioningConditionValueSet = valueSetService.getValueSetByDefinition(FSIIIFunctioningConditionValueSet.class);
		ValueSet healthConditionValueSet = valueSetService.getValueSetByDefinition(FSIIIHealthConditionValueSet.class);
		ValueSet preventiveConditionValueSet = valueSetService.getValueSetByDefinition(FSIIIPreventiveConditionValueSet.class);
		ValueSet trainingConditionValueSet = valueSetService.getValueSetByDefinition(FSIIITrainingConditionValueSet.class);

		// StringUtils.isEmpty is true for both null and "". A missing or empty setting therefore
		// skips parsing and leaves the caller's list as it was.
		if (!StringUtils.isEmpty(pathwayConfiguration)) {
			PathwayConfigurationParseResult configurationParseResult =
					parser.parseConfiguration(pathwayConfiguration,
						activitiesValueSetHolder,
						caseTypesValueSet,
						functioningConditionValueSet,
						healthConditionValueSet,
						preventiveConditionValueSet,
						trainingConditionValueSet);
			// Appends to the caller's list instead of replacing it, so anything already in the
			// list is kept.
			pathwayConfigurations.addAll(configurationParseResult.getValidatedConfigurations());
		}
	}

}
