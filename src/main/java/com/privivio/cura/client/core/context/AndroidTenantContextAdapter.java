/*
 * Tenant adapter for Android whose getTenantIdentifier always returns null, reporting no tenant.
 */
package com.privivio.cura.client.core.context;

import com.privivio.cura.client.core.multitenant.TenantContextAdapter;

public class AndroidTenantContextAdapter implements TenantContextAdapter {
    @Override
    public String getTenantIdentifier() {
        return null;
    }
}
