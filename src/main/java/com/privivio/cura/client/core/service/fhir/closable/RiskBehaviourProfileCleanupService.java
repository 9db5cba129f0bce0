/*
 * Lists a citizen's active risk behaviour profiles for the cleanup screen, and ends the selected
 * ones through the risk behaviour module. It decides closability itself: a profile is closable
 * when the user may close across organisations, or when the profile's organisation is in the
 * current login organisation tree. Listing needs the RiskBehaviourProfileEditor permission, and
 * closing hands all ids to the module in one call.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.CloseParam;
import com.privivio.cura.client.core.domain.affiliationcleanup.TranslatableResourceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.libraries.extensions.DateTimeExtensionsKt;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourProfileDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class RiskBehaviourProfileCleanupService extends SecuredClosableResourceCleanupService {

    private final IRiskBehaviourProfileServiceAPI riskBehaviourProfileService;
    /**
     * Kept here as well as passed to the superclass, because this class checks permissions
     * directly.
     */
    private final UserAuthorizer userAuthorizer;

    @Inject
    public RiskBehaviourProfileCleanupService(UserContext userContext, OrganizationService organizationService, UserAuthorizer userAuthorizer, IRiskBehaviourProfileServiceAPI riskBehaviourProfileService) {
        super(userContext, organizationService, userAuthorizer);
        this.riskBehaviourProfileService = riskBehaviourProfileService;
        this.userAuthorizer = userAuthorizer;
    }

    @Override
    public ClosableTypeEnum getType() {
        return ClosableTypeEnum.RISK_BEHAVIOUR_PROFILE;
    }

    @Override
    protected List<ClosableResourceDTO> findSpecificClosableResources(FHIRId citizenId) throws ServiceException, PlatformServiceException {
        List<ClosableResourceDTO> result = new ArrayList<>();
        // Without the editor permission the method returns an empty list and makes no module call.
        if (userAuthorizer.hasPermission(CuraPermissions.RiskBehaviourProfileEditor)) {

            // Fetched once and reused for every profile's closability check.
            List<CuraOrganization> orgTree = getCurrentLoginOrganisationTree();
            List<RiskBehaviourProfileDTO> activeRiskBehaviourProfilesRaw =
                    riskBehaviourProfileService.getAllActiveRiskBehaviourProfiles(citizenId.toId());
            for (RiskBehaviourProfileDTO activeRiskBehaviourProfile : activeRiskBehaviourProfilesRaw) {
                // Profiles without an id are skipped, since the DTO's resource id is built from
                // it.
                if (activeRiskBehaviourProfile.getId() == null) {
                    continue;
                }
                // String.valueOf turns a null organisation name into the text "null" rather than
                // throwing.
                ReferenceDTO ownerOrganization = new ReferenceDTO(new FHIRId(activeRiskBehaviourProfile.getOrganization().getId()),
                        String.valueOf(activeRiskBehaviourProfile.getOrganization().getName()));
                String organizationId = activeRiskBehaviourProfile.getOrganization().getId().getIdPart();
                boolean isClosable = isClosableByOrganization(orgTree, organizationId);
                String validFromDateStr = DateTimeExtensionsKt.toDateTimeDisplayString(activeRiskBehaviourProfile.getValidFromDate());
                List<TranslatableResourceDTO> resourceLabels = new ArrayList<>();
                // The first label is a translation key, hence translatable. The second is the
                // valid-from date, already formatted for display.
                resourceLabels.add(TranslatableResourceDTO.builder().withValue("RISK_BEHAVIOUR_PROFILE_STRING").isTranslatable(true).createTranslatableResource());
                resourceLabels.add(TranslatableResourceDTO.builder().withValue(validFromDateStr).isTranslatable(false).createTranslatableResource());
                result.add(ClosableResourceDTO.builder()
                        .withResourceId(new FHIRId(activeRiskBehaviourProfile.getId()))
                        .withType(ClosableTypeEnum.RISK_BEHAVIOUR_PROFILE)
                        .withClosable(isClosable)
                        .withOrganization(ownerOrganization)
                        .withResourceLabels(resourceLabels)
                        .createClosableResource());
            }
        }
        return result;

    }

    /**
     * Compares the owner organisation's id part with each tree entry's id part as plain strings.
     * For a tree with ids A and B, a profile owned by B is closable and one owned by C is not,
     * unless the cross-organisation permission is held.
     */
    private boolean isClosableByOrganization(List<CuraOrganization> orgTree, String organizationId) {
        //if user has permission to close across organizations, the resource can be closed even if it belongs to a different organization
        if (userAuthorizer.hasPermission(CuraPermissions.CloseCitizenAcrossOrganizations)) {
            return true;
        }
        return orgTree.stream().anyMatch(org -> org.getId().getIdPart().equals(organizationId));
    }

    @Override
    protected void closeSpecificResources(List<FHIRId> resources, CloseParam closeParam) throws ServiceException, PlatformServiceException {
        // Converts each FHIRId with toId and ends all the profiles in a single module call.
        List ids = resources.stream().map(FHIRId::toId).collect(Collectors.toList());
        riskBehaviourProfileService.endRiskBehaviourProfiles(ids);
    }
}
