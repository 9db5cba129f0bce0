/*
 * Saves, reads and searches a citizen's enrollings. Saving a new enrolling first writes any
 * missing care provider and internal contact links between the citizen, organization and
 * practitioner in one transaction, and only then saves the enrolling through DTOService. Searches
 * combine two queries: one for periods ending on or after a reference date, and one for periods
 * with no end. Every read asks for the author and participant member to be included, so
 * EnrollingMapper can fill in the organization and practitioner names.
 */
package com.privivio.cura.client.core.domain.enrolling;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEnrolling;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

public class EnrollingService {

  private final DTOService<EnrollingDTO, CuraEnrolling> dtoService;
  private final CitizenService citizenService;
  private final FhirServiceWrapper fhirServiceWrapper;
  private final CitizenCareProviderService citizenCareProviderService;
  private final CitizenInternalContactService citizenInternalContactService;

  /**
   * One mapper instance is created with the service and reused for every save, read and search.
   */
  private final EnrollingMapper enrollingMapper;

  @Inject
  public EnrollingService(
      DTOService dtoService,
      CitizenService citizenService,
      FhirServiceWrapper fhirServiceWrapper,
      CitizenCareProviderService citizenCareProviderService,
      CitizenInternalContactService citizenInternalContactService) {

    this.dtoService = dtoService;
    this.citizenService = citizenService;
    this.fhirServiceWrapper = fhirServiceWrapper;
    this.citizenCareProviderService = citizenCareProviderService;
    this.citizenInternalContactService = citizenInternalContactService;

    enrollingMapper = new EnrollingMapper();
  }

  /**
   * createAssociations runs before the enrolling is saved. A ServiceException thrown there stops
   * the save, so the enrolling is not written.
   */
  public FHIRId saveEnrolling(EnrollingDTO enrollingDTO) throws ServiceException {
    createAssociations(enrollingDTO);
    return dtoService.save(enrollingDTO, CuraEnrolling.class, enrollingMapper);
  }

  public EnrollingDTO getEnrolling(FHIRId id) throws ServiceException {

    // Both includes are required, because the mapper reads names from the included organization
    // and practitioner resources.
    return dtoService.readWithId(
        CuraEnrolling.class,
        id,
        enrollingMapper,
        Arrays.asList(CuraEnrolling.INCLUDE_AUTHOR, CuraEnrolling.INCLUDE_PARTICIPANT_MEMBER));
  }

  /**
   * "Active" means an interval that starts now and has no end. With no end there is no start-date
   * filter, so only enrollings ending today or later, or with no end date, are returned.
   */
  public List<EnrollingDTO> getActiveEnrollings(IdDt citizenId) throws ServiceException {
    return getEnrollings(citizenId, new TimeInterval(new Date(), null));
  }

  public List<EnrollingDTO> getEnrollings(IdDt citizenId, TimeInterval timeInterval)
      throws ServiceException {

    List<Include> includes =
        Arrays.asList(CuraEnrolling.INCLUDE_AUTHOR, CuraEnrolling.INCLUDE_PARTICIPANT_MEMBER);
    List<CuraEnrolling> enrollings = new ArrayList<>();
    // The reference date is the interval's start, or the current time when the start is null.
    Date referenceDate = (timeInterval.getStart() != null ? timeInterval.getStart() : new Date());
    List<ICriterion<?>> criteria = new ArrayList<>();

    criteria.add(CuraEnrolling.SUBJECT.hasId(citizenId));

    // With an end date, enrollings that start after the interval ends are dropped, compared by
    // day. For example, for 1–31 March the rule is start on or before 31 March, and end on or
    // after 1 March or no end at all.
    if (timeInterval.getEnd() != null) {
      criteria.add(CuraEnrolling.PERIOD_START.beforeOrEquals().day(timeInterval.getEnd()));
    }

    // The first query adds the rule that the period ends on or after the reference date.
    enrollings.addAll(
        fhirServiceWrapper.searchForType(
            CuraEnrolling.class,
            includes,
            Stream.concat(
                    criteria.stream(),
                    Stream.of(CuraEnrolling.PERIOD_END.afterOrEquals().day(referenceDate)))
                .collect(Collectors.toList())));
    // An enrolling with no end date would not match the date comparison above, so a second query
    // fetches those separately. A result of the first query has an end and one of the second does
    // not, so no record appears in both. The results are simply appended, with no sorting.
    enrollings.addAll(
        fhirServiceWrapper.searchForType(
            CuraEnrolling.class,
            includes,
            Stream.concat(criteria.stream(), Stream.of(CuraEnrolling.PERIOD_END.isMissing(true)))
                .collect(Collectors.toList())));

    // The combined list is mapped in the order it was collected: enrollings with an end date
    // first, then open-ended ones.
    return enrollingMapper.map(enrollings);
  }

