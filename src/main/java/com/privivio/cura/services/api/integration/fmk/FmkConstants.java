/*
 * Holds one static system URI string for the fmk integration.
 */
package com.privivio.cura.services.api.integration.fmk;

public class FmkConstants {

    public static String FMK_SYSTEM = "http://fmk-online.dk";

}
