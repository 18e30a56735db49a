// Stand-in for Material's CircularRevealWidget.RevealInfo (obfuscated): a reveal circle's centre and radius.
package unnamed;

public final class dc0 {
    public float a;
    public float b;
    public float c;

    public dc0(dc0 other) {
        this.a = other.a;
        this.b = other.b;
        this.c = other.c;
    }
}
