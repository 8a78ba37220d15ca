/*
 * Empty response wrapper matching UnlockElement; it holds no data.
 */
package com.ellavel.locking.web.service.proxy.types;

import java.io.Serializable;

public class UnlockResponseElement implements Serializable {
}
