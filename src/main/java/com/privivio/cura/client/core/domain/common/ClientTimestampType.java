package com.privivio.cura.client.core.domain.common;

/** A client timestamp type. */
public enum ClientTimestampType {

  /** The created. */
  CREATED,

  /** The updated. */
  UPDATED
}
