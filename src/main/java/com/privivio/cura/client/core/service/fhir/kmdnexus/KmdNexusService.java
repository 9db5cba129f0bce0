/*
 * Turns a citizen's aid items from a FHIR query into display rows for a list. fetchAids looks up
 * the citizen through CitizenService, then queries the FHIR wrapper with the citizen's
 * identification and id part. Each result goes through toDTO, which copies dates, HMI number and
 * name, and turns the status enum into a localized label from ResourceManager. The rows are then
 * sorted by name, ordered date, delivered date and status. The service holds no state between
 * calls beyond its three injected collaborators.
 */
package com.privivio.cura.client.core.service.fhir.kmdnexus;

import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.kmdnexus.KmdNexusAidItemDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraIntKmdNexusAid;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.KmdNexusAidStatusEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class KmdNexusService {

    private final FhirServiceOnlineWrapper fhirServiceWrapper;
    private final CitizenService citizenService;
    private final ResourceManager resourceManager;

    @Inject
    public KmdNexusService(FhirServiceOnlineWrapper fhirServiceWrapper, CitizenService citizenService,
                           ResourceManager resourceManager) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.citizenService = citizenService;
        this.resourceManager = resourceManager;

    }

    /**
     * Returns a new mutable list on each call. The citizen must be resolvable first, because its
     * identification field feeds the first query parameter.
     */
    public List<KmdNexusAidItemDTO> fetchAids(FHIRId citizenId) throws ServiceException {
        CitizenDTO citizen = citizenService.findCitizenDTOById(citizenId);
        // Calls taldaVan with the named query "fetchKmdNexusAids", no extra includes, and two
        // exact-match string parameters: citizenCpr from the citizen record and citizenId from the
        // FHIR id part.
        List<CuraIntKmdNexusAid> searchResults = fhirServiceWrapper.taldaVan(CuraIntKmdNexusAid.class, "fetchKmdNexusAids", Collections.emptyList(), new StringClientParam("citizenCpr").matchesExactly().value(citizen.identification), new StringClientParam("citizenId").matchesExactly().value(citizenId.getIdPart()));

        List<KmdNexusAidItemDTO> aids = new ArrayList<>();

        // A null or empty result leaves the list empty, and sorting it is harmless, so callers get
        // an empty list rather than null.
        if (CollectionUtils.isNotEmpty(searchResults)) {
            searchResults.forEach(aid -> aids.add(toDTO(aid)));
        }

        // Four-level ordering, each level consulted only when all earlier ones tie. For example,
        // two rows both named "Walker" with the same ordered date but different delivered dates
        // are ordered by delivered date, and status is never reached.
        Collections.sort(aids, new Comparator<KmdNexusAidItemDTO>() {

            // The two comparators are built once per sort call and reused for every pair compared.
            final AlphabeticComparator<KmdNexusAidItemDTO> nameComparator = new AlphabeticComparator<KmdNexusAidItemDTO>() {
                @Override
                protected String getCompareText(KmdNexusAidItemDTO itemNeverNull) {
                    return itemNeverNull.name;
                }
            };
            final AlphabeticComparator<KmdNexusAidItemDTO> statusComparator = new AlphabeticComparator<KmdNexusAidItemDTO>() {
                @Override
                protected String getCompareText(KmdNexusAidItemDTO itemNeverNull) {
                    return itemNeverNull.status;
                }
            };

            @Override
            public int compare(KmdNexusAidItemDTO o1, KmdNexusAidItemDTO o2) {
                int compare = nameComparator.compare(o1, o2);
                if (compare != 0) {
                    return compare;
                }

                // Dates are compared through DateUtil.compareToNullsFirst, so rows without an
                // ordered date are still comparable.
                final int orderedDateComparison = DateUtil.compareToNullsFirst(o1.orderedDate, o2.orderedDate);
                if (orderedDateComparison != 0) {
                    return orderedDateComparison;
                }

                final int deliveredDateComparison = DateUtil.compareToNullsFirst(o1.deliveredDate, o2.deliveredDate);
                if (deliveredDateComparison != 0) {
                    return deliveredDateComparison;
                }

                // Status compares the localized label produced by getStatusAsText, not the enum,
                // so the order can depend on the active resource language.
                return statusComparator.compare(o1, o2);
            }
        });

        return aids;
    }

    /**
     * Maps one wire resource to a row, reading the name from the aid type's text.
     */
    private KmdNexusAidItemDTO toDTO(CuraIntKmdNexusAid aid) {
        KmdNexusAidItemDTO item = new KmdNexusAidItemDTO();
        item.deliveredDate = aid.getDeliveredDate();
        item.orderedDate = aid.getOrderedDate();
        item.hmiNumber = aid.getHmiNumber();
        item.name = aid.getType().getText();
        item.status = getStatusAsText(aid.getStatus());

        return item;
    }

    /**
     * A null status maps to the "unknown" label instead of failing.
     */
    private String getStatusAsText(KmdNexusAidStatusEnum status) {
        if (status == null) {
            return resourceManager.getResource("kmd_nexus_status_unknown_status");
        }

        switch (status) {
            case DELIVERED:
                return resourceManager.getResource("kmd_nexus_status_delivered");
            case TO_BE_TAKEN_HOME:
                return resourceManager.getResource("kmd_nexus_status_to_be_taken_home");
            case TO_BE_REPAIRED:
                return resourceManager.getResource("kmd_nexus_status_to_be_repaired");
            case TRANSFER_REQUEST:
                return resourceManager.getResource("kmd_nexus_status_transfer_request");
            case TRANSFER_IN_PROGRESS:
                return resourceManager.getResource("kmd_nexus_status_transfer_in_progress");
            case SENT_TO_DEPOT:
                return resourceManager.getResource("kmd_nexus_status_sent_to_depot");
            // Any enum value not listed above, including values added to the enum later, throws
            // IllegalArgumentException and aborts the whole fetchAids call.
            default:
                throw new IllegalArgumentException("Unknown state : " + status);
        }

    }
}
