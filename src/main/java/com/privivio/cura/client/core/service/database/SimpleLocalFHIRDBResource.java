package com.privivio.cura.client.core.service.database;

/**
 * A FHIR resource as stored in a local database row: its wrapper class name, its id and its JSON.
 */
public class SimpleLocalFHIRDBResource {

    private String resourceName;
    private String fhirId;
    /**
     * Kept as a plain JSON string; nothing here parses or checks it, so it may be null or
     * malformed until read.
     */
    private String fhirJsonData;

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(final String resourceName) {
        this.resourceName = resourceName;
    }

    public String getFhirId() {
        return fhirId;
    }

    public void setFhirId(final String fhirId) {
        this.fhirId = fhirId;
    }

    public String getFhirJsonData() {
        return fhirJsonData;
    }

    public void setFhirJsonData(final String fhirJsonData) {
        this.fhirJsonData = fhirJsonData;
    }
}
