// Stand-in for a Firebase Performance metric message (obfuscated); inert.
package unnamed;

public class MetricMessage {
}
