/*
 * One click listener class serves many views: kind picks the action, and target and data carry the
 * two objects it needs. The cases cover playing or pausing a media widget, selecting a list row,
 * opening the icon editor, icon pack and event clicks, handing an app to an icon preview sheet,
 * uninstalling an item and downloading a video. Any other kind passes target, data and the clicked
 * view to a static method of another library class.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.preview.IconPreviewFragment;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.AbstractFloatingView;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.UninstallDropTarget;
import launcher.pie.launcher.widget.video.VideoWidgetBottomDialogFragment;

public final class ClickHandler2 implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 through 7 each have a case, and any other value, negative
     * ones included, takes the default.
     */
    public final int kind;
    /**
     * target and data are cast according to kind; for example, kind 5 expects a Launcher here and
     * an ItemInfo in data, and a mismatched pairing throws ClassCastException only when clicked.
     */
    public final Object target;
    public final Object data;

    public ClickHandler2(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ImageView imageView = (ImageView) target;
                ComposeWidgetView composeWidgetView = (ComposeWidgetView) data;
                int i = ComposeWidgetView.LAUNCHER_WIDGET_STYLE;
                // Playback is toggled only when notification-listener access is enabled; otherwise
                // the click sends the user to grant that access.
                if (LauncherHelper.isNotificationListenerServiceEnabled(imageView.getContext())) {
                    // The selected state tracks playing: a selected button is deselected and
                    // paused, an unselected one selected and played; with a null controller or
                    // null transport controls only the selection changes.
                    if (imageView.isSelected()) {
                        imageView.setSelected(false);
                        MediaController mediaController = composeWidgetView.mediaController;
                        if (mediaController != null) {
                            MediaController.TransportControls controls = mediaController.getTransportControls();
                            if (controls != null) {
                                controls.pause();
                            }
                        }
                    } else {
                        imageView.setSelected(true);
                        MediaController mediaController2 = composeWidgetView.mediaController;
                        if (mediaController2 != null) {
                            MediaController.TransportControls controls2 = mediaController2.getTransportControls();
                            if (controls2 != null) {
                                controls2.play();
                            }
                        }
                    }
                } else {
                    Context context = imageView.getContext();
                    // This cast sits outside the try, so a context that is not an Activity throws
                    // here instead of reaching the fallback.
                    Activity activity = (Activity) context;
                    try{
                        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                        activity.startActivity(intent);
                        Toast toast = Toast.makeText(activity, R.string.access_notification_toast, Toast.LENGTH_LONG);
                        // The toast helper is applied only on API levels 24 and 25, here and in
                        // the fallback below.
                        if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
                            ViewHelpers.fixToastHandler(toast);
                        }
                        toast.show();
                    }catch(Exception e){
                        // If the listener settings screen cannot be opened, the same toast is
                        // shown and the general settings screen is opened in a new task instead.
                        e.printStackTrace();
                        Toast toast = Toast.makeText(activity, R.string.access_notification_toast, Toast.LENGTH_LONG);
                        if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
                            ViewHelpers.fixToastHandler(toast);
                        }
                        toast.show();
                        Intent intent2 = new Intent(Settings.ACTION_SETTINGS);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent2);
                    }
                }
                break;
            }
            case 1: {
                ItemViewHolder itemHolder = (ItemViewHolder) data;
                ItemListAdapter itemListAdapter = (ItemListAdapter) target;
                // The holder's current adapter position becomes the selection;
                // notifyDataSetChanged lets the rows redraw with it, and the callback then gets
                // the new position.
                itemListAdapter.selectedPosition = itemHolder.getBindingAdapterPosition();
                itemListAdapter.notifyDataSetChanged();
                itemListAdapter.onPositionSelected.invoke(itemListAdapter.selectedPosition);
                break;
            }
            case 2: {
                IconConfigViewHolder holder = (IconConfigViewHolder) target;
                IconConfig iconConfig = (IconConfig) data;
                int i2 = MainActivity.DEFAULT_MODE;
                Context context2 = holder.itemView.getContext();
                Intent intent3 = new Intent(context2, MainActivity.class);
                // The editor activity gets the config's title under the "config" extra and is
                // started from the row's context.
                intent3.putExtra("config", iconConfig.getTitle());
                context2.startActivity(intent3);
                break;
            }
            case 3: {
                IconPackAdapter adapter = (IconPackAdapter) target;
                IconPackItem iconPackItem = (IconPackItem) data;

                adapter.onIconPackClick.invoke(iconPackItem);
                break;
            }
            case 4:
            {
                IconPreviewFragment fragment = (IconPreviewFragment) target;
                AppInfo appInfo = (AppInfo) data;
                
                // The callback runs with the chosen app first; if the dialog is a bottom sheet
                // whose behavior is not built yet, the behavior is built before the sheet is
                // dismissed.
                fragment.sizeProvider.invoke(appInfo);
                Dialog dialog2 = fragment.getDialog();
                if (dialog2 instanceof BottomSheetDialog) {
                    BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog2;
                    if (sheetDialog.behavior == null) {
                        sheetDialog.initBehavior();
                    }
                    boolean hideable = sheetDialog.behavior.hideable;
                }
                fragment.dismissSheet(false, false);
                break;
            }
            case 5: {
                Launcher launcher = (Launcher) target;
                ItemInfo itemInfo = (ItemInfo) data;
                // The uninstall activity is started first, then open floating views on the
                // launcher are closed.
                UninstallDropTarget.startUninstallActivity(launcher, itemInfo, null);
                AbstractFloatingView.closeAllOpenViews(launcher, true);
                break;
            }
            case 6: {
                TextureAdapter eventAdapter = (TextureAdapter) target;
                NameEvent event = (NameEvent) data;

                eventAdapter.onEventClick.invoke(event);
                break;
            }
            case 7:
                // Download clicks are forwarded to the adapter's static dispatcher with the tapped
                // video item.
                VideoWidgetBottomDialogFragment.VideoListAdapter.dispatchDownloadClick(
                        (VideoWidgetBottomDialogFragment.VideoListAdapter) target,
                        (VideoWidgetBottomDialogFragment.VideoItem) data);
                break;
            default:
                com.ironsource.ci.b((com.ironsource.ci) target, (com.ironsource.ci.b) data, view);
                break;
        }
    }
}
