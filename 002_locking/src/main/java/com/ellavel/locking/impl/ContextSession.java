/*
 * Holds the EntitySession of each entity name within one locking context and creates each one the
 * first time it is requested. The map is guarded by its own monitor, so concurrent callers asking
 * for the same entity receive the same EntitySession object. That object's synchronized methods
 * then serialize the item work.
 */
package com.ellavel.locking.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ContextSession {
    
    private final String name;
    private final Map<String, EntitySession> entities = new HashMap<String, EntitySession>();
    
    public ContextSession( String name ) {
        this.name = name;
    }
    
    /**
     * This is a get-or-create step that never returns null.
     */
    EntitySession getEntity( String entityName ) {
        EntitySession entitySession = null;
        synchronized ( entities ) {
            entitySession = entities.get( entityName );
            if ( entitySession == null ) {
                entitySession = new EntitySession( entityName );
                entities.put( entityName, entitySession );
            }
        }
        return entitySession;
    }
    
    /**
     * The map monitor is held for the whole sweep, so no entity can be added while it runs.
     */
    void clearExpiredSessions( Date callTime ) {
        synchronized ( entities ) {
            for ( EntitySession entity : entities.values() ) entity.clearExpiredSessions( callTime );
        }
    }
    
}
