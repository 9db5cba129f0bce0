/*
 * Compares the major version numbers taken from dotted version strings to rate how well a server
 * version fits a client version.
 */
package com.privivio.cura.client.core.configuration;

public class ServerVersionMatcher {

  public static int getMajorVersion(){
    return getMajorVersion(BuildConfigReader.VERSION_NAME);

  }

  private static int getMajorVersion(String version){
    // Concatenation turns null into the string "null", which fails parsing and yields -1 instead
    // of throwing.
    version = "" + version;
    try {
      String[] split = version.split("\\.");
      if (split.length == 0){
        return -1;
      }
      return Integer.parseInt(split[0]);
    }catch (NumberFormatException e){
      return -1;
    }
  }

  /**
   * Returns 0 for equal majors and 1 when the server is exactly one major ahead, as with "5.2"
   * against client "4.9". Anything else gives -1, but two unparsable versions both give -1 and so
   * count as equal.
   */
  public static int getCompliance(String serverVersion, String clientVersion){
    int majorServerVersion = getMajorVersion(serverVersion);
    int majorClientVersion = getMajorVersion(clientVersion);
    if (majorServerVersion == majorClientVersion){
      return 0;
    }else if(majorClientVersion + 1 == majorServerVersion){
      // Nearly breached but still compliant:
      return 1;
    } else {
      // Not compliant.
      return -1;
    }
  }
}
