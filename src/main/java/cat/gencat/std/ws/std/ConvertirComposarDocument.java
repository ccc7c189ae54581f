/*
 * Binds the XML request document whose root element carries the parameters of a
 * convert-and-compose call, so that Java code can build, read and parse it through XMLBeans. The
 * outer document holds a single ConvertirComposar element, and that element holds the user, the
 * base64 input file, the input format, the template name, optional scaling and parameter blocks,
 * two boolean flags and an optional origin string. Each schema type is resolved once from a named
 * type system on the class loader, and the nested Factory classes hand that resolved type to the
 * XMLBeans context type loader for creation and parsing. A caller builds a request with
 * Factory.newInstance() and then addNewConvertirComposar(), or obtains one from Factory.parse and
 * then reads the element.
 */
package cat.gencat.std.ws.std;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBase64Binary;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface ConvertirComposarDocument extends XmlObject {

    /**
     * Schema type of the whole document, resolved from the named type system through this
     * interface's class loader on first use of the interface. Every Factory method below passes
     * this value to the loader, so creation and parsing can only produce objects of this document
     * type.
     */
    org.apache.xmlbeans.SchemaType
        type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                ConvertirComposarDocument.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6")
            .resolveHandle("convertircomposara149doctype");

    /**
     * Returns the single root child element, through which every request field is read and
     * written.
     */
    ConvertirComposar getConvertirComposar();

    /**
     * Replaces the root element's content with the given element's content.
     */
    void setConvertirComposar(ConvertirComposar convertirComposar);

    /**
     * Creates a new, empty root element inside this document and returns it, so the caller can
     * fill its fields in place.
     */
    ConvertirComposar addNewConvertirComposar();

    /**
     * Body of the request element. For simple fields, get/set work with plain Java values, and
     * xget/xset work with the XMLBeans typed value, which keeps the schema type and can be
     * validated. Fields that have isSet/unset are optional in this element, and the rest have no
     * way to be removed.
     */
    public interface ConvertirComposar extends XmlObject {

        /**
         * Schema type of the ConvertirComposar element, resolved by handle from the same type
         * system as the document type.
         */
        SchemaType
            type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                    ConvertirComposar.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6")
                .resolveHandle("convertircomposar4395elemtype");

        /**
         * Returns the user name as text. xgetUsuari returns the same content as the restricted
         * Usuari type.
         */
        java.lang.String getUsuari(    );
        Usuari xgetUsuari();

        /**
         * setUsuari takes a plain string. xsetUsuari takes a typed Usuari value, which can be
         * built with Usuari.Factory.newValue.
         */
        void setUsuari(java.lang.String usuari);
        void xsetUsuari(ConvertirComposarDocument.ConvertirComposar.Usuari usuari);

        /**
         * Returns the input file as raw bytes decoded from the element's base64 text.
         * xgetFitxerEntrada exposes the encoded XmlBase64Binary value.
         */
        byte[] getFitxerEntrada();
        XmlBase64Binary xgetFitxerEntrada();

        /**
         * Accepts raw bytes, which are stored as base64 text in the XML.
         */
        void setFitxerEntrada(byte[] fitxerEntrada);
        void xsetFitxerEntrada(XmlBase64Binary fitxerEntrada);

        /**
         * Text that names the format of the input file, typed as the FormatEntrada restriction of
         * string.
         */
        java.lang.String getFormatEntrada();
        FormatEntrada xgetFormatEntrada();

        void setFormatEntrada(java.lang.String formatEntrada);
        void xsetFormatEntrada(ConvertirComposarDocument.ConvertirComposar.FormatEntrada formatEntrada);

        /**
         * Name of the template used to compose the output, typed as the NomPlantilla restriction
         * of string.
         */
        java.lang.String getNomPlantilla();
        NomPlantilla xgetNomPlantilla();

        void setNomPlantilla(java.lang.String nomPlantilla);
        void xsetNomPlantilla(ConvertirComposarDocument.ConvertirComposar.NomPlantilla nomPlantilla);

        /**
         * Optional scaling percentage as a float. Because the element can be absent, callers
         * should check isSetPercentatgeEscalat before trusting the returned value.
         */
        float getPercentatgeEscalat();
        PercentatgeEscalat xgetPercentatgeEscalat();

        /**
         * Tells whether the optional scaling-percentage element is present, which a float getter
         * cannot express by itself.
         */
        boolean isSetPercentatgeEscalat();

        void setPercentatgeEscalat(float percentatgeEscalat);
        void xsetPercentatgeEscalat(ConvertirComposarDocument.ConvertirComposar.PercentatgeEscalat percentatgeEscalat);

        /**
         * Removes the scaling-percentage element, so isSetPercentatgeEscalat becomes false.
         */
        void unsetPercentatgeEscalat();

        /**
         * Optional complex child with the scaling position. Use isSetPosicioEscalat to test for
         * it, addNewPosicioEscalat to create it empty, and unsetPosicioEscalat to drop it.
         */
        PosicioEscalat getPosicioEscalat();

        boolean isSetPosicioEscalat();

        void setPosicioEscalat(PosicioEscalat posicioEscalat);

        /**
         * Adds a new, empty PosicioEscalat child and returns it for the caller to fill.
         */
        PosicioEscalat addNewPosicioEscalat();

        void unsetPosicioEscalat();

        /**
         * Optional complex block of extra parameters, handled through the same
         * get/isSet/set/addNew/unset pattern as the position block.
         */
        Parametres getParametres();

        boolean isSetParametres();

        void setParametres(Parametres parametres);

        Parametres addNewParametres();

        void unsetParametres();

        /**
         * Optional complex block of security properties, handled through the same
         * get/isSet/set/addNew/unset pattern as the other optional blocks.
         */
        PropietatsSeguretat getPropietatsSeguretat();

        boolean isSetPropietatsSeguretat();

        void setPropietatsSeguretat(PropietatsSeguretat propietatsSeguretat);

        PropietatsSeguretat addNewPropietatsSeguretat();

        void unsetPropietatsSeguretat();

        /**
         * Boolean flag with no isSet/unset pair, so the interface treats the element as always
         * present.
         */
        boolean getSegellOrgan();
        XmlBoolean xgetSegellOrgan();

        void setSegellOrgan(boolean segellOrgan);
        void xsetSegellOrgan(org.apache.xmlbeans.XmlBoolean segellOrgan);

        /**
         * Second required boolean flag. xgetGenerarCSV gives its XmlBoolean form.
         */
        boolean getGenerarCSV();
        XmlBoolean xgetGenerarCSV();

        void setGenerarCSV(boolean generarCSV);
        void xsetGenerarCSV(org.apache.xmlbeans.XmlBoolean generarCSV);

        /**
         * Optional free-form string. Test for it with isSetOrigenCDA, and remove it with
         * unsetOrigenCDA.
         */
        java.lang.String getOrigenCDA();
        XmlString xgetOrigenCDA();

        boolean isSetOrigenCDA();

        void setOrigenCDA(java.lang.String origenCDA);
        void xsetOrigenCDA(org.apache.xmlbeans.XmlString origenCDA);

        void unsetOrigenCDA();

        /**
         * String type restricted by the schema for the user field. Only its schema type and a
         * factory are declared here.
         */
        public interface Usuari extends XmlString {

            /**
             * Schema type of the Usuari element content, resolved by its own handle in the shared
             * type system.
             */
            org.apache.xmlbeans.SchemaType
                type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                        Usuari.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6")
                    .resolveHandle("usuarib3c2elemtype");

            /**
             * Static helpers only, so values of this type are obtained without an existing
             * document.
             */
            public final static class Factory
            {
                /**
                 * Builds a typed Usuari value from a Java object, for example a String, by
                 * delegating to the schema type's newValue. The result can then be passed to
                 * xsetUsuari.
                 */
                public static Usuari newValue(java.lang.Object obj) {
                    return
                        (Usuari)
                        type.newValue(obj);
                              }

                /**
                 * Creates an empty standalone Usuari instance through the context type loader. The
                 * null options mean loader defaults.
                 */
                public static Usuari newInstance() {
                    return
                        (Usuari)
                        XmlBeans.getContextTypeLoader().newInstance(type, null);
                              }

                /**
                 * Same as the no-argument form, but passes the given XmlOptions to the loader.
                 */
                public static Usuari newInstance(
                        org.apache.xmlbeans.XmlOptions options) {
                    return
                        (Usuari)
                        XmlBeans.getContextTypeLoader().newInstance(type, options);
                              }

                /**
                 * Private constructor, so the factory cannot be instantiated and only its static
                 * methods are used.
                 */
                private Factory() { } // No instance
            }
        }

        /**
         * String restriction for the input-format field, with the same type constant and factory
         * pattern as Usuari.
         */
        public interface FormatEntrada extends org.apache.xmlbeans.XmlString
        {
            org.apache.xmlbeans.SchemaType
                type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                        FormatEntrada.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6")
                    .resolveHandle("formatentrada1371elemtype");

            public final static class Factory
            {
                public static FormatEntrada newValue(java.lang.Object obj) {
                    return
                        (FormatEntrada)
                        type.newValue(obj);
                              }

                public static FormatEntrada newInstance() {
                    return
                        (FormatEntrada)
                        XmlBeans.getContextTypeLoader().newInstance(type, null);
                              }

                public static FormatEntrada newInstance(
                        org.apache.xmlbeans.XmlOptions options) {
                    return
                        (FormatEntrada)
                        XmlBeans.getContextTypeLoader().newInstance(type, options);
                              }

                private Factory() { } // No instance
            }
        }

        /**
         * String restriction for the template-name field, with the same type constant and factory
         * pattern as Usuari.
         */
        public interface NomPlantilla extends org.apache.xmlbeans.XmlString
        {
            org.apache.xmlbeans.SchemaType
                type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                        NomPlantilla.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6")
                    .resolveHandle("nomplantilla5938elemtype");

            public final static class Factory
            {
                public static NomPlantilla newValue(java.lang.Object obj) {
                    return
                        (NomPlantilla)
                        type.newValue(obj);
                              }

                public static NomPlantilla newInstance() {
                    return
                        (NomPlantilla)
                        XmlBeans.getContextTypeLoader().newInstance(type, null);
                              }

                public static NomPlantilla newInstance(
                        org.apache.xmlbeans.XmlOptions options) {
                    return
                        (NomPlantilla)
                        XmlBeans.getContextTypeLoader().newInstance(type, options);
                              }

                private Factory() { } // No instance
            }
        }

        /**
         * Float restriction for the scaling percentage. Its newValue accepts a Java object to
         * convert into this float type for xsetPercentatgeEscalat.
         */
        public interface PercentatgeEscalat extends org.apache.xmlbeans.XmlFloat
        {
            org.apache.xmlbeans.SchemaType
                type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                        PercentatgeEscalat.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6")
                    .resolveHandle("percentatgeescalat12feelemtype");

            public final static class Factory
            {
                public static PercentatgeEscalat newValue(java.lang.Object obj) {
                    return
                        (PercentatgeEscalat)
                        type.newValue(obj);
                              }

                public static PercentatgeEscalat newInstance() {
                    return
                        (PercentatgeEscalat)
                        XmlBeans.getContextTypeLoader().newInstance(type, null);
                              }

                public static PercentatgeEscalat newInstance(
                        org.apache.xmlbeans.XmlOptions options) {
                    return
                        (PercentatgeEscalat)
                        XmlBeans.getContextTypeLoader().newInstance(type, options);
                              }

                private Factory() { } // No instance
            }
        }
        /**
         * Factory for the request element on its own. It only creates new instances, so an element
         * read from XML is reached through the document's parse and getConvertirComposar.
         */
        public final static class Factory
        {
            public static ConvertirComposar newInstance() {
                return
                    (ConvertirComposar)
                    XmlBeans.getContextTypeLoader().newInstance(type, null);
                          }

            public static ConvertirComposar newInstance(
                    org.apache.xmlbeans.XmlOptions options) {
                return
                    (ConvertirComposar)
                    XmlBeans.getContextTypeLoader().newInstance(type, options);
                          }

            private Factory() { } // No instance
        }
    }

    /**
     * Entry point for the request document. Each method passes the document type, so a parsed
     * document whose root element is not this document's root is rejected with XmlException.
     */
    public final static class Factory {

        /**
         * Creates an empty document with no root element yet. Call addNewConvertirComposar next to
         * get a request body to fill.
         */
        public static ConvertirComposarDocument newInstance() {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().newInstance(type, null);
                      }

        public static ConvertirComposarDocument newInstance(
                org.apache.xmlbeans.XmlOptions options) {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().newInstance(type, options);
                      }

        /**
         * Parses XML text into this document type. Malformed text or a root of another type raises
         * XmlException, and parsing alone does not run full schema validation, which calls for
         * validate().
         */
        public static ConvertirComposarDocument parse(
                java.lang.String xmlAsString)
        throws XmlException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
                      }

        public static ConvertirComposarDocument parse(
                java.lang.String xmlAsString,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
                      }

        /**
         * Parses the XML held in a file. IOException reports read failures, and XmlException
         * reports XML or type failures.
         */
        public static ConvertirComposarDocument parse(
                File file)
        throws XmlException, IOException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(file, type, null);
                      }

        public static ConvertirComposarDocument parse(
                File file,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException, IOException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(file, type, options);
                      }

        /**
         * Parses XML fetched from the given URL, with the same exception split as the file form.
         */
        public static ConvertirComposarDocument parse(java.net.URL u)
        throws XmlException, IOException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(u, type, null);
                      }

        public static ConvertirComposarDocument parse(java.net.URL u,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException, IOException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(u, type, options);
                      }

        /**
         * Parses XML read from a byte stream, with the encoding detected by the parser.
         */
        public static ConvertirComposarDocument parse(InputStream is)
        throws XmlException, IOException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(is, type, null);
                      }

        public static ConvertirComposarDocument parse(InputStream is,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException, IOException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(is, type, options);
                      }

        /**
         * Parses XML from a character stream, so the decoding has already happened on the caller's
         * side.
         */
        public static ConvertirComposarDocument parse(Reader r)
        throws XmlException, IOException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(r, type, null);
                      }

        public static ConvertirComposarDocument parse(Reader r,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException, IOException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(r, type, options);
                      }

        /**
         * Parses from a StAX reader, taking the XML from the reader's current position.
         */
        public static ConvertirComposarDocument parse(XMLStreamReader sr)
        throws XmlException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(sr, type, null);
                      }

        public static ConvertirComposarDocument parse(XMLStreamReader sr,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(sr, type, options);
                      }

        /**
         * Parses an existing DOM node, which lets a document built with DOM tooling be viewed
         * through this interface.
         */
        public static ConvertirComposarDocument parse(Node node)
        throws XmlException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(node, type, null);
                      }

        public static ConvertirComposarDocument parse(Node node,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(node, type, options);
                      }

        /**
         * Parses from the XMLBeans XMLInputStream API. Stream errors surface as
         * XMLStreamException.
         */
        public static ConvertirComposarDocument parse(XMLInputStream xis)
        throws XmlException, XMLStreamException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(xis, type, null);
                      }

        public static ConvertirComposarDocument parse(XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
        throws XmlException, XMLStreamException {
            return
                (ConvertirComposarDocument)
                XmlBeans.getContextTypeLoader().parse(xis, type, options);
                      }

        /**
         * Wraps the given stream so that its events are checked against this document type as they
         * are read, instead of building an object tree.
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
         * Private constructor, so this factory is only a holder of static methods.
         */
        private Factory() { } // No instance
    }
}
