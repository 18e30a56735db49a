package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/** A read-only collection whose text form lists its elements, showing itself as "(this Collection)". */
public abstract class BaseCollection extends AbstractCollection {

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[");
        DispatchFunction transform = new DispatchFunction(0, this);
        int count = 0;
        for (Iterator it = iterator(); it.hasNext();) {
            if (count++ > 0) {
                builder.append(", ");
            }
            SettingsSaver.appendElement(builder, it.next(), transform);
        }
        return builder.append("]").toString();
    }
}
