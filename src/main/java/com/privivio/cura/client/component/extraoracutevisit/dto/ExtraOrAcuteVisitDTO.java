/*
 * Turns care-home task resources into serializable visit rows. mapResourceToDTO resolves each
 * task's citizen and owner references and copies the start date, duration text, citizen
 * identifier, task kind and citizen reference. It builds the address text with
 * getAddressTextForDrivingList. The fields are public and are filled only by the mapper.
 */
package com.privivio.cura.client.component.extraoracutevisit.dto;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ExtraOrAcuteVisitDTO implements Serializable {
    public Date date;
    public String type;
    public CitizenDTO citizenDTO;
    public List<PractitionerDTO> practitioners;
    public String duration;
    public String cpr;
    public CareHomeTaskKind kind;
    public String adress;
    public Reference<CuraCitizen> citizenReference;

    /**
     * Produces one DTO per task, in input order, so an empty list gives an empty result. The
     * citizen and every owner are read through Reference.getResource, so each reference must have
     * its resource available when this runs.
     */
    public static List<ExtraOrAcuteVisitDTO> mapResourceToDTO(List<CuraCareHomeTask> tasks) {
        List<ExtraOrAcuteVisitDTO> result = new ArrayList<>();
        for (CuraCareHomeTask task : tasks) {
            CuraCitizen citizen = task.getCitizen().getResource(CuraCitizen.class);
            ExtraOrAcuteVisitDTO visit = new ExtraOrAcuteVisitDTO();
            visit.citizenDTO = CitizenDTO.map(citizen);
            // The list is presized to the owner count and filled in owner order, one
            // PractitionerDTO per owner reference.
            visit.practitioners = new ArrayList<>(task.getOwners().size());
            for (Reference<CuraPractitioner> ownerReference : task.getOwners()) {
                CuraPractitioner owner = ownerReference.getResource(CuraPractitioner.class);
                visit.practitioners.add(PractitionerDTO.mapDTO(owner));
            }
            visit.date = task.getActualStartDate();
            visit.duration = task.getDuration().toString();
            // The cpr field takes the value of the citizen's identifier.
            visit.cpr = citizen.getIdentifier().getValue();
            visit.kind = task.getKind();
            visit.adress = getAddressTextForDrivingList(citizen.getAddress());

            visit.citizenReference = citizen.getReference();

            result.add(visit);
        }
        return result;
    }

    /**
     * Joins an optional c/o line ending in a newline, the address lines, and then the city and
     * post code text. For example, co line "C", address lines "L" and city text "P" give "C\nL,
     * P". With no co line and blank lines the result is just "P".
     */
    public static String getAddressTextForDrivingList(CuraAddress address) {
        StringBuilder builder = new StringBuilder();

        if (address.getCoLine() != null) {
            builder.append(address.getCoLine()).append('\n');
        }

        String addressLines = Citizen.getAddressLines(address);
        builder.append(addressLines);
        // The ", " separator is added only after non-blank address lines, so the text never starts
        // with a stray comma.
        if (StringUtils.isNotBlank(addressLines)){
            builder.append(", ");
        }
        builder.append(Citizen.getCityAndPostCode(address));

        return builder.toString();
    }
}
