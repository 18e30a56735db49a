/*
 * Looks up and caches the per-class message info used by the Play Billing protobuf runtime, one
 * entry per message class. On a cache miss it asks the class's default instance for its schema,
 * then wraps that schema according to its flags and syntax. The cache is concurrent, so several
 * threads can resolve the same class at once. All of them still end up with a single shared
 * result.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzgp;
import com.google.android.gms.internal.play_billing.zzhr;

import j$.util.concurrent.ConcurrentHashMap;

public final class MessageInfoFactory2 {
    public static final MessageInfoFactory2 instance = new MessageInfoFactory2();
    /**
     * Keyed by message class; entries are only added, never removed, so each class is resolved at
     * most once per successful race.
     */
    public final ConcurrentHashMap messageInfoCache = new ConcurrentHashMap();

    public final MessageInfo getMessageInfo(Class cls) {
        ConcurrentHashMap cache = this.messageInfoCache;
        Object cached = cache.get(cls);
        if (cached == null) {
            SchemaComponent defaultComponent = SchemaComponents.defaultComponent;
            SchemaComponent unknownFields = com.google.android.gms.internal.play_billing.f.a;
            if (!zzgp.class.isAssignableFrom(cls)) {
                int mode = ProtoConfig.mode;
            }
            int mode = ProtoConfig.mode;
            if (zzgp.class.isAssignableFrom(cls)) {
                MessageSchema schema;
                try {
                    // Any failure here, such as a class without a usable default instance, is
                    // logged and yields null without caching, so a later call tries again.
                    schema = (MessageSchema) zzgp.q(cls.asSubclass(zzgp.class)).k(3);
                } catch (Exception e) {
                    DebugLog.logFailure("Unable to get message info for ".concat(cls.getName()), e);
                    return null;
                }
                MessageInfo info;
                // When flag bit 2 is set, the info just pairs the unknown-field component with the
                // default instance; otherwise a full schema-based info is built.
                if ((schema.flags & 2) == 2) {
                    SchemaComponent unknownFieldComponent = com.google.android.gms.internal.play_billing.f.a;
                    zzhr defaultInstance = schema.defaultInstance;
                    info = new com.google.android.gms.internal.play_billing.e(unknownFieldComponent, defaultInstance);
                } else {
                    info = com.google.android.gms.internal.play_billing.d.w(schema,
                            com.google.android.gms.internal.play_billing.f.a, schema.getSyntax() - 1 == 1 ? null : defaultComponent);
                }
                // If another thread stored an entry first, its instance is returned instead of
                // ours, so every caller shares one object per class.
                MessageInfo putIfAbsent = (MessageInfo) cache.putIfAbsent(cls, info);
                if (putIfAbsent != null) {
                    return putIfAbsent;
                }
                return info;
            }
            // Classes that are not zzgp subclasses are reported and not cached, so each later
            // lookup reports again.
            ErrorHelper.report("Unsupported message type: ".concat(cls.getName()));
            return null;
        }
        return (MessageInfo) cached;
    }
}
