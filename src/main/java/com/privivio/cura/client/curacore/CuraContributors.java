/*
 * Supplies the core with the application's full permission set, built as a list of every
 * CuraPermissions constant in declaration order.
 */
package com.privivio.cura.client.curacore;

import com.privivio.cura.client.core.AppContributors;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.Permission;

import java.util.Arrays;
import java.util.List;

public class CuraContributors implements AppContributors  {

    @Override
    public List<? extends Permission> getAllPermissions() {
        return Arrays.asList(CuraPermissions.values());
    }

}
