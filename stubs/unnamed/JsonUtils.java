// Stand-in for Lottie's JSON reading helpers (Lottie internals, not served): JsonUtils.
package unnamed;

import android.graphics.PointF;

/**
 * Reads points from JSON: [x, y] or {"x": .., "y": ..}, scaled.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static PointF parsePoint(JsonTokenReader reader, float scale) {
        float x = 0.0f;
        float y = 0.0f;
        if (reader.peek() == JsonTokenReader.BEGIN_ARRAY) {
            reader.beginArray();
            x = (float) reader.nextDouble();
            y = (float) reader.nextDouble();
            while (reader.peek() != JsonTokenReader.END_ARRAY) {
                reader.skipValue();
            }
            reader.endArray();
        } else {
            // Any non-array token is read as an object here, whereas Lottie also takes two bare
            // numbers and throws otherwise.
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if ("x".equals(name)) {
                    x = (float) reader.nextDouble();
                } else if ("y".equals(name)) {
                    y = (float) reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        return new PointF(x * scale, y * scale);
    }
}
