/*
 * Handles list fields reached by a raw offset: it can freeze the list stored in one object, or
 * merge another object's list into it.
 */
package unnamed;

import java.util.List;

public final class ListFieldMerger extends ListFieldHandler {

    @Override
    public final void makeImmutable(long j, Object obj) {
        BaseProtoList list = (BaseProtoList) (ProtoList) UnsafeAccess.accessor.getObject(j, obj);
        if (list.mutable) {
            list.mutable = false;
        }
    }

    @Override
    public final void mergeLists(long j, Object obj, Object obj2) {
        MemoryAccessor accessor = UnsafeAccess.accessor;
        ProtoList target = (ProtoList) accessor.getObject(j, obj);
        List source = (ProtoList) accessor.getObject(j, obj2);
        int size = target.size();
        int size2 = source.size();
        ProtoList merged = target;
        // When both lists are non-empty, the source is appended to the target. If the target is
        // frozen, it goes into a list from withCapacity(size + size2) instead, e.g. 3 + 2 gives 5.
        // An empty target is replaced by the source list object itself.
        if (size > 0 && size2 > 0) {
            boolean z = ((BaseProtoList) target).mutable;
            if (!z) {
                merged = target.withCapacity(size2 + size);
            }
            merged.addAll(source);
        }
        if (size > 0) {
            source = merged;
        }
        UnsafeAccess.putObject(j, obj, source);
    }
}
