package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A stack of recorded operations with their int and object arguments. push reserves the
 * operation's argument slots at the end of the arrays; the push masks record which of the top
 * operation's arguments have been filled so far.
 */
public class ArgumentFrame {
    /** An operation type: how many int and object arguments it takes, and their names. */
    public static class Operation {
        public final String name;
        public final int intCount;
        public final int objectCount;

        public Operation(String name, int intCount, int objectCount) {
            this.name = name;
            this.intCount = intCount;
            this.objectCount = objectCount;
        }

        public String intArgName(int index) {
            return "IntParameter(" + index + ")";
        }

        public String objectArgName(int index) {
            return "ObjectParameter(" + index + ")";
        }
    }

    private final ArrayList<Operation> operations = new ArrayList<>();
    public int[] intArgs = new int[16];
    public int intArgsSize;
    public Object[] objectArgs = new Object[16];
    public int objectArgsSize;
    public int pushedIntMask;
    public int pushedObjectMask;

    /** Starts a new operation on top of the stack, with none of its arguments pushed yet. */
    public void push(Operation operation) {
        pushedIntMask = 0;
        pushedObjectMask = 0;
        operations.add(operation);
        if (intArgsSize + operation.intCount > intArgs.length) {
            intArgs = Arrays.copyOf(intArgs, Math.max(intArgs.length * 2, intArgsSize + operation.intCount));
        }
        if (objectArgsSize + operation.objectCount > objectArgs.length) {
            objectArgs = Arrays.copyOf(objectArgs,
                    Math.max(objectArgs.length * 2, objectArgsSize + operation.objectCount));
        }
        intArgsSize += operation.intCount;
        objectArgsSize += operation.objectCount;
    }

    public Operation peekOperation() {
        return operations.get(operations.size() - 1);
    }
}
