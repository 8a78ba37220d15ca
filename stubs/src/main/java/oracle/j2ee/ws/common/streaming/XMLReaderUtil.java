/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.streaming;

import oracle.j2ee.ws.common.encoding.DeserializationException;

public final class XMLReaderUtil {

	private XMLReaderUtil() {
	}

	public static void verifyReaderState(XMLReader reader, int expectedState) {
		if (reader.getState() != expectedState)
			throw new DeserializationException("xmlreader.unexpectedState",
					new Object[] { expectedState, reader.getState(), reader.getName() }, 1);
	}
}
