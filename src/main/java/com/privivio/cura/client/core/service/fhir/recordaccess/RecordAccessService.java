/*
 * Fetches a citizen's record access usages from the FHIR server for a recent window and maps them
 * into DTOs. The cutoff is computed from the current time. The search also pulls in the linked
 * subject, case and performer resources. The same usage list is then handed to TimestampService so
 * each DTO can carry its client-created timestamp.
 */
package com.privivio.cura.client.core.service.fhir.recordaccess;

import ca.uhn.fhir.model.api.Include;

import com.privivio.cura.client.core.domain.recordaccess.RecordAccessUsageDTO;
import com.privivio.cura.client.core.domain.recordaccess.RecordAccessUsageDTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.RecordAccessUsage;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class RecordAccessService {
  private final FhirServiceWrapper fhirServiceWrapper;
  private final TimestampService timestampService;

  @Inject
  public RecordAccessService(FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService) {
    this.fhirServiceWrapper = fhirServiceWrapper;
    this.timestampService = timestampService;
  }

  public List<RecordAccessUsageDTO> findUsagesByCitizen(Reference<CuraCitizen> citizenReference) throws ServiceException {
    /* Show last 30 days of record access usages */
    Date last30Days = DateUtil.createAlignedDate(new Date());
    // Steps the aligned date back by thirty days. The criterion below compares at day precision
    // and includes the cutoff day itself.
    last30Days = DateUtil.addDays(last30Days, -30);

    List<RecordAccessUsage> usages = fhirServiceWrapper.searchForType(RecordAccessUsage.class, Arrays.asList(new Include[]{RecordAccessUsage.INCLUDE_SUBJECT, RecordAccessUsage.INCLUDE_CASE, RecordAccessUsage.INCLUDE_PERFORMER}),
      RecordAccessUsage.SUBJECT.hasId(citizenReference.getId()),
      RecordAccessUsage.CREATED.afterOrEquals().day(last30Days));

    // Passes timestamps looked up for exactly these usages, so the mapper gets both inputs from
    // the same search result.
    return RecordAccessUsageDTOMapper.toDTOs(usages, this.timestampService.getClientCreatedTimestampFor(usages));
  }

}
