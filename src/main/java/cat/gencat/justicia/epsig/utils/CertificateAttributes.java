/*
 * Defines URN strings that identify certificate attributes, gives each URN a Catalan display
 * label, and hands out fixed groupings of those URNs. Every URN is built by joining a private
 * prefix and a suffix: one prefix for the OASIS DSS XSS profile, one for CATCERT, and two that
 * extend the CATCERT prefix for professional associations and notaries. initAttrsHM turns the 52
 * URNs into a label map, and the list methods return selected subsets in a fixed order. Nothing is
 * cached: each call builds a new mutable collection, so a caller can change its copy without
 * touching what later callers get.
 */
package cat.gencat.justicia.epsig.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Classe que conté les constants per poder referenciar qualsevol dels atributs
 * que es poden extreure d'un certificat
 */
public class CertificateAttributes{
    
    /**
     * URNs dels atributs de certificat del perfil XSS d'OASIS DSS
     */
    private static String XSSPrefix = "urn:oasis:names:tc:dss:1.0:profiles:XSS:certificateAttributes:";
    /**
     * These fields are static but not final, so each value is computed during class initialization
     * in the order written. Each prefix must stay declared above the fields that use it; otherwise
     * the concatenation would read a null prefix and produce a URN starting with "null".
     */
    public static String Version = XSSPrefix + "Version";
    public static String SerialNumber = XSSPrefix + "SerialNumber";
    public static String Signature = XSSPrefix + "Signature";
    public static String SignatureAlgorithm = XSSPrefix + "SignatureAlgorithm";
    public static String IssuerDistinguishedName = XSSPrefix + "IssuerDistinguishedName";
    public static String SubjectDistinguishedName = XSSPrefix + "SubjectDistinguishedName";
    public static String NotBefore = XSSPrefix + "NotBefore";
    public static String NotAfter = XSSPrefix + "NotAfter";
    public static String SubjectPublicKeyAlgorithm = XSSPrefix + "SubjectPublicKeyAlgorithm";
    public static String SubjectPublicKey = XSSPrefix + "SubjectPublicKey";
    /**
     * Unlike the other XSS suffixes, this one ends with a colon. The resulting string is used
     * exactly as it stands, both as a map key and as a list entry.
     */
    public static String Extension = XSSPrefix + "Extension:";
    /**
     * Names with an underscore become a colon-separated sub-attribute. For example,
     * IssuerDistinguishedName_commonName becomes the XSS prefix followed by
     * "IssuerDistinguishedName:commonName".
     */
    public static String IssuerDistinguishedName_commonName = XSSPrefix + "IssuerDistinguishedName:commonName";
    public static String SubjectEmail = XSSPrefix + "SubjectEmail";
    public static String CertificatePolicies = XSSPrefix + "CertificatePolicies";
    public static String KeyUsages = XSSPrefix + "KeyUsages";
    public static String SubjectDistinguishedName_serialNumber = XSSPrefix + "SubjectDistinguishedName:serialNumber";
    public static String SubjectDistinguishedName_commonName = XSSPrefix + "SubjectDistinguishedName:commonName";
    public static String SubjectDistinguishedName_givenName = XSSPrefix + "SubjectDistinguishedName:givenName";
    public static String SubjectDistinguishedName_surname = XSSPrefix + "SubjectDistinguishedName:surname";
    public static String SubjectDistinguishedName_title = XSSPrefix + "SubjectDistinguishedName:title";
    public static String SubjectDistinguishedName_organizationName = XSSPrefix + "SubjectDistinguishedName:organizationName";
    public static String SubjectDistinguishedName_organizationUnitName = XSSPrefix + "SubjectDistinguishedName:organizationUnitName";
    public static String SubjectDistinguishedName_countryName = XSSPrefix + "SubjectDistinguishedName:countryName";
    public static String SubjectDistinguishedName_stateOrProvinceName = XSSPrefix + "SubjectDistinguishedName:stateOrProvinceName";

