/*
 * Dagger factory for the dialog service: create returns one shared factory, and each get call
 * builds a new service through the no-argument constructor.
 */
package com.privivio.cura.client.component.medication.administration;

import dagger.internal.Factory;

public final class AndroidMedicationAdministrationAdministerPackedItemDialogService_Factory implements Factory<AndroidMedicationAdministrationAdministerPackedItemDialogService> {
  @Override
  public AndroidMedicationAdministrationAdministerPackedItemDialogService get() {  
    return newInstance();
  }

  public static AndroidMedicationAdministrationAdministerPackedItemDialogService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidMedicationAdministrationAdministerPackedItemDialogService newInstance() {
    return new AndroidMedicationAdministrationAdministerPackedItemDialogService();
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and JVM class
   * initialisation makes that happen once even across threads.
   */
  private static final class InstanceHolder {
    static final AndroidMedicationAdministrationAdministerPackedItemDialogService_Factory INSTANCE = new AndroidMedicationAdministrationAdministerPackedItemDialogService_Factory();
  }
}
