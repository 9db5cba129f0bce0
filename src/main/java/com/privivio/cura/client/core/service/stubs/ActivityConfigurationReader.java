/*
 * Builds the full list of activity configurations from system settings. readActivityConfiguration
 * first loads everything the parser needs: the dynamic observation codes keyed by profile, nine
 * activity value sets fetched by reference and bundled in an ActivitiesValueSetHolder, and six
 * code value sets fetched by definition class. It then calls readAndAddConfiguration once per
 * settings item. Each of those calls passes the item's JSON setting through one shared
 * ActivityConfigurationJsonParser and appends the results to a single list. The class keeps no
 * mutable state, so each call builds a fresh list from the current settings.
 */
package com.privivio.cura.client.core.service.stubs;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValueSet;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.SeiRehabilitationSksCodes;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

/**
 * Its only fields are the three final injected services, so one shared instance carries nothing
 * from one call to the next.
 */
@Singleton
public class ActivityConfigurationReader {
    /**
     * Value set references resolved by readValueSets. readActivityConfiguration fetches each of
     * them once per call and hands the results to the parser through the holder.
     */
    public static final String assistiveAidsServicesResourceUrl = "http://curafhir.dk/vs/assistive-aids-activities";
    public static final String childrenAndYouthResourceUrl = "http://curafhir.dk/vs/children-and-youth-activities";
    public static final String functioningServiceResourceUrl = "http://curafhir.dk/vs/fsiii-functioning-activities";
    public static final String groupSessionResourceUrl = "http://curafhir.dk/vs/group-session-activities";
    public static final String healthServiceResourceUrl = "http://curafhir.dk/vs/fsiii-health-activities";
    public static final String otherServicesResourceUrl = "http://curafhir.dk/vs/other-activities";
    public static final String pathwaysServiceResourceUrl = "http://curafhir.dk/vs/aak-soft-pathways-activities";
    public static final String preventiveServiceResourceUrl = "http://curafhir.dk/vs/fsiii-preventive-activities";
    public static final String socialActivitiesResourceUrl = "http://curafhir.dk/vs/social-activities";
    public static final String trainingServiceResourceUrl = "http://curafhir.dk/vs/fsiii-training-activities";

    private final SettingServiceWrapper settingServiceWrapper;
    private final ValueSetService valueSetService;
    private final DynamicObservationProvider dynamicObservationProvider;

    /**
     * The three services are stored as given. The value set service and observation provider are
     * used by readActivityConfiguration, and the setting service is used by
     * readAndAddConfiguration.
     */
    @Inject
    public ActivityConfigurationReader(SettingServiceWrapper settingServiceWrapper,
                                       ValueSetService valueSetService,
                                       DynamicObservationProvider dynamicObservationProvider) {
        this.settingServiceWrapper = settingServiceWrapper;
        this.valueSetService = valueSetService;
        this.dynamicObservationProvider = dynamicObservationProvider;
    }

