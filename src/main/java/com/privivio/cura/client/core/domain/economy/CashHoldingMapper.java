/*
 * Converts between a cash holding account resource and its DTO in both directions, copying the
 * balance, the citizen reference and the current receipt number.
 */
package com.privivio.cura.client.core.domain.economy;

import ca.uhn.fhir.model.primitive.DecimalDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraCashHoldingAccount;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class CashHoldingMapper extends DTOMapper<CashHoldingDTO, CuraCashHoldingAccount> {

  @Override
  public CashHoldingDTO map(CuraCashHoldingAccount curaCashHoldingAccount) {
    CashHoldingDTO cashHoldingDTO = new CashHoldingDTO();

    cashHoldingDTO.id = new FHIRId(curaCashHoldingAccount.getId());
    // The balance is the raw decimal held in the resource's amount. The amount must therefore be
    // present on the resource.
    cashHoldingDTO.setBalance(curaCashHoldingAccount.getAmount().getValue());
    cashHoldingDTO.citizenId = new FHIRId(curaCashHoldingAccount.getCitizen().getId());
    cashHoldingDTO.setCurrentReceiptNumber(curaCashHoldingAccount.getCurrentReceiptNumber());

    return cashHoldingDTO;
  }

  @Override
  public CuraCashHoldingAccount map(CashHoldingDTO dto, CuraCashHoldingAccount curaCashHoldingAccount) throws ServiceException {
    // A fresh DecimalDt is built on each call, so the resource's earlier amount object is replaced
    // rather than changed in place.
    DecimalDt monetary = new DecimalDt();
    monetary.setValue(dto.getBalance());
    curaCashHoldingAccount.setAmount(monetary);
    // dto.citizenId must be set, because its IdDt is wrapped in a new Reference that becomes the
    // account's citizen.
    curaCashHoldingAccount.setCitizen(new Reference<>(dto.citizenId.getIdDt()));
    curaCashHoldingAccount.setCurrentReceiptNumber(dto.getCurrentReceiptNumber());
    return curaCashHoldingAccount;
  }
}
