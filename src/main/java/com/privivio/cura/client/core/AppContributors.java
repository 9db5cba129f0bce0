/*
 * Contract for supplying the full set of app permissions.
 */
package com.privivio.cura.client.core;

import com.privivio.cura.client.core.usercontext.Permission;

import java.util.List;

public interface AppContributors {

    List<? extends Permission> getAllPermissions();
}
