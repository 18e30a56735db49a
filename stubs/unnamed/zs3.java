// Stand-in for Play Billing's product entry (obfuscated name): product id (a) and product type
// (b).
package unnamed;

public final class zs3 {
    public final String a;
    public final String b;

    public zs3(String productId, String productType) {
        this.a = productId;
        this.b = productType;
    }
}
