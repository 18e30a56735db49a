/*
 * Keeps one benchmark run across app restarts in the private SharedPreferences file
 * pie_benchmark_state_pref. State is a value holder whose step fields can be changed in place; a
 * change reaches storage only when saveState writes every field back. loadState rebuilds a State
 * from the stored keys, filling missing ones with false, 0 or "", and clearState removes them all.
 * The three storage methods are synchronized on the single INSTANCE, so through it a load cannot
 * interleave with a save or clear. isTimeout judges a loaded State against the wall clock.
 */
package launcher.pie.launcher.benchmark;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import unnamed.AppLogger;
import unnamed.IntrinsicsHelper;
import unnamed.Logger3;
import unnamed.MiscUtils;
import unnamed.PathBuilder2;

public final class BenchmarkStateStore {
    private static final String TAG = "BenchmarkStateStore";

    /**
     * A snapshot of one run. isTesting, testId and restartTriggerTime are fixed at construction,
     * while the step counter, cold-start times and per-step JSON strings are mutable. equals and
     * hashCode call methods on every string field, so none may be null. loadState meets this by
     * substituting "".
     */
    public static final class State {
        private final boolean isTesting;
        private final String testId;
        private int currentStep;
        private final long restartTriggerTime;
        private long coldStartTimeStart;
        private long coldStartTimeEnd;
        private String step1Json;
        private String step2Json;
        private String step3Json;
        private String step4Json;
        private String stepAdJson;
        private String step5Json;

        public State(boolean isTesting, String testId, int currentStep, long restartTriggerTime,
                     long coldStartTimeStart, long coldStartTimeEnd,
                     String step1Json, String step2Json, String step3Json, String step4Json, String stepAdJson, String step5Json) {
            this.isTesting = isTesting;
            this.testId = testId;
            this.currentStep = currentStep;
            this.restartTriggerTime = restartTriggerTime;
            this.coldStartTimeStart = coldStartTimeStart;
            this.coldStartTimeEnd = coldStartTimeEnd;
            this.step1Json = step1Json;
            this.step2Json = step2Json;
            this.step3Json = step3Json;
            this.step4Json = step4Json;
            this.stepAdJson = stepAdJson;
            this.step5Json = step5Json;
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof State) {
                    State state = (State) o;
                    // Fields are compared one by one: booleans, ints and longs with ==, strings
                    // with equals. Identity has already returned true above, and any non-State
                    // argument yields false.
                    if (isTesting == state.isTesting && testId.equals(state.testId) && currentStep == state.currentStep
                            && restartTriggerTime == state.restartTriggerTime
                            && coldStartTimeStart == state.coldStartTimeStart && coldStartTimeEnd == state.coldStartTimeEnd
                            && step1Json.equals(state.step1Json) && step2Json.equals(state.step2Json)
                            && step3Json.equals(state.step3Json) && step4Json.equals(state.step4Json)
                            && stepAdJson.equals(state.stepAdJson) && step5Json.equals(state.step5Json)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and each
            // step multiplies the running result by 31. Because mutable fields take part, calling
            // a setter changes the hash, so a State used as a hash key should not be modified.
            int result = (IntrinsicsHelper.mixHash((isTesting ? 1231 : 1237) * 31, 31, testId) + currentStep) * 31;
            // Each long is folded to an int the way Long.hashCode does it. For t = 2^32 + 5, t >>>
            // 32 is 1, t ^ 1 is 2^32 + 4, and the int cast keeps the low 32 bits, giving 4.
            result = (((result + (int) (restartTriggerTime ^ (restartTriggerTime >>> 32))) * 31
                    + (int) (coldStartTimeStart ^ (coldStartTimeStart >>> 32))) * 31
                    + (int) (coldStartTimeEnd ^ (coldStartTimeEnd >>> 32))) * 31;
            result = IntrinsicsHelper.mixHash(result, 31, step1Json);
            result = IntrinsicsHelper.mixHash(result, 31, step2Json);
            result = IntrinsicsHelper.mixHash(result, 31, step3Json);
            result = IntrinsicsHelper.mixHash(result, 31, step4Json);
            result = IntrinsicsHelper.mixHash(result, 31, stepAdJson);
            // The last string's hash is added without a further multiply, which ends the chain.
            return step5Json.hashCode() + result;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("State(isTesting=");
            builder.append(isTesting);
            builder.append(", testId=");
            builder.append(testId);
            builder.append(", currentStep=");
            builder.append(currentStep);
            builder.append(", restartTriggerTime=");
            builder.append(restartTriggerTime);
            builder.append(", coldStartTimeStart=");
            builder.append(coldStartTimeStart);
            builder.append(", coldStartTimeEnd=");
            builder.append(coldStartTimeEnd);
            builder.append(", step1Json=");
            builder.append(step1Json);
            MiscUtils.appendPairs(builder, ", step2Json=", step2Json, ", step3Json=", step3Json);
            MiscUtils.appendPairs(builder, ", step4Json=", step4Json, ", stepAdJson=", stepAdJson);
            return PathBuilder2.appendAndBuild(builder, ", step5Json=", step5Json, ")");
        }

        public boolean isTesting() {
            return isTesting;
        }

        public String getTestId() {
            return testId;
        }

        public int getCurrentStep() {
            return currentStep;
        }

        /**
         * Setters change only this object. Call saveState afterwards if the value must survive a
         * restart.
         */
        public void setCurrentStep(int currentStep) {
            this.currentStep = currentStep;
        }

        public long getRestartTriggerTime() {
            return restartTriggerTime;
        }

        public long getColdStartTimeStart() {
            return coldStartTimeStart;
        }

        public void setColdStartTimeStart(long coldStartTimeStart) {
            this.coldStartTimeStart = coldStartTimeStart;
        }

        public long getColdStartTimeEnd() {
            return coldStartTimeEnd;
        }

        public void setColdStartTimeEnd(long coldStartTimeEnd) {
            this.coldStartTimeEnd = coldStartTimeEnd;
        }

        public String getStep1Json() {
            return step1Json;
        }

        public void setStep1Json(String step1Json) {
            this.step1Json = step1Json;
        }

        public String getStep2Json() {
            return step2Json;
        }

        public void setStep2Json(String step2Json) {
            this.step2Json = step2Json;
        }

        public String getStep3Json() {
            return step3Json;
        }

        public void setStep3Json(String step3Json) {
            this.step3Json = step3Json;
        }

        public String getStep4Json() {
            return step4Json;
        }

        public void setStep4Json(String step4Json) {
            this.step4Json = step4Json;
        }

        public String getStepAdJson() {
            return stepAdJson;
        }

        public void setStepAdJson(String stepAdJson) {
            this.stepAdJson = stepAdJson;
        }

        public String getStep5Json() {
            return step5Json;
        }

        public void setStep5Json(String step5Json) {
            this.step5Json = step5Json;
        }
    }

