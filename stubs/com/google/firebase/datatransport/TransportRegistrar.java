// Stand-in for com.google.firebase.datatransport.TransportRegistrar (Firebase data transport, not served as a
// jar here): the transport factory's component factory; with no backend to send to it makes no component.
package com.google.firebase.datatransport;

import unnamed.ServiceContainer;

public class TransportRegistrar {
    public static Object b(ServiceContainer container) {
        return null;
    }
}
