/*
 * Suspend lambda of arity two whose behaviour is picked by variant. Variants 0 and 1 push the
 * stored timestamp into the TimeState of a StateHolder2. Variant 2 loads stored records for the
 * timestamp and pairs them with an int preference. invoke always goes through create, which builds
 * a fresh copy bound to the call's first argument for variants 0 and 1, and to the stored
 * repository for variant 2, then runs invokeSuspend on that copy.
 */
package unnamed;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class PreferenceLoadSuspendLambda
    extends ir4
    implements du1
{
    public final int variant;
    public final long $timestamp;
    public Object argument;

    /**
     * Variant 2 carries the repository from construction, and create copies it into every new
     * instance.
     */
    public PreferenceLoadSuspendLambda(RecordRepository repository, long timestamp, br0 completion) {
        super(2, completion);
        this.variant = 2;
        this.argument = repository;
        this.$timestamp = timestamp;
    }

    /**
     * Variants 0 and 1 start with no argument; create assigns it.
     */
    public PreferenceLoadSuspendLambda(long timestamp, br0 completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.$timestamp = timestamp;
    }

    @Override
    public final br0 create(Object value, br0 completion) {
        int variant = this.variant;
        long timestamp = this.$timestamp;
        switch (variant) {
            case 0:
            {
                PreferenceLoadSuspendLambda lambda =
                    new PreferenceLoadSuspendLambda(timestamp, completion, 0);
                lambda.argument = value;
                return lambda;
            }
            case 1:
            {
                PreferenceLoadSuspendLambda lambda =
                    new PreferenceLoadSuspendLambda(timestamp, completion, 1);
                lambda.argument = value;
                return lambda;
            }
            default:
                return new PreferenceLoadSuspendLambda(
                    (RecordRepository) this.argument, timestamp, completion);
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        t55 unit = t55.a;
        switch (variant) {
            // For variants 0 and 1 the copy's invokeSuspend result is discarded and unit returned;
            // the default branch returns what the record load yields instead.
            case 0:
                ((PreferenceLoadSuspendLambda) create((StateHolder2) first, (br0) second))
                    .invokeSuspend(unit);
                return unit;
            case 1:
                ((PreferenceLoadSuspendLambda) create((StateHolder2) first, (br0) second))
                    .invokeSuspend(unit);
                return unit;
            default:
                return ((PreferenceLoadSuspendLambda) create((ContextHolder) first, (br0) second))
                    .invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        t55 unit = t55.a;
        long timestamp = this.$timestamp;
        switch (variant) {
            case 0:
            {
                nz0.S(result);
                StateHolder2 stateHolder = (StateHolder2) this.argument;
                TimeState state = stateHolder.source;
                TimeState.update(state, state.current, timestamp, 1);
                return unit;
            }
            case 1:
            {
                nz0.S(result);
                StateHolder2 stateHolder = (StateHolder2) this.argument;
                TimeState state = stateHolder.source;
                TimeState.update(state, state.current, timestamp, 1);
                return unit;
            }
            default:
            {
                nz0.S(result);
                RecordRepository repository = (RecordRepository) this.argument;
                RecordStore store = repository.records;
                // A load that does not yield LoadedState returns EmptyRecords.INSTANCE. Otherwise
                // all records are returned together with the int preference stored under the key
                // built from SettingsSaver.getKeys()[1], or 0 when that key is absent.
                if (!(store.load(0, timestamp) instanceof LoadedState)) {
                    return EmptyRecords.INSTANCE;
                }
                ArrayList records = store.getAll();
                SimpleDateFormat sdf = DateKeyHelper.DATE_FORMAT;
                String str = String.valueOf(SettingsSaver.getKeys()[1]);
                Listener listener = repository.preferences;
                listener.getClass();
                return new RecordList(((SharedPreferences) listener.b).getInt(str, 0), records);
            }
        }
    }
}
