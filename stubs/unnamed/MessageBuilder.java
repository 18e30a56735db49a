// Stand-in for a Firebase Performance message builder (obfuscated): getState builds the message.
package unnamed;

public interface MessageBuilder {
    Object getState();
}
