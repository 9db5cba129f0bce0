/*
 * Carries one instance id as a public final field, which Jackson builds through the annotated
 * constructor.
 */
package com.privivio.cura.services.api.datamigrationv2;

import com.fasterxml.jackson.annotation.JsonCreator;

public class DefineMigrationResponseJson {

    public final String instanceId;

    @JsonCreator
    public DefineMigrationResponseJson(String instanceId) {
        this.instanceId = instanceId;
    }


}
