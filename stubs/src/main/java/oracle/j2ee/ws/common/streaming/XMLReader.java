/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.streaming;

import java.io.ByteArrayInputStream;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a document element by element, over StAX: each step stops at the start or the end of an element.
 */
public class XMLReader {

	public static final int BOF = 0;
	public static final int START = 1;
	public static final int END = 2;
	public static final int EOF = 5;

	private final XMLStreamReader reader;
	private int state = BOF;

	public XMLReader(byte[] document) throws XMLStreamException {
		reader = XMLInputFactory.newInstance().createXMLStreamReader(new ByteArrayInputStream(document));
	}

	public int getState() {
		return state;
	}

	/**
	 * The name of the element whose start or end the reader stands at.
	 */
	public QName getName() {
		return state == START || state == END ? reader.getName() : null;
	}

	/**
	 * Moves to the next start or end of an element, passing over text, comments and the like.
	 */
	public int nextElementContent() throws XMLStreamException {
		while (reader.hasNext()) {
			int event = reader.next();
			if (event == XMLStreamReader.START_ELEMENT)
				return state = START;
			if (event == XMLStreamReader.END_ELEMENT)
				return state = END;
		}
		return state = EOF;
	}

	/**
	 * From the start of an element, moves to its end.
	 */
	public void skipElement() throws XMLStreamException {
		if (state != START)
			return;
		int depth = 1;
		while (depth > 0) {
			if (nextElementContent() == EOF)
				throw new XMLStreamException("document ends inside an element");
			depth += state == START ? 1 : -1;
		}
	}

	/**
	 * From the start of a text-only element, its text; the reader then stands at its end.
	 */
	public String getElementText() throws XMLStreamException {
		String text = reader.getElementText();
		state = END;
		return text;
	}

	public String getAttributeValue(QName name) {
		return reader.getAttributeValue(name.getNamespaceURI(), name.getLocalPart());
	}

	/**
	 * A prefixed name, as in attribute values and fault codes, resolved in the current element.
	 */
	public QName toQName(String prefixedName) {
		String name = prefixedName.trim();
		int colon = name.indexOf(':');
		String prefix = colon < 0 ? "" : name.substring(0, colon);
		String uri = reader.getNamespaceURI(prefix);
		return new QName(uri == null ? "" : uri, name.substring(colon + 1));
	}
}
