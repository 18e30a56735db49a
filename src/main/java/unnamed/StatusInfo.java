/*
 * Plain mutable holder for a count, name, path, enabled flag and timestamp, with no logic of its
 * own.
 */
package unnamed;

public final class StatusInfo {
    public int count;
    public String name;
    public String path;
    public boolean enabled;
    public long timestamp;
}
