/*
 * Turns an appointment into a ClosableResourceDTO and works out which organisations own it. The
 * cleanup service calls getOwningOrganisationId to find organisations to load, calls mapDTO to
 * build each entry, and then fills in the organisation data itself. Labels hold the activity text
 * or description, the appointment type and the time period.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceMapper;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.TranslatableResourceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public class AppointmentClosableResourceMapper implements ClosableResourceMapper<CuraAppointmentFHIR, CuraAppointment> {

	/**
	 * The subtype is the enum constant name of the appointment type; the labels come from
	 * buildResourceLabel.
	 */
	@Override
	public ClosableResourceDTO mapDTO(CuraAppointment curaFhirWrapper) {

		return ClosableResourceDTO.builder().withType(ClosableTypeEnum.APPOINTMENT)
				.withResourceId(new FHIRId(curaFhirWrapper.getId()))
		            .withResourceLabels(buildResourceLabel(curaFhirWrapper))
				.withResourceSubtype(curaFhirWrapper.getAppointmentType().name()).withStartDate(curaFhirWrapper.getStart()).createClosableResource();

	}


	/**
	 * Orders take precedence: when any exist, the performers of their planned procedure requests
	 * are returned with null performers dropped, and participants are not consulted, so the result
	 * may be empty. Without orders, the first participant whose actor id part matches the citizen
	 * and whose grant is not empty supplies its granted procedure request performer as a
	 * one-element list. Otherwise null is returned, and the cleanup service checks
	 * CollectionUtils.isNotEmpty before using the result.
	 */
	public List<Reference<CuraOrganization>> getOwningOrganisationId(CuraAppointment curaFhirWrapper, FHIRId citizen) {

	    //get owning organization id from PlannedProcedureRequest
        if(CollectionUtils.isNotEmpty(curaFhirWrapper.getOrders())){
            return curaFhirWrapper.getOrders().stream().
                    map(o  -> ((CuraPlannedProcedureRequest) o.getResource(CuraPlannedProcedureRequest.class)).getPerformer()).filter(o -> Objects.nonNull(o)).
                    collect(Collectors.toList());
        } else if (CollectionUtils.isNotEmpty(curaFhirWrapper.getParticipants())) {
            Optional<CuraAppointment.Participant> participant = curaFhirWrapper.getParticipants()
                    .stream()
                    .filter(p -> p.getActor().getId().getIdPart().equals(citizen.getIdPart()) && !p.getGrant().isEmpty())
                    .findFirst();
            if(participant.isPresent()){
                Reference<CuraOrganization> performer = ((CuraGrantedProcedureRequest) participant.get()
                        .getGrant()
                        .getResource(CuraGrantedProcedureRequest.class))
                        .getPerformer();
                if(!performer.isEmpty()){
                    // List.of yields an unmodifiable list.
                    return List.of(performer);
                }
            }
        }

        return null;
    }

		/**
		 * Builds three labels in a fixed order: text, appointment type, period. Example:
		 * activities displayed as Bath and Walk give the text "Bath Walk " with a trailing space;
		 * with no activities the description is used as it is.
		 */
		private List<TranslatableResourceDTO> buildResourceLabel(CuraAppointment appointment) {
 	   List<TranslatableResourceDTO> resourceLabels = new ArrayList<>();
 	   StringBuilder sb = new StringBuilder();
 	   if(!appointment.getActivities().isEmpty()){
    	   for (Coding coding : appointment.getActivities()) {
               sb.append(coding.getDisplay()).append(" ");
  			}
 	   }else{
    	   sb.append(appointment.getDescription());
     	   
 	   }
 	   resourceLabels.add(TranslatableResourceDTO.builder().withValue(sb.toString()).isTranslatable(false).createTranslatableResource());
 	   // Only the type label is marked translatable; it holds the enum's string value.
 	   resourceLabels.add(TranslatableResourceDTO.builder().withValue(String.valueOf(appointment.getAppointmentType())).isTranslatable(true).createTranslatableResource());
 	   // Period text that DateUtil formats from the appointment's start and end.
 	   resourceLabels.add(TranslatableResourceDTO.builder().withValue(DateUtil.getTodayPeriodString(appointment.getStart(), appointment.getEnd())).isTranslatable(false).createTranslatableResource());
 	   
 	   return resourceLabels;  	   
    }
}
