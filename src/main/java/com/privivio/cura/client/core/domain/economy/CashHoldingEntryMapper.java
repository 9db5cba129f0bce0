/*
 * Converts between stored cash holding entry resources and CashHoldingEntryDTO in both directions.
 * Reading copies the stored values and any certification. Two variants then attach timestamps, and
 * one of them also copies creator and certifier name, organization and role from lookup maps keyed
 * by entry id. Writing copies the DTO's values into an existing resource, adding the account
 * reference and certification only when present.
 */
package com.privivio.cura.client.core.domain.economy;

import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraCashHoldingEntry;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Map;

public class CashHoldingEntryMapper extends DTOMapper<CashHoldingEntryDTO, CuraCashHoldingEntry> {

    /**
     * Assumes the resource carries an amount and a balance, since their values are read without a
     * null check; the account is not mapped, so the result's cashHoldingAccount stays null.
     */
    @Override
    public CashHoldingEntryDTO map(CuraCashHoldingEntry cashHoldingEntry) {
        CashHoldingEntryDTO cashHoldingEntryDTO = new CashHoldingEntryDTO();
        cashHoldingEntryDTO.id = new FHIRId(cashHoldingEntry.getId());
        cashHoldingEntryDTO.setAmount(cashHoldingEntry.getAmount().getValue());
        cashHoldingEntryDTO.setComments(cashHoldingEntry.getComments());
        cashHoldingEntryDTO.setTransactionType(cashHoldingEntry.getType());
        cashHoldingEntryDTO.setCurrentBalance(cashHoldingEntry.getBalance().getValue());
        cashHoldingEntryDTO.setReceiptNumber(cashHoldingEntry.getReceiptNumber());
        cashHoldingEntryDTO.setCreatedById(new FHIRId(cashHoldingEntry.getClientCreateOrServerCreateTimestamp().getUser()));
        cashHoldingEntryDTO.setCreatedDate(cashHoldingEntry.getCreateDate());
        // Certification fields stay null unless the entry names a certifier with an id part.
        if (isCertified(cashHoldingEntry)) {
            cashHoldingEntryDTO.setCertifiedById(new FHIRId(cashHoldingEntry.getCertifyBy()));
            cashHoldingEntryDTO.setCertifiedDate(cashHoldingEntry.getCertifyDate());
        }
        return cashHoldingEntryDTO;
    }

    /**
     * Attaches timestamps the caller already looked up, as in
     * CashHoldingEntryService.getCashHoldingEntriesDTOForAccount; either may be null.
     */
    public CashHoldingEntryDTO mapWithTimestamps(CuraCashHoldingEntry entry, TimestampDTO createdTimestamp, TimestampDTO updatedTimestamp) {
        CashHoldingEntryDTO dto = this.map(entry);
        dto.setCreatedTimestamp(createdTimestamp);
        dto.setUpdatedTimestamp(updatedTimestamp);
        return dto;
    }

    /**
     * Both maps are keyed by the entry's own id part, as taken from dto.id. The created map must
     * hold a value for this entry, since its fields are read directly; the certified map is read
     * for names only when the entry is certified.
     */
    public CashHoldingEntryDTO mapWrapperToDTOWithPractitionersInfo(CuraCashHoldingEntry entry,
                                                                    Map<String, TimestampDTO> createdByPractitionerInfoMap,
                                                                    Map<String, TimestampDTO> certifiedByPractitionerInfoMap) {
        CashHoldingEntryDTO dto = this.map(entry);
        String practitionerId = dto.id.getIdPart();

        dto.setCreatedTimestamp(createdByPractitionerInfoMap.get(practitionerId));
        dto.setUpdatedTimestamp(certifiedByPractitionerInfoMap.get(practitionerId));

        dto.setCreatedByName(createdByPractitionerInfoMap.get(practitionerId).modifiedBy);
        dto.setCreatedByOrganization(createdByPractitionerInfoMap.get(practitionerId).loginOrganization);
        dto.setCreatedByRole(createdByPractitionerInfoMap.get(practitionerId).practitionerRole);

        if (isCertified(entry)) {
            dto.setCertifiedByName(certifiedByPractitionerInfoMap.get(practitionerId).modifiedBy);
            dto.setCertifiedByOrganization(certifiedByPractitionerInfoMap.get(practitionerId).loginOrganization);
            dto.setCertifiedByRole(certifiedByPractitionerInfoMap.get(practitionerId).practitionerRole);
        }
        return dto;
    }

    /**
     * Overwrites amount, comments, type, balance, receipt number and create date on the given
     * resource. The account reference is set only when the DTO has an account, and the certifier
     * and date only when certifiedById is non-null, so when these are absent the resource keeps
     * what it already had.
     */
    @Override
    public CuraCashHoldingEntry map(CashHoldingEntryDTO cashHoldingEntryDTO, CuraCashHoldingEntry cashHoldingEntry) throws ServiceException {
        DecimalDt decimalAmount = new DecimalDt();
        decimalAmount.setValue(cashHoldingEntryDTO.getAmount());
        cashHoldingEntry.setAmount(decimalAmount);
        cashHoldingEntry.setComments(cashHoldingEntryDTO.getComments());
        cashHoldingEntry.setType(cashHoldingEntryDTO.getTransactionType());
        if (cashHoldingEntryDTO.getCashHoldingAccount() != null) {
            // Requires the account id to be set; CashHoldingEntryService assigns one to a new
            // account before this mapping runs.
            cashHoldingEntry.setAccount(cashHoldingEntryDTO.getCashHoldingAccount().id.getReference());
        }

        DecimalDt decimalBalance = new DecimalDt();
        decimalBalance.setValue(cashHoldingEntryDTO.getCurrentBalance());
        cashHoldingEntry.setBalance(decimalBalance);
        cashHoldingEntry.setReceiptNumber(cashHoldingEntryDTO.getReceiptNumber());

        if (cashHoldingEntryDTO.getCertifiedById() != null) {
            IdDt idDt = cashHoldingEntryDTO.getCertifiedById().getIdDt();
            cashHoldingEntry.setCertifyBy(new Reference<>(idDt));
            cashHoldingEntry.setCertifyDate(cashHoldingEntryDTO.getCertifiedDate());
        }

        cashHoldingEntry.setCreateDate(cashHoldingEntryDTO.getCreatedDate());
        return cashHoldingEntry;
    }

    /**
     * Guards each step of the certifier reference chain, so a reference with no id or no id part
     * counts as uncertified.
     */
    private boolean isCertified(CuraCashHoldingEntry entry) {
        return entry.getCertifyBy() != null && entry.getCertifyBy().getId() != null && entry.getCertifyBy().getId().getIdPart() != null;
    }

}
