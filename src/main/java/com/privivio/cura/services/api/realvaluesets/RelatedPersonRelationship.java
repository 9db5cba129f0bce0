package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "related-person-relationship".
 */
public class RelatedPersonRelationship extends ValueSetDeclaration {

    public RelatedPersonRelationship() {
        super("related-person-relationship");
    }
}
