package com.privivio.cura.client.core.domain.common;

import java.io.Serializable;

/**
 * A data holder with client timestamps.
 */
public class ClientTimestampsDTO implements Serializable {

  /** The created client timestamp. */
  public TimestampDTO clientCreatedTimestamp;

  /** The updated client timestamp. */
  public TimestampDTO clientUpdatedTimestamp;

  /**
   * Empty ClientTimestampsDTO for the explicit one.
   */
  public ClientTimestampsDTO() {
  }

  /**
   * Creates an explicit ClientTimestampsDTO.
   * 
   * @param clientCreatedTimestamp created timestamp
   * @param clientUpdatedTimestamp updated timestamp
   */
  public ClientTimestampsDTO(TimestampDTO clientCreatedTimestamp, TimestampDTO clientUpdatedTimestamp) {
    // Either timestamp may be null. No check is made.
    this.clientCreatedTimestamp = clientCreatedTimestamp;
    this.clientUpdatedTimestamp = clientUpdatedTimestamp;
  }
  
}
