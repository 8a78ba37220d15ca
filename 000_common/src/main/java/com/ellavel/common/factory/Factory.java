/*
 * Keeps one lazily created instance per interface, configured in a classpath properties file.
 * getImplInstance returns the cached instance if there is one. Otherwise it reads the
 * implementation class name stored under the interface's full name and creates it with its
 * no-argument constructor. Implementations of FactoryInstance also get the settings prefixed by
 * that name, and the result is cached. Both static methods synchronize on the class, so the
 * settings load and each creation run one caller at a time.
 */
package com.ellavel.common.factory;

import com.ellavel.common.exceptions.ConfigException;
import com.ellavel.common.factory.config.FactoryInstanceConfig;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Gives the one instance of the implementation configured for an interface in the settings file
 * read from the classpath: {@code <interface>=<implementation class>}, {@code <interface>.<param>=<value>}.
 */
public final class Factory {

	public static final String SETTINGS_RESOURCE = "factory.properties";

	/**
	 * Keyed by the requested interface, not the implementation class, so two interfaces configured
	 * with the same class get separate instances.
	 */
	private static final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();
	private static Properties settings;

	private Factory() {
	}

	public static synchronized Object getImplInstance(Class<?> type) {
		Object instance = instances.get(type);
		if (instance != null)
			return instance;
		String implName = getSettings().getProperty(type.getName());
		if (implName == null || implName.trim().length() == 0)
			throw new ConfigException("Factory, no implementation configured for " + type.getName());
		try {
			instance = Class.forName(implName.trim()).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new ConfigException("Factory, '" + implName.trim() + "' couldn't be created: " + e);
		}
		// Parameters lose their prefix: for interface a.B, the key a.B.timeout becomes timeout in
		// the config. The key a.B itself has no trailing dot and is left out.
		if (instance instanceof FactoryInstance) {
			Map<String, String> params = new HashMap<String, String>();
			String prefix = type.getName() + ".";
			for (String name : getSettings().stringPropertyNames()) {
				if (name.startsWith(prefix))
					params.put(name.substring(prefix.length()), getSettings().getProperty(name));
			}
			((FactoryInstance) instance).initialize(new FactoryInstanceConfig(params));
		}
		// Cached only after initialize returns, so an initialize that throws leaves nothing cached
		// and the next call tries again.
		instances.put(type, instance);
		return instance;
	}

	/**
	 * The settings file, read once.
	 */
	public static synchronized Properties getSettings() {
		if (settings == null) {
			Properties loaded = new Properties();
			try (InputStream in = Factory.class.getClassLoader().getResourceAsStream(SETTINGS_RESOURCE)) {
				if (in == null)
					throw new ConfigException("Factory, settings file '" + SETTINGS_RESOURCE + "' not found on the classpath");
				loaded.load(in);
			} catch (java.io.IOException e) {
				throw new ConfigException("Factory, settings file '" + SETTINGS_RESOURCE + "' couldn't be read: " + e);
			}
			// Assigned only after a full load, so a missing or unreadable file leaves settings
			// null and the next call retries the read.
			settings = loaded;
		}
		return settings;
	}
}
