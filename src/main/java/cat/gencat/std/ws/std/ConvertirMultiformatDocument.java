package cat.gencat.std.ws.std;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBase64Binary;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

/**
 * An XML document.
 * 
 * This is a complex type.
 */
public interface ConvertirMultiformatDocument extends XmlObject {

  /**
   * Resolves the multiformat document type once, on first use, from the same compiled type system
   * as ConvertirDocument. A missing type system makes class initialisation fail.
   */
  final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ConvertirMultiformatDocument.class.getClassLoader(),
      "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6").resolveHandle("convertirmultiformat33efdoctype");

  /**
   * Gets the "ConvertirMultiformat" element
   */
  ConvertirMultiformat getConvertirMultiformat();

  /**
   * Sets the "ConvertirMultiformat" element
   */
  void setConvertirMultiformat(ConvertirMultiformat convertirMultiformat);

  /**
   * Appends and returns a new empty "ConvertirMultiformat" element
   */
  ConvertirMultiformat addNewConvertirMultiformat();

  /**
   * An XML ConvertirMultiformat element.
   * 
   * This is a complex type.
   */
  public interface ConvertirMultiformat extends XmlObject {

    /**
     * Element type for ConvertirMultiformat. Its handle differs from Convertir's, so the two
     * element types are not interchangeable even though they share several element names.
     */
    final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ConvertirMultiformat.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6").resolveHandle("convertirmultiformat269felemtype");

    /**
     * Gets the "usuari" element
     */
    String getUsuari();

    /**
     * Gets (as xml) the "usuari" element
     */
    Usuari xgetUsuari();

    /**
     * Sets the "usuari" element
     */
    void setUsuari(String usuari);

    /**
     * Sets (as xml) the "usuari" element
     */
    void xsetUsuari(Usuari usuari);

    /**
     * Gets the "fitxerEntrada" element
     */
    byte[] getFitxerEntrada();

    /**
     * Gets (as xml) the "fitxerEntrada" element
     */
    XmlBase64Binary xgetFitxerEntrada();

    /**
     * Sets the "fitxerEntrada" element
     */
    void setFitxerEntrada(byte[] fitxerEntrada);

    /**
     * Sets (as xml) the "fitxerEntrada" element
     */
    void xsetFitxerEntrada(XmlBase64Binary fitxerEntrada);

    /**
     * Gets the "formatEntrada" element
     */
    String getFormatEntrada();

    /**
     * Gets (as xml) the "formatEntrada" element
     */
    FormatEntrada xgetFormatEntrada();

    /**
     * Sets the "formatEntrada" element
     */
    void setFormatEntrada(String formatEntrada);

    /**
     * Sets (as xml) the "formatEntrada" element
     */
    void xsetFormatEntrada(FormatEntrada formatEntrada);

    /**
     * Gets the "formatSortida" element
     */
    String getFormatSortida();

    /**
     * Gets (as xml) the "formatSortida" element
     */
    FormatSortida xgetFormatSortida();

    /**
     * Sets the "formatSortida" element
     */
    void setFormatSortida(String formatSortida);

    /**
     * Sets (as xml) the "formatSortida" element
     */
    void xsetFormatSortida(FormatSortida formatSortida);

    /**
     * Gets the "OrigenCDA" element
     */
    String getOrigenCDA();

    /**
     * Gets (as xml) the "OrigenCDA" element
     */
    XmlString xgetOrigenCDA();

    /**
     * True if has "OrigenCDA" element
     */
    boolean isSetOrigenCDA();

    /**
     * Sets the "OrigenCDA" element
     */
    void setOrigenCDA(String origenCDA);

    /**
     * Sets (as xml) the "OrigenCDA" element
     */
    void xsetOrigenCDA(XmlString origenCDA);

    /**
     * Unsets the "OrigenCDA" element
     */
    void unsetOrigenCDA();

    /**
     * An XML usuari element.
     * 
     * This is an atomic type that is a restriction of XmlString.
     */
    public interface Usuari extends XmlString {

      /**
       * This Usuari has its own handle and is a distinct type from
       * ConvertirDocument.Convertir.Usuari. A value of one cannot be cast to the other.
       */
      final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Usuari.class.getClassLoader(),
          "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6").resolveHandle("usuari010celemtype");

      /**
       * A factory class with static methods for creating instances
       * of this type.
       */

      public static final class Factory {

        /**
         * Converts obj into this restricted Usuari type. Values that break the restriction may be
         * rejected.
         */
        public static cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.Usuari newValue(Object obj) {
          return (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.Usuari) type.newValue(obj);
        }

        /**
         * Resolved through the thread's context class loader. Null options mean library defaults.
         */
        public static cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.Usuari newInstance() {
          return (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.Usuari) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.Usuari newInstance(XmlOptions options) {
          return (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.Usuari) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        private Factory() {
        }
        // No instance of this class allowed
      }
    }

    /**
     * An XML formatEntrada element.
     * 
     * This is an atomic type that is a restriction of XmlString.
     */
    public interface FormatEntrada extends XmlString {

      /**
       * FormatEntrada type for this request. It is distinct from the FormatEntrada nested in
       * ConvertirDocument.
       */
      final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(FormatEntrada.class.getClassLoader(),
          "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6").resolveHandle("formatentradaa17belemtype");

      /**
       * A factory class with static methods for creating instances
       * of this type.
       */

      public static final class Factory {

        /**
         * Converts obj into this FormatEntrada type. Values outside the restriction may be
         * rejected.
         */
        public static cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatEntrada newValue(Object obj) {
          return (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatEntrada) type.newValue(obj);
        }

        public static cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatEntrada newInstance() {
          return (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatEntrada) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatEntrada newInstance(XmlOptions options) {
          return (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatEntrada) XmlBeans.getContextTypeLoader().newInstance(type,
              options);
        }

        private Factory() {
        }
        // No instance of this class allowed
      }
    }

    /**
     * An XML formatSortida element.
     * 
     * This is an atomic type that is a restriction of XmlString.
     */
    public interface FormatSortida extends XmlString {

      /**
       * Restricted string type for the requested output format, resolved from the shared type
       * system.
       */
      final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(FormatSortida.class.getClassLoader(),
          "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6").resolveHandle("formatsortida25ecelemtype");

      /**
       * A factory class with static methods for creating instances
       * of this type.
       */

      public static final class Factory {

        /**
         * Converts obj into a FormatSortida value. Values outside the restriction may be rejected.
         */
        public static cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatSortida newValue(Object obj) {
          return (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatSortida) type.newValue(obj);
        }

        /**
         * Creates an empty, unattached FormatSortida value. Use xsetFormatSortida to place it in a
         * request.
         */
        public static cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatSortida newInstance() {
          return (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatSortida) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatSortida newInstance(XmlOptions options) {
          return (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatSortida) XmlBeans.getContextTypeLoader().newInstance(type,
              options);
        }

        private Factory() {
        }
        // No instance of this class allowed
      }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {

      /**
       * Creates a detached, empty ConvertirMultiformat element whose children are all unset.
       */
      public static cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat newInstance() {
        return (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat) XmlBeans.getContextTypeLoader().newInstance(type, null);
      }

      public static cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat newInstance(XmlOptions options) {
        return (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat) XmlBeans.getContextTypeLoader().newInstance(type, options);
      }

      private Factory() {
      }
      // No instance of this class allowed
    }
  }

  /**
   * A factory class with static methods for creating instances
   * of this type.
   */

  public static final class Factory {

    /**
     * Creates an empty document with no root element. Add ConvertirMultiformat before serialising.
     */
    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument newInstance() {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument newInstance(XmlOptions options) {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().newInstance(type, options);
    }

    /** @param xmlAsString the string value to parse */
    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
      // The cast depends on the loader returning this document type. Malformed input raises
      // XmlException.
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
    }

    /** @param xmlAsString the string value to parse */
    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
    }

    /**
     * Reads the whole file. I/O errors and XML errors are reported as separate exception types.
     */
    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(file, type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException,
        java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(file, type, options);
    }

    /**
     * Opens and reads the URL. Connection failures surface as IOException.
     */
    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(u, type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException,
        java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(u, type, options);
    }

    /**
     * The stream is consumed by the parse.
     */
    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException,
        java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(is, type, options);
    }

    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(r, type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException,
        java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(r, type, options);
    }

    /**
     * Parsing starts at the reader's current event.
     */
    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(sr, type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
        throws org.apache.xmlbeans.XmlException {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(sr, type, options);
    }

    /**
     * Parses from an existing DOM node.
     */
    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(node, type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(node, type, options);
    }

    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
        org.apache.xmlbeans.xml.stream.XMLStreamException {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(xis, type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirMultiformatDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return (cat.gencat.std.ws.std.ConvertirMultiformatDocument) XmlBeans.getContextTypeLoader().parse(xis, type, options);
    }

    /**
     * Wraps xis so that events are checked against this document type while they are read.
     */
    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
    }

    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
    }

    private Factory() {
    } // No instance of this class allowed
  }
}
