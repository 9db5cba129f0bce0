/*
 * Turns RecordAccessUsage resources into DTOs sorted newest first. toDTOs maps each usage with the
 * timestamp it finds for that usage in the given map, then sorts with the nested comparator: by
 * creation date descending, then by purpose ascending. The case text is built from the linked
 * case's type display and period.
 */
package com.privivio.cura.client.core.domain.recordaccess;

import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.RecordAccessUsage;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class RecordAccessUsageDTOMapper {

    /**
     * The map is keyed by the wrapper itself, so each lookup depends on the usage's equals and
     * hashCode; a missing key leaves createdDTO null.
     */
    public static List<RecordAccessUsageDTO> toDTOs(List<RecordAccessUsage> recordAccessUsages, Map<? extends FhirWrapper, TimestampDTO> clientCreatedTimestampMap) {

        return recordAccessUsages.stream()
                                 .map(r -> toDTO(r, clientCreatedTimestampMap.get(r)))
                                 .sorted(new RecordAccessUsageDTOComparator())
                                 .collect(Collectors.toList());
    }

    private static RecordAccessUsageDTO toDTO(RecordAccessUsage recordAccessUsage, TimestampDTO clientCreatedTimestampDTO) {
        final RecordAccessUsageDTO recordAccessUsageDTO = new RecordAccessUsageDTO();
        recordAccessUsageDTO.id = new FHIRId(recordAccessUsage.getId());
        recordAccessUsageDTO.citizenDTO = CitizenDTO.map(recordAccessUsage.getCitizen().getResource(CuraCitizen.class));
        recordAccessUsageDTO.startDate = recordAccessUsage.getReportPeriod().getStart();
        recordAccessUsageDTO.endDate = recordAccessUsage.getReportPeriod().getEnd();
        // The performer resource is cast to CuraPractitioner, so it must hold a practitioner.
        recordAccessUsageDTO.creator = PractitionerDTO.mapDTO((CuraPractitioner) recordAccessUsage.getPerformer().getResource());
        recordAccessUsageDTO.purpose = recordAccessUsage.getPurpose();
        recordAccessUsageDTO.created = recordAccessUsage.getCreated();
        recordAccessUsageDTO.categories = recordAccessUsage.getCategories();
        recordAccessUsageDTO.isExternalCommunication = recordAccessUsage.getIsExternalCommunication();
        // caseText stays null when the usage has no case reference.
        if (!recordAccessUsage.getCase().isEmpty()) {
            recordAccessUsageDTO.caseText = getCaseText(recordAccessUsage.getCase().getResource(CuraCase.class));
        }


        recordAccessUsageDTO.createdDTO = clientCreatedTimestampDTO;
        recordAccessUsageDTO.latestOnly = recordAccessUsage.getLatestOnly();

        return recordAccessUsageDTO;
    }

    /**
     * Example: type display X with a start and an end gives "X - start (end)", with both dates
     * formatted by DateUtil.DATE_AND_TIME; without a start, the end is ignored and only X remains.
     */
    private static String getCaseText(CuraCase curaCase) {
        String caseText = curaCase.getType().getCodingFirstRep().getDisplay();

        if (curaCase.getPeriod().getStart() != null) {
            caseText += " - " + DateUtil.DATE_AND_TIME.format(curaCase.getPeriod().getStart());
            if (curaCase.getPeriod().getEnd() != null) {
                caseText = caseText.concat(String.format(" (%s)", DateUtil.DATE_AND_TIME.format(curaCase.getPeriod().getEnd())));
            }
        }
        return caseText;
    }

    private static class RecordAccessUsageDTOComparator implements Comparator<RecordAccessUsageDTO> {

        @Override
        public int compare(RecordAccessUsageDTO o1, RecordAccessUsageDTO o2) {
            // The arguments are swapped for created so that later dates come first, and equal
            // dates fall back to purpose in ascending order; a null created or purpose throws when
            // it is compared.
            int compareTo = o2.created.compareTo(o1.created);
            if (compareTo != 0) return compareTo;
            return o1.purpose.compareTo(o2.purpose);
        }
    }
}
