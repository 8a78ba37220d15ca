/*
 * Represents one held lock on an action, with its owning user and execution context and a sliding
 * expiration. Expiration is first derived from the creation time and timeout through
 * SharedUtils.addToTime. Each successful validate recomputes it from the current time, so every
 * access by the owner pushes the deadline forward. isExpired compares against a time the caller
 * supplies, so one sweep can judge all locks against the same instant.
 */
package com.ellavel.locking.impl;

import com.ellavel.common.shared.SharedUtils;
import com.ellavel.locking.dto.ILockingRequestDTO;
import com.ellavel.locking.exceptions.LockingItemLockedByAnotherUserException;
import com.ellavel.locking.exceptions.LockingItemLockedInAnotherExecutionContextException;

import java.util.Date;

public class ActionSession {
    
    private final String name;
    private final String user;
    private final String executionContext;
    /**
     * Passed unchanged to SharedUtils.addToTime at creation and on every reset; its unit is
     * whatever that argument position means there.
     */
    private final int timeout;
    private final Date startTime;
    /**
     * Only resetLastAccessTime changes this and expirationTime, and it always changes them
     * together so they stay consistent.
     */
    private Date lastAccessTime;
    private Date expirationTime;
    
    public ActionSession( String name, String user, String executionContext, int timeout ) {
        this.name = name;
        this.user = user;
        this.executionContext = executionContext;
        this.timeout = timeout;
        this.startTime = new Date();
        this.lastAccessTime = startTime;
        this.expirationTime = SharedUtils.addToTime( startTime, 0, timeout, 0, 0 ); 
    }

    public String getName() {
        return name;
    }

    public String getUser() {
        return user;
    }

    public String getExecutionContext() {
        return executionContext;
    }

    public int getTimeout() {
        return timeout;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getLastAccessTime() {
        return lastAccessTime;
    }

    public Date getExpirationTime() {
        return expirationTime;
    }
    
    /**
     * The check uses strictly after, so a lock whose expiration equals callTime is still live.
     */
    public boolean isExpired( Date callTime ) {
        return callTime.after( expirationTime );
    }
    
    // Checks that the request comes from the lock owner and, if so, extends the lock's expiration
    public void validate( ILockingRequestDTO request ) throws LockingItemLockedByAnotherUserException, LockingItemLockedInAnotherExecutionContextException {
        // User is checked before execution context. A request from another user is reported as
        // LockingItemLockedByAnotherUserException even when its execution context matches.
        if ( !getUser().equals(request.getUser()) ) throw new LockingItemLockedByAnotherUserException();
        else if ( !getExecutionContext().equals( request.getExecutionContext() ) ) throw new LockingItemLockedInAnotherExecutionContextException();
        resetLastAccessTime();
    }
    
    /**
     * In the code shown this is reached through validate from ItemSession methods, which run only
     * inside synchronized EntitySession methods.
     */
    public void resetLastAccessTime() {
        lastAccessTime = new Date();
        expirationTime = SharedUtils.addToTime( lastAccessTime, 0, timeout, 0, 0 ); 
    }
    
}
