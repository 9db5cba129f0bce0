/*
 * Reads the main attributes of the service-api.jar manifest once, on first use, and serves its
 * title, specification version and implementation version. The jar is found by scanning every
 * META-INF/MANIFEST.MF visible to this class's loader.
 */
package com.privivio.cura.services.shared.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Objects;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public class ManifestUtil {

	private static final String API_MANIFEST_JAR_NAME = "service-api.jar";
	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built instance to
	 * other threads.
	 */
	private static volatile ManifestUtil instance;

	private final String implementationTitle;
	private final String specificationVersion;
	private final String implementationVersion;

	private ManifestUtil() {
		final Attributes attr = Objects.requireNonNull(readManifestAttributes());
		implementationTitle = attr.getValue("Implementation-Title");
		specificationVersion = attr.getValue("Specification-Version");
		implementationVersion = attr.getValue("Implementation-Version");
	}

	/**
	 * If construction throws, instance stays null and the next call tries again.
	 */
	private static ManifestUtil getInstance() {
		if (instance == null) {
			synchronized (ManifestUtil.class) {
				if (instance == null) {
					instance = new ManifestUtil();
				}
			}
		}

		return instance;
	}

	private static Attributes readManifestAttributes() {
		try {
			try (InputStream is = getUrlForServiceApiJarFile().openStream()) {
				return new Manifest(is).getMainAttributes();
			}
		} catch (IOException ex) {
			throw new IllegalStateException("Failed to read attributes from " + API_MANIFEST_JAR_NAME, ex);
		}
	}

	private static URL getUrlForServiceApiJarFile() throws IOException {
		final Enumeration<URL> resources = ManifestUtil.class.getClassLoader().getResources("META-INF/MANIFEST.MF");
		while (resources.hasMoreElements()) {
			final URL url = resources.nextElement();
			// The first manifest whose lower-cased path contains /service-api.jar wins, e.g. a jar
			// URL whose path ends in lib/Service-API.jar!/META-INF/MANIFEST.MF.
			if (url.getFile().toLowerCase().contains('/' + API_MANIFEST_JAR_NAME)) {
				return url;
			}
		}

		throw new IllegalStateException("Failed to find " + API_MANIFEST_JAR_NAME);
	}

	public static String getAPIInfo() {
		return String.format("%s: %s %s %s", API_MANIFEST_JAR_NAME,
				getInstance().implementationTitle, getInstance().specificationVersion, getInstance().implementationVersion);
	}

	public static String getAPIImplementationVersion() {
		return getInstance().implementationVersion;
	}

	public static String getAPISpecificationVersion() {
		return getInstance().specificationVersion;
	}

	public static boolean isSnapshotBuild() {
		// Only an exact SNAPSHOT matches; a version of 1.0-SNAPSHOT returns false.
		return "SNAPSHOT".equals(getAPIImplementationVersion());
	}
}
