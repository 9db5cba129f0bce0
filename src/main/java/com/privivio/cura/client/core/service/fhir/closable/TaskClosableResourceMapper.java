/*
 * Turns a simple task wrapper into a closable-resource DTO of type TASK that carries the task id,
 * a list of display labels and the managing organization. mapDTO is the entry point and calls
 * buildResourceLabel. That method adds the task type, flagged translatable, and the description,
 * then appends the labels from extractSubjectInfo. extractSubjectInfo checks the runtime class of
 * the task's subject resource and adds names and a formatted date for the first type that matches.
 * Both toDisplayDateTime overloads format with the date-and-time pattern from DateUtil. The class
 * holds no fields, so every call works only on its argument.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceMapper;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.TranslatableResourceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTO;
import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTOMapper;
import com.privivio.cura.client.core.service.fhir.model.contacts.RelatedPersonHelper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.fhir.CuraSimpleTaskFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraDischargeSummaryCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraEarlyIdentification;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetterRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsLetterCommunicationRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TaskClosableResourceMapper implements ClosableResourceMapper<CuraSimpleTaskFHIR, CuraSimpleTask> {

  @Override
  public ClosableResourceDTO mapDTO(CuraSimpleTask curaTask) {
    ClosableResourceDTO.ClosableResourceBuilder builder =
        ClosableResourceDTO.builder().withType(ClosableTypeEnum.TASK).withResourceId(new FHIRId(curaTask.getId())).withResourceLabels(buildResourceLabel(curaTask));
    // The organization reference and the owner list are filled only when the managing organization
    // reference has a loaded resource. Otherwise the owner list is set to an empty list rather
    // than left unset.
    if (curaTask.getManagingOrganization().getResource() != null) {
      // The organization name is read by asking the reference for its resource as
      // CuraOrganization. The FHIR id comes from the same reference.
      builder.withOrganization(
          new ReferenceDTO(new FHIRId(curaTask.getManagingOrganization().getId()), ((CuraOrganization) curaTask.getManagingOrganization().getResource(CuraOrganization.class)).getName()));
      // The owner list holds one entry, the bare id part of the managing organization id.
      // Arrays.asList makes that list fixed in size.
      builder.withOwnerOrganizations(Arrays.asList(curaTask.getManagingOrganization().getId().getIdPart()));
    } else {
      builder.withOwnerOrganizations(new ArrayList<>());
    }
    return builder.createClosableResource();
  }

  private List<TranslatableResourceDTO> buildResourceLabel(CuraSimpleTask curaConditions) {
    List<TranslatableResourceDTO> resourceLabel = new ArrayList<>();
    // This is the only label in this class that is flagged translatable, so the type text acts as
    // a translation key and not as literal display text.
    resourceLabel.add(TranslatableResourceDTO.builder().withValue(String.valueOf(curaConditions.getType())).isTranslatable(true).createTranslatableResource());
    // The description is added second, so the labels always start with type and description,
    // followed by any subject details.
    resourceLabel.add(TranslatableResourceDTO.builder().withValue(curaConditions.getDescription()).createTranslatableResource());

    resourceLabel.addAll(extractSubjectInfo(curaConditions));
    return resourceLabel;
  }

  private List<TranslatableResourceDTO> extractSubjectInfo(CuraSimpleTask curaConditions) {
    List<TranslatableResourceDTO> resourceLabel = new ArrayList<>();

    // The checks run in this order and the first match returns. A subject that matches more than
    // one of these types is labelled only by the earliest branch. A subject with no loaded
    // resource matches none of them.
    if (curaConditions.getSubject().getResource() instanceof CuraDynamicObservation) {
      CuraDynamicObservation dynObs = (CuraDynamicObservation) curaConditions.getSubject().getResource();
      // get(0) requires the code to have at least one coding, and only that first coding's display
      // is used.
      resourceLabel.add(TranslatableResourceDTO.builder().withValue(((CodingDt) dynObs.getCode().getCoding().get(0)).getDisplay()).createTranslatableResource());
      // effective is a generic datatype. Only a DateTimeDt produces a date; any other datatype
      // becomes an empty-string label through the overload below.
      resourceLabel.add(TranslatableResourceDTO.builder().withValue(toDisplayDateTime(dynObs.getEffective())).createTranslatableResource());
      return resourceLabel;
    } else if (curaConditions.getSubject().getResource() instanceof CuraEarlyIdentification) {
      CuraEarlyIdentification earlyId = (CuraEarlyIdentification) curaConditions.getSubject().getResource();
      // This uses the category display of the first component only, so at least one component must
      // exist.
      resourceLabel.add(TranslatableResourceDTO.builder().withValue(earlyId.getComponents().get(0).getCategoryCoding().getDisplay()).createTranslatableResource());
      // The date shown comes from the task's last update time, not from the early identification
      // itself.
      resourceLabel.add(TranslatableResourceDTO.builder().withValue(toDisplayDateTime(curaConditions.getLastUpdateTime())).createTranslatableResource());
      return resourceLabel;
    } else if (curaConditions.getSubject().getResource() instanceof SupportsLetterCommunicationRequest) {
      SupportsLetterCommunicationRequest acReq = (SupportsLetterCommunicationRequest) curaConditions.getSubject().getResource();
      // Each recipient that is a citizen or a related person adds one name label, and other
      // recipient types are skipped. With no such recipients, only the date label follows.
      for (Reference r : acReq.getRecipients()) {
        if (r.getResource() instanceof CuraCitizen) {
          CuraCitizen citizen = (CuraCitizen) r.getResource();
          // The name is the given part and the family part joined by a single space.
          resourceLabel.add(TranslatableResourceDTO.builder().withValue(citizen.getName().getGiven() + " " + citizen.getName().getFamily()).createTranslatableResource());
        } else if (r.getResource() instanceof CuraRelatedPerson) {
          // Related persons are first converted to a DTO because RelatedPersonHelper builds the
          // display name from that DTO form.
          RelatedPersonDTO rPerson = RelatedPersonDTOMapper.toDTO((CuraRelatedPerson) r.getResource());
          resourceLabel.add(TranslatableResourceDTO.builder().withValue(RelatedPersonHelper.getName(rPerson)).createTranslatableResource());
        }
      }
      resourceLabel.add(TranslatableResourceDTO.builder().withValue(toDisplayDateTime(acReq.getRequestedOn())).createTranslatableResource());
      return resourceLabel;
    } else if (curaConditions.getSubject().getResource() instanceof CuraCommunicationRequest) {
      CuraCommunicationRequest decisionLetter = (CuraCommunicationRequest) curaConditions.getSubject().getResource();
      // The recipient name is added only for an external organization. The requested-on date label
      // is added in every case.
      if (decisionLetter.getRecipient().getResource() instanceof CuraExternalOrganization) {
        resourceLabel.add(TranslatableResourceDTO.builder().withValue(((CuraExternalOrganization) decisionLetter.getRecipient().getResource(CuraExternalOrganization.class)).getName()).createTranslatableResource());
      }
      resourceLabel.add(TranslatableResourceDTO.builder().withValue(toDisplayDateTime(decisionLetter.getRequestedOn())).createTranslatableResource());
      return resourceLabel;
    } else if (curaConditions.getSubject().getResource() instanceof CuraMunicipalityLetterRequest) {
      CuraMunicipalityLetterRequest mlReq = (CuraMunicipalityLetterRequest) curaConditions.getSubject().getResource();
      // use the recipient organization, else the requester organization
      if (mlReq.getRecipient().getResource() instanceof CuraExternalOrganization) {
        resourceLabel.add(TranslatableResourceDTO.builder().withValue(((CuraExternalOrganization) mlReq.getRecipient().getResource(CuraExternalOrganization.class)).getName()).createTranslatableResource());
      } else if (curaConditions.getRequester().getResource() instanceof CuraExternalOrganization) {
        resourceLabel.add(TranslatableResourceDTO.builder().withValue(((CuraExternalOrganization) curaConditions.getRequester().getResource()).getName()).createTranslatableResource());
      }
      resourceLabel.add(TranslatableResourceDTO.builder().withValue(toDisplayDateTime(mlReq.getRequestedOn())).createTranslatableResource());
      return resourceLabel;
    } else if (curaConditions.getSubject().getResource() instanceof CuraDischargeSummaryCommunicationRequest) {
      CuraDischargeSummaryCommunicationRequest dscReq = (CuraDischargeSummaryCommunicationRequest) curaConditions.getSubject().getResource();
      // As in the other letter branches, any non-external-organization recipient adds no name
      // label.
      if (dscReq.getRecipient().getResource() instanceof CuraExternalOrganization) {
        CuraExternalOrganization externalOrganization = (CuraExternalOrganization) dscReq.getRecipient().getResource();
        resourceLabel.add(TranslatableResourceDTO.builder().withValue(externalOrganization.getName()).createTranslatableResource());
      }
      resourceLabel.add(TranslatableResourceDTO.builder().withValue(toDisplayDateTime(dscReq.getRequestedOn())).createTranslatableResource());
      return resourceLabel;
    } else if (curaConditions.getSubject().getResource() instanceof CuraRequestDecision) {
      // return empty list for Request Decision task
    } else if (curaConditions.getSubject().getResource() instanceof CuraHousingStay) {
      CuraHousingStay housingStay = (CuraHousingStay) curaConditions.getSubject().getResource();
      // For housing stays, the only label is the task's last update time. Nothing is read from the
      // stay itself.
      resourceLabel.add(TranslatableResourceDTO.builder().withValue(toDisplayDateTime(curaConditions.getLastUpdateTime())).createTranslatableResource());
      return resourceLabel;
    } else if (curaConditions.getSubject().getResource() instanceof IncomingCommunication) {
      IncomingCommunication incomingComm = (IncomingCommunication) curaConditions.getSubject().getResource();
      // The sender's name is used only when the sender is an external organization.
      if (incomingComm.getSender().getResource() instanceof CuraExternalOrganization) {
        resourceLabel.add(TranslatableResourceDTO.builder().withValue(((CuraExternalOrganization) incomingComm.getSender().getResource(CuraExternalOrganization.class)).getName()).createTranslatableResource());
      }
      // This branch does not return early and falls through to the shared return below with its
      // sender and received-date labels.
      resourceLabel.add(TranslatableResourceDTO.builder().withValue(toDisplayDateTime(incomingComm.getReceived())).createTranslatableResource());
    }
    // Request-decision subjects, unmatched types and subjects without a loaded resource reach here
    // with an empty list. The task then keeps only its type and description labels.
    return resourceLabel;
  }

  private String toDisplayDateTime(IDatatype effectiveTime) {
    // The value is formatted only when the datatype is a DateTimeDt. Every other datatype yields
    // an empty string instead of failing.
    if (effectiveTime instanceof DateTimeDt) { return DateUtil.getDisplayDateString(((DateTimeDt) effectiveTime).getValue(), DateUtil.DATE_AND_TIME); }
    return "";
  }

  private String toDisplayDateTime(Date effectiveTime) {
    // This overload formats a plain Date with the same date-and-time pattern, so dates from either
    // source look alike in the labels.
    return DateUtil.getDisplayDateString(effectiveTime, DateUtil.DATE_AND_TIME);
  }

}
