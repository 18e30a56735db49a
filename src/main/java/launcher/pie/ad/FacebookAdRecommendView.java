/*
 * Holds the child views of an inflated ad layout and routes clicks on the whole frame to an extra
 * listener. After inflation, onFinishInflate looks up each ad part by id (container, cover, icon,
 * title, body, social context, sponsored label, ad choices label, advertiser, call to action) and
 * keeps it in a field. performClick calls the stored listener first, then does the normal View
 * click handling. Touch events go to the FrameLayout handling unchanged.
 */
package launcher.pie.ad;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.charging.views.FBImageView;
import com.charging.views.FBTextView;

public class FacebookAdRecommendView extends FrameLayout {

    private LinearLayout adContainer;
    private FBImageView coverImage;
    private FBImageView iconImage;
    private FBTextView titleText;
    private FBTextView bodyText;
    private FBTextView socialContextText;
    private FBTextView sponsoredText;
    private TextView adChoicesText;
    private FBTextView advertiserText;
    private FBTextView ctaText;

    private View.OnClickListener clickListener;
    private Rect hitRect = new Rect();
    private boolean clickable = false;

    public FacebookAdRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FacebookAdRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups must run here, after the children exist; each cast throws ClassCastException if
        // the layout uses a different view type for that id.
        adContainer = (LinearLayout) findViewById(R.id.ad_container);
        coverImage = (FBImageView) findViewById(R.id.native_ad_cover_image);
        iconImage = (FBImageView) findViewById(R.id.native_ad_icon);
        titleText = (FBTextView) findViewById(R.id.native_ad_title);
        bodyText = (FBTextView) findViewById(R.id.native_ad_body);
        socialContextText = (FBTextView) findViewById(R.id.native_ad_social_context);
        sponsoredText = (FBTextView) findViewById(R.id.native_ad_sponsored_label);
        adChoicesText = (TextView) findViewById(R.id.native_ad_choices_label);
        advertiserText = (FBTextView) findViewById(R.id.native_ad_advertiser);
        ctaText = (FBTextView) findViewById(R.id.native_ad_call_to_action);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // The stored listener runs before super.performClick, so it fires ahead of any listener
        // set with setOnClickListener; when it is null, only the default handling runs.
        if(clickListener != null) clickListener.onClick(this);
        return super.performClick();
    }
}
