/*
 * Holds the action locks on one item, keyed by action name, each owned by one user and execution
 * context. Several different actions can be locked on the same item at once, as long as the config
 * service reports no conflict between the new action and those already held. Locking an action
 * that is already held renews it for its owner and rejects anyone else. The boolean results of
 * removeExpiredActions and unlock tell EntitySession when the item can be discarded.
 */
package com.ellavel.locking.impl;

import com.ellavel.locking.ILockingConfigService;
import com.ellavel.locking.dto.ILockingRequestDTO;
import com.ellavel.locking.exceptions.LockingActionConflictException;
import com.ellavel.locking.exceptions.LockingItemLockedByAnotherUserException;
import com.ellavel.locking.exceptions.LockingItemLockedInAnotherExecutionContextException;
import com.ellavel.locking.exceptions.LockingTimedoutException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemSession {
    
    private final String id;
    private final Map<String, ActionSession> actions = new HashMap<String, ActionSession>();
    
    public ItemSession( String id ) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
    
    // Drops expired actions; returns true while at least one action is still locked
    public boolean removeExpiredActions( Date callTime ) {
        // Names are gathered first and removed in a second loop. Removing from the map while
        // iterating its values would throw ConcurrentModificationException.
        List<String> expiredActions = new ArrayList<String>();
        for ( ActionSession action : actions.values() ) {
            if ( action.isExpired( callTime ) ) expiredActions.add( action.getName() );
        }
        for ( String actionName : expiredActions ) {
            actions.remove( actionName );
        }
        return actions.size() != 0;
    }
    
    public void lock( ILockingRequestDTO request, ILockingConfigService configService )
            throws LockingActionConflictException,
            LockingItemLockedByAnotherUserException,
            LockingItemLockedInAnotherExecutionContextException {
        String actionName = request.getAction();
        ActionSession action = actions.get( actionName );
        // With no existing lock on this action, the conflict check runs before the timeout lookup.
        // For example, with "edit" held and a request for "remove", the config service is given
        // "remove" and ["edit"]. Only if it throws nothing is a new ActionSession stored with the
        // configured timeout.
        if ( action == null ) {
            validateActionConflicts( request, configService );
            int actionTimeout = configService.getActionTimeout( request.getEntity(), request.getAction() );
            action = new ActionSession( actionName, request.getUser(), request.getExecutionContext(), actionTimeout );
            actions.put( actionName, action );
        }
        else action.validate( request );
    }
    
    public void insureLocked( ILockingRequestDTO request )
            throws LockingTimedoutException,
            LockingItemLockedByAnotherUserException,
            LockingItemLockedInAnotherExecutionContextException {
        ActionSession action = actions.get( request.getAction() );
        // A missing action here means it expired, was unlocked, or was never locked; all are
        // treated as a timeout.
        if ( action == null ) throw new LockingTimedoutException();
        action.validate( request );
    }
    
    // Releases the action only for its owner; returns true while other actions remain locked
    public boolean unlock( ILockingRequestDTO request ) {
        String actionName = request.getAction();
        ActionSession action = actions.get( actionName );
        if ( action != null ) {
            // If the requester is not the owner, validate throws and the action stays locked with
            // no error raised. The owner's validate also resets the expiration just before the
            // action is removed.
            try {
                action.validate( request );
                actions.remove( actionName );
            } catch (LockingItemLockedInAnotherExecutionContextException e) {
            } catch (LockingItemLockedByAnotherUserException e) {
            }
        }
        return actions.size() != 0;
    }
    
    private void validateActionConflicts( ILockingRequestDTO request, ILockingConfigService configService ) throws LockingActionConflictException {
        // With nothing held, there is nothing to conflict with, so the config service is not
        // consulted.
        if ( actions.size() == 0 ) return;
        else {
            // Names are copied in HashMap iteration order, which is not specified, so the config
            // service should not rely on their order.
            String  [] alreadyLockedActions = new String[ actions.size() ];
            int i=0;
            for ( String actionName : actions.keySet() ) {
                alreadyLockedActions[i++] = actionName;
            }
            configService.validateActionConflicts( request.getEntity(), request.getAction(), alreadyLockedActions );
        }
    }
    
}
