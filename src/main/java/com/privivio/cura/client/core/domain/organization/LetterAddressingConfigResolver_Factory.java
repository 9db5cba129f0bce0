/*
 * Dagger factory for LetterAddressingConfigResolver. create() returns a single factory instance
 * kept in a nested holder class. get() delegates to newInstance(), which builds a new resolver on
 * each call because the constructor takes no arguments.
 */
package com.privivio.cura.client.core.domain.organization;

import dagger.internal.Factory;

@SuppressWarnings("WeakerAccess")
public final class LetterAddressingConfigResolver_Factory implements Factory<LetterAddressingConfigResolver> {
    @Override
    public LetterAddressingConfigResolver get() {
        return newInstance();
    }

    public static LetterAddressingConfigResolver_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LetterAddressingConfigResolver newInstance() {
        return new LetterAddressingConfigResolver();
    }

    private static final class InstanceHolder {
        static final LetterAddressingConfigResolver_Factory INSTANCE = new LetterAddressingConfigResolver_Factory();
    }
}
