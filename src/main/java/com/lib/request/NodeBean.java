package com.lib.request;

/**
 * One entry of a resource node list from the resource server: its name, the URL its preview and
 * files are fetched from, and its resources, in the type the caller asks for.
 */
public class NodeBean<T> {
    private String name;
    private String preview;
    private T resources;

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public T getResources() {
        return resources;
    }
}
