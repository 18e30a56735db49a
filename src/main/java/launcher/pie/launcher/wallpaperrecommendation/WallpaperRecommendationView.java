/*
 * Full-screen chooser between keeping the current wallpaper and applying a bundled recommended
 * one. onFinishInflate binds the child views, builds cropped copies of the recommended image and
 * wires the controls to onClick, which records the choice in mCheckedWhich and calls updateUI to
 * restyle both previews. Confirming runs the ripple listener in WallpaperRecommendationView$1,
 * which reads state through the static accessors and either applies the wallpaper or hides the
 * view; skip hides it directly. setLauncher and setBrother must be called before those paths,
 * since they read mLauncher and brother.
 */
package launcher.pie.launcher.wallpaperrecommendation;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import launcher.pie.launcher.Insettable;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.Workspace;
import launcher.pie.launcher.color.hao;
import launcher.pie.launcher.util.OsUtil;
import launcher.pie.launcher.util.UIUtils;
import launcher.pie.launcher.views.RippleView;

import unnamed.RecommendationHideTask;
import unnamed.WallpaperUtils;

@Deprecated
public class WallpaperRecommendationView extends RelativeLayout
    implements Insettable, View.OnClickListener {
  public static final int DEFAULT_STATE = 0;
  private WeakReference<Launcher> mLauncher;
  private final Context mContext;
  private RelativeLayout mBackground, mNowPic, mRecommendPic;
  private ImageView mIvNowPic, ivWallpaperRecommend;
  private TextView mSkip;
  private LinearLayout llBottom, wallpaperRecommendCurrent;
  private RippleView mCheck;
  /**
   * Selection state: only "recommend" (the default) or "now" are ever stored, and the branches
   * here and in the ripple listener compare against these literals.
   */
  private String mCheckedWhich = "recommend";
  private BitmapDrawable mDrawableRecommend;
  private View brother;
  private View mRecommendText, mCurrentText;
  private CheckBox mCheckBox1, mCheckBox2;
  /**
   * Nav-bar height already added to llBottom's bottom margin, so a later attach adds only the
   * difference.
   */
  private int mAppliedNavBarMargin;

  @SuppressWarnings("unused")
  public WallpaperRecommendationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.mContext = context;
  }

  /**
   * Static accessors used by WallpaperRecommendationView$1 to read private state.
   */
  public static View getBrother(WallpaperRecommendationView view) {
    return view.brother;
  }

  public static String getCheckedWhich(WallpaperRecommendationView view) {
    return view.mCheckedWhich;
  }

  public static Context getAppContext(WallpaperRecommendationView view) {
    return view.mContext;
  }

  public static WeakReference<Launcher> getLauncherRef(WallpaperRecommendationView view) {
    return view.mLauncher;
  }

  /**
   * Decodes the bundled recommended image, fits it to the screen size, applies it as the system
   * wallpaper and, from API 24, as the lock-screen wallpaper too, then sends the applied
   * notification. The wallpaper calls use the application context, not the argument.
   */
  public static void setRecommendWallpaper(Context context) {
    context.getResources();
    PointF screenDimensions = WallpaperUtils.getScreenSize(
        (WindowManager) LauncherApplication.getContext().getSystemService(Context.WINDOW_SERVICE));
    Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
        R.drawable.wallpaper_recommend);
    WallpaperUtils.prepareBitmap(bm, screenDimensions);
    WallpaperUtils.applyWallpaper(LauncherApplication.getContext(), bm, screenDimensions);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      WallpaperUtils.applyWallpaperWithFlags(LauncherApplication.getContext(), bm, screenDimensions,
          WallpaperManager.FLAG_LOCK);
    }
    WallpaperUtils.notifyWallpaperApplied(LauncherApplication.getContext());
  }

  /**
   * Applies the recommended wallpaper; in the note build it also switches the launcher to light
   * mode if the launcher is still alive.
   */
  public static void applyRecommendWallpaper(WallpaperRecommendationView view) {
    setRecommendWallpaper(view.getContext());

    if (Utilities.IS_NOTE_LAUNCHER) {
      Launcher launcher = view.mLauncher.get();
      if (launcher != null) {
        launcher.changeToLightMode();
      }
    }
  }

  /**
   * For now the background is cleared; for recommend it shows the cropped image, except in the 3D
   * build where the background is left as it was.
   */
  private void setViewBackground() {
    if (TextUtils.equals(mCheckedWhich, "now")) {
      mBackground.setBackground(null);
    } else if (TextUtils.equals(mCheckedWhich, "recommend") && !Utilities.IS_3D_LAUNCHER) {
      mBackground.setBackground(mDrawableRecommend);
    }
  }

  /**
   * Restyles both previews from mCheckedWhich. The selected one gets the 152x321 dp size, 1 dp
   * side padding and the highlighted frame, and the other gets 150x320 dp, 0.5 dp padding and the
   * plain frame. The selected label is fully opaque while the other is at half alpha, and
   * checkbox1 tracks now while checkbox2 tracks recommend.
   */
  private void updateUI() {
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        UIUtils.dip2px(getContext(), 152), UIUtils.dip2px(getContext(), 321));
    LinearLayout.LayoutParams hLp = new LinearLayout.LayoutParams(
        UIUtils.dip2px(getContext(), 150), UIUtils.dip2px(getContext(), 320));
    if (TextUtils.equals(mCheckedWhich, "now")) {

      mNowPic.setLayoutParams(lp);
      mNowPic.setPadding(UIUtils.dip2px(getContext(), 1F), mNowPic.getPaddingTop(),
          UIUtils.dip2px(getContext(), 1F), mNowPic.getPaddingBottom());
      mRecommendPic.setLayoutParams(hLp);
      mRecommendPic.setPadding(UIUtils.dip2px(getContext(), 0.5F), mRecommendPic.getPaddingTop(),
          UIUtils.dip2px(getContext(), 0.5F), mRecommendPic.getPaddingBottom());
      mNowPic.setBackground(getResources().getDrawable(R.drawable.guide_phone_model_sel));
      mRecommendPic.setBackground(getResources().getDrawable(R.drawable.guide_phone_model));

      mRecommendText.setAlpha(0.5F);
      mCurrentText.setAlpha(1F);
      mCheckBox1.setChecked(true);
      mCheckBox2.setChecked(false);
      // In the 3D build selecting now drops the wallpaper preview, while selecting recommend saves
      // it.
      if (Utilities.IS_3D_LAUNCHER) {
        hao.clearPreviewWallpaper3d(mContext);
      }
      setViewBackground();

    } else if (TextUtils.equals(mCheckedWhich, "recommend")) {
      mNowPic.setLayoutParams(hLp);
      mNowPic.setPadding(UIUtils.dip2px(getContext(), 0.5F), mNowPic.getPaddingTop(),
          UIUtils.dip2px(getContext(), 0.5F), mNowPic.getPaddingBottom());
      mRecommendPic.setLayoutParams(lp);
      mRecommendPic.setPadding(UIUtils.dip2px(getContext(), 1F), mRecommendPic.getPaddingTop(),
          UIUtils.dip2px(getContext(), 1F), mRecommendPic.getPaddingBottom());
      mNowPic.setBackground(getResources().getDrawable(R.drawable.guide_phone_model));
      mRecommendPic.setBackground(getResources().getDrawable(R.drawable.guide_phone_model_sel));

      mRecommendText.setAlpha(1F);
      mCurrentText.setAlpha(0.5F);
      mCheckBox1.setChecked(false);
      mCheckBox2.setChecked(true);
      setViewBackground();
      if (Utilities.IS_3D_LAUNCHER) {
        hao.saveWallpaper3d(mContext);
      }
    }
  }

  /**
   * Hiding is posted to this view's queue as a RecommendationHideTask carrying the popup flag, so
   * it runs on the UI thread later rather than inside the caller.
   */
  public final void makeViewInvisible(final Boolean ifNeedShowPopup) {
    final Launcher launcher = mLauncher.get();
    post(new RecommendationHideTask(this, ifNeedShowPopup));
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    int heightNew = Utilities.getNavBarHeight(getResources());
    // The margin moves by the difference from what was last applied, so repeated attaches don't
    // stack: a 48 px bar adds 48 the first time and 0 the next, and a bar that shrinks to 40
    // subtracts 8.
    if (Utilities.hasNavBar(getResources()) && heightNew != 0 && llBottom
        != null) {
      MarginLayoutParams params = (MarginLayoutParams) llBottom.getLayoutParams();
      params.bottomMargin += heightNew - mAppliedNavBarMargin;
      mAppliedNavBarMargin = heightNew;
      llBottom.setLayoutParams(params);
    }
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    mBackground = (RelativeLayout) findViewById(R.id.wallpaper_recommend_terms);
    mIvNowPic = (ImageView) findViewById(R.id.wallpaper_recommend_now_pic_iv);
    mNowPic = (RelativeLayout) findViewById(R.id.wallpaper_recommend_now_pic);
    mRecommendPic = (RelativeLayout) findViewById(R.id.wallpaper_recommend_recommend_pic);

    mRecommendText = findViewById(R.id.recommend_text);
    mCurrentText = findViewById(R.id.current_text);

    mCheck = (RippleView) findViewById(R.id.wallpaper_recommend_check);
    mSkip = (TextView) findViewById(R.id.wallpaper_recommend_skip);
    llBottom = (LinearLayout) findViewById(R.id.wallpaper_recommend_bottom);
    wallpaperRecommendCurrent = (LinearLayout) findViewById(
        R.id.wallpaper_recommend_current);
    ivWallpaperRecommend = (ImageView) findViewById(R.id.iv_wallpaper_recommend);

    mCheckBox1 = (CheckBox) findViewById(R.id.checkbox1);
    mCheckBox2 = (CheckBox) findViewById(R.id.checkbox2);
    Bitmap bitmap;
    // From Android 8.1 the current-wallpaper box is shown and the image view is hidden; older
    // versions show the image view instead.
    if (Utilities.ATLEAST_OREO_MR1) {
      mIvNowPic.setImageResource(R.drawable.guide_wallpaper_default);
      mIvNowPic.setVisibility(GONE);
      wallpaperRecommendCurrent.setVisibility(VISIBLE);

    } else {
      mIvNowPic.setVisibility(VISIBLE);
      wallpaperRecommendCurrent.setVisibility(GONE);
    }

    // Crop the recommended wallpaper to the screen's aspect ratio for the background
    int width = getResources().getDisplayMetrics().widthPixels;
    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper_recommend);
    int height = getResources().getDisplayMetrics().heightPixels;
    // Keeps the left strip of the image whose width matches the screen's aspect ratio at full
    // image height, capped at the image width. For a 1080x2160 screen and a 1440x1280 image,
    // keptWidth is 1080*1280/2160 = 640, giving a 640x1280 crop.
    int keptWidth = (int) ((float) width * bitmap.getHeight() / height);
    Bitmap croppedBitmap = Bitmap.createBitmap(
        bitmap.copy(Bitmap.Config.ARGB_8888, true), 0, 0,
        keptWidth > bitmap.getWidth() ? bitmap.getWidth() : keptWidth, bitmap.getHeight());
    mDrawableRecommend = new BitmapDrawable(croppedBitmap);

    // Crop it again to the preview's aspect ratio
    height = Utilities.pxFromDp(286F, getResources().getDisplayMetrics());
    width = Utilities.pxFromDp(149F, getResources().getDisplayMetrics());
    // Same crop for the 149x286 dp preview frame; both crops work on fresh mutable ARGB_8888
    // copies of the decoded image.
    keptWidth = (int) ((float) width * bitmap.getHeight() / height);
    ivWallpaperRecommend.setImageBitmap(Bitmap.createBitmap(
        bitmap.copy(Bitmap.Config.ARGB_8888, true), 0, 0,
        keptWidth > bitmap.getWidth() ? bitmap.getWidth() : keptWidth, bitmap.getHeight()));

    updateUI();

    mNowPic.setOnClickListener(this);
    mRecommendPic.setOnClickListener(this);
    // Confirm acts only when the ripple animation completes, through the listener class.
    mCheck.setOnRippleCompleteListener(new WallpaperRecommendationView$1(this));

    mSkip.setOnClickListener(this);
    wallpaperRecommendCurrent.setOnClickListener(this);
    mCheckBox1.setOnClickListener(this);
    mCheckBox2.setOnClickListener(this);
    mCurrentText.setOnClickListener(this);
    mRecommendText.setOnClickListener(this);
  }

  @Override
  public final void onClick(View v) {
    // Labels, checkboxes and preview frames each select one of the two options; the
    // current-wallpaper box only refreshes the UI.
    switch (v.getId()) {
      case R.id.wallpaper_recommend_recommend_pic:
      case R.id.recommend_text:
      case R.id.checkbox2:
        mCheckedWhich = "recommend";
        updateUI();
        break;
      case R.id.wallpaper_recommend_now_pic:
      case R.id.current_text:
      case R.id.checkbox1:
        mCheckedWhich = "now";
        updateUI();
        break;
      case R.id.wallpaper_recommend_current:
        updateUI();
        break;
      case R.id.wallpaper_recommend_skip:
        // Skip restores the brother view and binds the favourite shortcut if the launcher is
        // alive, then hides without the popup.
        final Launcher launcher = mLauncher.get();
        if (launcher != null) {
          brother.setVisibility(View.VISIBLE);
          OsUtil.bindFavoriteShortcut(launcher, null);
        }
        makeViewInvisible(false);
        break;
      default:
        break;
    }
  }

  /**
   * The brother stays hidden while this chooser is up; skip and the 3D confirm path make it
   * visible again.
   */
  public void setBrother(View view) {
    this.brother = view;
    brother.setVisibility(View.GONE);
  }

  @Override
  public void setInsets(Rect insets) {
  }

  public void setLauncher(Launcher launcher) {

    // Held weakly so this view doesn't keep the launcher alive; callers that use the launcher
    // check get() for null.
    mLauncher = new WeakReference<>(launcher);

  }

  public void setHideListener(@SuppressWarnings("unused") WallpaperRecommendationView$OnHideListener listener) {
  }

  public void setWorkspace(@SuppressWarnings("unused") Workspace workspace) {
  }
}
