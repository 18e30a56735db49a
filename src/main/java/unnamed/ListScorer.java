/*
 * Scores a candidate by passing its value, along with the public items list, to
 * DrawImage.evaluate.
 */
package unnamed;

import java.util.List;

public final class ListScorer implements TonalSpot {

    public List items;

    @Override // unnamed.TonalSpot
    public double fix(Candidate candidate) {
        return DrawImage.evaluate(candidate.value, this.items);
    }
}
