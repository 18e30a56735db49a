// Stand-in for com.ironsource.ac (ironSource SDK internals, not served as a jar here): an SDK item with an id.
package com.ironsource;

public class ac {
    private final String id;

    public ac(String id) {
        this.id = id;
    }

    public String b() {
        return id;
    }
}
