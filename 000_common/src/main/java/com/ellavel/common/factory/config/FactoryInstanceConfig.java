package com.ellavel.common.factory.config;

import java.util.Map;

/**
 * The parameters of one Factory instance.
 */
public class FactoryInstanceConfig {

	private final Map<String, String> params;

	public FactoryInstanceConfig(Map<String, String> params) {
		// The map is kept as given, not copied.
		this.params = params;
	}

	/**
	 * The value of the parameter, or null.
	 */
	public String getParam(String name) {
		return params.get(name);
	}
}
