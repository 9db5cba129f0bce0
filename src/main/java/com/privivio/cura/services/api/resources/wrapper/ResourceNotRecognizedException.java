/*
 * An unchecked argument exception that carries a resource name and id as public fields, without
 * setting any detail message.
 */
package com.privivio.cura.services.api.resources.wrapper;

public class ResourceNotRecognizedException extends IllegalArgumentException {
    public String resourceId;
    public String resourceName;

    public ResourceNotRecognizedException() {
        resourceId = "";
        resourceName = "";
    }

    /**
     * Takes the resource name first, then the id.
     */
    public ResourceNotRecognizedException(String resourceName, String id) {
        this.resourceId = id;
        this.resourceName = resourceName;
    }
}
