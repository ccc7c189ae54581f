/*
 * Gives XmlBeans typed access to an XML document whose root element holds the CodiError string and
 * an optional ContentIdFitxerSortidaAttachment string. Both nested interfaces fix their SchemaType
 * by resolving a handle in a compiled schema type system that is found through their own class
 * loader. Every factory method passes that type to the context type loader, which creates or
 * parses the XML and returns a bean that is cast to the interface. A caller first parses or
 * creates the document, then reaches the root through getConvertirMultiformatResponse or
 * addNewConvertirMultiformatResponse, and then reads or writes its fields.
 */
package cat.gencat.std.ws.std;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface ConvertirMultiformatResponseDocument extends XmlObject {
    /**
     * Resolved once, when the interface is initialised, and shared by all the document-level
     * factory methods. The type system name and the handle must match the compiled schema classes
     * that ship with this code.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ConvertirMultiformatResponseDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6").resolveHandle("convertirmultiformatresponse4f90doctype");

    /**
     * Returns the root element bean. On a document from newInstance nothing has been added yet, so
     * call addNewConvertirMultiformatResponse before reading fields.
     */
    ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse getConvertirMultiformatResponse();

    void setConvertirMultiformatResponse(ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse convertirMultiformatResponse);

    /**
     * Adds an empty root element and returns the live bean for it, so setters called on the result
     * write directly into this document.
     */
    ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse addNewConvertirMultiformatResponse();

    public interface ConvertirMultiformatResponse extends XmlObject {
        /**
         * Element type of the root, resolved from the same type system as the document type. The
         * inner Factory uses it to build a root bean that has no enclosing document.
         */
        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ConvertirMultiformatResponse.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6").resolveHandle("convertirmultiformatresponsef17felemtype");

        /**
         * CodiError has no isSet or unset pair, unlike the attachment id below, so the schema
         * treats it as a required element.
         */
        String getCodiError();

        /**
         * The x-prefixed accessors work with the XmlString node itself rather than its Java String
         * value, so the schema type information stays attached.
         */
        XmlString xgetCodiError();

        void setCodiError(String codiError);

        /**
         * Takes an existing XmlString node instead of a Java String. Use it when the value already
         * comes from another XmlBeans tree.
         */
        void xsetCodiError(XmlString codiError);

        String getContentIdFitxerSortidaAttachment();

        XmlString xgetContentIdFitxerSortidaAttachment();

        /**
         * Reports whether the optional attachment id element is present. Check this before
         * reading, because the plain getter has no value to return when the element is absent.
         */
        boolean isSetContentIdFitxerSortidaAttachment();

        void setContentIdFitxerSortidaAttachment(String contentIdFitxerSortidaAttachment);

        void xsetContentIdFitxerSortidaAttachment(XmlString contentIdFitxerSortidaAttachment);

        /**
         * Removes the attachment id element entirely, so isSetContentIdFitxerSortidaAttachment
         * reports false afterwards.
         */
        void unsetContentIdFitxerSortidaAttachment();

        public static final class Factory {
            /**
             * Builds a detached root bean. Passing null as the options means the loader's default
             * options apply.
             */
            public static ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse newInstance() {
                return (ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse) XmlBeans.getContextTypeLoader().newInstance(ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse.type, null);
            }

            public static ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse newInstance(XmlOptions options) {
                return (ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse) XmlBeans.getContextTypeLoader().newInstance(ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse.type, options);
            }

            /**
             * The private constructor keeps Factory a holder of static methods only.
             */
            private Factory() {
            }
        }
    }

    /**
     * Document-level factory. newInstance builds an empty document, and the parse overloads read
     * XML from each supported source. Every overload without options passes null, so the loader's
     * defaults apply.
     */
    public static final class Factory {
        public static ConvertirMultiformatResponseDocument newInstance() {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().newInstance(ConvertirMultiformatResponseDocument.type, null);
        }

        public static ConvertirMultiformatResponseDocument newInstance(XmlOptions options) {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().newInstance(ConvertirMultiformatResponseDocument.type, options);
        }

        /**
         * The parsed XML must have the root element this type expects. Otherwise the loader throws
         * XmlException instead of returning a bean of another type.
         */
        public static ConvertirMultiformatResponseDocument parse(String xmlAsString) throws XmlException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, ConvertirMultiformatResponseDocument.type, null);
        }

        public static ConvertirMultiformatResponseDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, ConvertirMultiformatResponseDocument.type, options);
        }

        /**
         * The File and URL sources can also fail while being read, and that IOException is passed
         * straight to the caller.
         */
        public static ConvertirMultiformatResponseDocument parse(File file) throws XmlException, IOException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(file, ConvertirMultiformatResponseDocument.type, null);
        }

        public static ConvertirMultiformatResponseDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(file, ConvertirMultiformatResponseDocument.type, options);
        }

        public static ConvertirMultiformatResponseDocument parse(URL u) throws XmlException, IOException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(u, ConvertirMultiformatResponseDocument.type, null);
        }

        public static ConvertirMultiformatResponseDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(u, ConvertirMultiformatResponseDocument.type, options);
        }

        /**
         * The InputStream overloads work on raw bytes, so the character encoding comes from the
         * XML content. The Reader overloads below receive characters that are already decoded.
         */
        public static ConvertirMultiformatResponseDocument parse(InputStream is) throws XmlException, IOException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(is, ConvertirMultiformatResponseDocument.type, null);
        }

        public static ConvertirMultiformatResponseDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(is, ConvertirMultiformatResponseDocument.type, options);
        }

        public static ConvertirMultiformatResponseDocument parse(Reader r) throws XmlException, IOException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(r, ConvertirMultiformatResponseDocument.type, null);
        }

        public static ConvertirMultiformatResponseDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(r, ConvertirMultiformatResponseDocument.type, options);
        }

        /**
         * The StAX and DOM sources below are already open or in memory, so these overloads declare
         * only XmlException.
         */
        public static ConvertirMultiformatResponseDocument parse(XMLStreamReader sr) throws XmlException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(sr, ConvertirMultiformatResponseDocument.type, null);
        }

        public static ConvertirMultiformatResponseDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(sr, ConvertirMultiformatResponseDocument.type, options);
        }

        public static ConvertirMultiformatResponseDocument parse(Node node) throws XmlException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(node, ConvertirMultiformatResponseDocument.type, null);
        }

        public static ConvertirMultiformatResponseDocument parse(Node node, XmlOptions options) throws XmlException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(node, ConvertirMultiformatResponseDocument.type, options);
        }

        /**
         * These overloads take the XmlBeans XMLInputStream, which can also throw its own
         * XMLStreamException.
         */
        public static ConvertirMultiformatResponseDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(xis, ConvertirMultiformatResponseDocument.type, null);
        }

        public static ConvertirMultiformatResponseDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (ConvertirMultiformatResponseDocument) XmlBeans.getContextTypeLoader().parse(xis, ConvertirMultiformatResponseDocument.type, options);
        }

        /**
         * Wraps the given stream so that its events are checked against the document type as they
         * pass through, rather than parsing them into a bean.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ConvertirMultiformatResponseDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ConvertirMultiformatResponseDocument.type, options);
        }

        /**
         * Prevents instantiation. All members of Factory are static.
         */
        private Factory() {
        }
    }
}