    /**
     * URNs dels atributs propiament dits de certificat de la CATCERT
     */
    private static String CATCERTPrefix = "urn:catcert:psis:certificateAttributes:";
    /**
     * The nineteen fields from here to CertificateType use the CATCERT prefix directly.
     * getCATCertSpecificAttributes returns exactly these nineteen.
     */
    public static String KeyOwnerNIF = CATCERTPrefix + "KeyOwnerNIF";
    public static String LegalEntityCIF = CATCERTPrefix + "LegalEntityCIF";
    public static String LegalEntityGlobalCIF = CATCERTPrefix + "LegalEntityGlobalCIF";
    public static String Department = CATCERTPrefix + "Department";
    public static String SubjectName = CATCERTPrefix + "SubjectName";
    public static String QualitativeUsageLimitations = CATCERTPrefix + "QualitativeUsageLimitations";
    public static String QuantitativeUsageLimitations = CATCERTPrefix + "QuantitativeUsageLimitations";
    public static String ClassificationLevel = CATCERTPrefix + "ClassificationLevel";
    public static String Title = CATCERTPrefix + "Title";
    public static String Attribute = CATCERTPrefix + "Attribute";
    public static String VinculatedPersonFullName = CATCERTPrefix + "VinculatedPersonFullName";
    public static String VinculatedPersonName = CATCERTPrefix + "VinculatedPersonName";
    public static String VinculatedPersonSurname = CATCERTPrefix + "VinculatedPersonSurname";
    public static String VinculatedPersonNIForNIE = CATCERTPrefix + "VinculatedPersonNIForNIE";
    public static String VinculatedCompanyCIF = CATCERTPrefix + "VinculatedCompanyCIF";
    public static String VinculatedCompanyName = CATCERTPrefix + "VinculatedCompanyName";
    /**
     * This field name starts with a lowercase letter, unlike its neighbours. Any code that refers
     * to it must use that exact spelling.
     */
    public static String issuerCA = CATCERTPrefix + "issuerCA";
    public static String LegalDocumentType = CATCERTPrefix + "LegalDocumentType";
    public static String CertificateType = CATCERTPrefix + "CertificateType";
    
