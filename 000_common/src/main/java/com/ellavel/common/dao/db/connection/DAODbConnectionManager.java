/*
 * Opens JDBC connections by name from a settings object. A name counts as defined only when its
 * connection.<name>.url key is set. Each getNewConnection call asks DriverManager for a fresh
 * connection with that URL and the matching user and password keys.
 */
package com.ellavel.common.dao.db.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Named JDBC connections from the settings: {@code connection.<name>.url}, {@code .user}, {@code .password}.
 */
public class DAODbConnectionManager {

	private static final String PREFIX = "connection.";

	private final Properties settings;

	public DAODbConnectionManager(Properties settings) {
		this.settings = settings;
	}

	public boolean containsConnection(String name) {
		return settings.getProperty(PREFIX + name + ".url") != null;
	}

	public Connection getNewConnection(String name) throws SQLException {
		// Refusing here gives an SQLException naming the connection, rather than passing a null
		// URL to DriverManager.
		if (!containsConnection(name))
			throw new SQLException("Connection '" + name + "' not defined");
		return DriverManager.getConnection(settings.getProperty(PREFIX + name + ".url"),
				settings.getProperty(PREFIX + name + ".user"), settings.getProperty(PREFIX + name + ".password"));
	}
}
