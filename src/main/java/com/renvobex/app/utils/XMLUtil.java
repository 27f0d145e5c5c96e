package com.renvobex.app.utils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Checks XML responses (payment gateway, Zoho) and reads their error element.
 */
public class XMLUtil {

    private static final String TAG = "XMLUtil";

    private XMLUtil() {
    }

    /**
     * True when the text parses as an XML document.
     */
    public static boolean isValidXML(String xml) {
        return parse(xml) != null;
    }

    /**
     * Returns the text of the first "error" element: its "message" child when it has one,
     * otherwise the element's whole text. Returns "" when the document has no error element or
     * does not parse.
     */
    public static String getError(String xml) {
        Document document = parse(xml);
        if (document == null) {
            return "";
        }
        NodeList errors = document.getElementsByTagName("error");
        if (errors.getLength() == 0) {
            return "";
        }
        Element error = (Element) errors.item(0);
        NodeList messages = error.getElementsByTagName("message");
        String text = messages.getLength() > 0 ? messages.item(0).getTextContent() : error.getTextContent();
        return text == null ? "" : text.trim();
    }

    private static Document parse(String xml) {
        if (xml == null || xml.trim().isEmpty()) {
            return null;
        }
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            return builder.parse(new InputSource(new StringReader(xml.trim())));
        } catch (Exception e) {
            LOGGER.log(TAG, e);
            return null;
        }
    }
}
