/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding;

/**
 * The state of an object whose reading is not complete: every object of these proxies is read whole.
 */
public class SOAPDeserializationState {
}
