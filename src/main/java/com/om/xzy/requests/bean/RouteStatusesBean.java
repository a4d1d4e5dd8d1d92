/*
 * Describes a named route and its status, and may hold child routes of the same type, which forms
 * a tree of any depth.
 */
package com.om.xzy.requests.bean;

import java.util.List;

public class RouteStatusesBean {
    private String name;
    private String route;
    private String status;
    private List<RouteStatusesBean> routeStatuses;

    public String getName() {
        return name;
    }

    public String getRoute() {
        return route;
    }

    public List<RouteStatusesBean> getRouteStatuses() {
        return routeStatuses;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Maps "free" and "busy" to Chinese display labels, and passes any other value through
     * unchanged, including null.
     */
    public String getStatusStr(){
        if ("free".equals(status))
            return "空闲";
        if ("busy".equals(status))
            return "繁忙";

        return status;
    }

    /**
     * With the constant first, this returns false instead of throwing when status is null.
     */
    public boolean isBusy(){
        return "busy".equals(status);
    }
    public void setName(String name) {
        this.name = name;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setRouteStatuses(List<RouteStatusesBean> routeStatuses) {
        this.routeStatuses = routeStatuses;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
