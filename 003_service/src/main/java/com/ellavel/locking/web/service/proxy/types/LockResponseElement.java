/*
 * Empty response wrapper matching LockElement; it holds no data.
 */
package com.ellavel.locking.web.service.proxy.types;

import java.io.Serializable;

public class LockResponseElement implements Serializable {
}
