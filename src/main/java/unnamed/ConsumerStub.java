/*
 * Accepts a result, casts it to BillingResponse and does nothing else with it.
 */
package unnamed;

public final class ConsumerStub implements ValueConsumer {

    @Override
    public final void accept(Object result) {
        BillingResponse billingResult = (BillingResponse) result;
    }
}
