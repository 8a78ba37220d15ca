/*
 * Reads and writes LockResponseElement as an element with no content, in literal SOAP 1.1 style.
 * Reading returns a new empty LockResponseElement and ignores whatever the element holds. Writing
 * produces no attributes and no children. initialize fetches nothing because there are no child
 * values to delegate.
 */
package com.ellavel.locking.web.service.proxy.types.runtime;

import com.ellavel.locking.web.service.proxy.types.LockResponseElement;

import javax.xml.namespace.QName;

import oracle.j2ee.ws.common.encoding.Initializable;
import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPSerializationContext;
import oracle.j2ee.ws.common.encoding.literal.LiteralObjectSerializerBase;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLReaderUtil;
import oracle.j2ee.ws.common.streaming.XMLWriter;

public class LockResponseElement_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    public LockResponseElement_LiteralSerializer(QName xmlType) {
        this(xmlType, false);
    }

    public LockResponseElement_LiteralSerializer(QName xmlType, boolean encodeType) {
        super(xmlType, true, encodeType);
        setSOAPVersion(SOAPVersion.SOAP_11);
    }

    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception {
    }

    @Override
    public Object doDeserialize(XMLReader reader,
                                SOAPDeserializationContext context) throws Exception {
        LockResponseElement instance = new LockResponseElement();
        // Steps past the start tag so that the next check sees either the end tag or the first
        // child.
        reader.nextElementContent();
        // Child content is never read into the result; one element is skipped so that a response
        // carrying extra data can still be accepted.
        if (reader.getState() != XMLReader.END) {
            reader.skipElement();
        }
        // Throws unless the reader is now on an end tag, for example when more than one child
        // element was present.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    @Override
    public void doSerializeAttributes(Object obj, XMLWriter writer,
                                      SOAPSerializationContext context) throws Exception {
    }

    @Override
    public void doSerializeAnyAttributes(Object obj, XMLWriter writer,
                                         SOAPSerializationContext context) throws Exception {
    }

    @Override
    public void doSerialize(Object obj, XMLWriter writer,
                            SOAPSerializationContext context) throws Exception {
    }
}
