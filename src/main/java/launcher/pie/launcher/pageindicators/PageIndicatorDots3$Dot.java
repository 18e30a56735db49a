/*
 * Per-slot position state: the drawn x, the start and end of a slide, and whether x has been
 * seeded.
 */
package launcher.pie.launcher.pageindicators;

final class PageIndicatorDots3$Dot {

    public float x;
    public float oldX;
    public float newX;
    public boolean isInit;

}