    /**
     * Entries come out in a fixed order: FS, HS, AAS, group session, other, social, children and
     * youth, PS, then TS items. Each item adds whatever its parser returns, possibly nothing. The
     * list is local, so an exception from any fetch or parse escapes before anything is returned,
     * and callers get either the whole list or none of it.
     */
    public List<ActivityConfiguration> readActivityConfiguration() throws ServiceException {

        // Loaded once and shared by every item below, so all parse calls see the same observation
        // code map.
        Map<String, CodeDTO<DynamicObservationDefinition>> allDynamicObservatonCodesMappedByProfile = dynamicObservationProvider.getAllDynamicObservatonCodesMappedByProfile();

        // All nine activity value sets are fetched before any setting is read, even for items
        // whose setting turns out empty. The arguments are positional, so their order decides
        // which set each holder getter later returns. The whole holder is also passed to every
        // parse call alongside the item's own set.
        ActivitiesValueSetHolder activitiesValueSetHolder = new ActivitiesValueSetHolder(
                readValueSets(valueSetService, functioningServiceResourceUrl),
                readValueSets(valueSetService, healthServiceResourceUrl),
                readValueSets(valueSetService, socialActivitiesResourceUrl),
                readValueSets(valueSetService, preventiveServiceResourceUrl),
                readValueSets(valueSetService, trainingServiceResourceUrl),
                readValueSets(valueSetService, assistiveAidsServicesResourceUrl),
                readValueSets(valueSetService, otherServicesResourceUrl),
                readValueSets(valueSetService, childrenAndYouthResourceUrl),
                readValueSets(valueSetService, groupSessionResourceUrl));

        // These six code value sets are looked up by definition class rather than by reference.
        // Each is fetched once per call and reused for every item. The casts rely on
        // getValueSetByDefinition returning a ValueSet of the requested definition.
        ValueSet<SeiRehabilitationSksCodes> seiRehabilitationSKSCodesVS = (ValueSet<SeiRehabilitationSksCodes>) valueSetService.getValueSetByDefinition(SeiRehabilitationSksCodes.class);
        ValueSet<CuraCaseTypes> caseTypesVs = (ValueSet<CuraCaseTypes>) valueSetService.getValueSetByDefinition(CuraCaseTypes.class);
        ValueSet<FSIIIFunctioningConditionValueSet> fsiiiFunctioningConditionValueSetVs = (ValueSet<FSIIIFunctioningConditionValueSet>) valueSetService.getValueSetByDefinition(FSIIIFunctioningConditionValueSet.class);
        ValueSet<FSIIIHealthConditionValueSet> fsiiiHealthConditionValueSetVs = (ValueSet<FSIIIHealthConditionValueSet>) valueSetService.getValueSetByDefinition(FSIIIHealthConditionValueSet.class);
        ValueSet<FSIIIPreventiveConditionValueSet> preventiveConditionValueSetVs = (ValueSet<FSIIIPreventiveConditionValueSet>) valueSetService.getValueSetByDefinition(FSIIIPreventiveConditionValueSet.class);
        ValueSet<FSIIITrainingConditionValueSet> trainingConditionValueSetVs = (ValueSet<FSIIITrainingConditionValueSet>) valueSetService.getValueSetByDefinition(FSIIITrainingConditionValueSet.class);

        // One parser instance serves all nine items.
        ActivityConfigurationJsonParser activityConfigurationJsonParser = new ActivityConfigurationJsonParser();

        List<ActivityConfiguration> configurations = new ArrayList<>();

        // Each call pairs one settings item with that area's activity value set and a category.
        // Only assistive aids and group session get their own category; every other item uses
        // STANDARD_ACTIVITY.
        readAndAddConfiguration(configurations, activityConfigurationJsonParser, SettingItem.ACTIVITIES_FSIII_FS, activitiesValueSetHolder.getFunctioningActivityValueSet(),
                ActivityCategoryValueSet.STANDARD_ACTIVITY, allDynamicObservatonCodesMappedByProfile, seiRehabilitationSKSCodesVS, caseTypesVs, fsiiiFunctioningConditionValueSetVs, fsiiiHealthConditionValueSetVs,
                preventiveConditionValueSetVs, trainingConditionValueSetVs, activitiesValueSetHolder);

        readAndAddConfiguration(configurations, activityConfigurationJsonParser, SettingItem.ACTIVITIES_FSIII_HS, activitiesValueSetHolder.getHealthActivityValueSet(),
                ActivityCategoryValueSet.STANDARD_ACTIVITY, allDynamicObservatonCodesMappedByProfile, seiRehabilitationSKSCodesVS, caseTypesVs, fsiiiFunctioningConditionValueSetVs, fsiiiHealthConditionValueSetVs,
                preventiveConditionValueSetVs, trainingConditionValueSetVs, activitiesValueSetHolder);

        // Assistive aids items are tagged ASSISTIVE_AIDS instead of STANDARD_ACTIVITY.
        readAndAddConfiguration(configurations, activityConfigurationJsonParser, SettingItem.ACTIVITIES_AAS, activitiesValueSetHolder.getAssistiveAidsServicesActivityValueSet(),
                ActivityCategoryValueSet.ASSISTIVE_AIDS, allDynamicObservatonCodesMappedByProfile, seiRehabilitationSKSCodesVS, caseTypesVs, fsiiiFunctioningConditionValueSetVs, fsiiiHealthConditionValueSetVs,
                preventiveConditionValueSetVs, trainingConditionValueSetVs, activitiesValueSetHolder);

        // Group session items are tagged GROUP_SESSION instead of STANDARD_ACTIVITY.
        readAndAddConfiguration(configurations, activityConfigurationJsonParser, SettingItem.ACTIVITIES_GROUP_SESSION, activitiesValueSetHolder.getGroupSessionActivityValueSet(),
                ActivityCategoryValueSet.GROUP_SESSION, allDynamicObservatonCodesMappedByProfile, seiRehabilitationSKSCodesVS, caseTypesVs, fsiiiFunctioningConditionValueSetVs, fsiiiHealthConditionValueSetVs,
                preventiveConditionValueSetVs, trainingConditionValueSetVs, activitiesValueSetHolder);

        readAndAddConfiguration(configurations, activityConfigurationJsonParser, SettingItem.ACTIVITIES_OTHER, activitiesValueSetHolder.getOtherServicesActivityValueSet(),
                ActivityCategoryValueSet.STANDARD_ACTIVITY, allDynamicObservatonCodesMappedByProfile, seiRehabilitationSKSCodesVS, caseTypesVs, fsiiiFunctioningConditionValueSetVs, fsiiiHealthConditionValueSetVs,
                preventiveConditionValueSetVs, trainingConditionValueSetVs, activitiesValueSetHolder);

        readAndAddConfiguration(configurations, activityConfigurationJsonParser, SettingItem.ACTIVITIES_SOCIAL, activitiesValueSetHolder.getSocialActivityValueSet(),
                ActivityCategoryValueSet.STANDARD_ACTIVITY, allDynamicObservatonCodesMappedByProfile, seiRehabilitationSKSCodesVS, caseTypesVs, fsiiiFunctioningConditionValueSetVs, fsiiiHealthConditionValueSetVs,
                preventiveConditionValueSetVs, trainingConditionValueSetVs, activitiesValueSetHolder);

        readAndAddConfiguration(configurations, activityConfigurationJsonParser, SettingItem.ACTIVITIES_CHILDREN_AND_YOUTH, activitiesValueSetHolder.getChildrenAndYouthServicesActivityValueSet(),
                ActivityCategoryValueSet.STANDARD_ACTIVITY, allDynamicObservatonCodesMappedByProfile, seiRehabilitationSKSCodesVS, caseTypesVs, fsiiiFunctioningConditionValueSetVs, fsiiiHealthConditionValueSetVs,
                preventiveConditionValueSetVs, trainingConditionValueSetVs, activitiesValueSetHolder);

        readAndAddConfiguration(configurations, activityConfigurationJsonParser, SettingItem.ACTIVITIES_FSIII_PS, activitiesValueSetHolder.getPreventiveServicesActivityValueSet(),
                ActivityCategoryValueSet.STANDARD_ACTIVITY, allDynamicObservatonCodesMappedByProfile, seiRehabilitationSKSCodesVS, caseTypesVs, fsiiiFunctioningConditionValueSetVs, fsiiiHealthConditionValueSetVs,
                preventiveConditionValueSetVs, trainingConditionValueSetVs, activitiesValueSetHolder);

        readAndAddConfiguration(configurations, activityConfigurationJsonParser, SettingItem.ACTIVITIES_FSIII_TS, activitiesValueSetHolder.getTrainingServicesActivityValueSet(),
                ActivityCategoryValueSet.STANDARD_ACTIVITY, allDynamicObservatonCodesMappedByProfile, seiRehabilitationSKSCodesVS, caseTypesVs, fsiiiFunctioningConditionValueSetVs, fsiiiHealthConditionValueSetVs,
                preventiveConditionValueSetVs, trainingConditionValueSetVs, activitiesValueSetHolder);

        // A new list on every call, so changes a caller makes to it do not reach later results.
        return configurations;
    }

