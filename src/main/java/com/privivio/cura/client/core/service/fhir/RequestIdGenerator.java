/*
 * Picks a request id prefix once, when the class loads, by probing which application entry classes
 * are on the classpath. It then produces random ids that carry that prefix. generateId refuses to
 * work when none of the probed classes was found.
 */
package com.privivio.cura.client.core.service.fhir;

import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class RequestIdGenerator {

    private static String prefix;

    static {
        // The checks run in this order and the first hit wins, so a classpath holding both the
        // main and test classes gets the first prefix.
        if (classExists("com.privivio.cura.client.configuration.CuraBuildConfigBootstrap")) {
            prefix = "cura-android-";
        } else if (classExists("com.privivio.cura.depot.client.app.configuration.DepotConfigBootstrap")) {
            prefix = "depot-android-";
        } else if (classExists("com.privivio.cura.client.core.CuraTestBuildConfigBootstrap") ||
                classExists("com.privivio.cura.client.component.ioc.AndroidComponentDummyIOCModule")) {
            prefix = "test-android-";
        } else if (classExists("com.privivio.cura.reportgenerator.ExtractorApplication")) {
            prefix = "emergencyrepgen-";
        } else {
            prefix = "";
        }
    }

    private RequestIdGenerator() {
    }

    /**
     * Class.forName also initializes the class it finds, and any exception it throws counts as the
     * class being absent.
     */
    private static boolean classExists(String clazz) {
        try {
            Class.forName(clazz);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    public static String generateId() {
        if (StringUtils.isEmpty(prefix)) {
            throw new IllegalStateException("You can't use this class outside Android and Emergency Report Generator.");
        }
        // The result is the prefix plus the 36-character UUID text, for example "cura-android-"
        // followed by a random UUID.
        return prefix + UUID.randomUUID();
    }

}