    /**
     * URNs dels atributs propiament dits de certificat de la CATCERT per les associacions professionals
     */
    private static String CATCERTProfAsocPrefix = CATCERTPrefix + "professionalAssociations:";
    /**
     * CATCERTProfAsocPrefix is built from CATCERTPrefix, so CATCERTPrefix must already be set when
     * this line runs. Each of these URNs therefore has the form
     * "urn:catcert:psis:certificateAttributes:professionalAssociations:" plus the suffix.
     */
    public static String ProfessionalAssociationName = CATCERTProfAsocPrefix + "ProfessionalAssociationName";
    public static String ProfessionalAssociationInitials = CATCERTProfAsocPrefix + "ProfessionalAssociationInitials";
    public static String ProfessionalAssociationNumber = CATCERTProfAsocPrefix + "ProfessionalAssociationNumber";
    public static String ProfessionalAssociationZone = CATCERTProfAsocPrefix + "ProfessionalAssociationZone";
    public static String ProfessionalAssociationEmployeeNumber = CATCERTProfAsocPrefix + "ProfessionalAssociationEmployeeNumber";
    public static String ProfessionalAssociationCIF = CATCERTProfAsocPrefix + "ProfessionalAssociationCIF";

    
    /**
     * URNs dels atributs propiament dits de certificat de la CATCERT pels notaris
     */
    private static String CATCERTNotariesPrefix = CATCERTPrefix + "notaries:";
    /**
     * These three URNs add a "notaries:" segment after the CATCERT prefix. They are not included
     * in getCATCertSpecificAttributes, only in getAllAttributes and
     * getCATCertNotariesSpecificAttributes.
     */
    public static String AuthorizingNotary = CATCERTNotariesPrefix + "AuthorizingNotary";
    public static String EntitlementsRegistryLocationData = CATCERTNotariesPrefix + "EntitlementsRegistryLocationData";
    public static String RepresentationDocumentLocationData = CATCERTNotariesPrefix + "RepresentationDocumentLocationData";

    
    /**
     * Crea un HashMap associant l'URN de l'atribut amb el nom que li
     * correspongui
     */
    public static HashMap<String, String> initAttrsHM()
    {
        // A new map is built on each call, so callers can add or remove entries freely. The keys
        // are all distinct because every constant has a different prefix-and-suffix pair, which
        // gives 52 entries, one for each public URN field.
        HashMap<String, String> attrs = new HashMap<String, String>();
        attrs.put(Version, "Versió");
        attrs.put(SerialNumber, "Número de sèrie");
        attrs.put(Signature, "Signatura");
        attrs.put(SignatureAlgorithm, "Algorisme de la signatura");
        // Labels are not unique. issuerCA also maps to "Emisor", so looking up a URN from its
        // label cannot tell these two apart.
        attrs.put(IssuerDistinguishedName, "Emisor");
        attrs.put(SubjectDistinguishedName, "Assumpte");
        attrs.put(NotBefore, "Vàlid des de");
        attrs.put(NotAfter, "Vàlid fins a");
        attrs.put(SubjectPublicKeyAlgorithm, "Subjecte: Algorisme de clau pública");
        attrs.put(SubjectPublicKey, "Subjecte: Clau pública");
        // The key is the Extension URN with its trailing colon. A lookup only finds this label
        // with that exact string, not with a longer string that starts with it.
        attrs.put(Extension, "Extensió");
        
        attrs.put(IssuerDistinguishedName_commonName, "Emisor: Nom");
        attrs.put(SubjectEmail, "Subjecte: e-mail");

        attrs.put(CertificatePolicies, "Polítiques del certificat");
        attrs.put(KeyUsages, "Usos de la clau");
        
        attrs.put(SubjectDistinguishedName_organizationName, "Subjecte: Organització");
        attrs.put(SubjectDistinguishedName_serialNumber, "Subjecte: Número de sèrie");
        attrs.put(SubjectDistinguishedName_commonName, "Subjecte: Nom comú");
        // "Subjecte: Nom" is also the label for SubjectName and VinculatedPersonName, so three
        // different URNs share this text.
        attrs.put(SubjectDistinguishedName_givenName, "Subjecte: Nom");
        attrs.put(SubjectDistinguishedName_surname, "Subjecte: Cognoms");
        attrs.put(SubjectDistinguishedName_title, "Subjecte: Títol");
        attrs.put(SubjectDistinguishedName_organizationUnitName, "Subjecte: Departament");
        attrs.put(SubjectDistinguishedName_countryName, "Subjecte: País");
        attrs.put(SubjectDistinguishedName_stateOrProvinceName, "Subjecte: Província");
        
        attrs.put(KeyOwnerNIF, "Subjecte: NIF");
        attrs.put(LegalEntityCIF, "Organització: CIF");
        // LegalEntityCIF and LegalEntityGlobalCIF both map to "Organització: CIF". Only the key
        // tells them apart when both are shown.
        attrs.put(LegalEntityGlobalCIF, "Organització: CIF");
        attrs.put(Department, "Departament");
        attrs.put(SubjectName, "Subjecte: Nom");
        // Inside a Java string literal the escaped apostrophe is just a plain apostrophe, so the
        // stored label reads "Limitacions qualitatives d'ús".
        attrs.put(QualitativeUsageLimitations, "Limitacions qualitatives d\'ús");
        attrs.put(QuantitativeUsageLimitations, "Limitacions quantitatives d\'ús");
        attrs.put(ClassificationLevel, "Classificació");
        attrs.put(Title, "Títol");
        attrs.put(VinculatedPersonFullName, "Subjecte: Nom sencer");
        attrs.put(VinculatedPersonName, "Subjecte: Nom");
        attrs.put(VinculatedPersonSurname, "Subjecte: Cognom");
        attrs.put(VinculatedPersonNIForNIE, "Subjecte: NIF o NIE");
        attrs.put(VinculatedCompanyCIF, "Empresa: CIF");
        attrs.put(VinculatedCompanyName, "Empresa: Nom");
        attrs.put(Attribute, "Atribut");
        attrs.put(issuerCA, "Emisor");
        attrs.put(LegalDocumentType, "Tipus de document legal");
        attrs.put(CertificateType, "Tipus de certificat");
        
        
        //Atributs específics associacions professionals
        attrs.put(ProfessionalAssociationName, "Associació professional: Nom");
        attrs.put(ProfessionalAssociationInitials, "Associació professional: Inicials");
        attrs.put(ProfessionalAssociationNumber, "Associació professional: Número");
        attrs.put(ProfessionalAssociationZone, "Associació professional: Zona");
        attrs.put(ProfessionalAssociationEmployeeNumber, "Associació professional: Número d\'empleat");
        attrs.put(ProfessionalAssociationCIF, "Associació professional: CIF");
        
        //Atributs específics notaris
        attrs.put(AuthorizingNotary, "Notaries: Notari autoritzant");
        attrs.put(EntitlementsRegistryLocationData, "Notaries: Registre de drets");
        attrs.put(RepresentationDocumentLocationData, "Notaries: Registre de documents de representació");

        // The caller owns the returned map. If a label is added here but its URN is left out of
        // getAllAttributes, that URN will be labelled but never listed.
        return attrs;
    }
    
