/*
 * Keeps track of which practitioners are on duty for which citizens and builds the duty
 * distribution view of them. The public getters pick citizens through CitizenOfflineService
 * according to LoginHierarchyService. The private getDistribution then adds duty practitioners,
 * triage plan indications and, for users with the risk behaviour profile, risk colours. The star,
 * unstar and remove methods each re-read a citizen by id, change its duty practitioners, save it
 * and return a fresh DutyDistributionRelationForCitizen listing the remaining other responsibles.
 * Starring also queues a not-yet-synchronized citizen for background synchronization. All fields
 * are injected, final collaborators, and the service holds no mutable state.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.dutydistribution.DutyDistribution;
import com.privivio.cura.client.core.service.fhir.model.dutydistribution.DutyDistributionRelationForCitizen;
import com.privivio.cura.client.core.service.fhir.model.dutydistribution.DutyDistributionResponsiblePractitioner;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class DutyDistributionService {

    private final CitizenService citizenService;
    private final CitizenOfflineService citizenOfflineService;

    private final PractitionerService practitionerService;


    /**
     * Decides whether the login is on a care home and which organization ids a search covers. The
     * distribution getters use an empty citizen list when it reports no care home.
     */
    private final LoginHierarchyService loginHierarchyService;
    private final CitizenContext citizenContext;

    private final TriagePlanService triagePlanService;
    private final IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI;
    private final UserAuthorizer userAuthorizer;
    private final ResourceManager resourceManager;
    private final BackgroundCitizenSynchronizationService backgroundCitizenSynchronizationService;

    private final SynchronizedCitizensDBService synchronizedCitizensDBService;

    @Inject
    public DutyDistributionService(CitizenService citizenService,
                                   CitizenOfflineService citizenOfflineService,
                                   PractitionerService practitionerService,
                                   LoginHierarchyService loginHierarchyService,
                                   CitizenContext citizenContext,
                                   TriagePlanService triagePlanService,
                                   IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI,
                                   UserAuthorizer userAuthorizer,
                                   ResourceManager resourceManager, BackgroundCitizenSynchronizationService backgroundCitizenSynchronizationService,
                                   SynchronizedCitizensDBService synchronizedCitizensDBService) {
        this.citizenService = citizenService;
        this.citizenOfflineService = citizenOfflineService;
        this.practitionerService = practitionerService;
        this.loginHierarchyService = loginHierarchyService;
        this.citizenContext = citizenContext;
        this.triagePlanService = triagePlanService;
        this.riskBehaviourAssessmentServiceAPI = riskBehaviourAssessmentServiceAPI;
        this.userAuthorizer = userAuthorizer;
        this.resourceManager = resourceManager;
        this.backgroundCitizenSynchronizationService = backgroundCitizenSynchronizationService;
        this.synchronizedCitizensDBService = synchronizedCitizensDBService;
    }

    /**
     * Delegates entirely to CitizenOfflineService, with the search scoped to the organization
     * hierarchy that LoginHierarchyService reports as relevant for the current login.
     */
    public List<Citizen> getMyStarredCitizensOnThisCareHome(Reference<CuraPractitioner> loggedInPractitioner) throws ServiceException {

        return citizenOfflineService.getMyStarredCitizensOnThisCareHome(loggedInPractitioner, loginHierarchyService.getRelevantOrganizationHierarchyForSearch());
    }

    /**
     * Restricts the distribution to the login organization alone. Citizens are loaded only when
     * the login is on a care home and that organization is not the top care-home organization. In
     * every other case the distribution is built from an empty citizen list.
     */
    public DutyDistribution getDistributionForLogin(Reference<CuraPractitioner> loggedInPractitioner, Reference<CuraOrganization> loginOrganization) throws ServiceException, PlatformServiceException {
        List<Citizen> citizens = new ArrayList<>();

        if (loginHierarchyService.isOnCareHome() && !loginHierarchyService.isOnTopCareHomeOrganization(loginOrganization)) {
            // The organization id is passed versionless in a one-element list, so only citizens of
            // that exact organization are searched, not the whole hierarchy.
            citizens.addAll(citizenOfflineService.getCitizensForDutyDistribution(Collections.singletonList(loginOrganization.getId().toVersionless().getValue())));
        }

        return getDistribution(loggedInPractitioner, citizens);
    }

    /**
     * Unlike getDistributionForLogin, this covers the whole relevant organization hierarchy
     * whenever the login is on a care home, including the top care-home organization. Off a care
     * home the citizen list stays empty.
     */
    public DutyDistribution getDistribution(Reference<CuraPractitioner> loggedInPractitioner) throws ServiceException, PlatformServiceException {
        List<Citizen> citizens = new ArrayList<>();
        if (loginHierarchyService.isOnCareHome()) {
            citizens.addAll(citizenOfflineService.getCitizensForDutyDistribution(loginHierarchyService.getRelevantOrganizationHierarchyForSearch()));
        }
        return getDistribution(loggedInPractitioner, citizens);
    }

    /**
     * Shared by both public getters. With an empty citizen list it still calls the triage service
     * and findPractitioners, and the risk service when permitted, all with no ids, and it builds a
     * distribution with no citizens.
     */
    private DutyDistribution getDistribution(Reference<CuraPractitioner> loggedInPractitioner, List<Citizen> citizensForDutyDistribution) throws ServiceException, PlatformServiceException {
        List<Citizen> citizens = new ArrayList<>();
        // A set is used so that a practitioner on duty for several citizens is collected once
        // before the single findPractitioners lookup. This depends on the equals and hashCode of
        // Reference.
        Set<Reference<CuraPractitioner>> respPractitioners = new HashSet<>();

        for (Citizen citizen : citizensForDutyDistribution) {
            citizens.add(citizen);
            respPractitioners.addAll(citizen.getDutyPractitioners());
        }
        List<IdDt> citizenIds = citizensForDutyDistribution.stream().map(Citizen::getId).collect(Collectors.toList());
        Map<String, TriagePlanIndicationDTO> triagePlansByCitizenId = triagePlanService.getTriagePlansForUserContext(citizenIds);
        // Risk colours are looked up only when the user has the risk behaviour functional profile,
        // with the ids first converted by KotlinHelper. Otherwise an empty map is used, so the
        // risk API is not called and the distribution gets no colours.
        Map<String, RiskBehaviourColorValueSet> riskPrimaryColorsByCitizenId = userAuthorizer.hasFunctionalProfile(FunctionalProfile.RISK_BEHAVIOUR_MODULE) ? riskBehaviourAssessmentServiceAPI.getRiskAssessmentPrimaryColorsForCitizens(KotlinHelper.convertToKotlinIds(citizenIds)) : Collections.emptyMap();

        return new DutyDistribution(citizens, practitionerService.findPractitioners(respPractitioners),
                loggedInPractitioner, citizenContext, resourceManager, triagePlansByCitizenId, riskPrimaryColorsByCitizenId);

    }

    /**
     * Removes the logged-in practitioner from the citizen's duty practitioners and saves the
     * citizen. The third constructor argument is the flag that removeOtherResponsible fills from
     * isLoginPractitionerAResponsible, so passing false marks the login practitioner as no longer
     * responsible.
     */
    public DutyDistributionRelationForCitizen unstarCitizen(DutyDistributionRelationForCitizen relationForCitizen, Reference<CuraPractitioner> loggedInPractitioner) throws ServiceException {
        Citizen citizen = removeDutyPractitionerFromCitizen(relationForCitizen, loggedInPractitioner);

        return new DutyDistributionRelationForCitizen(citizen, getOtherDutyPractitioners(citizen, loggedInPractitioner), false, citizenContext);
    }

    public DutyDistributionRelationForCitizen starCitizen(DutyDistributionRelationForCitizen relationForCitizen, Reference<CuraPractitioner> loggedInPractitioner) throws ServiceException {
        // The citizen is fetched again by id rather than taken from the relation, so the change is
        // applied to the stored resource.
        Citizen citizen = Citizen.wrap(citizenService.findCitizenById(relationForCitizen.getCitizenReference().getId()));
        citizen.addDutyPractitioner(loggedInPractitioner);

        // The citizen returned by updateCitizen, not the local copy, is the one used to build the
        // result.
        Citizen updateditizen = citizenService.updateCitizen(citizen);

        // Only a citizen not yet marked as synchronized is queued, as a one-element set holding
        // its reference, and synchronization is then started. A citizen that is already
        // synchronized causes no background work.
        if (!synchronizedCitizensDBService.isCitizenMarkedAsSynchronized(citizen.getReference())) {
            backgroundCitizenSynchronizationService.addCitizensToBackgroundSync(new HashSet<>(Arrays.asList(citizen.getReference())));
            backgroundCitizenSynchronizationService.startSynchronization(true, false);
        }

        return new DutyDistributionRelationForCitizen(updateditizen, getOtherDutyPractitioners(updateditizen, loggedInPractitioner), true, citizenContext);

    }

    /**
     * The responsible removed here may be any practitioner. loginPractitioner is used only to
     * leave the login practitioner out of the returned list of others.
     */
    public DutyDistributionRelationForCitizen removeOtherResponsible(DutyDistributionRelationForCitizen relationForCitizen, Reference<CuraPractitioner> responsible, Reference<CuraPractitioner> loginPractitioner) throws ServiceException {
        // This flag is read from the incoming relation before the update and passed on unchanged.
        boolean loginPractitionerIsResp = relationForCitizen.isLoginPractitionerAResponsible();

        Citizen citizen = removeDutyPractitionerFromCitizen(relationForCitizen, responsible);

        return new DutyDistributionRelationForCitizen(citizen, getOtherDutyPractitioners(citizen, loginPractitioner),
                loginPractitionerIsResp, citizenContext);
    }

    /**
     * Example: for a citizen with duty practitioners A, B and C and otherThan B, only A and C are
     * looked up, and each is wrapped with the resource manager. Matching uses equalIdParts rather
     * than equals.
     */
    private List<DutyDistributionResponsiblePractitioner> getOtherDutyPractitioners(Citizen citizen, Reference<CuraPractitioner> otherThan) throws ServiceException {
        List<IdDt> otherDutyPractitionerIds = new ArrayList<>();
        for (Reference<CuraPractitioner> responsiblePractitioner : citizen.getDutyPractitioners()) {
            if (!responsiblePractitioner.equalIdParts(otherThan)) {
                otherDutyPractitionerIds.add(responsiblePractitioner.getId());
            }
        }

        // When no other practitioner remains, the practitioner service is not called and the
        // result is an empty list.
        List<Practitioner> currentPractitioners = !otherDutyPractitionerIds.isEmpty() ? practitionerService.getPractitionersByIds(otherDutyPractitionerIds) : Collections.emptyList();
        List<DutyDistributionResponsiblePractitioner> responsibles = new ArrayList<>();

        for (Practitioner practitioner : currentPractitioners) {
            responsibles.add(new DutyDistributionResponsiblePractitioner(practitioner, resourceManager));
        }

        return responsibles;
    }

    /**
     * Removes the given responsible from all citizens of the given relations.
     */
    public void removeResponsibleFromAllCitizens(List<DutyDistributionRelationForCitizen> relationsPerCitizen, Reference<CuraPractitioner> responsible) throws ServiceException {
        List<IdDt> ids = new ArrayList<>();

        for (DutyDistributionRelationForCitizen item : relationsPerCitizen) {
            ids.add(item.getCitizenReference().getId());
        }

        List<Citizen> citizens = Citizen.wrapAll(citizenService.findCitizensByIds(ids));
        List<Citizen> citizensToUpdate = new ArrayList<>();

        // Only citizens for which removeDutyPractitionerIfPresent reports a removal are collected,
        // so untouched citizens are not saved. The list may end up empty.
        for (Citizen citizen : citizens) {
            if (citizen.removeDutyPractitionerIfPresent(responsible)) {
                citizensToUpdate.add(citizen);
            }
        }
        citizenService.updateCitizens(citizensToUpdate);
    }

    /**
     * Unlike removeResponsibleFromAllCitizens, this saves the citizen even when the responsible
     * was not among its duty practitioners. It returns the citizen as answered by updateCitizen.
     */
    private Citizen removeDutyPractitionerFromCitizen(DutyDistributionRelationForCitizen relationForCitizen, Reference<CuraPractitioner> responsible) throws ServiceException {
        Citizen citizen = Citizen.wrap(citizenService.findCitizenById(relationForCitizen.getCitizenReference().getId()));
        citizen.removeDutyPractitionerIfPresent(responsible);

        return citizenService.updateCitizen(citizen);
    }

}
