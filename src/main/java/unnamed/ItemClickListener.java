package unnamed;

import android.content.Context;
import android.view.View;

import launcher.pie.launcher.widget.custom.CustomVideoWidgetView;
import launcher.pie.launcher.widget.video.VideoWidgetBottomDialogFragment;

/**
 * A click on an item of the video list sheet, picked by kind: 3, a downloaded video, becomes the
 * edited widget's video (its view shows and plays it) and the sheet closes; 4, a video not
 * downloaded yet, starts its download as its button does.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public ItemClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        VideoWidgetBottomDialogFragment.VideoItem video = (VideoWidgetBottomDialogFragment.VideoItem) item;
        switch (kind) {
            case 3: {
                VideoWidgetBottomDialogFragment fragment = (VideoWidgetBottomDialogFragment) target;
                CustomVideoWidgetView widget = fragment.videoWidgetView;
                Context context = fragment.getContext();
                if (widget != null && context != null) {
                    WidgetPreviewHelper.saveWidgetName(context, widget.widgetId, video.getName());
                    widget.setAppWidget(widget.widgetId);
                    widget.playRandomVideo();
                }
                fragment.dismiss();
                return;
            }
            case 4:
                VideoWidgetBottomDialogFragment.VideoListAdapter.dispatchDownloadClick(
                        (VideoWidgetBottomDialogFragment.VideoListAdapter) target, video);
                return;
            default:
                return;
        }
    }
}
