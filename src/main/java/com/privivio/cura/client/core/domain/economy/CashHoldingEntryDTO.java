/*
 * Describes one cash holding transaction as the client shows and saves it: its amount and type,
 * the balance and receipt number it produced, who created and certified it and when, and the
 * account it belongs to. CashHoldingEntryMapper fills it from a stored entry resource and writes
 * it back. CashHoldingEntryService sets the balance, receipt number and create date before saving.
 */
package com.privivio.cura.client.core.domain.economy;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.valuesets.TransactionType;

import java.math.BigDecimal;
import java.util.Date;

public class CashHoldingEntryDTO extends DTO {

    /**
     * Unsigned amount; CashHoldingEntryService adds it to the account balance for DEPOSIT and
     * subtracts it for any other transaction type.
     */
    private BigDecimal amount;
    private TransactionType transactionType;
    private String comments;
    /**
     * Account balance right after this entry, copied from the account once its balance is
     * recalculated, e.g. 100 plus a deposit of 20 gives 120.
     */
    private BigDecimal currentBalance;
    /**
     * One more than the account's previous receipt number, or 1 when the account had none.
     */
    private Integer receiptNumber;
    /**
     * Set to the current time on first save only, when the entry has no id yet.
     */
    private Date createdDate;
    /**
     * Taken from the user on the entry's client or server create timestamp.
     */
    private FHIRId createdById;
    /**
     * The createdBy name, organization and role, like their certifiedBy counterparts, are filled
     * only by mapWrapperToDTOWithPractitionersInfo.
     */
    private String createdByName;
    private String createdByOrganization;
    private String createdByRole;
    /**
     * The certifiedBy id and date are set only when the entry resource names a certifier with an
     * id part; when certifiedById is non-null the mapper writes both back.
     */
    private FHIRId certifiedById;
    private String certifiedByName;
    private String certifiedByOrganization;
    private String certifiedByRole;
    private Date certifiedDate;
    /**
     * Timestamps are attached after mapping; in CashHoldingEntryService the updated one comes from
     * the client-updated lookup that also supplies certifier details.
     */
    private TimestampDTO createdTimestamp;
    private TimestampDTO updatedTimestamp;

    /**
     * Account whose balance and receipt number advance when this entry is saved; mapping from a
     * resource leaves it null, so callers set it before saving.
     */
    private CashHoldingDTO cashHoldingAccount;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public CashHoldingDTO getCashHoldingAccount() {
        return cashHoldingAccount;
    }

    public void setCashHoldingAccount(CashHoldingDTO cashHoldingAccount) {
        this.cashHoldingAccount = cashHoldingAccount;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public BigDecimal getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(BigDecimal currentBalance) {
        this.currentBalance = currentBalance;
    }

    public Integer getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(Integer receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public FHIRId getCreatedById() {
        return createdById;
    }

    public void setCreatedById(FHIRId createdById) {
        this.createdById = createdById;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getCreatedByOrganization() {
        return createdByOrganization;
    }

    public void setCreatedByOrganization(String createdByOrganization) {
        this.createdByOrganization = createdByOrganization;
    }

    public String getCreatedByRole() {
        return createdByRole;
    }

    public void setCreatedByRole(String createdByRole) {
        this.createdByRole = createdByRole;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public FHIRId getCertifiedById() {
        return certifiedById;
    }

    public void setCertifiedById(FHIRId certifiedById) {
        this.certifiedById = certifiedById;
    }

    public String getCertifiedByName() {
        return certifiedByName;
    }

    public void setCertifiedByName(String certifiedByName) {
        this.certifiedByName = certifiedByName;
    }

    public String getCertifiedByOrganization() {
        return certifiedByOrganization;
    }

    public void setCertifiedByOrganization(String certifiedByOrganization) {
        this.certifiedByOrganization = certifiedByOrganization;
    }

    public String getCertifiedByRole() {
        return certifiedByRole;
    }

    public void setCertifiedByRole(String certifiedByRole) {
        this.certifiedByRole = certifiedByRole;
    }

    public Date getCertifiedDate() {
        return certifiedDate;
    }

    public void setCertifiedDate(Date certifiedDate) {
        this.certifiedDate = certifiedDate;
    }

    public TimestampDTO getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(TimestampDTO createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public TimestampDTO getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setUpdatedTimestamp(TimestampDTO updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }
}
