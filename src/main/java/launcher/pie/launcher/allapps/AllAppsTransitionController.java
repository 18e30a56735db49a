/*
 * Moves the launcher between the workspace and the all apps drawer along one progress value, where
 * 0 is all apps and 1 is the workspace. Touch events go through the controller hooks into a
 * SwipeDetector, which calls back onDragStart, onDrag and onDragEnd; onDrag turns finger
 * displacement into progress, and onDragEnd asks the launcher to show one side. setProgress is the
 * single place where progress becomes translation, alpha and scale for the apps view, hotseat,
 * workspace, gradient and caret. The animate and Mac window methods build animations whose
 * companion listener classes settle the final state and clear mCurrentAnimation. setupViews must
 * run before any of this.
 */
package launcher.pie.launcher.allapps;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.zenleria.magicsurfaceview.MagicSurfaceView;

import launcher.pie.launcher.AbstractFloatingView;
import launcher.pie.launcher.DeviceProfile;
import launcher.pie.launcher.Hotseat;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.LauncherAnimUtils;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.Workspace;
import launcher.pie.launcher.Workspace$Direction;
import launcher.pie.launcher.allapps.search.AppsSearchContainerLayout;
import launcher.pie.launcher.anim.SpringAnimationHandler;
import launcher.pie.launcher.color.hao;
import launcher.pie.launcher.graphics.GradientView;
import launcher.pie.launcher.interpolator.BezierInterpolator;
import launcher.pie.launcher.magicsurfaceview.updater.MacWindowAnimUpdater;
import launcher.pie.launcher.touch.SwipeDetector;
import launcher.pie.launcher.touch.SwipeDetector$Listener;
import launcher.pie.launcher.touch.SwipeDetector$ScrollInterpolator;
import launcher.pie.launcher.util.OsUtil;
import launcher.pie.launcher.util.SystemUiController;
import launcher.pie.launcher.util.TouchController;

import unnamed.SurfaceRenderer;
import unnamed.PresetInterpolator;
import unnamed.WindowAnimSurfaceRenderer;
import unnamed.MagicRenderer;
import unnamed.WallpaperBlurManager;
import unnamed.FlingSpring;
import unnamed.MultiRoleHost;

/**
 * Controller for managing all apps transition animations and user interactions.
 */
