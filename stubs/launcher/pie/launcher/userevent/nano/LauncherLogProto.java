// Stand-in for the launcher's user-event logging protocol (protobuf-nano generated classes;
// analytics, inert): the Target a view fills in when an event about it would be logged.
package launcher.pie.launcher.userevent.nano;

public final class LauncherLogProto {
    private LauncherLogProto() {
    }

    /** One element of a logged event (an item, its container or control). */
    public static final class Target {
    }
}
