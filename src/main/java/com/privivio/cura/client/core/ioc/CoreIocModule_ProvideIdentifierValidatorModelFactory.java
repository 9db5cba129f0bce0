/*
 * Supplies a CitizenIdentifierFormatModel by calling CoreIocModule.provideIdentifierValidatorModel
 * with no inputs, so the module instance is the factory's only state. create takes just the
 * module, so there is a single overload and no provider to adapt.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for CitizenIdentifierFormatModel; every get() calls
 * CoreIocModule.provideIdentifierValidatorModel again, so any scoping comes from how the component
 * wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_ProvideIdentifierValidatorModelFactory implements Factory<CitizenIdentifierFormatModel> {
  private final CoreIocModule module;

  // Stores the module without calling it. The model is requested only in get().
  public CoreIocModule_ProvideIdentifierValidatorModelFactory(CoreIocModule module) {
    this.module = module;
  }

  @Override
  public CitizenIdentifierFormatModel get() {
    return provideIdentifierValidatorModel(module);
  }

  public static CoreIocModule_ProvideIdentifierValidatorModelFactory create(CoreIocModule module) {
    return new CoreIocModule_ProvideIdentifierValidatorModelFactory(module);
  }

  public static CitizenIdentifierFormatModel provideIdentifierValidatorModel(CoreIocModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideIdentifierValidatorModel());
  }
}
