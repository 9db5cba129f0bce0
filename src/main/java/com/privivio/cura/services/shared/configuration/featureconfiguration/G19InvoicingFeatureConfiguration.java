/*
 * Holds invoicing settings: the responsible organization and sender contact details, supplier and
 * case identifiers, default area and payment type, and scheduling values. Numeric-looking settings
 * such as day of month, hour of day and period in months are kept as strings, so parsing, range
 * checks and null handling fall to the code that reads them. Only the two booleans have a defined
 * default, false.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class G19InvoicingFeatureConfiguration extends FeatureConfigurationItem {

    private String invoicingResponsibleOrganization;
    private String invoicingResponsibleSenderName;
    private String invoicingResponsibleSenderTelephone;
    private String invoicingResponsibleSenderEmail;

    private String dataSupplierId;
    private String caseId;
    private String defaultAreaNumber;
    private String defaultPaymentType;
    /**
     * Stored as text, not a number, so a value like "3" must be parsed by the caller, and null
     * means not configured.
     */
    private String supplementalPeriodInMonths;
    private boolean isInvoicingEnabled;

    private boolean isBillingInAdvance;
    /**
     * Stored as text with no range check; callers must parse it and decide what to do with null or
     * a day the month lacks.
     */
    private String generateInvoicesDayOfMonth;
    /**
     * Also text, with no check that it falls within 0 to 23.
     */
    private String generateInvoicesHourOfDay;

    /**
     * Read and written only through getRecalculatingFrom and setRecalculatingFrom; no accessor
     * carries this field's own name.
     */
    private String startMonthOfFiscalYear;
    /**
     * Text like the other schedule fields, with no format imposed here.
     */
    private String startInvoicingFrom;

    public String getStartInvoicingFrom() {
        return startInvoicingFrom;
    }

    public void setStartInvoicingFrom(String startInvoicingFrom) {
        this.startInvoicingFrom = startInvoicingFrom;
    }

    public boolean isBillingInAdvance() {
        return isBillingInAdvance;
    }

    public void setBillingInAdvance(boolean billingInAdvance) {
        isBillingInAdvance = billingInAdvance;
    }

    public String getGenerateInvoicesDayOfMonth() {
        return generateInvoicesDayOfMonth;
    }

    public void setGenerateInvoicesDayOfMonth(String generateInvoicesDayOfMonth) {
        this.generateInvoicesDayOfMonth = generateInvoicesDayOfMonth;
    }

    public String getGenerateInvoicesHourOfDay() {
        return generateInvoicesHourOfDay;
    }

    public void setGenerateInvoicesHourOfDay(String generateInvoicesHourOfDay) {
        this.generateInvoicesHourOfDay = generateInvoicesHourOfDay;
    }

    /**
     * Returns startMonthOfFiscalYear; the accessor name and the field name differ but refer to the
     * same value, and the setter below writes the same field.
     */
    public String getRecalculatingFrom() {
        return startMonthOfFiscalYear;
    }

    public void setRecalculatingFrom(String recalculatingFrom) {
        this.startMonthOfFiscalYear = recalculatingFrom;
    }

    public String getDataSupplierId() {
        return dataSupplierId;
    }

    public void setDataSupplierId(String dataSupplierId) {
        this.dataSupplierId = dataSupplierId;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getDefaultAreaNumber() {
        return defaultAreaNumber;
    }

    public void setDefaultAreaNumber(String defaultAreaNumber) {
        this.defaultAreaNumber = defaultAreaNumber;
    }

    public String getDefaultPaymentType() {
        return defaultPaymentType;
    }

    public void setDefaultPaymentType(String defaultPaymentType) {
        this.defaultPaymentType = defaultPaymentType;
    }

    /**
     * The getter is spelled with a lower-case i after get, so callers must use this exact name.
     */
    public String getinvoicingResponsibleOrganization() {
        return invoicingResponsibleOrganization;
    }

    public void setInvoicingResponsibleOrganization(String invoicingResponsibleOrganization) {
        this.invoicingResponsibleOrganization = invoicingResponsibleOrganization;
    }

    public String getInvoicingResponsibleSenderName() {
        return invoicingResponsibleSenderName;
    }

    public void setInvoicingResponsibleSenderName(String invoicingResponsibleSenderName) {
        this.invoicingResponsibleSenderName = invoicingResponsibleSenderName;
    }

    public String getInvoicingResponsibleSenderTelephone() {
        return invoicingResponsibleSenderTelephone;
    }

    public void setInvoicingResponsibleSenderTelephone(String invoicingResponsibleSenderTelephone) {
        this.invoicingResponsibleSenderTelephone = invoicingResponsibleSenderTelephone;
    }

    public String getInvoicingResponsibleSenderEmail() {
        return invoicingResponsibleSenderEmail;
    }

    public void setInvoicingResponsibleSenderEmail(String invoicingResponsibleSenderEmail) {
        this.invoicingResponsibleSenderEmail = invoicingResponsibleSenderEmail;
    }

    public String getSupplementalPeriodInMonths() {
        return supplementalPeriodInMonths;
    }

    public void setSupplementalPeriodInMonths(String supplementalPeriodInMonths) {
        this.supplementalPeriodInMonths = supplementalPeriodInMonths;
    }

    public boolean isInvoicingEnabled() {
        return isInvoicingEnabled;
    }

    public void setInvoicingEnabled(boolean invoicingEnabled) {
        isInvoicingEnabled = invoicingEnabled;
    }
}
