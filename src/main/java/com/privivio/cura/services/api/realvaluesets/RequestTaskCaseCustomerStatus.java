package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "request-task-case-customer-status".
 */
public class RequestTaskCaseCustomerStatus extends ValueSetDeclaration {

    /**
     * This constant names a code system, which is a different string from the value set id passed
     * to super. Renaming one leaves the other unchanged.
     */
    public static final String STATUSCUSTOM_SYSTEM = "http://curafhir.dk/cs/requestTaskCaseCustomerStatus";

    public RequestTaskCaseCustomerStatus() {
        // The id passed here does not depend on STATUSCUSTOM_SYSTEM.
        super("request-task-case-customer-status");
    }
}
