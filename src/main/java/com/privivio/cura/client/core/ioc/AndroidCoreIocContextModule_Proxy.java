/*
 * Lets code outside this package instantiate the package-private module class.
 */
package com.privivio.cura.client.core.ioc;

public final class AndroidCoreIocContextModule_Proxy {
  private AndroidCoreIocContextModule_Proxy() {}

  public static AndroidCoreIocContextModule newInstance() {
    return new AndroidCoreIocContextModule();
  }
}
