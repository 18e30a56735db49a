/*
 * A FlowCollector2 that only carries one final ProviderDelegate.
 */
package unnamed;

public final class ProviderWrapper implements FlowCollector2 {
   public final ProviderDelegate delegate;

   public ProviderWrapper(ProviderDelegate delegate) {
      this.delegate = delegate;
   }
}
