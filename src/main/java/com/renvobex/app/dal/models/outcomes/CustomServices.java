/*
 * Holds the custom-service catalogue as two flat lists parsed by Gson. A ParentService does not
 * nest its sub-services; its subServices list carries only ids. To resolve them, a caller matches
 * each id against SubService.id in the second list, and no code here does that join. Both nested
 * classes are plain holders with getters and setters.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Custom services (stored as CUSTOM_SERVICES): parent categories listing the ids of their
 * sub-services, and the sub-services themselves.
 */
public class CustomServices {

    @SerializedName("parentServices")
    private List<ParentService> parentServices;

    @SerializedName("subServices")
    private List<SubService> subServices;

    public List<ParentService> getParentServices() {
        return parentServices;
    }

    public void setParentServices(List<ParentService> parentServices) {
        this.parentServices = parentServices;
    }

    public List<SubService> getSubServices() {
        return subServices;
    }

    public void setSubServices(List<SubService> subServices) {
        this.subServices = subServices;
    }

    public static class ParentService {

        /**
         * Boxed Integer, so a parent without an id reads null rather than 0, and unboxing it
         * without a check throws.
         */
        @SerializedName("id")
        private Integer id;

        @SerializedName("label")
        private String label;

        /**
         * Same JSON key as the outer list of SubService objects, but here the list holds only
         * their Integer ids.
         */
        @SerializedName("subServices")
        private List<Integer> subServices;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<Integer> getSubServices() {
            return subServices;
        }

        public void setSubServices(List<Integer> subServices) {
            this.subServices = subServices;
        }
    }

    public static class SubService {

        @SerializedName("id")
        private Integer id;

        @SerializedName("name")
        private String name;

        @SerializedName("label")
        private String label;

        /**
         * Text code kept apart from the numeric id; neither is derived from the other here.
         */
        @SerializedName("serviceCode")
        private String serviceCode;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }
    }
}
