/*
 * Binds a convertirMultiformat request document to XML held in an XMLBeans store. The outer class
 * exposes the single root element, and the nested ConvertirMultiformatImpl reads and writes its
 * unqualified children: usuari, fitxerEntrada, formatEntrada, formatSortida and the optional
 * origenCDA. Each accessor first takes the document lock from monitor() and checks that the object
 * is still attached to its store. It then looks up the child at index 0 by its QName, adding the
 * child on write when it is absent. Plain getters and setters convert to String or byte arrays,
 * while the x-prefixed pair works with the typed XML objects; three nested holder classes back the
 * restricted string children.
 */
package cat.gencat.std.ws.std.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one convertirMultiformat(@http://ws.std.gencat.cat/STD/) element.
 *
 * This is a complex type.
 */
public class ConvertirMultiformatDocumentImpl extends XmlComplexContentImpl implements cat.gencat.std.ws.std.ConvertirMultiformatDocument
{
    private static final long serialVersionUID = 1L;
    
    /**
     * The schema type is handed to the base class, which uses it to type this object and the
     * children its store creates.
     */
    public ConvertirMultiformatDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The root name carries the service namespace, unlike the child names inside
     * ConvertirMultiformatImpl, so a root element without that namespace is not found by
     * getConvertirMultiformat.
     */
    private static final QName CONVERTIRMULTIFORMAT$0 = new QName("http://ws.std.gencat.cat/STD/", "convertirMultiformat");
    
    /**
     * Gets the "convertirMultiformat" element
     */
    public cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat getConvertirMultiformat()
    {
        // Locking on monitor() serialises this read with every other accessor on the same
        // document. check_orphaned raises an error if this object was detached from its store
        // before the lookup runs.
        synchronized (monitor())
        {
            check_orphaned();
            cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat target = null;
            // Index 0 selects the first root element with this name. find_element_user yields null
            // when there is none, and the method passes that null back instead of creating an
            // element.
            target = (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat)get_store().find_element_user(CONVERTIRMULTIFORMAT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "convertirMultiformat" element
     */
    public void setConvertirMultiformat(cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat convertirMultiformat)
    {
        // In singleton mode the base class helper targets the element at index 0 and adds it when
        // absent, so repeated calls leave one root element rather than stacking several.
        generatedSetterHelperImpl(convertirMultiformat, CONVERTIRMULTIFORMAT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "convertirMultiformat" element
     */
    public cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat addNewConvertirMultiformat()
    {
        synchronized (monitor())
        {
            check_orphaned();
            cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat target = null;
            // add_element_user appends a new empty element even when one already exists. Because
            // the getter reads only index 0, use this on a document that has no root yet, or the
            // returned element is not the one getConvertirMultiformat sees.
            target = (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat)get_store().add_element_user(CONVERTIRMULTIFORMAT$0);
            return target;
        }
    }
    /**
     * An XML convertirMultiformat(@http://ws.std.gencat.cat/STD/).
     *
     * This is a complex type.
     */
    public static class ConvertirMultiformatImpl extends XmlComplexContentImpl implements cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * The schema type fixes which child names and value types this element's store accepts.
         */
        public ConvertirMultiformatImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * All five child names use an empty namespace URI, so the store matches only unqualified
         * child elements; changing them to the service namespace would stop every lookup below
         * from finding existing data.
         */
        private static final QName USUARI$0 = new QName("", "usuari");
        private static final QName FITXERENTRADA$2 = new QName("", "fitxerEntrada");
        private static final QName FORMATENTRADA$4 = new QName("", "formatEntrada");
        private static final QName FORMATSORTIDA$6 = new QName("", "formatSortida");
        private static final QName ORIGENCDA$8 = new QName("", "origenCDA");
        
        /**
         * Gets the "usuari" element
         */
        public java.lang.String getUsuari()
        {
            // Returns null when no usuari child exists. A child that is present but has empty text
            // yields an empty string instead, so the two cases stay distinguishable.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(USUARI$0, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "usuari" element
         */
        public cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.Usuari xgetUsuari()
        {
            synchronized (monitor())
            {
                check_orphaned();
                cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.Usuari target = null;
                // The result is the element held in the document, not a snapshot, so changes made
                // through it alter the document; null means the child is absent.
                target = (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.Usuari)get_store().find_element_user(USUARI$0, 0);
                return target;
            }
        }
        
        /**
         * Sets the "usuari" element
         */
        public void setUsuari(java.lang.String usuari)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Find-then-add keeps at most one usuari child. For example, setUsuari("a") then
                // setUsuari("b") leaves a single element holding b, because the second call finds
                // the element the first one created.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(USUARI$0, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(USUARI$0);
                }
                target.setStringValue(usuari);
            }
        }
        
        /**
         * Sets (as xml) the "usuari" element
         */
        public void xsetUsuari(cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.Usuari usuari)
        {
            synchronized (monitor())
            {
                check_orphaned();
                cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.Usuari target = null;
                target = (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.Usuari)get_store().find_element_user(USUARI$0, 0);
                if (target == null)
                {
                    target = (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.Usuari)get_store().add_element_user(USUARI$0);
                }
                // set copies the value of the given typed object into the stored element rather
                // than storing the argument itself, so later changes to the argument do not reach
                // the document.
                target.set(usuari);
            }
        }
        
        /**
         * Gets the "fitxerEntrada" element
         */
        public byte[] getFitxerEntrada()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(FITXERENTRADA$2, 0);
                if (target == null)
                {
                    return null;
                }
                // getByteArrayValue decodes the element's base64 text, so the caller receives raw
                // bytes; for example, text AQI= comes back as the two bytes 1 and 2.
                return target.getByteArrayValue();
            }
        }
        
        /**
         * Gets (as xml) the "fitxerEntrada" element
         */
        public org.apache.xmlbeans.XmlBase64Binary xgetFitxerEntrada()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlBase64Binary target = null;
                // The typed view here is the library's XmlBase64Binary rather than a nested holder
                // class, so it carries the encoded text, not decoded bytes.
                target = (org.apache.xmlbeans.XmlBase64Binary)get_store().find_element_user(FITXERENTRADA$2, 0);
                return target;
            }
        }
        
        /**
         * Sets the "fitxerEntrada" element
         */
        public void setFitxerEntrada(byte[] fitxerEntrada)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(FITXERENTRADA$2, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(FITXERENTRADA$2);
                }
                // setByteArrayValue stores the bytes base64-encoded in the element's text, the
                // inverse of getFitxerEntrada; encoding two bytes 1 and 2 writes AQI=.
                target.setByteArrayValue(fitxerEntrada);
            }
        }
        
        /**
         * Sets (as xml) the "fitxerEntrada" element
         */
        public void xsetFitxerEntrada(org.apache.xmlbeans.XmlBase64Binary fitxerEntrada)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlBase64Binary target = null;
                target = (org.apache.xmlbeans.XmlBase64Binary)get_store().find_element_user(FITXERENTRADA$2, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlBase64Binary)get_store().add_element_user(FITXERENTRADA$2);
                }
                // The source's base64 value is copied in as is, with no decoding step, unlike
                // setFitxerEntrada, which takes raw bytes.
                target.set(fitxerEntrada);
            }
        }
        
        /**
         * Gets the "formatEntrada" element
         */
        public java.lang.String getFormatEntrada()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Same lookup as getUsuari: null means no formatEntrada child, while an empty
                // element gives an empty string.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(FORMATENTRADA$4, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "formatEntrada" element
         */
        public cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatEntrada xgetFormatEntrada()
        {
            synchronized (monitor())
            {
                check_orphaned();
                cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatEntrada target = null;
                // The cast holds because the store types this child by the schema as
                // FormatEntrada, the restricted string backed by FormatEntradaImpl.
                target = (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatEntrada)get_store().find_element_user(FORMATENTRADA$4, 0);
                return target;
            }
        }
        
        /**
         * Sets the "formatEntrada" element
         */
        public void setFormatEntrada(java.lang.String formatEntrada)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(FORMATENTRADA$4, 0);
                if (target == null)
                {
                    // Adding only when the lookup fails keeps a single formatEntrada child, so
                    // repeated calls overwrite its text.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(FORMATENTRADA$4);
                }
                target.setStringValue(formatEntrada);
            }
        }
        
        /**
         * Sets (as xml) the "formatEntrada" element
         */
        public void xsetFormatEntrada(cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatEntrada formatEntrada)
        {
            synchronized (monitor())
            {
                check_orphaned();
                cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatEntrada target = null;
                target = (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatEntrada)get_store().find_element_user(FORMATENTRADA$4, 0);
                if (target == null)
                {
                    target = (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatEntrada)get_store().add_element_user(FORMATENTRADA$4);
                }
                target.set(formatEntrada);
            }
        }
        
        /**
         * Gets the "formatSortida" element
         */
        public java.lang.String getFormatSortida()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Returns null when no formatSortida child exists; otherwise getStringValue
                // returns the child's text as a String.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(FORMATSORTIDA$6, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "formatSortida" element
         */
        public cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatSortida xgetFormatSortida()
        {
            synchronized (monitor())
            {
                check_orphaned();
                cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatSortida target = null;
                // Returns the stored FormatSortida element itself, so the caller can read or
                // change it through the typed interface; null means absent.
                target = (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatSortida)get_store().find_element_user(FORMATSORTIDA$6, 0);
                return target;
            }
        }
        
        /**
         * Sets the "formatSortida" element
         */
        public void setFormatSortida(java.lang.String formatSortida)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(FORMATSORTIDA$6, 0);
                if (target == null)
                {
                    // The first write creates the formatSortida child, and later writes reuse it
                    // at index 0.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(FORMATSORTIDA$6);
                }
                target.setStringValue(formatSortida);
            }
        }
        
        /**
         * Sets (as xml) the "formatSortida" element
         */
        public void xsetFormatSortida(cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatSortida formatSortida)
        {
            synchronized (monitor())
            {
                check_orphaned();
                cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatSortida target = null;
                target = (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatSortida)get_store().find_element_user(FORMATSORTIDA$6, 0);
                if (target == null)
                {
                    target = (cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatSortida)get_store().add_element_user(FORMATSORTIDA$6);
                }
                target.set(formatSortida);
            }
        }
        
        /**
         * Gets the "origenCDA" element
         */
        public java.lang.String getOrigenCDA()
        {
            // origenCDA is the only child here with isSet and unset accessors. This getter returns
            // null whenever it is unset.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ORIGENCDA$8, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "origenCDA" element
         */
        public org.apache.xmlbeans.XmlString xgetOrigenCDA()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(ORIGENCDA$8, 0);
                return target;
            }
        }
        
        /**
         * True if has "origenCDA" element
         */
        public boolean isSetOrigenCDA()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // count_elements counts every origenCDA child, so this is true for one or more,
                // while the other accessors touch only index 0.
                return get_store().count_elements(ORIGENCDA$8) != 0;
            }
        }
        
        /**
         * Sets the "origenCDA" element
         */
        public void setOrigenCDA(java.lang.String origenCDA)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ORIGENCDA$8, 0);
                if (target == null)
                {
                    // Creating the child on write means isSetOrigenCDA turns true after any call
                    // to this setter.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(ORIGENCDA$8);
                }
                target.setStringValue(origenCDA);
            }
        }
        
        /**
         * Sets (as xml) the "origenCDA" element
         */
        public void xsetOrigenCDA(org.apache.xmlbeans.XmlString origenCDA)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(ORIGENCDA$8, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(ORIGENCDA$8);
                }
                target.set(origenCDA);
            }
        }
        
        /**
         * Unsets the "origenCDA" element
         */
        public void unsetOrigenCDA()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first origenCDA child. When that was the only one,
                // isSetOrigenCDA becomes false and getOrigenCDA returns null; call it when
                // isSetOrigenCDA is true.
                get_store().remove_element(ORIGENCDA$8, 0);
            }
        }
        /**
         * An XML usuari(@).
         *
         * This is a restriction of type xs:string.
         */
        public static class UsuariImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.Usuari
        {
            private static final long serialVersionUID = 1L;
            
            /**
             * Holds the text of a usuari element. JavaStringHolderEx checks values against the
             * facets of the schema type given here.
             */
            public UsuariImpl(org.apache.xmlbeans.SchemaType sType)
            {
                // The public constructor passes false as the holder's second flag; the protected
                // one lets subclasses choose it.
                super(sType, false);
            }
            
            protected UsuariImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
            {
                super(sType, b);
            }
        }
        /**
         * An XML formatEntrada(@).
         *
         * This is a restriction of type xs:string.
         */
        public static class FormatEntradaImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatEntrada
        {
            private static final long serialVersionUID = 1L;
            
            /**
             * Same holder pattern as UsuariImpl, bound to the schema type of formatEntrada.
             */
            public FormatEntradaImpl(org.apache.xmlbeans.SchemaType sType)
            {
                super(sType, false);
            }
            
            protected FormatEntradaImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
            {
                super(sType, b);
            }
        }
        /**
         * An XML formatSortida(@).
         *
         * This is a restriction of type xs:string.
         */
        public static class FormatSortidaImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements cat.gencat.std.ws.std.ConvertirMultiformatDocument.ConvertirMultiformat.FormatSortida
        {
            private static final long serialVersionUID = 1L;
            
            /**
             * Same holder pattern as UsuariImpl, bound to the schema type of formatSortida.
             */
            public FormatSortidaImpl(org.apache.xmlbeans.SchemaType sType)
            {
                super(sType, false);
            }
            
            protected FormatSortidaImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
            {
                super(sType, b);
            }
        }
    }
}
