/*
 * Describes a float interval that reports its start, end, emptiness, membership tests and
 * associated track.
 */
package unnamed;

public interface FloatRange {
   boolean containsOffset(float value);

   boolean contains(float value);

   boolean isEmpty();

   RangeTrack getTrack();

   float getStart();

   float getEnd();
}
