package com.renvobex.app.utils;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Checks on XML answers (the payment gateway's): well-formedness and the text of an error element.
 */
public class XMLUtil {

    private XMLUtil() {}

    public static boolean isValidXML(String xml) {
        return parse(xml) != null;
    }

    /**
     * The text of the first "error" element; "" when there is none or the text is no XML.
     */
    public static String getError(String xml) {
        Document document = parse(xml);
        if (document == null) return "";
        NodeList errors = document.getElementsByTagName("error");
        return errors.getLength() == 0 ? "" : errors.item(0).getTextContent().trim();
    }

    private static Document parse(String xml) {
        if (xml == null) return null;
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            return null;
        }
    }
}
