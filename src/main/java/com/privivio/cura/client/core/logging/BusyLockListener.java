package com.privivio.cura.client.core.logging;

/**
 * Callback invoked when a busy lock is released.
 */
public interface BusyLockListener {
  void unlocked();
}
