/*
 * Interface with no members, so implementing it adds only the type.
 */
package launcher.pie.launcher;

public interface LauncherCallbacks {

}
