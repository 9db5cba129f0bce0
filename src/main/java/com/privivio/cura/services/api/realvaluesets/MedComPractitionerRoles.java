/*
 * Declares the value set with id "medcom-practitioner-roles" and publishes three separate code
 * system URI constants; the class itself never reads them, and only the id reaches the base
 * constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class MedComPractitionerRoles extends ValueSetDeclaration {

    public static final String CODE_SYSTEM_AUTORISATIONSREGISTRET = "http://medcomfhir.dk/ig/terminology/CodeSystem/medcom-core-PractitionerRolesAutorisationsreg";
    public static final String CODE_SYSTEM_SKS_ADMINISTRATIV = "http://medcomfhir.dk/ig/terminology/CodeSystem/medcom-core-PractitionerRolesSKSadministrativ";
    public static final String CODE_SYSTEM_NULL_FLAVOR = "http://terminology.hl7.org/CodeSystem/v3-NullFlavor";

    public MedComPractitionerRoles() {
        super("medcom-practitioner-roles");
    }
}
