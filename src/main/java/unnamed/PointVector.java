/*
 * A fixed point (x, y) with a direction that is added to over time. The constructor normalizes the
 * given direction, and a zero direction stays (0, 0). addPoint adds the unit vector from the point
 * toward (x, y), and addVector adds another instance's direction. Sums are not renormalized, so
 * (1,0) plus (0,1) gives (1,1). An exactly opposite addition does not cancel to zero: the
 * direction becomes the added vector rotated 90 degrees, and turned is set.
 */
package unnamed;

public final class PointVector {
    public float dirX = 0.0F;
    public float dirY = 0.0F;
    public final float x;
    public final float y;
    public boolean turned = false;

    public final void addPoint(float x, float y) {
        float x1 = x - this.x;
        float y1 = y - this.y;
        double len = Math.sqrt(x1 * x1 + y1 * y1);
        float unitX, unitY;
        if (len != 0) {
            unitX = (float) (x1 / len);
            unitY = (float) (y1 / len);
        } else {
            // A target equal to the point leaves the unit vector at (0, 0). If dir is also (0, 0),
            // the opposite check below matches and sets turned.
            unitX = x1;
            unitY = y1;
        }
        // Exact float equality. Example: dir (1, 0) and a target at (-2, 0) from the origin give
        // unit (-1, 0), so dir becomes (0, -1).
        if (unitX == -dirX && unitY == -dirY) {
            turned = true;
            dirX = -unitY;
            dirY = unitX;
        } else {
            dirX = dirX + unitX;
            dirY = dirY + unitY;
        }
    }

    public final void addVector(PointVector other) {
        // Uses the same exact-opposite rule as addPoint, but with the other direction as given,
        // without normalizing it.
        if (other.dirX == -dirX && other.dirY == -dirY) {
            turned = true;
            dirX = -other.dirY;
            dirY = other.dirX;
        } else {
            dirX = dirX + other.dirX;
            dirY = dirY + other.dirY;
        }
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(x);
        sb.append(",");
        sb.append(y);
        sb.append(" ");
        sb.append(dirX);
        sb.append(",");
        sb.append(dirY);
        sb.append(")");
        return sb.toString();
    }

    public PointVector(float x, float y, float xx, float yy) {
        this.x = x;
        this.y = y;
        double len = Math.sqrt(xx * xx + yy * yy);
        if (len != 0) {
            dirX = (float) (xx / len);
            dirY = (float) (yy / len);
        }
    }
}
