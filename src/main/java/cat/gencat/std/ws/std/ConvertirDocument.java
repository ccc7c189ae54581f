package cat.gencat.std.ws.std;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBase64Binary;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

/**
 * An XML document.
 * 
 * This is a complex type.
 */
public interface ConvertirDocument extends XmlObject {

  /**
   * Resolves this document's schema type once, when the interface is first used, by loading the
   * named compiled type system through this class's own loader. If that type system is not on the
   * class path, initialisation fails and every factory method below becomes unusable.
   */
  final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ConvertirDocument.class.getClassLoader(),
      "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6").resolveHandle("convertir5e85doctype");

  /**
   * Gets the "Convertir" element
   */
  Convertir getConvertir();

  /**
   * Sets the "Convertir" element
   */
  void setConvertir(Convertir convertir);

  /**
   * Appends and returns a new empty "Convertir" element
   */
  Convertir addNewConvertir();

  /**
   * An XML Convertir element.
   * 
   * This is a complex type.
   */
  public interface Convertir extends XmlObject {

    /**
     * Looks up the element type in the same type system as the document type. The handle string
     * must match the compiled schema exactly, or no type is found for this element.
     */
    final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Convertir.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6").resolveHandle("convertire10delemtype");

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
     * Gets the "segellOrgan" element
     */
    boolean getSegellOrgan();

    /**
     * Gets (as xml) the "segellOrgan" element
     */
    XmlBoolean xgetSegellOrgan();

    /**
     * Sets the "segellOrgan" element
     */
    void setSegellOrgan(boolean segellOrgan);

    /**
     * Sets (as xml) the "segellOrgan" element
     */
    void xsetSegellOrgan(XmlBoolean segellOrgan);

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
       * Usuari is a restricted string type with its own handle. Values placed in it are checked
       * against that restriction, not against plain XmlString.
       */
      final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Usuari.class.getClassLoader(),
          "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6").resolveHandle("usuari4b3aelemtype");

      /**
       * A factory class with static methods for creating instances
       * of this type.
       */

      public static final class Factory {

        /**
         * Converts obj into a Usuari value of this restricted type. Input that does not fit the
         * restriction may be rejected during the conversion.
         */
        public static cat.gencat.std.ws.std.ConvertirDocument.Convertir.Usuari newValue(Object obj) {
          return (cat.gencat.std.ws.std.ConvertirDocument.Convertir.Usuari) type.newValue(obj);
        }

        /**
         * Uses the context type loader, so it resolves through the calling thread's context class
         * loader and not through this interface's loader. Null options mean library defaults.
         */
        public static cat.gencat.std.ws.std.ConvertirDocument.Convertir.Usuari newInstance() {
          return (cat.gencat.std.ws.std.ConvertirDocument.Convertir.Usuari) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static cat.gencat.std.ws.std.ConvertirDocument.Convertir.Usuari newInstance(XmlOptions options) {
          return (cat.gencat.std.ws.std.ConvertirDocument.Convertir.Usuari) XmlBeans.getContextTypeLoader().newInstance(type, options);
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
       * Separate restricted string type for formatEntrada, resolved from the same type system as
       * the document.
       */
      final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(FormatEntrada.class.getClassLoader(),
          "schemaorg_apache_xmlbeans.system.s30F6232DCFBA90519A122226F7249AA6").resolveHandle("formatentradae8e9elemtype");

      /**
       * A factory class with static methods for creating instances
       * of this type.
       */

      public static final class Factory {

        /**
         * Converts obj into a FormatEntrada value. Input outside the restriction may be rejected
         * during the conversion.
         */
        public static cat.gencat.std.ws.std.ConvertirDocument.Convertir.FormatEntrada newValue(Object obj) {
          return (cat.gencat.std.ws.std.ConvertirDocument.Convertir.FormatEntrada) type.newValue(obj);
        }

        public static cat.gencat.std.ws.std.ConvertirDocument.Convertir.FormatEntrada newInstance() {
          return (cat.gencat.std.ws.std.ConvertirDocument.Convertir.FormatEntrada) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static cat.gencat.std.ws.std.ConvertirDocument.Convertir.FormatEntrada newInstance(XmlOptions options) {
          return (cat.gencat.std.ws.std.ConvertirDocument.Convertir.FormatEntrada) XmlBeans.getContextTypeLoader().newInstance(type, options);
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
       * Creates a detached, empty Convertir. Required children stay absent until they are set.
       */
      public static cat.gencat.std.ws.std.ConvertirDocument.Convertir newInstance() {
        return (cat.gencat.std.ws.std.ConvertirDocument.Convertir) XmlBeans.getContextTypeLoader().newInstance(type, null);
      }

      public static cat.gencat.std.ws.std.ConvertirDocument.Convertir newInstance(XmlOptions options) {
        return (cat.gencat.std.ws.std.ConvertirDocument.Convertir) XmlBeans.getContextTypeLoader().newInstance(type, options);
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
     * Creates an empty document with no Convertir root yet. Call addNewConvertir or setConvertir
     * before serialising.
     */
    public static cat.gencat.std.ws.std.ConvertirDocument newInstance() {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirDocument newInstance(XmlOptions options) {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().newInstance(type, options);
    }

    /** @param xmlAsString the string value to parse */
    public static cat.gencat.std.ws.std.ConvertirDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
      // The cast holds only if the loader returns this document type for the given type argument.
      // Malformed XML raises XmlException.
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
    }

    /** @param xmlAsString the string value to parse */
    public static cat.gencat.std.ws.std.ConvertirDocument parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
    }

    /**
     * Reads the whole file. I/O failures surface as IOException, and XML errors as XmlException.
     */
    public static cat.gencat.std.ws.std.ConvertirDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(file, type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirDocument parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(file, type, options);
    }

    public static cat.gencat.std.ws.std.ConvertirDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(u, type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirDocument parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(u, type, options);
    }

    /**
     * The stream is consumed by the parse.
     */
    public static cat.gencat.std.ws.std.ConvertirDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirDocument parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(is, type, options);
    }

    public static cat.gencat.std.ws.std.ConvertirDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(r, type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirDocument parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException,
        java.io.IOException {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(r, type, options);
    }

    /**
     * Parses from the reader's current position.
     */
    public static cat.gencat.std.ws.std.ConvertirDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(sr, type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
        throws org.apache.xmlbeans.XmlException {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(sr, type, options);
    }

    /**
     * Parses from an existing DOM node.
     */
    public static cat.gencat.std.ws.std.ConvertirDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(node, type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirDocument parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(node, type, options);
    }

    public static cat.gencat.std.ws.std.ConvertirDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
        org.apache.xmlbeans.xml.stream.XMLStreamException {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(xis, type, null);
    }

    public static cat.gencat.std.ws.std.ConvertirDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return (cat.gencat.std.ws.std.ConvertirDocument) XmlBeans.getContextTypeLoader().parse(xis, type, options);
    }

    /**
     * Wraps xis so that events are checked against this document type as they are read.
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