public class AllAppsTransitionController implements TouchController,
        SwipeDetector$Listener {

    /**
     * When true, the whole transition uses a different style: a delayed workspace fade, scaling
     * between 0.95 and 1, a steeper parallax and a third of the scroll range.
     */
    private static final boolean NoteStyleAnim = Utilities.IS_NOTE_LAUNCHER;
    /**
     * This is the share of the remaining distance applied to the workspace Y offset. With 0.125,
     * range 1000 and translation 0, the workspace shifts by -125.
     */
    private static final float PARALLAX_COEFFICIENT = NoteStyleAnim ? .80f : .125f;
    private final Launcher mLauncher;
    private final SwipeDetector mDetector;
    /**
     * Eases progress into translation: the apps view sits at interpolation(progress) multiplied by
     * mShiftRange.
     */
    private final BezierInterpolator mInterpolator;
    private AllAppsCaretController mCaretController;
    private final AccelerateInterpolator mWorkspaceAccelInterpolator = new AccelerateInterpolator(2);
    private final AccelerateInterpolator mHotseatAccelInterpolator = new AccelerateInterpolator(1.5f);
    private final DecelerateInterpolator mDecelInterpolator;
    private final PresetInterpolator mFastOutSlowInInterpolator;
    private final SwipeDetector$ScrollInterpolator mScrollInterpolator;

    private float mShiftStart;  // Y translation when the user starts dragging.
    /**
     * onScrollRangeChanged replaces this value. Every conversion between translation and progress
     * divides by it, so it must stay non-zero.
     */
    private float mShiftRange = 10.0f;  // full drag range of the transition.
    private float mProgress = 1f;   // Animation progress [0, 1] where 0=all-apps and 1=workspace.

    /**
     * Holds the latest velocity from onDrag, or a velocity estimated in setProgress when not
     * dragging. The animate methods use it to project one more step of progress.
     */
    private float mContainerVelocity;
    /**
     * This is the duration of the progress animators. onDragEnd sets it from the release velocity,
     * and the animate methods take the caller's value when the detector is idle.
     */
    private long mAnimationDuration;

    private AllAppsContainerView mAppsView;
    private Workspace mWorkspace;
    private Hotseat mHotseat;

    /**
     * Recorded at ACTION_DOWN so that onDragEnd can log whether the gesture began on the hotseat
     * (source 2) or elsewhere (source 1).
     */
    private boolean mTouchEventStartedOnHotseat;
    /**
     * When true, the current gesture is left to other handlers; it is recomputed on every
     * ACTION_DOWN.
     */
    private boolean mNoIntercept;

    /**
     * The animation currently driving progress. A new drag or a Mac window method cancels it, and
     * the end listeners set it back to null.
     */
    private AnimatorSet mCurrentAnimation;
    /**
     * Holds the fade that hands over from the MagicSurfaceView to the real apps view;
     * startDisappearAnimation keeps at most one running.
     */
    private AnimatorSet mDisappearAnimation;
    private MagicSurfaceView mMagicSurfaceView;
    /**
     * When true, neither the apps view nor the workspace is translated, and the MagicSurfaceView
     * mesh animation replaces the slide.
     */
    private boolean mIsMacWindowAnim = false;
    /**
     * The showing and hiding flags let the mesh listener of one direction see that the other
     * direction has started.
     */
    private boolean mMacWindowShowing;
    private boolean mMacWindowHiding;
    /**
     * While true, setProgress stops after the apps view and hotseat and leaves the workspace
     * alone; the discovery bounce sets it.
     */
    private boolean mIsTranslateWithoutWorkspace = false;
    /**
     * Gates the workspace scaling that setProgress does in the alternate style;
     * onScrollRangeChanged and animateToWorkspace toggle it.
     */
    private boolean mUpdateWorkspaceScale = true;
    private String mDrawerBgColorStyle;
    private GradientView mGradientView;
    /**
     * A bounce that plays part of the transition as a hint. Real transitions and drags cancel it.
     */
    private Animator mDiscoBounceAnimation;

    private SpringAnimationHandler mSpringAnimationHandler;
    private FlingSpring mSearchSpring;

    private final int mAllAppsBackgroundColor;
    private final ArgbEvaluator mEvaluator;
    /**
     * The height of the bottom strip in which a touch on a vertical bar layout is still taken by
     * this controller.
     */
    private final int mBezelSwipeUpHeight;
    /**
     * preparePull records this color from the hotseat just before making the hotseat background
     * transparent.
     */
    private int mHotseatBackgroundColor;
    /**
     * Picks the value passed to the system UI controller in setProgress when the drawer uses the
     * Light style.
     */
    private final boolean mIsDarkTheme;


    /**
     * The drawer color and the dark-theme flag are read once here and kept in final fields.
     */
    public AllAppsTransitionController(Launcher launcher) {
        mLauncher = launcher;
        mDecelInterpolator = new DecelerateInterpolator(3f);
        mFastOutSlowInInterpolator = new PresetInterpolator(1);
        mScrollInterpolator = new SwipeDetector$ScrollInterpolator();
        mDetector = new SwipeDetector(launcher, this, SwipeDetector.VERTICAL);
        mEvaluator = new ArgbEvaluator();
        mAllAppsBackgroundColor = hao.getDrawerBgColor(mLauncher);
        mIsDarkTheme = OsUtil.getAttrBoolean(R.attr.isMainColorDark, launcher);

        mBezelSwipeUpHeight =
                mLauncher.getResources().getDimensionPixelSize(R.dimen.all_apps_bezel_swipe_height);
        // Mac window mode is switched on only when the stored drawer animation preference, or the
        // default string resource, equals "MacWindows" exactly.
        String animType =hao.getStringCustomDefault(launcher,"pref_drawer_anim_type",
                    launcher.getResources().getString(R.string.default_drawer_anim_style));
        if (TextUtils.equals(animType,
                "MacWindows")) {
            setIsMacWindowAnim(true);
        }

        // This curve maps progress to the apps view translation in setProgress.
        mInterpolator = new BezierInterpolator(
                new PointF(0.15f, 0f),
                new PointF(0.24f, 0.08f));
    }

    /**
     * The static accessors and setters from here to setGradientProgress let the companion listener
     * classes reach this controller's private fields.
     */
    public static AllAppsContainerView getAppsView(AllAppsTransitionController controller) {
        return controller.mAppsView;
    }

    public static SwipeDetector getDetector(AllAppsTransitionController controller) {
        return controller.mDetector;
    }

    public static Animator getDiscoBounceAnimation(AllAppsTransitionController controller) {
        return controller.mDiscoBounceAnimation;
    }

    public static Hotseat getHotseat(AllAppsTransitionController controller) {
        return controller.mHotseat;
    }

    public static boolean isMacWindowHiding(AllAppsTransitionController controller) {
        return controller.mMacWindowHiding;
    }

    public static boolean isMacWindowShowing(AllAppsTransitionController controller) {
        return controller.mMacWindowShowing;
    }

    public static MagicSurfaceView getMagicSurfaceView(AllAppsTransitionController controller) {
        return controller.mMagicSurfaceView;
    }

    public static Workspace getWorkspace(AllAppsTransitionController controller) {
        return controller.mWorkspace;
    }

    public static void clearDisappearAnimation(AllAppsTransitionController controller) {
        controller.mDisappearAnimation = null;
    }

    public static void clearDiscoBounceAnimation(AllAppsTransitionController controller) {
        controller.mDiscoBounceAnimation = null;
    }

    public static void setIsTranslateWithoutWorkspace(AllAppsTransitionController controller,
                                                      boolean isTranslateWithoutWorkspace) {
        controller.mIsTranslateWithoutWorkspace = isTranslateWithoutWorkspace;
    }

    public static void clearMacWindowHiding(AllAppsTransitionController controller) {
        controller.mMacWindowHiding = false;
    }

    public static void clearMacWindowShowing(AllAppsTransitionController controller) {
        controller.mMacWindowShowing = false;
    }

    public static void enableWorkspaceScaleUpdate(AllAppsTransitionController controller) {
        controller.mUpdateWorkspaceScale = true;
    }

    public static void clearCurrentAnimation(AllAppsTransitionController controller) {
        controller.mCurrentAnimation = null;
    }

    /**
     * Looks up the gradient view on first use and makes it visible. setProgress and preparePull
     * repeat the same lazy lookup, so whichever runs first initializes the field.
     */
    public static void setGradientProgress(AllAppsTransitionController controller, float progress) {
        if (controller.mGradientView == null) {
            controller.mGradientView = controller.mLauncher.findViewById(R.id.gradient_bg);
            controller.mGradientView.setVisibility(View.VISIBLE);
        }
        controller.mGradientView.setProgress(progress);
    }

    /**
     * True during a drag and while the detector settles afterwards.
     */
    public final boolean isTransitioning() {
        return mDetector.isDraggingOrSettling();
    }

    /**
     * Must run before any touch or animation, because it supplies the views the rest of the class
     * dereferences. It also registers for scroll-range changes, which feed mShiftRange, and brings
     * the hotseat in front of its siblings.
     */
    public final void setupViews(AllAppsContainerView appsView, Hotseat hotseat,
                                 Workspace workspace) {
        mAppsView = appsView;
        mHotseat = hotseat;
        mWorkspace = workspace;
        mMagicSurfaceView = mLauncher.getMagicSurfaceView();
        mHotseat.bringToFront();
        mCaretController = new AllAppsCaretController(mWorkspace.getPageIndicator().getCaretDrawable(), mLauncher);
        ((AppsSearchContainerLayout)mAppsView.getSearchUiManager()).addOnScrollRangeChangeListener(this);
        mSpringAnimationHandler = mAppsView.getSpringAnimationHandler();
        mSearchSpring = mAppsView.getSearchUiManager().getSpringForFling();
    }

    @Override
    public final boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        // Decides at ACTION_DOWN whether the gesture belongs to the transition and which scroll
        // conditions the detector may start with. It then feeds each event to the detector and
        // intercepts once the detector is dragging or settling, except while settling within
        // 0.0875 of either end.
        final Launcher launcher = mLauncher;
        if (launcher.getFolderVisibility()) {
            return false;
        }
        // Multi-touch gestures are never taken.
        if (ev.getPointerCount() >= 2) {
            return false;
        }
        final int action = ev.getAction();
        final SwipeDetector detector = mDetector;

        if (action == MotionEvent.ACTION_DOWN) {
            // The default is not to intercept. The checks below can open this up and later checks
            // can close it again, so their order matters.
            mNoIntercept = true;

            // If we are already animating from previous state, we can intercept. Otherwise, we only
            // need to listen if the event originated onWorkspace.
            mTouchEventStartedOnHotseat = launcher.getDragLayer().isEventOverHotseat(ev);
            // From the normal workspace state, the controller listens only for touches that the
            // workspace should not keep.
            if (!launcher.isAppsViewVisible() && launcher.workspaceInNormalState()) {
                DeviceProfile dp = launcher.mDeviceProfile;
                // When on a vertical bar layout, don't move the workspace unless ev is
                // in the bezel area of mBezelSwipeUpHeight. Otherwise, associate this touch with
                // the workspace, which is then scrolling horizontally in the movement area.
                boolean associateWithWorkspace = detector.isIdleState()
                        && (dp.isVerticalBarLayout()
                        ? ev.getY() <= launcher.mDeviceProfile.heightPx - mBezelSwipeUpHeight
                        : !(launcher.getDragLayer().isEventOverHotseat(ev)
                        || launcher.getDragLayer().isEventOverPageIndicator(ev)));

                // The controller listens when the touch is over the hotseat or page indicator,
                // when it is in the bezel strip on a vertical bar layout, when the detector is not
                // idle, or when the swipe-up preference is on.
                if (!associateWithWorkspace || launcher.mSwipeUpToAllApp) {
                    mNoIntercept = false;
                }
            }
            // A showing cling disables the gesture, even if an earlier check allowed it.
            if (launcher.isClingShowing) {
                // We want the touch to be handled by the cling, disable the apps gesture.
                mNoIntercept = true;
            }

            // Listen for events while all apps is visible and its container should scroll.
            if (!launcher.isClingShowing && launcher.isAppsViewVisible() && mAppsView.shouldContainerScroll(ev)) {
                // Inside the open drawer, the controller listens only when shouldContainerScroll
                // says the container itself should move.
                mNoIntercept = false;
            }

            // Any open floating view that getOpenView finds blocks the gesture.
            if (!mNoIntercept && AbstractFloatingView.getOpenView(launcher, 1023) != null) {
                mNoIntercept = true;
            }
            if (!mNoIntercept) {
                if (detector.isIdleState()) {
                    // When idle, condition 1 is used while the drawer is hidden and condition 2
                    // while it is shown, and the touch slop is never ignored.
                    int directionsToDetectScroll = 2;
                    boolean ignoreSlopWhenSettling = false;
                    if (!launcher.isAppsViewVisible()) {
                        directionsToDetectScroll = 1;
                    }
                    detector.setDetectableScrollConditions(directionsToDetectScroll,
                            ignoreSlopWhenSettling);
                } else {
                    // In the middle of an animation the choice depends on how close progress is to
                    // an end. Above 0.9125 it is treated like the workspace and below 0.0875 like
                    // the open drawer; in between it uses condition 3 and ignores the slop, so the
                    // touch is caught at once.
                    if (mProgress > 0.9125f) {          // near the workspace
                        detector.setDetectableScrollConditions(
                                1,
                                false);
                    } else if (mProgress < 0.0875f) {   // near all apps
                        detector.setDetectableScrollConditions(
                                2,
                                false);
                    } else {                            // in between
                        detector.setDetectableScrollConditions(
                                3,
                                true);
                    }
                }
            }
        }

        if (!mNoIntercept) {
            // Intercept the touch if there is an existing scroll
            detector.onTouchEvent(ev);
            // A settle that is close to either end is left to finish. For example, progress 0.95
            // returns false, while 0.5 keeps the touch.
            if (detector.isSettlingState()) {
                // Are we in settled state at intermediate position
                if (mProgress > 0.9125f) {       // close to the workspace
                    return false;
                } else if (mProgress < 0.0875f) { // close to opened drawer
                    return false;
                }
            }
            return detector.isDraggingOrSettling();
        }
        return false;
    }

    @Override
    public final boolean onControllerTouchEvent(MotionEvent ev) {
        // Velocity samples go to the spring handler before the detector sees the event.
        if (mSpringAnimationHandler != null) {
            mSpringAnimationHandler.addMovement(ev);
        }
        mDetector.onTouchEvent(ev);
        // Once this controller owns the gesture, it consumes every event.
        return true;
    }

    @Override
    public final boolean onDrag(float displacement, float velocity) {
        // Turns drag displacement into progress: shift is mShiftStart plus the displacement,
        // clamped to the range 0 to mShiftRange. With range 1000, start 1000 and displacement
        // -300, shift is 700 and progress is 0.7. In Mac window mode only the velocity is
        // recorded.
        if (mAppsView == null) {
            return false;
        }
        mContainerVelocity = velocity;
        float range = mShiftRange;
        float shift = mShiftStart + displacement;
        shift = Math.min(Math.max(0, shift), range);
        if (!mIsMacWindowAnim) {
            setProgress(shift / range);
        }
        return true;
    }

    @Override
    public final void onDragEnd(float velocity, boolean fling) {
        // Chooses the side to end on. A fling goes by the sign of its velocity, while a slow
        // release snaps by position; each duration is scaled by the fraction of the range still
        // left to travel.
        if (mAppsView == null) {
            return;
        }

        // Decide Source container.
        int directionSource = mTouchEventStartedOnHotseat ? 2 : 1;
        Launcher topLauncher = mLauncher;

        if (fling) {
            // On screen, negative Y velocity points upward, toward all apps.
            if (velocity < 0) {
                // The fraction left toward all apps is translation divided by range; for example,
                // translation 300 of 1000 gives 0.3.
                mAnimationDuration = SwipeDetector.calculateDuration(
                        velocity, mAppsView.getTranslationY() / mShiftRange);
                if (!topLauncher.isAppsViewVisible()) {
                    topLauncher.getUserEventDispatcher().logActionOnContainer(4,
                            1, directionSource);
                }
                topLauncher.showAppsView(true /* animated */);

                // The search field's spring joins the handler, so the fling carries it to its
                // final position.
                if (mSpringAnimationHandler != null) {
                    mSpringAnimationHandler.add(mSearchSpring, true);
                    mSpringAnimationHandler.animateToFinalPosition(1);
                }
            } else {
                mAnimationDuration = SwipeDetector.calculateDuration(
                        velocity,
                        Math.abs(mShiftRange - mAppsView.getTranslationY()) / mShiftRange);
                topLauncher.showWorkspace(true /* animated */);
            }
        } else {
            // In Mac window mode, a slow release does not start anything here.
            if (!mIsMacWindowAnim) {
                float shift = mAppsView.getTranslationY();

                // Snap to the workspace when more than halfway down, otherwise to all apps.
                if (shift > mShiftRange / 2) {
                    // For example, with range 1000 and translation 600, the translation is past
                    // 500, so the workspace wins and the remaining fraction is 0.4.
                    mAnimationDuration = SwipeDetector.calculateDuration(
                            velocity, Math.abs(mShiftRange - mAppsView.getTranslationY())
                                    / mShiftRange);
                    topLauncher.showWorkspace(true /* animated */);
                } else {
                    mAnimationDuration = SwipeDetector.calculateDuration(
                            velocity, Math.abs(mAppsView.getTranslationY()) / mShiftRange);
                    // The open is logged only when the drawer was not already showing.
                    if (!topLauncher.isAppsViewVisible()) {
                        topLauncher.getUserEventDispatcher().logActionOnContainer(3,
                                1, directionSource);
                    }
                    topLauncher.showAppsView(true /* animated */);
                }
            }
        }
    }

    /** Sets the current animation progress. */
    public void setProgress(float progress) {
        // Called by onDrag, by the progress ObjectAnimators through the "progress" property, and
        // by the finish methods. The previous translation is kept so that velocity can be
        // estimated when not dragging.
        final float lastProgress = mProgress;
        final float lastTranslation = mInterpolator.getInterpolation(lastProgress) * mShiftRange;

        mProgress = progress;

        final float translation = mInterpolator.getInterpolation(progress) * mShiftRange;
        // Normally the workspace alpha equals progress and the drawer alpha is its complement. In
        // the alternate style the workspace starts fading in only after 0.2 and the drawer is gone
        // by 0.6, so progress 0.5 gives a workspace fade of 0.375 and a drawer fade of 0.167.
        final float workspaceAlphaProgress = Utilities.boundToRange(NoteStyleAnim
                ? Math.max(0, progress-0.2f)/0.8f : progress, 0f, 1f);
        final float allAppsAlphaProgress = NoteStyleAnim
                ? ( 1- Utilities.boundToRange( progress / 0.6f, 0f, 1f) )
                : (1-workspaceAlphaProgress);
        final float hotseatAlpha =  mWorkspaceAccelInterpolator.getInterpolation(workspaceAlphaProgress);

        /* Hotseat*/
        float dragHotseatAlphaProgress = NoteStyleAnim ? hotseatAlpha :
                mHotseatAccelInterpolator.getInterpolation(workspaceAlphaProgress);

        float dragHotseatYTranslation =  0;
        float dragHotseatBgAlpha = mDecelInterpolator.getInterpolation(allAppsAlphaProgress);
        int hotseatBgColor = (int) mEvaluator.evaluate(dragHotseatBgAlpha,
                mHotseatBackgroundColor,
                mAllAppsBackgroundColor);
        int hotseatBgAlpha = (Color.alpha(
                ((Integer) mEvaluator.evaluate(
                allAppsAlphaProgress,
                mHotseatBackgroundColor,
                mAllAppsBackgroundColor)).intValue()));

        if( mGradientView == null ) {
            mGradientView = mLauncher.findViewById(R.id.gradient_bg);
            mGradientView.setVisibility(View.VISIBLE);
        }

        // The gradient and the apps content share the drawer fade.
        mGradientView.setProgress(allAppsAlphaProgress);

        mAppsView.getContentView().setAlpha(allAppsAlphaProgress);

        /* AllApps*/
        float allAppsTranslationY;
        float parallaxFactor = PARALLAX_COEFFICIENT;

        // Mac window mode keeps the apps view in place and leaves the motion to the surface view.
        if (mIsMacWindowAnim) {
            allAppsTranslationY = 0;
        } else {
            allAppsTranslationY = translation;
        }

        // The hotseat offset is 0 when translation equals mShiftRange and grows more negative as
        // translation falls. It follows the full distance, except in the alternate style or on a
        // vertical bar layout, where the parallax factor scales it.
        if (!mIsMacWindowAnim) {
            if (NoteStyleAnim) {
                dragHotseatYTranslation = (translation - mShiftRange) * parallaxFactor;
            } else {
                dragHotseatYTranslation = mLauncher.mDeviceProfile.isVerticalBarLayout() ?
                        (translation - mShiftRange) * parallaxFactor
                        : (translation - mShiftRange);
            }
        }

        mAppsView.setTranslationY(allAppsTranslationY);
        mWorkspace.setHotseatTranslationAndAlpha(Workspace$Direction.Y, dragHotseatYTranslation,
                dragHotseatAlphaProgress);

        // During the bounce the method stops here, so the workspace stays put.
        if (mIsTranslateWithoutWorkspace) return;

        /* Work space */
        float workspaceTranslationY;
        /* Work Space Y Translate */
        if (mIsMacWindowAnim) {
            workspaceTranslationY = 0;
        } else {
            // For example, with range 1000, translation 600 and coefficient 0.125, the workspace
            // moves by -50.
            workspaceTranslationY = (translation-mShiftRange) * parallaxFactor;
        }

        /* Scale workspace, hotseat and all apps between 0.95 and 1 */
        if (NoteStyleAnim) {
            // Each view scales from 0.95 to 1 with its own fade: a workspace fade of 0.375 gives a
            // scale of 0.96875. The workspace itself is skipped while mUpdateWorkspaceScale is
            // false.
            float scaleF = 0.05f;
            float fromScale = 0.95f;
            if (mUpdateWorkspaceScale) {
                mWorkspace.setScaleX(fromScale + scaleF * workspaceAlphaProgress);
                mWorkspace.setScaleY(fromScale + scaleF * workspaceAlphaProgress);
            }

            mHotseat.setScaleX(fromScale + scaleF * workspaceAlphaProgress);
            mHotseat.setScaleY(fromScale + scaleF * workspaceAlphaProgress);

            mAppsView.setScaleX(fromScale + scaleF * allAppsAlphaProgress);
            mAppsView.setScaleY(fromScale + scaleF * allAppsAlphaProgress);
        }

        /* Check compatible MacWindowsAnim */
        mWorkspace.setWorkspaceYTranslationAndAlpha(
                mIsMacWindowAnim ? 0 : workspaceTranslationY, hotseatAlpha);

        // When progress is animated rather than dragged, velocity is estimated from the change in
        // translation since the last call.
        if (!mDetector.isDraggingState()) {
            mContainerVelocity = mDetector.computeVelocity(System.currentTimeMillis(),
                    translation - lastTranslation);
        }
        mCaretController.updateCaret(mProgress, mContainerVelocity, mDetector.isDraggingState());
        // A hotseat alpha of 1 gives a caret alpha of 45, and 0.5 gives 22.
        mCaretController.getmCaretDrawable().setAlpha((int) (hotseatAlpha * 45f));
        // This applies only with the Light drawer style. While translation is at most a quarter of
        // the range (250 for range 1000), updateUiState receives 10 on a dark theme and 5
        // otherwise; beyond that it receives 0.
        if( TextUtils.equals("Light",
                hao.getDrawerBgColorStyle(mLauncher)) ) {
            if (translation <= mShiftRange / 4) {
                SystemUiController systemUiController = mLauncher.getSystemUiController();
                systemUiController.updateUiState(1,
                        mIsDarkTheme ? 10 : 5);
            } else {
                mLauncher.getSystemUiController().updateUiState(1, 0);
            }
        }

    }

    /**
     * Takes the new drag range from the search layout, a third of it in the alternate style (1500
     * becomes 500). It then re-applies the current progress so the views move to the new scale,
     * holding off workspace scaling during this refresh and restoring the previous flag
     * afterwards.
     */
    public final void onScrollRangeChanged(int scrollRange) {
        mShiftRange = scrollRange;
        if(NoteStyleAnim) {
            mShiftRange /= 3;
        }
        final boolean updateWorkspaceScale = mUpdateWorkspaceScale;
        mUpdateWorkspaceScale = false;
        setProgress(mProgress);
        mUpdateWorkspaceScale = updateWorkspaceScale;
    }

    /** Returns the current animation progress. */
    public float getProgress() {
        return mProgress;
    }

    public final boolean isMacWindowAnim () {
        return mIsMacWindowAnim;
    }

    public final boolean animateToAllApps(AnimatorSet anim, long duration) {
        // Adds a progress animator, from now to 0, to the caller's set. From idle it prepares the
        // views, uses the caller's duration with fast-out-slow-in, and returns true only in that
        // case. Otherwise it keeps the stored mAnimationDuration and uses the scroll interpolator
        // seeded with the current speed.
        if(mDiscoBounceAnimation != null ) {
            mDiscoBounceAnimation.cancel();
            mDiscoBounceAnimation = null;
        }
        final float progress;
        final TimeInterpolator interpolator;
        boolean start = false;

        if (mDetector.isIdleState()) {
            preparePull(true);
            start = true;
            mAnimationDuration = duration;
            mShiftStart = mAppsView.getTranslationY();
            interpolator = mFastOutSlowInInterpolator;
        } else  {
            float velocity = Math.abs(mContainerVelocity);
            mScrollInterpolator.setVelocityAtZero(velocity);
            // Projects progress as velocity times 16 divided by range; for example, 0.5 + (-2 * 16
            // / 1000) = 0.468. A result below 0 is dropped and mProgress is kept.
            progress = mProgress + mContainerVelocity * 16 / mShiftRange;
            if( progress >= 0) {
                mProgress = progress;
            }
            interpolator = mScrollInterpolator;
        }

        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(this, "progress", mProgress, 0f);
        progressAnimator.setDuration(mAnimationDuration);
        progressAnimator.setInterpolator(interpolator);
        anim.play(progressAnimator);
        // The end listener finishes the pull-up unless a drag cancels the set first.
        anim.addListener(new AllAppsTransitionController$1(this));
        mCurrentAnimation = anim;
        return start;
    }

    public final void showDiscoveryBounce() {
            // Loads the bounce animator, targets it at this controller and posts its start to the
            // apps view's queue. The start is skipped if a transition has cleared the bounce by
            // then.
            if (mDiscoBounceAnimation != null) {
                mDiscoBounceAnimation.cancel();
                mDiscoBounceAnimation = null;
            }
            mDiscoBounceAnimation = AnimatorInflater.loadAnimator(mLauncher,
                    R.animator.discovery_bounce);
            mDiscoBounceAnimation.addListener(new AllAppsTransitionController$2(0, this));
            mDiscoBounceAnimation.setTarget(this);
            mAppsView.post(() -> {
                if (mDiscoBounceAnimation != null) {
                    mDiscoBounceAnimation.start();
                }
            });
    }

    public final boolean animateToWorkspace(AnimatorSet anim, long duration, boolean updateWorkspaceScale) {
        // Mirrors animateToAllApps with 1 as the target. Passing false for updateWorkspaceScale
        // keeps setProgress from scaling the workspace until the end listener turns scaling back
        // on. A projected progress above 1 is dropped.
        mUpdateWorkspaceScale = updateWorkspaceScale;
        final float progress;
        final TimeInterpolator interpolator;
        boolean start = false;

        if (mDetector.isIdleState()) {
            preparePull(true);
            start = true;
            mAnimationDuration = duration;
            mShiftStart = mAppsView.getTranslationY();
            interpolator = mFastOutSlowInInterpolator;
        } else  {
            float velocity = Math.abs(mContainerVelocity);
            mScrollInterpolator.setVelocityAtZero(velocity);
            progress = mProgress + mContainerVelocity * 16 / mShiftRange;
            if( progress <= 1f) {
                mProgress = progress;
            }
            interpolator = mScrollInterpolator;
        }

        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(this, "progress", mProgress, 1f);
        progressAnimator.setDuration(mAnimationDuration);
        progressAnimator.setInterpolator(interpolator);
        anim.play(progressAnimator);
        anim.addListener(new AllAppsTransitionController$4(this));
        mCurrentAnimation = anim;
        return start;
    }

    public final void setIsMacWindowAnim(boolean isMacWindowAnim) {
        this.mIsMacWindowAnim = isMacWindowAnim;
    }

    public final void preparePull(boolean start) {
        // Prepares the views for a pull and does nothing when start is false. It shows the
        // hotseat, records its background color and makes it transparent. While the drawer is
        // hidden, it binds apps, shows the apps view (except in Mac window or bounce mode) and
        // sets the gradient background. With the "Blur wallpaper" style this is the cached blurred
        // bitmap faded by progress; otherwise it is none.
        if (!start) {
            return;
        }
        Launcher launcher = mLauncher;
        int topInset = launcher.getDragLayer().getInsets().top;
        mHotseat.setVisibility(View.VISIBLE);
        mHotseatBackgroundColor = mHotseat.getBackgroundDrawableColor();
        mHotseat.setBackgroundTransparent(true);
        mDrawerBgColorStyle = hao.getDrawerBgColorStyle(mLauncher);

        if (!launcher.isAppsViewVisible()) {
            launcher.bindAppsViewApps();
            // Temporarily show the all apps view, just to set its state up
            if (!(mIsMacWindowAnim || mIsTranslateWithoutWorkspace))
            mAppsView.setVisibility(View.VISIBLE);
            if (TextUtils.equals(mDrawerBgColorStyle, "Blur wallpaper")) {
                WallpaperBlurManager blurManager = WallpaperBlurManager.getInstance(launcher);
                Bitmap blur = blurManager.scaledBitmap;
                if( blur != null) {
                    BitmapDrawable blurDrawable = new BitmapDrawable(blur);
                    if(mGradientView == null) {
                        mGradientView = mLauncher.findViewById(R.id.gradient_bg);
                        mGradientView.setVisibility(View.VISIBLE);
                    }

                    // The alpha grows as progress falls: progress 1 gives 0 and 0.4 gives 153.
                    int drawableAlpha = 255 - (int) (mProgress * 255);
                    blurDrawable.setAlpha(drawableAlpha);
                    mGradientView.updateBlurDrawable(blurDrawable);
                }
            } else {
                if(mGradientView == null) {
                    mGradientView = mLauncher.findViewById(R.id.gradient_bg);
                    mGradientView.setVisibility(View.VISIBLE);
                }
                mGradientView.updateBlurDrawable(null);
            }

        }
    }

    public final void finishPullUp() {
        // The end state of a pull-up: the hotseat is hidden, the search spring is detached, the
        // springs are reset and progress is 0.
        mHotseat.setVisibility(View.INVISIBLE);
        if (mSpringAnimationHandler != null) {
            mSpringAnimationHandler.remove(mSearchSpring);
            mSpringAnimationHandler.reset();
        }
        setProgress(0f);
    }

    public final void finishPullDown() {
        // Ensure that the main AllAppsContainerView is reset to its initial state
        mAppsView.setVisibility(View.INVISIBLE);
        // The hotseat gets back the background that preparePull made transparent.
        mHotseat.setBackgroundTransparent(false);
        mHotseat.setVisibility(View.VISIBLE);
        mAppsView.resetState();
        if (mSpringAnimationHandler != null) {
            mSpringAnimationHandler.reset();
        }
        setProgress(1f);
    }

    @Override
    public final void onDragStart(boolean start) {
        // A new drag takes over. The running progress and bounce animations are cancelled, a fresh
        // empty set becomes current, and the drag resumes from the apps view's current
        // translation.
        mCaretController.onDragStart();
        if (mCurrentAnimation != null) {
            mCurrentAnimation.cancel();
            mCurrentAnimation = null;
        }
        if (mDiscoBounceAnimation != null) {
            mDiscoBounceAnimation.cancel();
            mDiscoBounceAnimation = null;
        }
        mCurrentAnimation = LauncherAnimUtils.createAnimatorSet();
        mShiftStart = mAppsView.getTranslationY();
        preparePull(start);
        if (mSpringAnimationHandler != null) {
            mSpringAnimationHandler.skipToEnd();
        }
    }

    public final boolean showMacWindowAnim(AnimatorSet anim, long duration) {
        // Opens the drawer in Mac window mode. A value animator from 0 to 1 fades out the
        // workspace and hotseat while the MagicSurfaceView runs a mesh animation of the apps view,
        // and the updater's listener fades in the real view when the mesh ends. mMacWindowShowing
        // stays true until that listener or a failure clears it. Returns true only when started
        // from idle.
        mMacWindowShowing = true;

        if(mDiscoBounceAnimation!=null){
            mDiscoBounceAnimation.cancel();
            mDiscoBounceAnimation = null;
        }

        final float progress;
        boolean start = false;

        if (mDetector.isIdleState()) {
            preparePull(true);
            start = true;
            mAnimationDuration = duration;
            mShiftStart = mAppsView.getTranslationY();
        } else {
            float velocity = Math.abs(mContainerVelocity);
            mScrollInterpolator.setVelocityAtZero(velocity);
            progress = mProgress + mContainerVelocity * 16 / mShiftRange;
            if (progress >= 0 ) {
                mProgress = progress;
            }
        }

        mAppsView.getContentView().setAlpha(1f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(mFastOutSlowInInterpolator);

        valueAnimator.addUpdateListener(new AllAppsTransitionController$5(this, 0));
        valueAnimator.addListener(new AllAppsTransitionController$6(this, valueAnimator, 0));
        anim.play(valueAnimator);
        // The new set replaces whatever was driving progress.
        if (mCurrentAnimation != null) {
            mCurrentAnimation.cancel();
            mCurrentAnimation = null;
        }
        if (mDiscoBounceAnimation != null) {
            mDiscoBounceAnimation.cancel();
            mDiscoBounceAnimation = null;
        }
        mCurrentAnimation = anim;

        if (mMagicSurfaceView != null) {
            mMagicSurfaceView.setAlpha(1f);
            MacWindowAnimUpdater animUpdater = new MacWindowAnimUpdater(false);
            animUpdater.addListener(new AllAppsTransitionController$7(this, 0));
            try {
                mMagicSurfaceView.release();
                WindowAnimSurfaceRenderer entry = new WindowAnimSurfaceRenderer(mAppsView);
                entry.renderHeight = 20;
                entry.renderWidth = 8;
                if (entry.mesh != null) {
                    entry.mesh.buildGrid(entry.mesh.width, entry.mesh.height, 8, 20);
                }
                entry.attachAnimUpdater(animUpdater);
                entry.needsRedraw = false;
                mMagicSurfaceView.start(entry);
            } catch (Exception e) {
                // A failure clears the showing flag, so the hide path's listener can still release
                // the surface.
                mMacWindowShowing = false;
            }
        }
        return start;
    }

    public final boolean hideMacWindowAnim(AnimatorSet anim, long duration) {
        // Closes the drawer in Mac window mode. A value animator from 1 to 0 brings back the
        // workspace and hotseat, and its end listener runs finishPullDown. The surface runs the
        // reversed mesh after any handover fade from an earlier show has been cancelled. Returns
        // true only from idle.
        mMacWindowHiding = true;
        final float progress;
        boolean start = false;

        if (mDetector.isIdleState()) {
            preparePull(true);
            start = true;
            mAnimationDuration = duration;
            mShiftStart = mAppsView.getTranslationY();
        } else {
            float velocity = Math.abs(mContainerVelocity);
            mScrollInterpolator.setVelocityAtZero(velocity);
            progress = mProgress + mContainerVelocity * 16 / mShiftRange;
            if ( progress <= 1) {
                mProgress = progress;
            }
        }
        // The hotseat is made visible before its fade-in starts.
        mHotseat.setVisibility(View.VISIBLE);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(mFastOutSlowInInterpolator);

        valueAnimator.addUpdateListener(new AllAppsTransitionController$5(this, 2));
        valueAnimator.addListener(new AllAppsTransitionController$6(this, valueAnimator, 1));
        anim.play(valueAnimator);

        if (mCurrentAnimation != null) {
            mCurrentAnimation.cancel();
            mCurrentAnimation = null;
        }
        if (mDiscoBounceAnimation != null) {
            mDiscoBounceAnimation.cancel();
            mDiscoBounceAnimation = null;
        }
        mCurrentAnimation = anim;

        if (mMagicSurfaceView != null) {
            mMagicSurfaceView.setAlpha(1f);
            if( mDisappearAnimation != null) {
                mDisappearAnimation.cancel();
                mDisappearAnimation = null;
            }
            MacWindowAnimUpdater animUpdater = new MacWindowAnimUpdater(true);
            animUpdater.addListener(new AllAppsTransitionController$7(this, 1));
            try {
                mMagicSurfaceView.release();
                WindowAnimSurfaceRenderer entry = new WindowAnimSurfaceRenderer(mAppsView);
                entry.renderHeight = 20;
                entry.renderWidth = 8;
                if (entry.mesh != null) {
                    entry.mesh.buildGrid(entry.mesh.width, entry.mesh.height, 8, 20);
                }
                entry.attachAnimUpdater(animUpdater);
                // The renderer is built through MultiRoleHost after the entry is added to its
                // surface list, and is then swapped into the view's MagicRenderer.
                MultiRoleHost host = new MultiRoleHost(mMagicSurfaceView);

                (entry.surfaceInfo = (SurfaceRenderer) host.target).surfaces.add(entry);
                SurfaceRenderer renderer = host.buildShaderProgram();

                // Swap the surface view's renderer, releasing the previous one.
                mMagicSurfaceView.renderer.started = true;
                MagicRenderer holder = mMagicSurfaceView.renderer;
                SurfaceRenderer previous = holder.current;
                if (previous != null) {
                    previous.releaseAll();
                }
                holder.current = renderer;
                // A hidden surface is made visible; a visible one gets onResume instead.
                if (mMagicSurfaceView.getVisibility() != View.VISIBLE) {
                    mMagicSurfaceView.setVisibility(View.VISIBLE);
                } else {
                    mMagicSurfaceView.onResume();
                }
            } catch (Exception e) {
                // A failure clears the hiding flag, so a pending show listener still runs its
                // fade.
                mMacWindowHiding = false;
                e.printStackTrace();
            }
        }
        return start;
    }

    /**
     *  Starts the given animation, cancelling any running disappear animation.
     */

    public final void startDisappearAnimation(AnimatorSet allAnimSet) {
        if (mDisappearAnimation != null) {
            mDisappearAnimation.cancel();
            mDisappearAnimation = null;
        }
        // This set stays referenced until AllAppsTransitionController$7$1 clears it when it ends.
        mDisappearAnimation = allAnimSet;
        mDisappearAnimation.start();
    }

}
