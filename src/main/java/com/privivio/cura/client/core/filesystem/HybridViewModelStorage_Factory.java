/*
 * Dagger factory that builds HybridViewModelStorage from providers for its three constructor
 * arguments. get() pulls one value from each provider and passes them to newInstance, which calls
 * the constructor directly. The two create overloads differ only in the provider type they accept.
 */
package com.privivio.cura.client.core.filesystem;

import com.privivio.cura.client.core.logging.CuraLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get() call on this factory constructs a new HybridViewModelStorage; any single-instance
 * behaviour comes from whatever holds the factory, not from this class.
 */
public final class HybridViewModelStorage_Factory implements Factory<HybridViewModelStorage> {
  /**
   * The three fields are kept as providers rather than values, so dependencies are resolved at
   * each get() call rather than when the factory is built.
   */
  private final Provider<FileBasedViewModelStorage> fileBasedViewModelStorageProvider;

  private final Provider<MemoryBasedByteStorage> memoryBasedByteStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  public HybridViewModelStorage_Factory(
      Provider<FileBasedViewModelStorage> fileBasedViewModelStorageProvider,
      Provider<MemoryBasedByteStorage> memoryBasedByteStorageProvider,
      Provider<CuraLogger> curaLoggerProvider) {
    this.fileBasedViewModelStorageProvider = fileBasedViewModelStorageProvider;
    this.memoryBasedByteStorageProvider = memoryBasedByteStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
  }

  @Override
  public HybridViewModelStorage get() {
    // Providers are queried in constructor order: file storage, then memory storage, then logger.
    return newInstance(
        fileBasedViewModelStorageProvider.get(),
        memoryBasedByteStorageProvider.get(),
        curaLoggerProvider.get());
  }

  /**
   * Accepts standard javax.inject providers and wraps each with Providers.asDaggerProvider, so the
   * constructor only ever receives Dagger's own provider type.
   */
  public static HybridViewModelStorage_Factory create(
      javax.inject.Provider<FileBasedViewModelStorage> fileBasedViewModelStorageProvider,
      javax.inject.Provider<MemoryBasedByteStorage> memoryBasedByteStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider) {
    return new HybridViewModelStorage_Factory(
        Providers.asDaggerProvider(fileBasedViewModelStorageProvider),
        Providers.asDaggerProvider(memoryBasedByteStorageProvider),
        Providers.asDaggerProvider(curaLoggerProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are stored without wrapping.
   */
  public static HybridViewModelStorage_Factory create(
      Provider<FileBasedViewModelStorage> fileBasedViewModelStorageProvider,
      Provider<MemoryBasedByteStorage> memoryBasedByteStorageProvider,
      Provider<CuraLogger> curaLoggerProvider) {
    return new HybridViewModelStorage_Factory(
        fileBasedViewModelStorageProvider, memoryBasedByteStorageProvider, curaLoggerProvider);
  }

  /**
   * Builds the storage straight from ready values, with no providers involved.
   */
  public static HybridViewModelStorage newInstance(
      FileBasedViewModelStorage fileBasedViewModelStorage,
      MemoryBasedByteStorage memoryBasedByteStorage,
      CuraLogger curaLogger) {
    return new HybridViewModelStorage(
        fileBasedViewModelStorage, memoryBasedByteStorage, curaLogger);
  }
}
