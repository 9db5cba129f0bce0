/*
 * Carries one granted activity as the Ydelse merge object of a letter. Each merge field is a
 * public string that defaults to empty text, and the typed setters convert names, dates,
 * organizations and amounts through the LetterData helpers before storing them.
 * ActivityLetterDataMapper fills an instance from a granted procedure request. The id identifies
 * the source activity but has no merge field annotation, and payments holds the per-type payment
 * entries as a nested list.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@MergeFieldObject("Ydelse")
public class ActivityLetterData implements LetterData {
    /**
     * Every string field starts as empty text, so a field that no setter reaches is not null
     * unless it is assigned directly.
     */
    @MergeField("Navn")
    public String name = "";
    @MergeField("Omfang")
    public String amount = "";
    @MergeField("Paragraf")
    public String paragraph = "";
    @MergeField("Startdato")
    public String startDate = "";
    @MergeField("Slutdato")
    public String endDate = "";
    @MergeField("Leverandoer")
    public String supplier = "";
    @MergeField("BorgersEgenbetaling")
    @Deprecated(since = "36.0")
    // Use payments field
    public String citizenSelfPayment = "";
    /**
     * Unlike the string fields, payments has no initial value and stays null until setPayments is
     * called.
     */
    @MergeFields({
            @MergeField(language = MergeFieldLanguage.DANISH, value = "Betalinger"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "Payments")
    })

    public List<ActivityPaymentTypeLetterData> payments;

    public final FHIRId id;

    public ActivityLetterData(FHIRId id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = LetterData.safeString(name);
    }

    public String getAmount() {
        return this.amount;
    }

    public void setAmount(String amount) {
        this.amount = LetterData.safeString(amount);
    }

    public String getParagraph() {
        return this.paragraph;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = LetterData.safeString(paragraph);
    }

    public String getStartDate() {
        return this.startDate;
    }

    /**
     * The start and end setters take a Date and store the string that LetterData.safeString
     * returns for it, so the getters return text rather than a Date.
     */
    public void setStartDate(Date startDate) {
        this.startDate = LetterData.safeString(startDate);
    }

    public String getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = LetterData.safeString(endDate);
    }

    public String getSupplier() {
        return supplier;
    }

    /**
     * Only the organization's name is kept; the organization itself must be non-null because
     * getName is called on it directly.
     */
    public void setSupplier(CuraOrganization supplierOrganization) {
        this.supplier = LetterData.safeString(supplierOrganization.getName());
    }

    public String getCitizenSelfPayment() {
        return this.citizenSelfPayment;
    }

    public void setCitizenSelfPayment(BigDecimal citizenSelfPayment) {
        this.citizenSelfPayment = LetterData.safeBigDecimal(citizenSelfPayment, SIMPLE_DECIMAL_FORMAT);
    }

    public List<ActivityPaymentTypeLetterData> getPayments() {
        return payments;
    }

    public void setPayments(List<ActivityPaymentTypeLetterData> payments) {
        this.payments = payments;
    }
}
