/*
 * Loads the locking configuration once from a database and answers every configuration query from
 * memory. initialize opens a new connection and, through one Statement, reads enabled entities,
 * then their actions, then conflict pairs. The order matters because each step attaches data to
 * objects created by the step before it. After initialize the entities map is only read, so any
 * entity missing from it is treated as not lockable.
 */
package com.ellavel.locking.impl;

import com.ellavel.common.dao.db.connection.DAODbConnectionManager;
import com.ellavel.common.exceptions.ConfigException;
import com.ellavel.common.exceptions.InitializationException;
import com.ellavel.common.factory.FactoryInstance;
import com.ellavel.common.factory.config.FactoryInstanceConfig;
import com.ellavel.common.shared.SharedUtils;
import com.ellavel.locking.ILockingConfigService;
import com.ellavel.locking.dto.ILockingRequestDTO;
import com.ellavel.locking.exceptions.LockingActionConflictException;
import com.ellavel.locking.exceptions.LockingValidationException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class LockingConfigServiceImpl implements ILockingConfigService, FactoryInstance {

	private static final String CONNECTION_PARAM = "connection";
	private static final String CONNECTION_REQUIRED = "LockingConfigService::connection required";
	private static final String CONNECTION_NOT_DEFINED = "LockingConfigService::connection '%s' not defined";
	
	/**
	 * Keyed by ENT_NAME and filled by initialize from enabled rows only.
	 */
	private final Map<String, Entity> entities = new HashMap<String, Entity>();


	@Override
	public void initialize(FactoryInstanceConfig factoryInstanceConfig) {
		System.out.println("==========Initializing LockingConfigService==========");
		// trimToNull turns a blank or whitespace-only parameter into null, so it is rejected as
		// missing.
		String connectionName = StringUtils.trimToNull(factoryInstanceConfig.getParam(CONNECTION_PARAM));
		if (connectionName == null) {
			throw new ConfigException(CONNECTION_REQUIRED);
		}
		DAODbConnectionManager connectionManager = SharedUtils.getConnectionManager();
		// Checked before opening the connection, so an unknown name fails with a ConfigException
		// that names it.
		if (!connectionManager.containsConnection(connectionName)) {
			throw new ConfigException(String.format(CONNECTION_NOT_DEFINED, connectionName));
		}
		Connection con = null;
		Statement stm = null;
		try {
			con = connectionManager.getNewConnection(connectionName);
			stm = con.createStatement();
			loadEntities(stm);
			loadActions(stm);
			loadConflicts(stm);
		} catch (Throwable e) {
			e.printStackTrace();
			throw new InitializationException(e);
		} finally {
			// Closes the statement and then the connection on both paths, and swallows close
			// failures so they never replace the exception being thrown.
			if (stm != null) {
				try {
					stm.close();
				} catch (Throwable e) {}
			}
			if (con != null) {
				try {
					con.close();
				} catch (Throwable e) {}
			}
		}
		System.out.println("==========SessionBeanProvider Initialized==========");
	}

	@Override
	public void terminate() {
	}

	@Override
	public boolean isLockingEnabled(String entity) {
		// Only entities enabled at initialize time are keys, so disabled or unknown names give
		// false.
		return entities.containsKey(entity);
	}

	@Override
	public void validateRequest(ILockingRequestDTO request) throws LockingValidationException {
		// Checks the entity first and then the action within it; a null entity name simply misses
		// the map and fails as not lockable.
		Entity entity = entities.get(request.getEntity());
		if (entity == null) {
			throw new LockingValidationException("LockingValidationExceptions", "EntityNotLockable", String.format("Entity '%s' not defined or the locking not enabled for it", request.getEntity()));
		}
		if (entity.getAction(request.getAction()) == null) {
			throw new LockingValidationException("LockingValidationExceptions", "ActionNotDefined", String.format("Action '%s' not defined for '%s' entity", request.getAction(), request.getEntity()));
		}
	}

	@Override
	public void validateActionConflicts(String entityName, String requiredToLockAction, String[] alreadyLockedActions) throws LockingActionConflictException {
		// With nothing locked there is nothing to conflict with, so a null or empty array passes.
		if (alreadyLockedActions == null || alreadyLockedActions.length == 0) {
			return;
		}
		Entity entity = entities.get(entityName);
		// An unknown entity has no conflict rules, so the request passes unchecked.
		if (entity == null) {
			return;
		}
		// An exclusive locked action blocks others here only when it is the sole locked action;
		// with two or more locked actions this step is skipped.
		if (alreadyLockedActions.length == 1) {
			//reject if the single acquired lock is exclusive
			Action action = entity.getAction(alreadyLockedActions[0]);
			if (action != null) {
				if (action.isExclusive()) {
					throw new LockingActionConflictException("The current locked action is exclusive");
				}
			}
		}
		// Then the required action's own rules apply. With [VIEW] locked, an exclusive EDIT
		// throws, and a non-exclusive EDIT with VIEW among its conflicts throws. A required action
		// the entity does not define passes.
		Action action = entity.getAction(requiredToLockAction);
		if (action != null) {
			action.validateConflict(alreadyLockedActions);
		}
	}

	@Override
	public int getActionTimeout(String entityName, String actionName) {
		Entity entity = entities.get(entityName);
		if (entity != null) {
			Action action = entity.getAction(actionName);
			if (action != null) {
				return action.getTimeout();
			}
		}
		// An unknown entity or action falls back to 10 instead of failing.
		return 10; //default timeout
	}

	private void loadEntities(Statement stm) throws SQLException {
		// The first column becomes both the entity's name and its map key.
		final String QUERY = "SELECT ENT_NAME FROM GN_LCK_ENTITIES WHERE ENABLED=1";
		ResultSet rst = null;
		try {
			rst = stm.executeQuery(QUERY);
			while (rst.next()) {
				Entity entity = new Entity(rst.getString(1));
				entities.put(entity.getName(), entity);
			}
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (Throwable e) {}
			}
		}
	}

	private void loadActions(Statement stm) throws SQLException {
		// The join on ENABLED keeps out actions of disabled entities, so the rows line up with the
		// entities kept by loadEntities.
		final String QUERY = "SELECT act.ENT_NAME, act.ACT_NAME, act.TIMEOUT, act.IS_EXCLUSIVE FROM GN_LCK_ENT_ACTIONS act, GN_LCK_ENTITIES ent WHERE act.ENT_NAME=ent.ENT_NAME and ent.ENABLED=1";
		ResultSet rst = null;
		try {
			rst = stm.executeQuery(QUERY);
			while (rst.next()) {
				Entity entity = entities.get(rst.getString(1));
				// Columns, in order: action name, timeout read as int, exclusivity read as
				// boolean.
				Action action = new Action(rst.getString(2), rst.getInt(3), rst.getBoolean(4));
				entity.addAction(action);
			}
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (Throwable e) {}
			}
		}
	}

	private void loadConflicts(Statement stm) throws SQLException {
		// Same ENABLED join as for actions; each row names one entity and two of its actions.
		final String QUERY = "SELECT cft.ENT_NAME, cft.ACT1_NAME, cft.ACT2_NAME FROM GN_LCK_ENT_ACT_CONFLICTS cft, GN_LCK_ENTITIES ent WHERE cft.ENT_NAME=ent.ENT_NAME and ent.ENABLED=1";
		ResultSet rst = null;
		try {
			rst = stm.executeQuery(QUERY);
			while (rst.next()) {
				Entity entity = entities.get(rst.getString(1));
				Action action1 = entity.getAction(rst.getString(2));
				Action action2 = entity.getAction(rst.getString(3));
				// Pairs that involve an exclusive action are skipped, since
				// Action.validateConflict already rejects an exclusive action before it reads its
				// conflict set.
				if (action1.isExclusive() || action2.isExclusive()) {
					continue;
				}
				// Stored both ways so the check works whichever of the two is requested: pair
				// (EDIT, DELETE) puts DELETE in EDIT's set and EDIT in DELETE's.
				action1.addConflict(action2.getName());
				action2.addConflict(action1.getName());
			}
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (Throwable e) {}
			}
		}
	}

}
