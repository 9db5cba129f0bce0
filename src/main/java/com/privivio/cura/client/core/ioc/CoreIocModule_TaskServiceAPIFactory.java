/*
 * Supplies the ISimpleTaskServiceAPI binding by asking CoreIocModule to derive it from a
 * TaskModule. get() pulls the TaskModule from its provider and passes it to the static
 * taskServiceAPI, which rejects a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.taskmodule.TaskModule;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_TaskServiceAPIFactory implements Factory<ISimpleTaskServiceAPI> {
  private final CoreIocModule module;

  private final Provider<TaskModule> taskModuleProvider;

  public CoreIocModule_TaskServiceAPIFactory(CoreIocModule module,
      Provider<TaskModule> taskModuleProvider) {
    this.module = module;
    this.taskModuleProvider = taskModuleProvider;
  }

  @Override
  public ISimpleTaskServiceAPI get() {
    // Whether this TaskModule is shared or newly built depends on the provider passed in, not on
    // this factory.
    return taskServiceAPI(module, taskModuleProvider.get());
  }

  public static CoreIocModule_TaskServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<TaskModule> taskModuleProvider) {
    // Wraps the javax.inject provider in the dagger.internal Provider type expected by the
    // constructor.
    return new CoreIocModule_TaskServiceAPIFactory(module, Providers.asDaggerProvider(taskModuleProvider));
  }

  public static CoreIocModule_TaskServiceAPIFactory create(CoreIocModule module,
      Provider<TaskModule> taskModuleProvider) {
    return new CoreIocModule_TaskServiceAPIFactory(module, taskModuleProvider);
  }

  public static ISimpleTaskServiceAPI taskServiceAPI(CoreIocModule instance,
      TaskModule taskModule) {
    // Throws NullPointerException if the module returns null for this binding.
    return Preconditions.checkNotNullFromProvides(instance.taskServiceAPI(taskModule));
  }
}
