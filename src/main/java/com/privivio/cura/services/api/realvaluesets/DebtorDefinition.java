package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "debtor-definition".
 */
public class DebtorDefinition extends ValueSetDeclaration {

    public DebtorDefinition() {
        super("debtor-definition");
    }
}
