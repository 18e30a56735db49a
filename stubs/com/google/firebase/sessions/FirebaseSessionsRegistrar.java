// Stand-in for com.google.firebase.sessions.FirebaseSessionsRegistrar (Firebase sessions, not served as a jar here): the registrar's
// component factory; with no Firebase backend it makes no component.
package com.google.firebase.sessions;

import unnamed.ServiceContainer;

public class FirebaseSessionsRegistrar {
    public static Object b(ServiceContainer container) {
        return null;
    }
}
