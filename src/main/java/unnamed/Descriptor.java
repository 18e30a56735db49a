package unnamed;

import java.util.Arrays;

/**
 * Describes a serialized type: its kind and its elements' names, each with the alternative names
 * a decoder may also accept for it.
 */
public class Descriptor {
    /** Returned by getElementIndex for a name that is no element's. */
    public static final int UNKNOWN_NAME = -3;

    public final String serialName;
    private final Kinds kind;
    private final String[] elementNames;
    private final String[][] alternativeNames;

    public Descriptor(String serialName, Kinds kind, String[] elementNames, String[][] alternativeNames) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementNames = elementNames;
        this.alternativeNames = alternativeNames;
    }

    public Kinds getKind() {
        return kind;
    }

    public int getElementsCount() {
        return elementNames.length;
    }

    public String getElementName(int index) {
        return elementNames[index];
    }

    public String[] getElementAlternativeNames(int index) {
        return alternativeNames == null || alternativeNames[index] == null ? new String[0] : alternativeNames[index];
    }

    public int getElementIndex(String name) {
        int index = Arrays.asList(elementNames).indexOf(name);
        return index < 0 ? UNKNOWN_NAME : index;
    }
}
