/*
 * Binds the XML response document returned for a convert-and-compose call, with a single
 * ConvertirComposarResponse element under the document root. That element carries a required
 * error-code string and three optional strings: a content identifier for the output attachment, a
 * CSV value and an output file path. The document and element types are resolved from the same
 * named type system as the request, and the Factory classes hand them to the XMLBeans context type
 * loader. A client typically obtains an instance with Factory.parse, reads
 * getConvertirComposarResponse(), and checks the isSet methods before using the optional fields.
 */
package cat.gencat.std.ws.std;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface ConvertirComposarResponseDocument extends XmlObject {

    /**
     * Schema type of the response document, resolved through this interface's class loader on
     * first use. Each Factory method passes it to the loader to pin the expected root element.
     */
    org.apache.xmlbeans.SchemaType
        type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                ConvertirComposarResponseDocument.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6")
            .resolveHandle("convertircomposarresponsec2eadoctype");

    /**
     * Returns the response element through which the error code and the optional results are read.
     */
    ConvertirComposarResponse getConvertirComposarResponse();

    /**
     * Replaces the response element's content with the given element's content.
     */
    void setConvertirComposarResponse(ConvertirComposarResponse convertirComposarResponse);

    /**
     * Creates and returns a new, empty response element inside this document, for building a
     * response instead of reading one.
     */
    ConvertirComposarResponse addNewConvertirComposarResponse();

    /**
     * Body of the response. The optional fields pair get/set with isSet/unset, and xget/xset give
     * the XmlString form of each value.
     */
    public interface ConvertirComposarResponse extends XmlObject {

        /**
         * Schema type of the response element, resolved by handle from the shared type system.
         */
        org.apache.xmlbeans.SchemaType
            type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                    ConvertirComposarResponse.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6")
                .resolveHandle("convertircomposarresponse9e57elemtype");

        /**
         * Error code of the call. It has no isSet/unset pair, so the interface treats it as always
         * present.
         */
        java.lang.String getCodiError();
        XmlString xgetCodiError();

        void setCodiError(java.lang.String codiError);
        void xsetCodiError(XmlString codiError);

        /**
         * Content identifier of the output file when it travels as an attachment. The element is
         * optional, so check isSetContentIdFitxerSortidaAttachment first.
         */
        java.lang.String getContentIdFitxerSortidaAttachment();
        XmlString xgetContentIdFitxerSortidaAttachment();

        /**
         * Reports whether the attachment identifier element is present, as opposed to present and
         * empty.
         */
        boolean isSetContentIdFitxerSortidaAttachment();

        void setContentIdFitxerSortidaAttachment(java.lang.String contentIdFitxerSortidaAttachment);
        void xsetContentIdFitxerSortidaAttachment(XmlString contentIdFitxerSortidaAttachment);

        /**
         * Removes the attachment identifier element, so isSet returns false afterwards.
         */
        void unsetContentIdFitxerSortidaAttachment();

        /**
         * Optional CSV string of the response. Test for it with isSetCsv, and remove it with
         * unsetCsv.
         */
        java.lang.String getCsv();
        XmlString xgetCsv();

        boolean isSetCsv();

        void setCsv(java.lang.String csv);
        void xsetCsv(XmlString csv);

        void unsetCsv();

        /**
         * Optional path and file name of the output. Absence is told by isSetPathNomFitxer, not by
         * the getter.
         */
        java.lang.String getPathNomFitxer();
        XmlString xgetPathNomFitxer();

        boolean isSetPathNomFitxer();

        void setPathNomFitxer(java.lang.String pathNomFitxer);
        void xsetPathNomFitxer(XmlString pathNomFitxer);

        void unsetPathNomFitxer();

        /**
         * Factory that only creates standalone response elements. Parsing goes through the
         * document-level Factory.
         */
        public final static class Factory
        {
            /**
             * Creates an empty response element through the context type loader with default
             * options.
             */
            public static ConvertirComposarResponse newInstance() {
                return
                    (ConvertirComposarResponse)
                    XmlBeans.getContextTypeLoader().newInstance(type, null);
                          }

            public static ConvertirComposarResponse newInstance(
                    org.apache.xmlbeans.XmlOptions options) {
                return
                    (ConvertirComposarResponse)
                    XmlBeans.getContextTypeLoader().newInstance(type, options);
                          }

            private Factory() { } // No instance
        }
    }

    /**
     * Static entry point for the response document. Each method passes the response type, so XML
     * whose root does not match is rejected with XmlException.
     */
    public final static class Factory {

        /**
         * Creates an empty response document with no body yet. addNewConvertirComposarResponse
         * adds one.
         */
        public static ConvertirComposarResponseDocument newInstance() {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().newInstance(type, null);
                      }

        public static ConvertirComposarResponseDocument newInstance(
                org.apache.xmlbeans.XmlOptions options) {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().newInstance(type, options);
                      }

        /**
         * Parses response XML held in a string, with XmlException for malformed text or a wrong
         * root. Full schema checking needs a separate validate() call.
         */
        public static ConvertirComposarResponseDocument parse(
                java.lang.String xmlAsString)
        throws XmlException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
                      }

        public static ConvertirComposarResponseDocument parse(
                java.lang.String xmlAsString,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
                      }

        /**
         * Parses a response from a file. IOException reports read errors, and XmlException reports
         * XML errors.
         */
        public static ConvertirComposarResponseDocument parse(
                File file)
        throws XmlException, IOException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(file, type, null);
                      }

        public static ConvertirComposarResponseDocument parse(
                File file,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException, IOException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(file, type, options);
                      }

        /**
         * Parses a response fetched from a URL.
         */
        public static ConvertirComposarResponseDocument parse(java.net.URL u)
        throws XmlException, IOException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(u, type, null);
                      }

        public static ConvertirComposarResponseDocument parse(java.net.URL u,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException, IOException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(u, type, options);
                      }

        /**
         * Parses a response from a byte stream, letting the parser detect the encoding.
         */
        public static ConvertirComposarResponseDocument parse(InputStream is)
        throws XmlException, IOException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(is, type, null);
                      }

        public static ConvertirComposarResponseDocument parse(InputStream is,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException, IOException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(is, type, options);
                      }

        /**
         * Parses a response from an already decoded character stream.
         */
        public static ConvertirComposarResponseDocument parse(Reader r)
        throws XmlException, IOException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(r, type, null);
                      }

        public static ConvertirComposarResponseDocument parse(Reader r,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException, IOException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(r, type, options);
                      }

        /**
         * Parses a response from a StAX reader positioned at the XML to read.
         */
        public static ConvertirComposarResponseDocument parse(XMLStreamReader sr)
        throws XmlException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(sr, type, null);
                      }

        public static ConvertirComposarResponseDocument parse(XMLStreamReader sr,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(sr, type, options);
                      }

        /**
         * Views a DOM node as a response document.
         */
        public static ConvertirComposarResponseDocument parse(Node node)
        throws XmlException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(node, type, null);
                      }

        public static ConvertirComposarResponseDocument parse(Node node,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(node, type, options);
                      }

        /**
         * Parses a response from an XMLBeans XMLInputStream. Stream errors come as
         * XMLStreamException.
         */
        public static ConvertirComposarResponseDocument parse(XMLInputStream xis)
        throws XmlException, XMLStreamException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(xis, type, null);
                      }

        public static ConvertirComposarResponseDocument parse(XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException, XMLStreamException {
            return
                (ConvertirComposarResponseDocument)
                XmlBeans.getContextTypeLoader().parse(xis, type, options);
                      }

        /**
         * Wraps the stream so that its events are validated against the response type while being
         * read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
        throws XmlException, XMLStreamException {
            return 
                 XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
                      }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException, XMLStreamException {
            return 
                 XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * Private constructor, so the factory is used only through its static methods.
         */
        private Factory() { } // No instance
    }
}
