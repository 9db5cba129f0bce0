/*
 * Registers UserRoleAdapter for the UserRole type, for both property values and map keys, so
 * either enum can be read.
 */
package com.privivio.cura.client.core.util.json;

import com.fasterxml.jackson.databind.module.SimpleModule;
import com.privivio.cura.services.api.valuesets.UserRole;

public class UserRoleJacksonModule extends SimpleModule {

  public UserRoleJacksonModule() {
    addKeyDeserializer(UserRole.class, new UserRoleAdapter.MyKeyDeserializer());
    addDeserializer(UserRole.class, new UserRoleAdapter.Deserializer());
  }
}
