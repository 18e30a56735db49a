/*
 * Contract for laying out runs of items: implementers write positions into caller-supplied
 * out_positions arrays and report advances, flags and packed metrics.
 */
package unnamed;

public interface TextShaper {

	void applyPositions(int direction, MeasureScope measureScope, int[] items, int[] out_positions);

	MeasureResult shapeRun(PlaceableSize[] items, MeasureScope measureScope, int[] out_positions, int start, int end);

	int getAdvance(PlaceableSize item);

	int getFlags(PlaceableSize item);

	long packMetrics(int asc, int acs, int ast, boolean stretch);
}
