/*
 * Holds a revision record as plain fields (name, base path, api, environment and a list of URLs)
 * with getters and setters for each.
 */
package models;

import java.util.ArrayList;
import java.util.List;

public class Revision {
    public String name;
    public String basePath;
    public String api;
    public String environment;
    public List<String> urls;

    /**
     * Starts with an empty list, so getUrls on a new instance returns a list rather than null
     * until setUrls replaces it.
     */
    public Revision() {
        setUrls(new ArrayList<String>());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
