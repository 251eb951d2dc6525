/*
 * Loads settings lazily on the first getProperty, reading the bundled resource and then the
 * external file into one Properties, so file values override same-named defaults.
 */
package ru.branerix.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Settings of the client: those it ships with (/sys.properties on the class path) overlaid by
 * the ones its configuration saves (client.properties in the working folder, or the file the
 * system property "client.properties" names).
 */
public class SysProperties {

	private static final Logger logger = Logger.getLogger(SysProperties.class);

	private static Properties properties;

	public static synchronized String getProperty(String name, String defaultValue) {
		if (properties == null)
			reloadProperties();
		return properties.getProperty(name, defaultValue);
	}

	public static synchronized void reloadProperties() {
		Properties p = new Properties();
		// A missing resource or file is skipped and a read error is only logged, so settings fall
		// back to whatever loaded so far.
		try (InputStream in = SysProperties.class.getResourceAsStream("/sys.properties")) {
			if (in != null)
				p.load(in);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
		}
		File file = new File(System.getProperty("client.properties", "client.properties"));
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				p.load(in);
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
		}
		// Published only after both loads, replacing any earlier set.
		properties = p;
	}
}
