/*
 * Dagger factory for AndroidPdfViewerViewModel, which has no dependencies. create() returns one
 * lazily created shared factory, and get() and newInstance() build a new view model on each call.
 */
package com.privivio.cura.client.core.fileviewer;

import dagger.internal.Factory;

public final class AndroidPdfViewerViewModel_Factory implements Factory<AndroidPdfViewerViewModel> {
  @Override
  public AndroidPdfViewerViewModel get() {
    return newInstance();
  }

  public static AndroidPdfViewerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidPdfViewerViewModel newInstance() {
    return new AndroidPdfViewerViewModel();
  }

  private static final class InstanceHolder {
    private static final AndroidPdfViewerViewModel_Factory INSTANCE = new AndroidPdfViewerViewModel_Factory();
  }
}
