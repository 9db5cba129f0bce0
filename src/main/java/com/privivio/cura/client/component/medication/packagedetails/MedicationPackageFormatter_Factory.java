/*
 * Dagger factory for the formatter. The factory is one shared instance, created lazily by the
 * nested holder class. Each get call builds a new formatter through the no-argument constructor.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import dagger.internal.Factory;

public final class MedicationPackageFormatter_Factory implements Factory<MedicationPackageFormatter> {
    @Override
    public MedicationPackageFormatter get() {
        return newInstance();
    }

    public static MedicationPackageFormatter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MedicationPackageFormatter newInstance() {
        return new MedicationPackageFormatter();
    }

    private static final class InstanceHolder {
        static final MedicationPackageFormatter_Factory INSTANCE = new MedicationPackageFormatter_Factory();
    }
}
