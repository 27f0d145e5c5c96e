/*
 * A network request that sends a card-completion code to the payment gateway as a hand-built XML
 * document and expects the raw reply as a String. The request is a POST to a complete URL whose
 * host comes from WebConstants, with a fixed fallback. Headers are whatever the Request base class
 * supplies.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.network.IRequest;

import com.renvobex.app.preferences.WebConstants;
import java.util.Map;

public class XMLCompleteCardRequest extends Request {

    @Expose
    @SerializedName("code")
    private String code;

    public XMLCompleteCardRequest(String code) {
        super();
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public Object getRequestPayload() {
        // Built by string concatenation rather than an XML library. Only the code passes through
        // escapeXml, while the store and key lines are fixed text.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                "<mobile>\n" +
                "  <store>STORE_ID_PLACEHOLDER</store>\n" +
                "  <key>GATEWAY_KEY_PLACEHOLDER</key> \n" +
                "  <complete>" + escapeXml(code) + "</complete>\n" +
                "</mobile>";
    }

    // Escapes XML special characters so the code cannot alter the payload structure.
    private static String escapeXml(String value) {
        if (value == null) {
            // A null code produces the literal text null inside the complete element; the request
            // is still sent.
            return "null";
        }
        // & must be replaced first. Otherwise "<" would become "&lt;" and then "&amp;lt;".
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }


    @Override
    public Class<?> getResponseClass() {
        // The reply is kept as an unparsed String, which fits getResponseMappingElement returning
        // null.
        return String.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return super.getRequestHeader();
    }

    @Override
    public boolean hasCompleteURL() {
        // True because getURL returns an absolute address with scheme and host, not a path to be
        // joined to a base URL.
        return true;
    }

    @Override
    public IRequest.FORMAT getFormat() {
        return IRequest.FORMAT.XML;
    }

    @Override
    public String getResponseMappingElement() {
        return null;
    }

    @Override
    public int getRequestMethod() {
        return IRequest.POST;
    }

    @Override
    public String getURL() {
        // The configured payment host is used if present, otherwise the fallback. The fixed path
        // is appended, so the host must end with a slash.
        return WebConstants.getHost("HOST_PAYMENT_GATEWAY", "https://secure.innovatepayments.com/") + "gateway/mobile_complete.xml";
    }

}