  /**
   * This method builds the same criteria and runs the same two queries as getEnrollings, but
   * returns the resources unmapped. A change to the filter in one method leaves the other
   * unchanged.
   */
  public List<CuraEnrolling> getUnmappedEnrollings(final IdDt citizenId, final TimeInterval timeInterval)
      throws ServiceException {

    List<Include> includes =
        Arrays.asList(CuraEnrolling.INCLUDE_AUTHOR, CuraEnrolling.INCLUDE_PARTICIPANT_MEMBER);
    List<CuraEnrolling> enrollings = new ArrayList<>();
    Date referenceDate = (timeInterval.getStart() != null ? timeInterval.getStart() : new Date());
    List<ICriterion<?>> criteria = new ArrayList<>();

    criteria.add(CuraEnrolling.SUBJECT.hasId(citizenId));

    if (timeInterval.getEnd() != null) {
      criteria.add(CuraEnrolling.PERIOD_START.beforeOrEquals().day(timeInterval.getEnd()));

    }

    enrollings.addAll(
        fhirServiceWrapper.searchForType(
            CuraEnrolling.class,
            includes,
            Stream.concat(
                criteria.stream(),
                Stream.of(CuraEnrolling.PERIOD_END.afterOrEquals().day(referenceDate)))
                .collect(Collectors.toList())));
    enrollings.addAll(
        fhirServiceWrapper.searchForType(
            CuraEnrolling.class,
            includes,
            Stream.concat(criteria.stream(),
                Stream.of(CuraEnrolling.PERIOD_END.isMissing(true)))
                .collect(Collectors.toList())));

    return enrollings;
  }

  /**
   * Associations are created only for enrollings that do not yet exist. When the DTO already has
   * an id, the method returns at once and nothing is read or saved.
   */
  private void createAssociations(EnrollingDTO enrollingDTO) throws ServiceException {
    if (enrollingDTO.id != null) {
      return;
    }

    // The citizen, practitioner and organization are each read by id, so citizenId, practitionerId
    // and organizationId must all be set.
    CuraCitizen citizen = citizenService.findCitizenById(enrollingDTO.citizenId.getIdDt());
    Practitioner practitioner =
        new Practitioner(
            fhirServiceWrapper.readWithId(
                CuraPractitioner.class, enrollingDTO.practitionerId.getIdDt()));
    CuraOrganization organization =
        fhirServiceWrapper.readWithId(CuraOrganization.class, enrollingDTO.organizationId.getIdDt());

    // The role chosen is the first role whose first coding's display equals practitionerRole. If
    // no role matches, or practitionerRole is null, role is null and is passed on as null.
    CuraPractitioner.PractitionerRole role =
        practitioner.getPractitionerRoles().stream()
            .filter(r -> r.getRole().getCoding().get(0).getDisplay().equals(enrollingDTO.practitionerRole))
            .findFirst().orElse(null);

    // The list is untyped so it can hold the different resource types returned by the two
    // builders.
    List resources = new ArrayList<>();

    // Each builder yields a resource only when the link does not already exist, so the list ends
    // up with zero, one or two entries.
    citizenCareProviderService
        .buildCareProviderIfNotAlreadyExisting(citizen.getReference(), organization.getReference())
        .ifPresent(resources::add);
    citizenInternalContactService
        .buildInternalContactIfNotAlreadyExisting(
            citizen.getReference(),
            organization.getReference(),
            practitioner.getReference(),
            role)
        .ifPresent(resources::add);

    // Both new link resources are saved together in a single transactional bundle.
    fhirServiceWrapper.saveResourceBundleInTransaction(resources);
  }
}
