/*
 * Builds the rows of a citizen card that lists practitioners, other than the logged-in user, who
 * appear on the current citizen's duty practitioner list. getDataInBackground does the work. It
 * returns an empty list unless the login organization is a care home. Otherwise it loads the
 * current citizen, builds one CompetenceLookup from the practitioner-role-to-user-role concept
 * map, resolves all duty practitioner references in a single findPractitioners call, and wraps
 * each practitioner it finds in a list item. Every item shares the same ResourceManager and
 * CompetenceLookup.
 */
package com.privivio.cura.client.component.dutydistribution;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.CompetenceLookup;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.conceptmaps.PractitionerRoleToUserRoleMap;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class OtherResponsiblePractitionersCardViewModel extends AbstractCitizenContextCardListViewModel<OtherResponsiblePractitionersCardListItemViewModel> {

    /**
     * These services are used only in getDataInBackground, except resourceManager, which is not
     * read here but is handed to each list item.
     */
    private final CitizenService citizenService;
    private final OrganizationService organizationService;
    private final PractitionerService practitionerService;
    private final ResourceManager resourceManager;
    private final ConceptMapService conceptMapService;

    @Inject
    public OtherResponsiblePractitionersCardViewModel(CuraBus bus, AsyncExecutor executor, DialogService dialogService, CitizenContext citizenContext, CitizenService citizenService, OrganizationService organizationService, UserContext userContext, PractitionerService practitionerService, ResourceManager resourceManager, ConceptMapService conceptMapService) {
        // The base class keeps the bus, executor, dialog service and both contexts; citizenContext
        // and userContext are then read as inherited fields in getDataInBackground.
        super(bus, executor, dialogService, citizenContext, userContext);
        this.citizenService = citizenService;
        this.organizationService = organizationService;
        this.practitionerService = practitionerService;
        this.resourceManager = resourceManager;
        this.conceptMapService = conceptMapService;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_OTHER_RESPONSIBLE_PRACTITIONERS_CARD_APP;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // CuraCitizen is the one wrapper type declared; Arrays.asList returns a fixed-size list,
        // so callers cannot add to it.
        return Arrays.asList(CuraCitizen.class);
    }

    @Override
    protected List<OtherResponsiblePractitionersCardListItemViewModel> getDataInBackground() throws ServiceException {
        List<OtherResponsiblePractitionersCardListItemViewModel> list = new ArrayList<>();

        // Outside a care home no lookups run at all and the card gets an empty list.
        if (organizationService.isCareHome(userContext.getLoginOrganization())) {

            // The self-exclusion below compares with equalIdParts rather than equals or set
            // membership.
            Reference<CuraPractitioner> myPractitionerReference = userContext.getPractitionerReference();
            CuraCitizen currentCitizen = citizenService.findCitizenByReference(citizenContext.getCurrentCitizenReference());

            // Get conceptmap for practitioner-role to user-role
            CompetenceLookup lookup = new CompetenceLookup(conceptMapService.getConceptMapToInlineValueSet(PractitionerRoleToUserRoleMap.class, UserRole.class));

            // A HashSet collapses references that Reference's equals and hashCode treat as equal,
            // so a practitioner listed twice yields one row. HashSet iteration order is
            // unspecified, so rows need not follow the citizen's list order.
            Set<Reference<CuraPractitioner>> references = new HashSet<>();
            references.addAll(currentCitizen.getDutyPractitionerses());

            // get other practitioners responsible
            Map<Reference<CuraPractitioner>, Practitioner> otherResponsible = practitionerService.findPractitioners(references);
            // Iterates the set rather than the lookup result, so a reference missing from the map
            // is skipped and produces no item.
            for (Reference<CuraPractitioner> ref : references) {
                // filter myself out
                if (!myPractitionerReference.equalIdParts(ref)) {
                    Practitioner practitioner = otherResponsible.get(ref);
                    // create list items
                    if (practitioner != null) {
                        // Each item receives the lookup built once before the loop, so the concept
                        // map is fetched once per load rather than once per practitioner.
                        list.add(new OtherResponsiblePractitionersCardListItemViewModel(practitioner, resourceManager, lookup));
                    }
                }
            }
        }

        // return the list
        return list;
    }

}
