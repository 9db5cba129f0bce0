/*
 * Reads classpath resources as UTF-8 text through this class's own class loader and can parse that
 * text with Jackson into an ObjectNode.
 */
package com.privivio.cura.services.api.externalreporting;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

/**
 * Generic utils for external reporting.
 */
public class ExternalReportingUtils {

    /**
     * A new ObjectMapper is created on each call; a root that is an array or scalar yields null.
     */
    public static ObjectNode getJson(String fileName) throws IOException {
        String jsonAsString = getResourceAsString(fileName);
        JsonNode json = new ObjectMapper().readTree(jsonAsString);
        if (json.isObject()) {
            return (ObjectNode) json;
        } else {
            return null;
        }
    }

    public static String getResourceAsString(String path) throws IOException {
        // ClassLoader paths are relative to the classpath root and take no leading slash.
        return IOUtils.toString(getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8);
    }

    private static ClassLoader getClassLoader() {
        return ExternalReportingUtils.class.getClassLoader();
    }

}