    /**
     * The single shared instance; the synchronized methods lock on it.
     */
    public static final BenchmarkStateStore INSTANCE = new BenchmarkStateStore();

    /**
     * Each key falls back to its default when absent. With nothing stored, the result is a
     * non-testing State with step 0, zero times and empty strings. The null checks turn a null
     * from getString into "", which keeps the non-null rule that equals and hashCode rely on.
     */
    public synchronized State loadState(ContextWrapper context) {
        final SharedPreferences prefs = context.getSharedPreferences("pie_benchmark_state_pref", Context.MODE_PRIVATE);
        return new State(
                prefs.getBoolean("is_testing", false),
                prefs.getString("test_id", "") != null ? prefs.getString("test_id", "") : "",
                prefs.getInt("current_step", 0),
                prefs.getLong("restart_trigger_time", 0),
                prefs.getLong("cold_start_time_start", 0),
                prefs.getLong("cold_start_time_end", 0),
                prefs.getString("step1_json", "") != null ? prefs.getString("step1_json", "") : "",
                prefs.getString("step2_json", "") != null ? prefs.getString("step2_json", "") : "",
                prefs.getString("step3_json", "") != null ? prefs.getString("step3_json", "") : "",
                prefs.getString("step4_json", "") != null ? prefs.getString("step4_json", "") : "",
                prefs.getString("step_ad_json", "") != null ? prefs.getString("step_ad_json", "") : "",
                prefs.getString("step5_json", "") != null ? prefs.getString("step5_json", "") : ""
        );
    }

    /**
     * Writes every field under the same keys that loadState reads. commit() writes synchronously
     * before returning, so the data is in place before a caller restarts the app. A null string in
     * the State removes that key, which a later loadState reads back as "".
     */
    public synchronized void saveState(Context context, State state) {
        final SharedPreferences.Editor editor = context.getSharedPreferences("pie_benchmark_state_pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_testing", state.isTesting());
        editor.putString("test_id", state.getTestId());
        editor.putInt("current_step", state.getCurrentStep());
        editor.putLong("restart_trigger_time", state.getRestartTriggerTime());
        editor.putLong("cold_start_time_start", state.getColdStartTimeStart());
        editor.putLong("cold_start_time_end", state.getColdStartTimeEnd());
        editor.putString("step1_json", state.getStep1Json());
        editor.putString("step2_json", state.getStep2Json());
        editor.putString("step3_json", state.getStep3Json());
        editor.putString("step4_json", state.getStep4Json());
        editor.putString("step_ad_json", state.getStepAdJson());
        editor.putString("step5_json", state.getStep5Json());
        editor.commit();
        AppLogger.instance.tag(TAG);
        Logger3.flush();
    }

    /**
     * Removes every key in the file, not only the ones listed here. The next loadState then
     * returns the all-default State, with isTesting false.
     */
    public synchronized void clearState(ContextWrapper context) {
        final SharedPreferences prefs = context.getSharedPreferences("pie_benchmark_state_pref", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
        AppLogger.instance.tag(TAG);
        Logger3.flush();
    }

    /**
     * True only while a run is active, its restart time is set (0 counts as unset), and more than
     * 2 × 60 × 1000 = 120000 ms have passed by the wall clock. With a trigger at T, a check at T +
     * 125000 gives true, while one at exactly T + 120000 gives false. Because currentTimeMillis
     * follows the device clock, changing that clock shifts the result.
     */
    public static boolean isTimeout(State state) {
        return state.isTesting() && state.getRestartTriggerTime() > 0 &&
                (System.currentTimeMillis() - state.getRestartTriggerTime()) > 2 * 60 * 1000;
    }
}
