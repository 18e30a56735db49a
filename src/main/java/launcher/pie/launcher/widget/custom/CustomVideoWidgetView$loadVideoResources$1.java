/*
 * Callback for the default video archive download: on success it saves the default name for the
 * widget's id and posts a task to the widget view; error and progress do nothing.
 */
package launcher.pie.launcher.widget.custom;

import android.content.Context;

import launcher.pie.launcher.widget.video.VideoResourceManager;

import unnamed.WidgetPreviewHelper;
import unnamed.RunnableTask2;

public final class CustomVideoWidgetView$loadVideoResources$1 implements VideoResourceManager.DownloadCallback {

   @Override
   public final void onSuccess() {
      Context context = outer.getContext();
      WidgetPreviewHelper.saveWidgetName(context, outer.widgetId, outer.DEFAULT_VIDEO_NAME);

      outer.post(new RunnableTask2(13, outer));
   }

   @Override
   public final void onError() {
   }

   @Override
   public final void onProgress() {
   }

   /**
    * Keeps the widget view whose context, widget id, name constant and message queue onSuccess
    * uses.
    */
   public CustomVideoWidgetView$loadVideoResources$1(CustomVideoWidgetView outer_this) {
      outer = outer_this;
   }

   final CustomVideoWidgetView outer;
}