    /**
     * Retorna una llista amb tots els possibles atributs 
     */
    public static List<String> getAllAttributes()
    {
        // The URNs are added in groups: all 24 XSS URNs, the 19 direct CATCERT URNs, 6
        // professional-association URNs and 3 notary URNs, for 52 in total with no duplicates.
        // This is the same key set that initAttrsHM fills.
        List<String> attributes = new ArrayList<String>();
        
        attributes.add(Version);
        attributes.add(SerialNumber);
        attributes.add(Signature);
        attributes.add(SignatureAlgorithm);
        attributes.add(IssuerDistinguishedName);
        attributes.add(SubjectDistinguishedName);
        attributes.add(NotBefore);
        attributes.add(NotAfter);
        attributes.add(SubjectPublicKeyAlgorithm);
        attributes.add(SubjectPublicKey);
        attributes.add(Extension);

        attributes.add(IssuerDistinguishedName_commonName);
        attributes.add(SubjectEmail);

        attributes.add(CertificatePolicies);
        attributes.add(KeyUsages);

        // Within the subject group, the organization name comes before serial number here. This
        // differs from the declaration order, and callers that depend on position see this order.
        attributes.add(SubjectDistinguishedName_organizationName);
        attributes.add(SubjectDistinguishedName_serialNumber);
        attributes.add(SubjectDistinguishedName_commonName);
        attributes.add(SubjectDistinguishedName_givenName);
        attributes.add(SubjectDistinguishedName_surname);
        attributes.add(SubjectDistinguishedName_title);
        attributes.add(SubjectDistinguishedName_organizationUnitName);
        attributes.add(SubjectDistinguishedName_countryName);
        attributes.add(SubjectDistinguishedName_stateOrProvinceName);
        
        attributes.add(KeyOwnerNIF);
        attributes.add(LegalEntityCIF);
        attributes.add(LegalEntityGlobalCIF);
        attributes.add(Department);
        attributes.add(SubjectName);
        attributes.add(QualitativeUsageLimitations);
        attributes.add(QuantitativeUsageLimitations);
        attributes.add(ClassificationLevel);
        attributes.add(Title);
        attributes.add(Attribute);
        attributes.add(VinculatedPersonFullName);
        attributes.add(VinculatedPersonName);
        attributes.add(VinculatedPersonSurname);
        attributes.add(VinculatedPersonNIForNIE);
        attributes.add(VinculatedCompanyCIF);
        attributes.add(VinculatedCompanyName);
        attributes.add(issuerCA);
        attributes.add(LegalDocumentType);
        attributes.add(CertificateType);
        
        //Atributs específics associacions professionals
        attributes.add(ProfessionalAssociationName);
        attributes.add(ProfessionalAssociationInitials);
        attributes.add(ProfessionalAssociationNumber);
        attributes.add(ProfessionalAssociationZone);
        attributes.add(ProfessionalAssociationEmployeeNumber);
        attributes.add(ProfessionalAssociationCIF);

        //Atributs específics notaris
        attributes.add(AuthorizingNotary);
        attributes.add(EntitlementsRegistryLocationData);
        attributes.add(RepresentationDocumentLocationData);

        // A new ArrayList is returned on each call, so changing it does not affect later calls.
        return attributes;
    }
    
    /**
     * Retorna una llista amb tots els possibles atributs generals, ignorant els específics de certificats generats per la CATCERT
     */
    public static List<String> getGenericAttributes()
    {
        // This list holds 22 URNs. It leaves out SubjectDistinguishedName, Extension and
        // SubjectDistinguishedName_organizationName even though they use the XSS prefix.
        List<String> attributes = new ArrayList<String>();
        
        attributes.add(Version);
        attributes.add(SerialNumber);
        attributes.add(Signature);
        attributes.add(SignatureAlgorithm);
        attributes.add(IssuerDistinguishedName);
        // The issuer common name sits next to the issuer distinguished name here, not after
        // Extension as in getAllAttributes.
        attributes.add(IssuerDistinguishedName_commonName);
        attributes.add(NotBefore);
        attributes.add(NotAfter);
        attributes.add(SubjectPublicKeyAlgorithm);
        attributes.add(SubjectPublicKey);
        attributes.add(SubjectEmail);

        attributes.add(CertificatePolicies);
        // CertificateType is built from the CATCERT prefix but appears in this list. It is
        // therefore the one URN that this list shares with getCATCertSpecificAttributes.
        attributes.add(CertificateType);
        attributes.add(KeyUsages);

        // Eight subject sub-attributes follow, from serialNumber to stateOrProvinceName, without
        // organizationName.
        attributes.add(SubjectDistinguishedName_serialNumber);
        attributes.add(SubjectDistinguishedName_commonName);
        attributes.add(SubjectDistinguishedName_givenName);
        attributes.add(SubjectDistinguishedName_surname);
        attributes.add(SubjectDistinguishedName_title);
        attributes.add(SubjectDistinguishedName_organizationUnitName);
        attributes.add(SubjectDistinguishedName_countryName);
        attributes.add(SubjectDistinguishedName_stateOrProvinceName);

        // The caller gets a fresh, modifiable list each time.
        return attributes;
    }
    
