/*
 * Lets a model report a single resource version id as a Long.
 */
package com.privivio.cura.client.core.domain.common;

public interface SingleVersionedModel {
    Long getModelResourceVersionId();
}
