package com.privivio.cura.services.api.integration.kmdnexus;

/**
 * One aid in the response from the KMD Nexus aids integration.
 */
public class KmdNexusAidItem {
}
