/*
 * Gives XmlBeans typed access to a schema type that carries three optional parts: a Text string,
 * an Imatge value held as base64 binary and exposed as a byte array, and a Clau value of its own
 * string-derived type. Each part has a plain getter and setter, x-prefixed node accessors, and an
 * isSet and unset pair, so any of them may be missing. The outer Factory creates or parses
 * instances through the context type loader using this type. The nested Clau interface has its own
 * type and Factory for building Clau values.
 */
package cat.gencat.std.ws.std;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBase64Binary;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface Parametre extends XmlObject {
    /**
     * This field has no modifiers, but interface fields are implicitly public, static and final,
     * so it behaves like the type fields in the nested interfaces.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Parametre.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6").resolveHandle("parametreee48type");

    /**
     * Text is optional. Check isSetText before reading it.
     */
    String getText();

    XmlString xgetText();

    boolean isSetText();

    void setText(String text);

    void xsetText(XmlString text);

    void unsetText();

    /**
     * The getter returns the bytes decoded from the base64 text in the XML, and setImatge encodes
     * bytes back to base64.
     */
    byte[] getImatge();

    /**
     * Returns the XmlBase64Binary node rather than the decoded bytes, so the schema typing stays
     * attached.
     */
    XmlBase64Binary xgetImatge();

    boolean isSetImatge();

    void setImatge(byte[] imatge);

    void xsetImatge(XmlBase64Binary imatge);

    void unsetImatge();

    /**
     * The plain accessors handle Clau as a Java String, while xgetClau and xsetClau use the
     * Parametre.Clau node type defined below.
     */
    String getClau();

    Parametre.Clau xgetClau();

    /**
     * Clau is optional. This reports whether it is present.
     */
    boolean isSetClau();

    void setClau(String clau);

    void xsetClau(Parametre.Clau clau);

    /**
     * Removes Clau, after which isSetClau returns false.
     */
    void unsetClau();

    public static final class Factory {
        /**
         * Builds an empty Parametre. Passing null options means the loader's default options are
         * used.
         */
        public static Parametre newInstance() {
            return (Parametre) XmlBeans.getContextTypeLoader().newInstance(Parametre.type, null);
        }

        public static Parametre newInstance(XmlOptions options) {
            return (Parametre) XmlBeans.getContextTypeLoader().newInstance(Parametre.type, options);
        }

        /**
         * The XML must match the Parametre type, or XmlException is raised instead of returning a
         * bean.
         */
        public static Parametre parse(String xmlAsString) throws XmlException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(xmlAsString, Parametre.type, null);
        }

        public static Parametre parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(xmlAsString, Parametre.type, options);
        }

        /**
         * The File, URL, stream and Reader overloads can also fail with IOException during
         * reading.
         */
        public static Parametre parse(File file) throws XmlException, IOException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(file, Parametre.type, null);
        }

        public static Parametre parse(File file, XmlOptions options) throws XmlException, IOException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(file, Parametre.type, options);
        }

        public static Parametre parse(URL u) throws XmlException, IOException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(u, Parametre.type, null);
        }

        public static Parametre parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(u, Parametre.type, options);
        }

        public static Parametre parse(InputStream is) throws XmlException, IOException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(is, Parametre.type, null);
        }

        public static Parametre parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(is, Parametre.type, options);
        }

        public static Parametre parse(Reader r) throws XmlException, IOException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(r, Parametre.type, null);
        }

        public static Parametre parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(r, Parametre.type, options);
        }

        /**
         * The StAX and DOM inputs are already open or in memory, so only XmlException is declared
         * here.
         */
        public static Parametre parse(XMLStreamReader sr) throws XmlException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(sr, Parametre.type, null);
        }

        public static Parametre parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(sr, Parametre.type, options);
        }

        public static Parametre parse(Node node) throws XmlException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(node, Parametre.type, null);
        }

        public static Parametre parse(Node node, XmlOptions options) throws XmlException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(node, Parametre.type, options);
        }

        /**
         * These overloads use the XmlBeans XMLInputStream, which adds XMLStreamException.
         */
        public static Parametre parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(xis, Parametre.type, null);
        }

        public static Parametre parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (Parametre) XmlBeans.getContextTypeLoader().parse(xis, Parametre.type, options);
        }

        /**
         * Wraps the stream so its events are checked against the Parametre type as they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Parametre.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Parametre.type, options);
        }

        private Factory() {
        }
    }

    /**
     * Clau extends XmlString, so it is a string value with its own schema type. The type is
     * resolved from the same type system, and xgetClau and xsetClau use it.
     */
    public interface Clau extends XmlString {
        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Parametre.Clau.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6").resolveHandle("clau3e85attrtype");

        public static final class Factory {
            /**
             * Converts the given Java object into a Clau value through the schema type's newValue,
             * rather than creating an empty node.
             */
            public static Parametre.Clau newValue(Object obj) {
                return (Parametre.Clau) Parametre.Clau.type.newValue(obj);
            }

            /**
             * Creates an empty Clau node with the loader's default options.
             */
            public static Parametre.Clau newInstance() {
                return (Parametre.Clau) XmlBeans.getContextTypeLoader().newInstance(Parametre.Clau.type, null);
            }

            public static Parametre.Clau newInstance(XmlOptions options) {
                return (Parametre.Clau) XmlBeans.getContextTypeLoader().newInstance(Parametre.Clau.type, options);
            }

            /**
             * The private constructor makes this Factory a static-only holder.
             */
            private Factory() {
            }
        }
    }
}
