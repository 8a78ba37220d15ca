/*
 * Keeps the ItemSession objects of one entity, keyed by item id, and routes lock, insureLocked and
 * unlock to them. Every path first goes through getItem, which removes expired actions and drops
 * items left with none. So no operation ever works on an item whose locks have all lapsed. The
 * synchronized methods serialize all changes to this entity's items, while different entities can
 * proceed in parallel.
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
import java.util.Map;

public class EntitySession {
    
    private final String name;
    private final Map<String,ItemSession> items = new HashMap<String, ItemSession>();
    
    public EntitySession( String name ) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
    
    public synchronized void lock( ILockingRequestDTO request, Date callTime, ILockingConfigService configService )
            throws LockingActionConflictException,
            LockingItemLockedByAnotherUserException,
            LockingItemLockedInAnotherExecutionContextException {
        String itemId = request.getItemId();
        // getItem returns null both for an unknown id and for an item whose actions had all
        // expired. In either case a fresh ItemSession is stored before the lock is taken.
        ItemSession item = getItem( itemId, callTime );
        if ( item == null ) {
            item = new ItemSession( itemId );
            items.put( itemId, item );
        }
        item.lock( request, configService );
    }
    
    public synchronized void insureLocked( ILockingRequestDTO request, Date callTime )
            throws LockingTimedoutException,
            LockingItemLockedByAnotherUserException,
            LockingItemLockedInAnotherExecutionContextException {
        ItemSession item = getItem( request.getItemId(), callTime );
        // An item missing here may never have been locked, may have had every action expire, or
        // may have been fully unlocked. All three are reported as a timeout.
        if ( item == null ) throw new LockingTimedoutException();
        item.insureLocked( request );
    }
    
    public synchronized void unlock( ILockingRequestDTO request, Date callTime ) {
        String itemId = request.getItemId();
        ItemSession item = getItem( itemId, callTime );
        if ( item != null ) {
            // false means the item has no actions left. Removing it keeps the map holding only
            // items with live locks.
            if ( item.unlock( request ) == false ) {
                items.remove( itemId );
            }
        }
    }
    
    // Returns the item with its expired actions dropped, or null when no live action remains
    public ItemSession getItem( String itemId, Date callTime ) {
        ItemSession item = items.get( itemId );
        if ( item != null ) {
            if ( item.removeExpiredActions( callTime ) == false ) {
                items.remove( itemId );
                item = null;
            }
        }
        return item;
    }
    
    // Drops the expired actions of every item, and every item left with none
    public synchronized void clearExpiredSessions( Date callTime ) {
        // The loop runs over a copy of the key set because getItem may remove entries. Iterating
        // the live key set while removing would throw ConcurrentModificationException.
        for ( String itemId : new ArrayList<String>( items.keySet() ) ) getItem( itemId, callTime );
    }
    
}
