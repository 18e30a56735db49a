/*
 * Single-method contract mapping a TransformInput to a TransformResult.
 */
package unnamed;

public interface Transformer2 {
    TransformResult transform(TransformInput transformInput);
}
