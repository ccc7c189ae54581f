/*
 * Binds a convertirMultiformatResponse document: the outer class exposes the single namespaced
 * root element. The nested ConvertirMultiformatResponseImpl reads and writes its two unqualified
 * children, codiError and the optional contentIdFitxerSortidaAttachment. Each accessor locks the
 * document through monitor(), checks that the object is still attached, and addresses only the
 * child at index 0 by QName, adding it on write if absent. Plain accessors exchange Strings, and
 * the x-prefixed ones exchange the XmlString elements held in the document.
 */
package cat.gencat.std.ws.std.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one convertirMultiformatResponse(@http://ws.std.gencat.cat/STD/) element.
 *
 * This is a complex type.
 */
public class ConvertirMultiformatResponseDocumentImpl extends XmlComplexContentImpl implements cat.gencat.std.ws.std.ConvertirMultiformatResponseDocument
{
    private static final long serialVersionUID = 1L;
    
    public ConvertirMultiformatResponseDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The root name carries the service namespace, while the two child names in
     * ConvertirMultiformatResponseImpl have none; lookups match only on both parts.
     */
    private static final QName CONVERTIRMULTIFORMATRESPONSE$0 = new QName("http://ws.std.gencat.cat/STD/", "convertirMultiformatResponse");
    
    /**
     * Gets the "convertirMultiformatResponse" element
     */
    public cat.gencat.std.ws.std.ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse getConvertirMultiformatResponse()
    {
        // Locking on monitor() serialises this read with other accessors on the same document, and
        // check_orphaned raises an error if this object was detached from its store.
        synchronized (monitor())
        {
            check_orphaned();
            cat.gencat.std.ws.std.ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse target = null;
            // find_element_user yields null when no root element exists, and that null is returned
            // rather than an element being created.
            target = (cat.gencat.std.ws.std.ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse)get_store().find_element_user(CONVERTIRMULTIFORMATRESPONSE$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "convertirMultiformatResponse" element
     */
    public void setConvertirMultiformatResponse(cat.gencat.std.ws.std.ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse convertirMultiformatResponse)
    {
        // In singleton mode the base class helper writes into the root at index 0 and adds it when
        // absent, so repeated calls keep a single root element.
        generatedSetterHelperImpl(convertirMultiformatResponse, CONVERTIRMULTIFORMATRESPONSE$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "convertirMultiformatResponse" element
     */
    public cat.gencat.std.ws.std.ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse addNewConvertirMultiformatResponse()
    {
        synchronized (monitor())
        {
            check_orphaned();
            cat.gencat.std.ws.std.ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse target = null;
            // Appends a new empty root even if one exists. Since the getter reads index 0, call
            // this only on a document without a root, or the new element stays out of the getter's
            // reach.
            target = (cat.gencat.std.ws.std.ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse)get_store().add_element_user(CONVERTIRMULTIFORMATRESPONSE$0);
            return target;
        }
    }
    /**
     * An XML convertirMultiformatResponse(@http://ws.std.gencat.cat/STD/).
     *
     * This is a complex type.
     */
    public static class ConvertirMultiformatResponseImpl extends XmlComplexContentImpl implements cat.gencat.std.ws.std.ConvertirMultiformatResponseDocument.ConvertirMultiformatResponse
    {
        private static final long serialVersionUID = 1L;
        
        public ConvertirMultiformatResponseImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Both child names use an empty namespace URI, so they match only unqualified elements
         * inside the namespaced root.
         */
        private static final QName CODIERROR$0 = new QName("", "codiError");
        private static final QName CONTENTIDFITXERSORTIDAATTACHMENT$2 = new QName("", "contentIdFitxerSortidaAttachment");
        
        /**
         * Gets the "codiError" element
         */
        public java.lang.String getCodiError()
        {
            // Returns null when no codiError child exists; an element with empty text yields an
            // empty string, so absence and empty stay distinct.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CODIERROR$0, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "codiError" element
         */
        public org.apache.xmlbeans.XmlString xgetCodiError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Returns the XmlString held in the document, so changes made through it change
                // the response; null means absent.
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(CODIERROR$0, 0);
                return target;
            }
        }
        
        /**
         * Sets the "codiError" element
         */
        public void setCodiError(java.lang.String codiError)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Find-then-add keeps one codiError child. For example, setCodiError("x") then
                // setCodiError("y") leaves one element holding y.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CODIERROR$0, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(CODIERROR$0);
                }
                target.setStringValue(codiError);
            }
        }
        
        /**
         * Sets (as xml) the "codiError" element
         */
        public void xsetCodiError(org.apache.xmlbeans.XmlString codiError)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(CODIERROR$0, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(CODIERROR$0);
                }
                // set copies the given object's value into the stored element, so the argument
                // itself is not attached to the document.
                target.set(codiError);
            }
        }
        
        /**
         * Gets the "contentIdFitxerSortidaAttachment" element
         */
        public java.lang.String getContentIdFitxerSortidaAttachment()
        {
            // This child is optional, paired with isSetContentIdFitxerSortidaAttachment and
            // unsetContentIdFitxerSortidaAttachment; the getter returns null whenever it is unset.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CONTENTIDFITXERSORTIDAATTACHMENT$2, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "contentIdFitxerSortidaAttachment" element
         */
        public org.apache.xmlbeans.XmlString xgetContentIdFitxerSortidaAttachment()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(CONTENTIDFITXERSORTIDAATTACHMENT$2, 0);
                return target;
            }
        }
        
        /**
         * True if has "contentIdFitxerSortidaAttachment" element
         */
        public boolean isSetContentIdFitxerSortidaAttachment()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts every matching child, so the result is true for one or more, while the
                // other accessors use only index 0.
                return get_store().count_elements(CONTENTIDFITXERSORTIDAATTACHMENT$2) != 0;
            }
        }
        
        /**
         * Sets the "contentIdFitxerSortidaAttachment" element
         */
        public void setContentIdFitxerSortidaAttachment(java.lang.String contentIdFitxerSortidaAttachment)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CONTENTIDFITXERSORTIDAATTACHMENT$2, 0);
                if (target == null)
                {
                    // Adding on a failed lookup means isSetContentIdFitxerSortidaAttachment turns
                    // true after any call to this setter.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(CONTENTIDFITXERSORTIDAATTACHMENT$2);
                }
                target.setStringValue(contentIdFitxerSortidaAttachment);
            }
        }
        
        /**
         * Sets (as xml) the "contentIdFitxerSortidaAttachment" element
         */
        public void xsetContentIdFitxerSortidaAttachment(org.apache.xmlbeans.XmlString contentIdFitxerSortidaAttachment)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(CONTENTIDFITXERSORTIDAATTACHMENT$2, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(CONTENTIDFITXERSORTIDAATTACHMENT$2);
                }
                target.set(contentIdFitxerSortidaAttachment);
            }
        }
        
        /**
         * Unsets the "contentIdFitxerSortidaAttachment" element
         */
        public void unsetContentIdFitxerSortidaAttachment()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first matching child. When that was the only one,
                // isSetContentIdFitxerSortidaAttachment becomes false; call this when that check
                // is true.
                get_store().remove_element(CONTENTIDFITXERSORTIDAATTACHMENT$2, 0);
            }
        }
    }
}
