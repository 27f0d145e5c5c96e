/*
 * Groups a list of supported services under one display name. Both constructors store the given
 * list reference as-is. The newView flag is set only by the three-argument constructor, so the
 * two-argument form leaves it false.
 */
package com.renvobex.app.dal.models.outcomes;

import com.renvobex.app.dal.models.SupportedService;

import java.util.List;

public class HeadService {

    String name;
    List<SupportedService> supportedServiceList;
    boolean newView;

    public HeadService(String name, List<SupportedService> supportedServiceList) {
        this.name = name;
        this.supportedServiceList = supportedServiceList;
    }

    /**
     * Use this form when newView has to be true.
     */
    public HeadService(String name, List<SupportedService> supportedServiceList, boolean newView) {
        this.name = name;
        this.supportedServiceList = supportedServiceList;
        this.newView=newView;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SupportedService> getSupportedServiceList() {
        return supportedServiceList;
    }

    public void setSupportedServiceList(List<SupportedService> supportedServiceList) {
        this.supportedServiceList = supportedServiceList;
    }
}
