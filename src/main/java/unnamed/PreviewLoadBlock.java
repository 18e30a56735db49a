package unnamed;

import android.graphics.Bitmap;

import com.galnerel.edit.studio.preview.IconPreviewFragment;

import launcher.pie.launcher.R;

/**
 * Work launched for one cell of the app preview sheet (kind 2): draws the app's icon with the
 * studio's config (off the main thread), keeps it in the sheet's cache and shows it, on the main
 * thread, if the cell still shows that app.
 */
public final class PreviewLoadBlock implements TwoArgFunction {
    public final AppNameHolder result;
    public final IconPreviewFragment fragment;
    public final AppInfo item;
    public final ItemViewHolder2 holder;
    public final Continuation2 continuation;
    public final int kind;

    public PreviewLoadBlock(AppNameHolder result, IconPreviewFragment fragment, AppInfo item, ItemViewHolder2 holder,
            Continuation2 continuation, int kind) {
        this.result = result;
        this.fragment = fragment;
        this.item = item;
        this.holder = holder;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        final Bitmap bitmap = (Bitmap) new ActivityActionSuspendLambda(fragment, item, null).invoke(scope, null);
        result.value = bitmap;
        fragment.iconCache.put(item, bitmap);
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                if (holder.itemView.getTag(R.id.tag_job) == item) {
                    holder.binding.iconView.setImageBitmap(bitmap);
                }
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}
