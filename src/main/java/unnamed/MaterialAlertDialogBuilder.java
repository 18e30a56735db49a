/*
 * Dialog builder that gives alert dialogs a material card background. The constructor resolves the
 * theme, reads four background insets from the dialog style with dimension fallbacks, and swaps
 * start and end for right-to-left layouts. It fills the card with the surface colour and, from API
 * 28, a corner size. create wraps that card in an InsetDrawable as the window background and
 * installs a touch listener that receives the same insets. The remaining setters either write
 * DialogParams directly or forward to the base builder.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;

import java.util.WeakHashMap;

import launcher.pie.launcher.R;

public final class MaterialAlertDialogBuilder extends AlertDialogBuilder {

   /**
    * Background insets in pixels, with start and end already mapped to left and right for the
    * layout direction.
    */
   public final Rect insets;
   /**
    * Card drawable filled with the surface colour; create wraps it in the window's inset
    * background.
    */
   public final DialogCardBackground background;

   public MaterialAlertDialogBuilder(Context context, int theme) {
      // The context and theme are computed by static helpers because the super call must come
      // first.
      super(wrapContext(context), resolveTheme(context, theme));
      Context dialogContext = this.params.context;
      Resources.Theme dialogTheme = dialogContext.getTheme();
      int[] emptyAttrs = new int[0];
      AndroidVersionCheck.checkAttributes(dialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
      int[] dialogAttrs = ShapeAppearanceStyleable.DIALOG_ATTRS;
      AndroidVersionCheck.checkAttributesWithArray(dialogContext, null, dialogAttrs, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents, emptyAttrs);
      TypedArray array = dialogContext.obtainStyledAttributes(null, dialogAttrs, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
      // Indices 2, 3, 1 and 0 of DIALOG_ATTRS give start, top, end and bottom, each falling back
      // to its mtrl dimension when unset.
      int start = array.getDimensionPixelSize(2, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
      int top = array.getDimensionPixelSize(3, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
      int end = array.getDimensionPixelSize(1, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
      int bottom = array.getDimensionPixelSize(0, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
      array.recycle();
      // Start and end insets trade places in right-to-left layouts.
      if (dialogContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
         // For example, start 24 and end 16 become start 16 and end 24, so the Rect's left and
         // right match the screen.
         int swap = end;
         end = start;
         start = swap;
      }

      this.insets = new Rect(start, top, end, bottom);
      int surfaceColor = CollectionUtils2.resolveColor(dialogContext, R.attr.colorSurface, MaterialAlertDialogBuilder.class.getCanonicalName());
      TypedArray colorArray = dialogContext.obtainStyledAttributes(null, dialogAttrs, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
      // Index 4 of the style overrides colorSurface when it is set.
      int color = colorArray.getColor(4, surfaceColor);
      colorArray.recycle();
      DialogCardBackground cardBackground = new DialogCardBackground(dialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
      cardBackground.applyContext(dialogContext);
      cardBackground.setFillColor(ColorStateList.valueOf(color));
      // dialogCornerRadius exists from API 28. It is applied only when it resolves to a dimension
      // that is not negative.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         TypedValue value = new TypedValue();
         dialogTheme.resolveAttribute(android.R.attr.dialogCornerRadius, value, true);
         float dimension = value.getDimension(this.params.context.getResources().getDisplayMetrics());
         if (value.type == TypedValue.TYPE_DIMENSION && dimension >= 0.0F) {
            cardBackground.setCornerSize(dimension);
         }
      }

      this.background = cardBackground;
   }

   @Override
   public final AlertDialog2 create() {
      AlertDialog2 dialog = super.create();
      Window window = dialog.getWindow();
      View decorView = window.getDecorView();
      DialogCardBackground background = this.background;
      // Elevation is set from the decor view before the inset background is installed.
      if (background != null) {
         WeakHashMap tagMap = ViewAnimatorCompat.tagMap;
         background.setElevation(WindowInsetsHelper.wrap(decorView));
      }

      Rect insets = this.insets;
      window.setBackgroundDrawable(new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom));
      // The listener gets the same Rect that positions the card.
      decorView.setOnTouchListener(new DialogTouchListener(dialog, insets));
      return dialog;
   }

   @Override
   public final void setButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
      super.setButtonText(text, listener);
   }

   public final void setTitleRes(int resId) {
      DialogParams params = this.params;
      // Resolved right away through the dialog's themed context.
      params.title = params.context.getText(resId);
   }

   public final void setItem(int resId, DialogInterface.OnClickListener listener) {
      super.setItems(resId, listener);
   }

   public final void setAdapter(BaseAdapter adapter, DialogInterface.OnClickListener listener) {
      super.setListAdapter(adapter, listener);
   }

   @Override
   public final AlertDialogBuilder setItems(int resId, DialogInterface.OnClickListener listener) {
      throw null;
   }

   public final void setMessageRes(int resId) {
      DialogParams params = this.params;
      params.message = params.context.getText(resId);
   }

   @Override
   public final AlertDialogBuilder setButtonRes(int resId, DialogInterface.OnClickListener listener) {
      throw null;
   }

   public final void setButtonResource(int resId, DialogInterface.OnClickListener listener) {
      super.setButtonRes(resId, listener);
   }

   public final void setNeutralButtonLabel(String text, DialogInterface.OnClickListener listener) {
      DialogParams params = this.params;
      params.negativeText = text;
      params.negativeListener = listener;
   }

   public final void setButton(String text, DialogInterface.OnClickListener listener) {
      super.setButtonText(text, listener);
   }

   public final void setCustomView(View view) {
      DialogParams params = this.params;
      params.view = view;
      // The layout resource id is cleared so only the explicit view remains set as content.
      params.viewLayoutResId = 0;
   }

   public final void setSingleChoice(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
      super.setChoiceItems(items, checkedItem, listener);
   }

   /**
    * Applies the alert-dialog style overlay first, then wraps the result in a ThemedContext when
    * materialAlertDialogTheme resolves to a non-zero id.
    */
   private static Context wrapContext(Context context) {
      TypedValue value = ScreenMetrics.resolveAttr(R.attr.materialAlertDialogTheme, context);
      int themeId;
      if (value == null) {
         themeId = 0;
      } else {
         themeId = value.data;
      }

      Context wrapped = ResultUtils.wrapThemeOverlay(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
      if (themeId != 0) {
         wrapped = new ThemedContext(wrapped, themeId);
      }

      return wrapped;
   }

   /**
    * A non-zero explicit theme wins; 0 falls back to materialAlertDialogTheme, and to 0 when that
    * attribute is absent.
    */
   private static int resolveTheme(Context context, int theme) {
      if (theme == 0) {
         TypedValue value = ScreenMetrics.resolveAttr(R.attr.materialAlertDialogTheme, context);
         if (value == null) {
            return 0;
         } else {
            theme = value.data;
         }
      }

      return theme;
   }
}
