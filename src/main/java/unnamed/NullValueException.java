/*
 * NullPointerException subtype whose only addition is a message-taking constructor.
 */
package unnamed;

public final class NullValueException extends NullPointerException {
   public NullValueException(String message) {
      super(message);
   }
}
