/*
 * Inflates a drawable from XML, and type picks the element kind. Type 0 builds an animated
 * selector through AnimatedSelectorDrawable.createFromXml; any other value inflates a new
 * VectorIconDrawable from the parser and attributes. On either path an exception during inflation
 * is logged under that path's own tag, and null is returned instead of the exception being thrown.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

public final class DrawableInflateDelegate implements DrawableFactory {
    public final int type;

    public DrawableInflateDelegate(int type) {
        this.type = type;
    }

    @Override
    public final Drawable createDrawable(Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) {
        int type = this.type;
        if (type != 0) {
            Drawable drawable = null;
            try {
                Resources resources = context.getResources();
                VectorIconDrawable vectorDrawable = new VectorIconDrawable();
                vectorDrawable.inflate(resources, parser, attrs, theme);
                // drawable is set only after inflate returns, so a vector that failed partway is
                // never handed back.
                drawable = vectorDrawable;
            } catch (Exception e) {
                Log.e("VdcInflateDelegate", "Exception while inflating <vector>", e);
            }
            return drawable;
        } else {
            Drawable drawable = null;

            try {
                drawable = AnimatedSelectorDrawable.createFromXml(context, context.getResources(), parser, attrs, theme);
                return drawable;
            } catch (Exception e) {
                Log.e("AsldcInflateDelegate", "Exception while inflating <animated-selector>", e);
                return drawable;
            }
        }
    }
}
