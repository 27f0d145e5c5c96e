/*
 * Holds a service's name, a list of included items, question and answer pairs and a map of
 * descriptions, filled by Gson from JSON. The collection getters return a new empty collection
 * when the field is null. That empty result is not stored, so changes made to it are lost.
 * getShortDescription picks a description for the current city from the map and falls back to the
 * first one.
 */
package com.renvobex.app.dal.models;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceInfo {
    @SerializedName("serviceName")
    private String serviceName;
    @SerializedName("whatsIncluded")
    private List<String> whatsIncluded;

    @SerializedName("qa")
    private List<QA> QA;

    @SerializedName("descriptions")
    private Map<String, String> descriptions;

    private String shortDescription;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public List<String> getWhatsIncluded() {
        // New empty list per call when null, so adding to it does not change this object.
        return whatsIncluded==null?new ArrayList<>():whatsIncluded;
    }

    public void setWhatsIncluded(List<String> whatsIncluded) {
        this.whatsIncluded = whatsIncluded;
    }

    public List<QA> getQA() {
        return QA==null?new ArrayList<>():QA;
    }

    public void setQA(List<QA> QA) {
        this.QA = QA;
    }

    public Map<String, String> getDescriptions() {
        return descriptions==null?new HashMap<>():descriptions;
    }

    public void setDescriptions(Map<String, String> descriptions) {
        this.descriptions = descriptions;
    }

    public String getShortDescription() {
        // Looks up the description whose key is USER.getCurrentCity(). With {"A":"x","B":"y"} and
        // current city "B", this returns "y".
        shortDescription = getDescriptions().get(USER.getCurrentCity());
        if (!CUtils.isEmpty(shortDescription))
            return shortDescription;

        // When the city has no entry, or CUtils.isEmpty reports it empty, returns the first value
        // in the map's iteration order. Returns "" only when the map is empty.
        return getDescriptions() != null && getDescriptions().size() > 0 ? getDescriptions().values().toArray()[0].toString() : "";
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * One question with its answer, mapped from the "question" and "answer" keys in the qa list.
     */
    public static class QA {
        @SerializedName("question")
        private String question;

        @SerializedName("answer")
        private String answer;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
