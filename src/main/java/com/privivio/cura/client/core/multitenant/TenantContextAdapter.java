package com.privivio.cura.client.core.multitenant;

/**
 * Used to provide tenant information in the current execution context.
 */
public interface TenantContextAdapter {
    /**
     * Identifier of the tenant for the current execution context.
     */
    String getTenantIdentifier();
}
