package com.ellavel.common.shared;

import com.ellavel.common.dao.db.connection.DAODbConnectionManager;
import com.ellavel.common.factory.Factory;

import java.util.Date;

public final class SharedUtils {

	private static DAODbConnectionManager connectionManager;

	private SharedUtils() {
	}

	/**
	 * The one connection manager of the process, over the Factory's settings.
	 */
	public static synchronized DAODbConnectionManager getConnectionManager() {
		// Connections are defined in factory.properties. If those settings fail to load, nothing
		// is cached.
		if (connectionManager == null)
			connectionManager = new DAODbConnectionManager(Factory.getSettings());
		return connectionManager;
	}

	/**
	 * A new date, the given one moved by the given amounts.
	 */
	public static Date addToTime(Date date, int hours, int minutes, int seconds, int milliseconds) {
		// The first long product keeps the sum out of int overflow. For example, 1, 30, 15 and 500
		// add 5,415,500 ms. Negative amounts move the date back.
		return new Date(date.getTime() + ((hours * 60L + minutes) * 60L + seconds) * 1000L + milliseconds);
	}
}
