/*
 * A value set whose constants live in separately registered enums that implement this interface;
 * ValueSetEnumUtil gathers them.
 */
package com.privivio.cura.services.api.valuesets;

@ValueSetAnnotation(id = UserRole.ID, url = UserRole.URL)
public interface UserRole extends PartitionedInlineValueSet {

    String CODE_SYSTEM = "http://curafhir.dk/cs/user-role";
    String ID = "user-role";
    String URL = "http://curafhir.dk/vs/user-role";

}
