/*
 * Gives XmlBeans typed access to an XML document whose root element holds the CodiError string
 * plus two optional strings: ContentIdFitxerSortidaAttachment and PathNomFitxer. The document
 * interface and the root element interface each resolve their SchemaType from one compiled schema
 * type system through the class loader. Each Factory method passes that type, with null or caller
 * options, to the context type loader and casts the result. Callers parse or create the document,
 * get or add the root element, and then use its plain or x-prefixed accessors.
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

public interface ConvertirResponseDocument extends XmlObject {
    /**
     * Looked up once at interface initialisation and used by all the document-level factory
     * methods. The name and the handle must match the compiled schema classes.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ConvertirResponseDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6").resolveHandle("convertirresponse8426doctype");

    /**
     * Returns the root element bean. A freshly created document has none until
     * addNewConvertirResponse is called.
     */
    ConvertirResponseDocument.ConvertirResponse getConvertirResponse();

    void setConvertirResponse(ConvertirResponseDocument.ConvertirResponse convertirResponse);

    /**
     * Appends an empty root element and returns a bean bound to it, so later setters change this
     * document directly.
     */
    ConvertirResponseDocument.ConvertirResponse addNewConvertirResponse();

    public interface ConvertirResponse extends XmlObject {
        /**
         * Element type for the root, from the same type system. The nested Factory uses it to
         * create a standalone root bean.
         */
        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ConvertirResponse.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6").resolveHandle("convertirresponsef8cfelemtype");

        /**
         * CodiError has no isSet or unset pair, so unlike the other two fields it is a required
         * element.
         */
        String getCodiError();

        /**
         * Returns the XmlString node rather than the Java String value, keeping the schema typing.
         */
        XmlString xgetCodiError();

        void setCodiError(String codiError);

        void xsetCodiError(XmlString codiError);

        String getContentIdFitxerSortidaAttachment();

        XmlString xgetContentIdFitxerSortidaAttachment();

        /**
         * The attachment id is optional. Check presence here before relying on
         * getContentIdFitxerSortidaAttachment.
         */
        boolean isSetContentIdFitxerSortidaAttachment();

        void setContentIdFitxerSortidaAttachment(String contentIdFitxerSortidaAttachment);

        void xsetContentIdFitxerSortidaAttachment(XmlString contentIdFitxerSortidaAttachment);

        /**
         * Deletes the attachment id element, so isSetContentIdFitxerSortidaAttachment becomes
         * false.
         */
        void unsetContentIdFitxerSortidaAttachment();

        /**
         * PathNomFitxer follows the same optional-element pattern as the attachment id: a plain
         * getter and setter, x-prefixed node accessors, and an isSet and unset pair. The root
         * element of this document can therefore carry neither, one, or both of the two values.
         */
        String getPathNomFitxer();

        XmlString xgetPathNomFitxer();

        /**
         * Tells whether PathNomFitxer is present in the XML.
         */
        boolean isSetPathNomFitxer();

        void setPathNomFitxer(String pathNomFitxer);

        void xsetPathNomFitxer(XmlString pathNomFitxer);

        /**
         * Removes PathNomFitxer from the XML, after which isSetPathNomFitxer returns false.
         */
        void unsetPathNomFitxer();

        public static final class Factory {
            /**
             * Creates a root bean detached from any document, using the loader's default options
             * because null is passed.
             */
            public static ConvertirResponseDocument.ConvertirResponse newInstance() {
                return (ConvertirResponseDocument.ConvertirResponse) XmlBeans.getContextTypeLoader().newInstance(ConvertirResponseDocument.ConvertirResponse.type, null);
            }

            public static ConvertirResponseDocument.ConvertirResponse newInstance(XmlOptions options) {
                return (ConvertirResponseDocument.ConvertirResponse) XmlBeans.getContextTypeLoader().newInstance(ConvertirResponseDocument.ConvertirResponse.type, options);
            }

            /**
             * The private constructor stops instantiation of this static-only holder.
             */
            private Factory() {
            }
        }
    }

    /**
     * newInstance gives an empty document, and each parse overload reads one kind of source. The
     * single-argument form of every pair passes null options.
     */
    public static final class Factory {
        public static ConvertirResponseDocument newInstance() {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().newInstance(ConvertirResponseDocument.type, null);
        }

        public static ConvertirResponseDocument newInstance(XmlOptions options) {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().newInstance(ConvertirResponseDocument.type, options);
        }

        /**
         * The XML's root must match the document type. If it does not, XmlException is raised
         * rather than a bean being returned.
         */
        public static ConvertirResponseDocument parse(String xmlAsString) throws XmlException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, ConvertirResponseDocument.type, null);
        }

        public static ConvertirResponseDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, ConvertirResponseDocument.type, options);
        }

        /**
         * File, URL, stream and Reader sources can also fail with IOException while being read.
         */
        public static ConvertirResponseDocument parse(File file) throws XmlException, IOException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(file, ConvertirResponseDocument.type, null);
        }

        public static ConvertirResponseDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(file, ConvertirResponseDocument.type, options);
        }

        public static ConvertirResponseDocument parse(URL u) throws XmlException, IOException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(u, ConvertirResponseDocument.type, null);
        }

        public static ConvertirResponseDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(u, ConvertirResponseDocument.type, options);
        }

        public static ConvertirResponseDocument parse(InputStream is) throws XmlException, IOException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(is, ConvertirResponseDocument.type, null);
        }

        public static ConvertirResponseDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(is, ConvertirResponseDocument.type, options);
        }

        public static ConvertirResponseDocument parse(Reader r) throws XmlException, IOException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(r, ConvertirResponseDocument.type, null);
        }

        public static ConvertirResponseDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(r, ConvertirResponseDocument.type, options);
        }

        /**
         * The XMLStreamReader and DOM Node inputs are already open or in memory, so only
         * XmlException is declared.
         */
        public static ConvertirResponseDocument parse(XMLStreamReader sr) throws XmlException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(sr, ConvertirResponseDocument.type, null);
        }

        public static ConvertirResponseDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(sr, ConvertirResponseDocument.type, options);
        }

        public static ConvertirResponseDocument parse(Node node) throws XmlException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(node, ConvertirResponseDocument.type, null);
        }

        public static ConvertirResponseDocument parse(Node node, XmlOptions options) throws XmlException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(node, ConvertirResponseDocument.type, options);
        }

        /**
         * These overloads use the XmlBeans XMLInputStream API, which adds XMLStreamException.
         */
        public static ConvertirResponseDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(xis, ConvertirResponseDocument.type, null);
        }

        public static ConvertirResponseDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (ConvertirResponseDocument) XmlBeans.getContextTypeLoader().parse(xis, ConvertirResponseDocument.type, options);
        }

        /**
         * Returns a wrapping stream that checks events against the document type as they are read,
         * without building a bean.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ConvertirResponseDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ConvertirResponseDocument.type, options);
        }

        /**
         * Prevents instantiation of the static factory.
         */
        private Factory() {
        }
    }
}
