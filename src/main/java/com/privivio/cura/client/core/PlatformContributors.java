/*
 * Supplies the platform's permission list to the app by wrapping every PlatformPermissions
 * constant in a fixed-size list view.
 */
package com.privivio.cura.client.core;

import com.privivio.cura.client.core.usercontext.Permission;
import com.privivio.cura.client.core.usercontext.PlatformPermissions;

import java.util.Arrays;
import java.util.List;

public class PlatformContributors implements AppContributors
{
	@Override
	public List<? extends Permission> getAllPermissions() { return Arrays.asList(PlatformPermissions.values()); }
}
