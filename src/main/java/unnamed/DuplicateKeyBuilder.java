/*
 * Holds one key with two conflicting values and turns them into an IllegalArgumentException that
 * names both. The exception is returned, not thrown, so the caller decides when to throw it.
 */
package unnamed;

public final class DuplicateKeyBuilder {
    public final Object firstValue;
    public final Object key;
    public final Object secondValue;

    public DuplicateKeyBuilder(Object obj, Object obj2, Object obj3) {
        this.key = obj;
        this.firstValue = obj2;
        this.secondValue = obj3;
    }

    public final IllegalArgumentException duplicateKeyError() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.firstValue);
        String valueOf3 = String.valueOf(this.key);
        String valueOf4 = String.valueOf(this.secondValue);
        // The capacity is exact: 39 is the length of the fixed text. Example: key k with values 1
        // and 2 gives "Multiple entries with same key: k=1 and k=2".
        StringBuilder sb = new StringBuilder(valueOf.length() + 39 + valueOf2.length() + valueOf3.length() + valueOf4.length());
        sb.append("Multiple entries with same key: ");
        sb.append(valueOf);
        sb.append("=");
        sb.append(valueOf2);
        sb.append(" and ");
        sb.append(valueOf3);
        sb.append("=");
        sb.append(valueOf4);
        return new IllegalArgumentException(sb.toString());
    }
}
