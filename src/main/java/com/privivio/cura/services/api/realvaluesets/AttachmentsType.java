package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "attachments-type".
 */
public class AttachmentsType extends ValueSetDeclaration {

    public AttachmentsType() {
        super("attachments-type");
    }
}
