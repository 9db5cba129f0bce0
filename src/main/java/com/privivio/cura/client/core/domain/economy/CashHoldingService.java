/*
 * Saves, reads and searches cash holding accounts through the generic DTOService. One
 * CashHoldingMapper, created with the service, translates every resource to and from
 * CashHoldingDTO.
 */
package com.privivio.cura.client.core.domain.economy;

import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCashHoldingAccount;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CashHoldingService {

  private final DTOService<CashHoldingDTO, CuraCashHoldingAccount> dtoService;
  private final FhirServiceWrapper fhirServiceWrapper;
  private final CashHoldingMapper mapper;

  /**
   * The raw DTOService parameter is assigned to the field typed for account resources. The
   * injected instance is expected to work with CuraCashHoldingAccount.
   */
  @Inject
  public CashHoldingService(FhirServiceWrapper fhirServiceWrapper,
      DTOService dtoService) {
    this.dtoService = dtoService;
    this.fhirServiceWrapper = fhirServiceWrapper;
    this.mapper = new CashHoldingMapper();
  }

  /**
   * Saves through the DTO service with the account class and the shared mapper, and returns the id
   * of the saved resource.
   */
  public FHIRId save(CashHoldingDTO cashHoldingDTO) throws ServiceException {
    return dtoService.save(cashHoldingDTO, CuraCashHoldingAccount.class, mapper);
  }

  public CashHoldingDTO get(FHIRId id) throws ServiceException {
    return dtoService.readWithId(CuraCashHoldingAccount.class, id, mapper);
  }

  /**
   * Matches accounts whose SUBJECT is the citizen's type-and-id, and maps every hit. The list may
   * be empty or hold several accounts for the same citizen.
   */
  public List<CashHoldingDTO> getCashHoldingAccountByCitizen(FHIRId citizenId) throws ServiceException {
    return dtoService.searchForType(CuraCashHoldingAccount.class, mapper,
        Arrays.asList(new ICriterion[]{CuraCashHoldingAccount.SUBJECT.hasId(citizenId.typeAndId())}));
  }
}
