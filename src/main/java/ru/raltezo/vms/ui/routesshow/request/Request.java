/*
 * Holds a request type and its string parameters.
 */
package ru.raltezo.vms.ui.routesshow.request;

import java.util.Map;

/**
 * One test request to the dispatcher service: its type ("routes", "route", "schedule"...) and its
 * parameters, sent as JSON.
 */
public class Request {
    private String type;
    private Map<String, String> parameters;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    /**
     * The map is stored as given and is null until it is set. Changes made later to the map a
     * caller passed in show up in this request.
     */
    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }
}
