/*
 * Dagger factory for FollowUpRolesConfigurationResolver. create() returns one shared factory kept
 * in a nested holder class, which the JVM initializes on first access. get() and newInstance()
 * build a new resolver on every call, because its constructor takes no arguments.
 */
package com.privivio.cura.client.core.domain.organization;

import dagger.internal.Factory;

@SuppressWarnings("WeakerAccess")
public final class FollowUpRolesConfigurationResolver_Factory implements Factory<FollowUpRolesConfigurationResolver> {
    @Override
    public FollowUpRolesConfigurationResolver get() {
        return newInstance();
    }

    public static FollowUpRolesConfigurationResolver_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FollowUpRolesConfigurationResolver newInstance() {
        return new FollowUpRolesConfigurationResolver();
    }

    private static final class InstanceHolder {
        static final FollowUpRolesConfigurationResolver_Factory INSTANCE = new FollowUpRolesConfigurationResolver_Factory();
    }
}
