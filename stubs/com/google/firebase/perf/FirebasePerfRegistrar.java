// Stand-in for com.google.firebase.perf.FirebasePerfRegistrar (Firebase Performance Monitoring, not served as a jar here): the registrar's
// component factory; with no Firebase backend it makes no component.
package com.google.firebase.perf;

import unnamed.ServiceContainer;

public class FirebasePerfRegistrar {
    public static Object a(ServiceContainer container) {
        return null;
    }
}
