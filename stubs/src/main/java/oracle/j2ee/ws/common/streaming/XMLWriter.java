/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.streaming;

import java.io.OutputStream;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a document over StAX, declaring each namespace where it is first used.
 */
public class XMLWriter {

	private final XMLStreamWriter writer;
	private int prefixes;

	public XMLWriter(OutputStream out) throws XMLStreamException {
		writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
		writer.writeStartDocument("UTF-8", "1.0");
	}

	public void startElement(QName name) throws XMLStreamException {
		String uri = name.getNamespaceURI();
		if (uri.length() == 0) {
			writer.writeStartElement(name.getLocalPart());
			return;
		}
		String prefix = writer.getPrefix(uri);
		if (prefix != null) {
			writer.writeStartElement(prefix, name.getLocalPart(), uri);
			return;
		}
		prefix = name.getPrefix().length() > 0 ? name.getPrefix() : "ns" + (++prefixes);
		writer.writeStartElement(prefix, name.getLocalPart(), uri);
		writeNamespaceDeclaration(prefix, uri);
	}

	/**
	 * Declares a namespace on the element just started.
	 */
	public void writeNamespaceDeclaration(String prefix, String uri) throws XMLStreamException {
		writer.writeNamespace(prefix, uri);
		writer.setPrefix(prefix, uri);
	}

	public void writeAttribute(QName name, String value) throws XMLStreamException {
		String prefix = writer.getPrefix(name.getNamespaceURI());
		if (prefix == null) {
			prefix = "ns" + (++prefixes);
			writeNamespaceDeclaration(prefix, name.getNamespaceURI());
		}
		writer.writeAttribute(prefix, name.getNamespaceURI(), name.getLocalPart(), value);
	}

	public void writeChars(String text) throws XMLStreamException {
		writer.writeCharacters(text);
	}

	public void endElement() throws XMLStreamException {
		writer.writeEndElement();
	}

	public void close() throws XMLStreamException {
		writer.writeEndDocument();
		writer.close();
	}
}
