/*
 * Updates an existing lead record in a CRM by packing field values into an XML document that goes
 * inside the URL query and not the body. Callers fill the argument map, and getURL calls
 * getBookingXML each time, so the map must be complete before the URL is read. The record id is
 * the last query parameter, and hasCompleteURL returns true because the URL carries its own host.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.ResponseZohoBooking;
import com.renvobex.app.dal.network.IRequest;
import com.renvobex.app.preferences.WebConstants;
import com.renvobex.app.utils.LOGGER;

import java.util.HashMap;
import java.util.Map;

public class RequestUpdateZohoBooking extends Request {

    Map<String, String> requestArguments = new HashMap<>();
    private static final String UTF8 = "UTF-8";
    protected String id;

    public RequestUpdateZohoBooking(String id) {
        super();
        this.id = id;
    }

    /**
     * Returns the live map, not a copy, so entries put through it change the XML built later.
     */
    public Map<String, String> getRequestMap() {
        return requestArguments;
    }

    public void setRequestArguments(Map<String, String> requestArguments) {
        this.requestArguments = requestArguments;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookingXML() {

        Map<String, String> map = getRequestMap();

        StringBuilder sb = new StringBuilder("");

        try {

            sb.append("<leads><row no=\"1\">");

            // append the field tags; a "]]>" inside a value is split so it cannot close the CDATA section
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // String.valueOf turns a null value into the text "null", and keys are written
                // into the val attribute as they are.
                sb.append("<FL val=\"" + entry.getKey() + "\"><![CDATA["
                        + String.valueOf(entry.getValue()).replace("]]>", "]]]]><![CDATA[>") +
                        "]]></FL>");
            }

            sb.append("</row></leads>");

        } catch (Exception ex) {
            LOGGER.log(this, ex);
        }

        // encode is inherited, and its result is the text that getURL places after xmlData.
        return encode(sb.toString());
    }


    @Override
    public Class<?> getResponseClass() {
        return ResponseZohoBooking.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return new HashMap<>();
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public String getURL() {

        // The host comes from WebConstants, with a default CRM address, and the XML is rebuilt on
        // every call.
        return WebConstants.getHost("HOST_ZOHO_CRM", "https://crm.zoho.com/") + "crm/private/xml/Leads/updateRecords?newFormat=1&authtoken=YOUR_ZOHO_AUTH_TOKEN" + "&scope=crmapi" + "&xmlData=" + getBookingXML() + "&wfTrigger=" + String.valueOf(true) + "&id=" + id;
    }

    /**
     * The record goes in the URL's xmlData, so the XML request is sent without a body (the
     * inherited JSON payload cannot be an XML body).
     */
    @Override
    public Object getRequestPayload() {
        return "";
    }

    @Override
    public IRequest.FORMAT getFormat() {
        return IRequest.FORMAT.XML;
    }

    @Override
    public boolean hasCompleteURL() {
        return true;
    }

}
