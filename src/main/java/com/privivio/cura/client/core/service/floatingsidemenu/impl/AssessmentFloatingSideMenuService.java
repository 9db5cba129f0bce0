/*
 * Builds the assessment side menu entries for the logged-in user. getSideMenuEntries loads every
 * assessment group from a value set and drops the groups that the user's functional profiles,
 * permissions or feature configuration rule out. It then marks as checked the groups that the
 * concept map links to the user's login practitioner role. filterAwayGroup does each removal by
 * returning a new filtered list, so the remaining groups keep their value-set order.
 */
package com.privivio.cura.client.core.service.floatingsidemenu.impl;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.floatingsidemenu.FloatingSideMenuEntryDTO;
import com.privivio.cura.client.core.domain.floatingsidemenu.FloatingSideMenuType;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ConceptMapHelper;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.floatingsidemenu.CardFilterCode;
import com.privivio.cura.client.core.service.floatingsidemenu.FloatingSideMenuService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.valuesets.AssessmentGroup;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class AssessmentFloatingSideMenuService implements FloatingSideMenuService {

    private final ConceptMapService conceptMapService;
    private final UserContext userContext;
    private final ValueSetService valueSetService;
    private final FeatureConfigurationService featureConfigurationService;
    private final UserAuthorizer userAuthorizer;

    @Inject
    public AssessmentFloatingSideMenuService(ConceptMapService conceptMapService, UserContext userContext, ValueSetService valueSetService, FeatureConfigurationService featureConfigurationService, UserAuthorizer userAuthorizer) {
        this.conceptMapService = conceptMapService;
        this.userContext = userContext;
        this.valueSetService = valueSetService;
        this.featureConfigurationService = featureConfigurationService;
        this.userAuthorizer = userAuthorizer;
    }

    @Override
    public FloatingSideMenuType getType() {
        return FloatingSideMenuType.ASSESSMENT;
    }

    @Override
    public List<FloatingSideMenuEntryDTO> getSideMenuEntries() throws ServiceException {
        var assessmentGroups = valueSetService.getValueSetByDefinition(AssessmentGroup.class);
        var codes = assessmentGroups.getCodes();

        // These mappings only set isChecked further down: a group can be listed without being
        // mapped, and a mapped group that is filtered out stays hidden.
        var mappings = ConceptMapHelper.getMappingValues(conceptMapService.getConceptMapById("practitioner-role_assessment-groups"), userContext.getLoginPractitionerRole().code, assessmentGroups, true);

        var userHasVumFunctionalProfile = userContext.getFunctionalProfiles().contains(FunctionalProfile.VUM_ASSESSMENT);
        var userHasIcsFunctionalProfile = userContext.getFunctionalProfiles().contains(FunctionalProfile.ICS_ASSESSMENT);
        var curaSocialAssessmentFeatureConfiguration = featureConfigurationService.getFeatureConfiguration().getCuraSocialAssessmentConfiguration();
        var clinicalImpressionFeatureConfiguration = featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration();

        var hasVum1Active = curaSocialAssessmentFeatureConfiguration.isVum1Active();
        // VUM2 counts only when the user can also read or write FFB conditions, while VUM1 depends
        // on configuration alone.
        var hasVum2Active = curaSocialAssessmentFeatureConfiguration.isVum2Active() && userAuthorizer.hasAnyPermission(CuraPermissions.FFBConditionsReader, CuraPermissions.FFBConditionsWriter);
        var hasIcsPermissions = userAuthorizer.hasAnyPermission(CuraPermissions.ICSConditionsReader, CuraPermissions.ICSConditionsWriter);

        // Adult social assessment stays only with the VUM functional profile plus VUM1 or a
        // permitted VUM2; for example, with the profile present, VUM1 off and VUM2 on but no FFB
        // permission, the group is removed.
        if (!userHasVumFunctionalProfile || (!hasVum1Active && !hasVum2Active)) {
            codes = filterAwayGroup(codes, AssessmentCardFilterCode.ADULT_SOCIAL_ASSESSMENT);
        }
        // ICS needs both the ICS functional profile and an ICS conditions read or write
        // permission; lacking either one removes the group.
        if (!userHasIcsFunctionalProfile || !hasIcsPermissions) {
            codes = filterAwayGroup(codes, AssessmentCardFilterCode.ICS_CONDITION_ASSESSMENT);
        }
        // Both FSIII groups depend only on feature configuration and not on anything about the
        // user.
        if (!clinicalImpressionFeatureConfiguration.isFSIIIPreventiveAssessmentEnabled()) {
            codes = filterAwayGroup(codes, AssessmentCardFilterCode.FSIII_PREVENTIVE_CONDITION_ASSESSMENT);
        }
        if (!clinicalImpressionFeatureConfiguration.isFSIIITrainingAssessmentEnabled()) {
            codes = filterAwayGroup(codes, AssessmentCardFilterCode.FSIII_TRAINING_CONDITION_ASSESSMENT);
        }

        var mappedCodes = new ArrayList<FloatingSideMenuEntryDTO>();

        // Each remaining group yields exactly one entry, and an empty code list gives an empty
        // menu.
        for (var code : codes) {
            var currentCode = new FloatingSideMenuEntryDTO();
            currentCode.code = code.code;
            currentCode.label = code.value;
            // Scans all mappings for each group, so the cost is groups times mappings; a group is
            // checked when any mapped coding has the same code.
            currentCode.isChecked = mappings.stream().anyMatch(coding -> code.code.equals(coding.getCode()));
            mappedCodes.add(currentCode);
        }

        return mappedCodes;
    }

    /**
     * Returns a new list without the entries whose code equals the group's value; the input list
     * is left as it is, and when nothing matches the result holds the same entries.
     */
    private List<CodeDTO<AssessmentGroup>> filterAwayGroup(List<CodeDTO<AssessmentGroup>> assessmentGroupCodes, CardFilterCode group) {
        return assessmentGroupCodes.stream()
                .filter(codeDTO -> !(codeDTO.code.equals(group.getValue())))
                .collect(Collectors.toList());
    }
}
