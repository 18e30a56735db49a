// Stand-in for com.google.firebase.installations.FirebaseInstallationsRegistrar (Firebase installations, not served as a jar here): the registrar's
// component factory; with no Firebase backend it makes no component.
package com.google.firebase.installations;

import unnamed.ServiceContainer;

public class FirebaseInstallationsRegistrar {
    public static Object a(ServiceContainer container) {
        return null;
    }
}