    /**
     * Appends to the caller's list in place rather than returning a list, so results accumulate in
     * call order. The remaining parameters go to parseConfiguration unchanged, though not in the
     * order this signature lists them.
     */
    private void readAndAddConfiguration(List<ActivityConfiguration> activityConfigurations, ActivityConfigurationJsonParser jsonParser, SettingItem configurationName, ActivityValueSet activityValueSet,
                                         ActivityCategoryValueSet activityCategory, Map<String, CodeDTO<DynamicObservationDefinition>> possibleObservatonCodes, ValueSet<SeiRehabilitationSksCodes> seiRehabilitationSKSCodes,
                                         ValueSet<CuraCaseTypes> caseTypesVs, ValueSet<FSIIIFunctioningConditionValueSet> fsiiiFunctioningConditionValueSetVs, ValueSet<FSIIIHealthConditionValueSet> fsiiiHealthConditionValueSetVs,
                                         ValueSet<FSIIIPreventiveConditionValueSet> preventiveConditionValueSetVs, ValueSet<FSIIITrainingConditionValueSet> trainingConditionValueSetVs, ActivitiesValueSetHolder activitiesValueSetHolder) throws ServiceException {
        // StringUtils.isNotEmpty rejects only null and the empty string, so a setting made only of
        // spaces still reaches the parser.
        String setting = settingServiceWrapper.getSettingForSystem(configurationName);
        if (StringUtils.isNotEmpty(setting)) {
            List<ActivityConfiguration> configurations = jsonParser.parseConfiguration(setting, activityValueSet, activityCategory, caseTypesVs, seiRehabilitationSKSCodes, possibleObservatonCodes,
                    fsiiiFunctioningConditionValueSetVs, fsiiiHealthConditionValueSetVs, preventiveConditionValueSetVs, trainingConditionValueSetVs, activitiesValueSetHolder);
            // addAll keeps the parser's own order within the item.
            activityConfigurations.addAll(configurations);
        }
    }

    /**
     * Uses the valueSetService passed in and casts the result to CuraValueSet. A result of any
     * other type ends in a ClassCastException here.
     */
    private CuraValueSet readValueSets(ValueSetService valueSetService, String resourceUrl) throws ServiceException {
        return (CuraValueSet) valueSetService.getCuraValueSetByReference(resourceUrl);
    }
}