    /**
     * Retorna una llista amb tots els possibles URNs referents a atributs específics de la CATCERT
     */
    public static List<String> getCATCertSpecificAttributes()
    {
        // The list holds all 19 URNs built directly on CATCERTPrefix. It does not include the
        // professional-association or notary URNs, which use longer prefixes and have their own
        // methods.
        List<String> attributes = new ArrayList<String>();
        
        attributes.add(KeyOwnerNIF);
        attributes.add(LegalEntityCIF);
        attributes.add(LegalEntityGlobalCIF);
        attributes.add(Department);
        attributes.add(SubjectName);
        attributes.add(QualitativeUsageLimitations);
        attributes.add(QuantitativeUsageLimitations);
        attributes.add(ClassificationLevel);
        // CertificateType sits between ClassificationLevel and Title here, which is a different
        // position from its place in getAllAttributes.
        attributes.add(CertificateType);
        attributes.add(Title);
        attributes.add(Attribute);
        attributes.add(VinculatedPersonFullName);
        attributes.add(VinculatedPersonName);
        attributes.add(VinculatedPersonSurname);
        attributes.add(VinculatedPersonNIForNIE);
        attributes.add(VinculatedCompanyCIF);
        attributes.add(VinculatedCompanyName);
        attributes.add(issuerCA);
        attributes.add(LegalDocumentType);
        
        return attributes;
    }
    /**
     * Retorna una llista amb tots els possibles URNs referents a atributs 
     * específics a certificats d'associacions professionals
     */
    public static List<String> getCATCertProfAsocSpecificAttributes()
    {
        // Returns the six URNs under the professionalAssociations prefix, in the order they are
        // declared.
        List<String> attributes = new ArrayList<String>();
        
        attributes.add(ProfessionalAssociationName);
        attributes.add(ProfessionalAssociationInitials);
        attributes.add(ProfessionalAssociationNumber);
        attributes.add(ProfessionalAssociationZone);
        attributes.add(ProfessionalAssociationEmployeeNumber);
        attributes.add(ProfessionalAssociationCIF);
        
        return attributes;
    }
    
    /**
     * Retorna una llista amb tots els possibles URNs referents a atributs 
     * específics a certificats de notaris
     */
    public static List<String> getCATCertNotariesSpecificAttributes()
    {
        // Returns the three URNs under the notaries prefix, in the order they are declared.
        List<String> attributes = new ArrayList<String>();
        
        attributes.add(AuthorizingNotary);
        attributes.add(EntitlementsRegistryLocationData);
        attributes.add(RepresentationDocumentLocationData);
        
        return attributes;
    }
    
    /**
     * Retorna una llista amb un conjunt d'atributs considerats com a importants
     */
    public static List<String> getSomeImportantAttributes()
    {
        // This 17-entry list mixes prefixes. Most entries are XSS URNs, while ClassificationLevel
        // and CertificateType come from the CATCERT prefix.
        List<String> attributes = new ArrayList<String>();
        
        attributes.add(SerialNumber);
        attributes.add(NotBefore);
        attributes.add(NotAfter);

        attributes.add(CertificatePolicies);
        // ClassificationLevel is the only URN in this list that appears in neither
        // getGenericAttributes nor the professional-association or notary lists.
        attributes.add(ClassificationLevel);
        attributes.add(CertificateType);
        attributes.add(KeyUsages);

        attributes.add(SubjectDistinguishedName_serialNumber);
        attributes.add(SubjectDistinguishedName_commonName);
        attributes.add(SubjectDistinguishedName_givenName);
        attributes.add(SubjectDistinguishedName_surname);
        attributes.add(SubjectDistinguishedName_title);
        // Unlike getGenericAttributes, this list includes the subject organization name. Code that
        // filters one list against the other will see this entry as a difference.
        attributes.add(SubjectDistinguishedName_organizationName);
        attributes.add(SubjectDistinguishedName_organizationUnitName);
        attributes.add(SubjectEmail);

        // The issuer URNs are added last, so they follow the subject email in the returned order.
        attributes.add(IssuerDistinguishedName);
        attributes.add(IssuerDistinguishedName_commonName);
        
        // As with the other list methods, each call builds a new list, so the order shown above is
        // the only order callers receive.
        return attributes;
    }
    
    
}
