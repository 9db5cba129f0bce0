/*
 * Resolves a role name from JSON text, whether used as a map key or as a value, into a UserRole
 * backed by one of two enums.
 */
package com.privivio.cura.client.core.util.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.KeyDeserializer;
import com.privivio.cura.services.api.valuesets.CuraUserRoleEnum;
import com.privivio.cura.services.api.valuesets.PlatformUserRoleEnum;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.io.IOException;
import java.util.Arrays;

class UserRoleAdapter {

  /**
   * PlatformUserRoleEnum is checked first, so a name found in both enums resolves to the platform
   * constant. Any other name goes to CuraUserRoleEnum.valueOf, which throws
   * IllegalArgumentException when it matches no constant.
   */
  private static UserRole deserializeValue(String nodeText) {
    if (Arrays.stream(PlatformUserRoleEnum.values()).anyMatch(pure -> pure.name().equals(nodeText))) {
      return PlatformUserRoleEnum.valueOf(nodeText);
    }

    return CuraUserRoleEnum.valueOf(nodeText);
  }

  public static class MyKeyDeserializer extends KeyDeserializer {
    @Override
    public Object deserializeKey(String key, DeserializationContext ctxt) {
      return deserializeValue(key);
    }
  }

  public static class Deserializer extends JsonDeserializer<UserRole> {

    @Override
    public UserRole deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
      // Reads the whole token as a tree so that its text form can be taken.
      JsonNode node = p.getCodec().readTree(p);

      if (node == null || node.asText() == null) {
        return null;
      }

      return deserializeValue(node.asText());
    }
  }


}
