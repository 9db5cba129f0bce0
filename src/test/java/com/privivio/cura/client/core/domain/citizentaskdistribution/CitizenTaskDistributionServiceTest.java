/*
 * Tests getPractitionerOnDutyRoster of CitizenTaskDistributionService, using a CitizenTaskService
 * subclass that returns two fixed duty roster slots: one for a field practitioner and one for a
 * pool practitioner. The field practitioner is already in the distribution list passed in, so its
 * slot is attached to that existing DTO. Of the remaining practitioners, only the one with a slot
 * is returned, and the practitioner without a slot is left out. The helper gives each practitioner
 * a FHIR id and a name.
 */
package com.privivio.cura.client.core.domain.citizentaskdistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.dutyroster.TestDutyRosterSlotBuilder;
import com.privivio.cura.services.api.resources.wrapper.CuraDutyRosterSlot;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** The duty roster part of the task distribution: which practitioners are on duty and where their slots go. */
public class CitizenTaskDistributionServiceTest {

    private static CuraPractitioner practitioner(String id, String given) {
        CuraPractitioner practitioner = new CuraPractitioner();
        practitioner.getFhirResource().setId(new IdDt("Practitioner", id));
        practitioner.setName(new Name(given, "Hansen"));
        return practitioner;
    }

    @Test
    public void fieldPractitionersGetTheirSlotsAndOnlyPoolsOnDutyAreAdded() throws Exception {
        CuraPractitioner field = practitioner("field", "Anne");
        CuraPractitioner pool = practitioner("pool", "Bo");
        CuraPractitioner offDuty = practitioner("off", "Carl");
        // Both slots are built on this same day, which is also passed as the start and end of the
        // search.
        Date day = new Date();
        List<CuraDutyRosterSlot> slots = new ArrayList<>();
        slots.add(new TestDutyRosterSlotBuilder(new Reference<>(field)).buildPresentSlotWithStartAndEndTime(day, 8, 16));
        slots.add(new TestDutyRosterSlotBuilder(new Reference<>(pool)).buildPresentSlotWithStartAndEndTime(day, 9, 12));
        // The override ignores the ids, dates and organizations it receives and returns both slots
        // on every call, so matching slots to practitioners is left to the service under test.
        CitizenTaskService taskService = new CitizenTaskService(null) {
            @Override
            public List<CuraDutyRosterSlot> getDutyRosterSlots(List<IdDt> practitionerIds, Date startDate, Date endDate, List<IdDt> organizationIds) {
                return slots;
            }
        };
        // Only the task service is supplied; the other four dependencies are passed as null.
        CitizenTaskDistributionService service = new CitizenTaskDistributionService(taskService, null, null, null, null);
        // This DTO is passed into the call below as an existing distribution, and the test later
        // reads the slots from this same object.
        PractitionerDistributionDTO fieldDistribution = CitizenTaskDistributionMapper.map(field);

        List<PractitionerDistributionDTO> onDuty = service.getPractitionerOnDutyRoster(Arrays.asList(field, pool, offDuty), day, day,
                Collections.singletonList(fieldDistribution), Collections.emptyList());

        // The 8 to 16 slot landed on the passed-in DTO, not in the returned list.
        assertEquals(1, fieldDistribution.dutyRosterSlots.size());
        // The returned list holds only pool: field was already distributed, and off has no slot.
        assertEquals(1, onDuty.size());
        assertEquals("pool", onDuty.get(0).practitioner.id.getIdPart());
        assertEquals(1, onDuty.get(0).dutyRosterSlots.size());
        assertTrue(onDuty.stream().noneMatch(distribution -> distribution.practitioner.id.getIdPart().equals("off")));
    }
}
