/*
 * A music widget built on OSBasicWidget. Its init clears the container's start and end colors,
 * inflates music_3d_widget_layout into the view, stores the music_container child and attaches a
 * ClickHandler to it. OSBasicWidget's constructor calls init, so all of this runs before this
 * class's constructor body.
 */
package launcher.pie.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.R;

import unnamed.ClickHandler;
import unnamed.hd2;

public final class Music3dWidgetView extends OSBasicWidget {

    public static final int defaultFlag2;

    static {
        defaultFlag2 = 0;
    }


    /**
     * When the field is null, it calls hd2.o0 with the field name and then throws a
     * NullPointerException.
     */
    public final View getMusicContainer() {
        View musicContainer = this.musicContainer;
        if (musicContainer == null) {
            hd2.o0("musicContainer");
            throw null;
        }
        return musicContainer;
    }

    public final void setMusicContainer(View view) {
        musicContainer = view;
    }

    /**
     * Set from init while the superclass constructor runs. A field initializer added here would
     * run after that and overwrite the view.
     */
    public View musicContainer;

    public Music3dWidgetView(Context context, AttributeSet attributeSet) {
        // The attribute set is not forwarded; the superclass receives null.
        super(context, null);
    }

    @Override
    public final void init() {
        super.init();
        this.mWidgetContainer.setStartColor(0);
        this.mWidgetContainer.setEndColor(0);
        LayoutInflater.from(this.getContext()).inflate(R.layout.music_3d_widget_layout, this, true);
        View container = this.findViewById(R.id.music_container);

        this.setMusicContainer(container);
        this.getMusicContainer().setOnClickListener(new ClickHandler(14, this));
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!(this.getLayoutParams() instanceof CellLayout.LayoutParams) && this.getParent() != null) {
            ViewParent parent = this.getParent();
            ((View) parent).getLayoutParams();
        }

    }
}
