package com.ellavel.common.factory;

import com.ellavel.common.factory.config.FactoryInstanceConfig;

/**
 * An implementation that the Factory creates: initialized once with its parameters.
 */
public interface FactoryInstance {

	/**
	 * The Factory calls this once, before it caches and shares the instance.
	 */
	public void initialize(FactoryInstanceConfig factoryInstanceConfig);

	public void terminate();
}
