/*
 * Exposes its id and code system URI as constants; the constructor passes ID to
 * ValueSetDeclaration, so code can use the id without creating an instance.
 */
package com.privivio.cura.services.api.realvaluesets;

public class OrganizationAttachmentsCategory extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/OrganizationAttachmentsCategory";
    public static final String ID = "organization-attachments-category";

    public OrganizationAttachmentsCategory() {
        super(ID);
    }
}
