/*
 * Exposes its id as CODE_ID and its code system URI as CODE_SYSTEM; the constructor passes CODE_ID
 * upward, keeping both uses in step.
 */
package com.privivio.cura.services.api.realvaluesets;

public class MedcomRelationshipType extends ValueSetDeclaration {

    public final static String CODE_ID = "medcom-relation-type-valueset";
    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/MedcomRelationshipType";


    public MedcomRelationshipType() {
        super(CODE_ID );
    }

}
