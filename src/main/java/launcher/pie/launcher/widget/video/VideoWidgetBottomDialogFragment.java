/*
 * Shows a bottom sheet that lists downloadable video widgets in a two-column grid. onViewCreated
 * binds the recycler view and progress bar, creates the adapter over the fragment's own videoList,
 * shows the spinner and requests the node list. The result and upgrade callbacks give each
 * VideoItem its node's name and preview, replace videoList when the content differs, and post a UI
 * task. hideProgressAndNotify hides the spinner and refreshes the adapter, which reads the same
 * list. Each row checks its download state through VideoResourceManager, using the item name as
 * the video id.
 */
package launcher.pie.launcher.widget.video;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.annotations.SerializedName;
import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import launcher.pie.launcher.R;
import launcher.pie.launcher.widget.custom.CustomVideoWidgetView;

import unnamed.DispatchFunction;
import unnamed.FragmentUiTask;
import unnamed.RuntimeChecks;
import unnamed.ClickHandler2;
import unnamed.PathBuilder2;
import unnamed.ItemClickListener;

public final class VideoWidgetBottomDialogFragment extends BottomSheetDialogFragment {
    public CustomVideoWidgetView videoWidgetView;
    private RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Shared by reference with the adapter, so changes made here appear in the grid only after
     * notifyDataSetChanged.
     */
    private final ArrayList videoList = new ArrayList();
    /**
     * The node filter compares this against 0. With the value 1, each node passes the filter.
     */
    private final int supportVersion = 1;
    public VideoListAdapter adapter;

    public VideoWidgetBottomDialogFragment() {

    }

    /**
     * Static so that a task can call it with the fragment. It throws through RuntimeChecks when
     * progressBar was never bound, and it only hides the spinner when no adapter exists yet.
     */
    public static final void hideProgressAndNotify(VideoWidgetBottomDialogFragment fragment) {
        ProgressBar bar = fragment.progressBar;
        if (bar != null) {
            bar.setVisibility(View.GONE);
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        RuntimeChecks.throwUninitializedProperty("progressBar");
        throw null;
    }

    /**
     * The root is not attached here, because the fragment machinery adds the returned view itself.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_video_widget_bottom, viewGroup, false);
    }

    /**
     * Order matters here. The adapter is created and set before the request starts, so a callback
     * that changes videoList always finds an adapter to refresh. A missing recycler view or
     * progress bar in the layout leads to a RuntimeChecks throw instead.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
         this.recyclerView = (RecyclerView) view.findViewById(R.id.video_list_recycler);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        RecyclerView recyclerView = this.recyclerView;

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // The adapter keeps the videoList reference itself, not a copy. Download clicks go to
            // a DispatchFunction built with this fragment.
            this.adapter = new VideoListAdapter(this.videoList, new DispatchFunction(12, this));
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setAdapter(this.adapter);

                ProgressBar bar = this.progressBar;
                if (bar != null) {

                    bar.setVisibility(View.VISIBLE);
                    // Without an activity, no request is made and the spinner stays visible.
                    FragmentActivity fragmentActivity = getActivity();
                    if (fragmentActivity != null) {
                        Request.Companion.requestNodeData(
                                fragmentActivity,
                                " https://res.example/widget-res/",
                                "p_m_video",
                                "p_m_video",
                                    new Request.Callback<VideoItem>() {

                                    @Override
                                    public  void onResult(ArrayList<NodeBean<VideoItem>> nodeBeans) {

                                        ArrayList supported = new ArrayList();

                                        Iterator<NodeBean<VideoItem>> it = nodeBeans.iterator();

                                        while (true) {
                                            if (it.hasNext()) {

                                                NodeBean<VideoItem> next = it.next();

                                                VideoItem resources = next.getResources();
                                                // Calling getClass on a null reference throws
                                                // NullPointerException, so a node without resources
                                                // aborts the whole result.
                                                resources.getClass();

                                                if (VideoWidgetBottomDialogFragment.this.supportVersion >= 0) {
                                                    supported.add(next);
                                                }
                                            } else {

                                                ArrayList items = new ArrayList();
                                                Iterator<NodeBean<VideoItem>> supportedNodes = supported.iterator();
                                                while (supportedNodes.hasNext()) {

                                                    NodeBean<VideoItem> node = supportedNodes.next();

                                                    String preview = node.getPreview();

                                                    VideoItem video = node.getResources();
                                                    // Preview and name come from the node and overwrite
                                                    // anything Gson read into these fields from the
                                                    // resources.
                                                    video.setPreviewUrl(preview);

                                                    VideoItem namedItem = node.getResources();
                                                    namedItem.setName(node.getName());


                                                    items.add(node.getResources());



                                                }

                                                // The list comparison goes element by element
                                                // through VideoItem.equals, so the same items in a
                                                // new order also count as different.
                                                List list = items;
                                                // Replaced whenever the new items differ from the
                                                // shown ones, even if the count is the same.
                                                if (!list.equals(VideoWidgetBottomDialogFragment.this.videoList)) {

                                                    // clear followed by addAll keeps the same list
                                                    // object, which the adapter still holds.
                                                    VideoWidgetBottomDialogFragment.this.videoList.clear();
                                                    VideoWidgetBottomDialogFragment.this.videoList.addAll(list);
                                                }

                                                Activity activity = VideoWidgetBottomDialogFragment.this.getActivity();
                                                if (activity != null) {

                                                    // The UI task is posted whether or not the list
                                                    // changed. When the fragment is detached, the result
                                                    // is still stored in videoList but nothing is
                                                    // posted.
                                                    activity.runOnUiThread(new FragmentUiTask(VideoWidgetBottomDialogFragment.this, 0));
                                                    return;
                                                } else {
                                                    return;
                                                }
                                            }

                                        }
                                    }


                                    @Override
                                    public void onFail(Throwable th) {
                                        // A failure posts a FragmentUiTask built with 1 instead of
                                        // 0. Without an activity, the failure is dropped.
                                        Activity activity = VideoWidgetBottomDialogFragment.this.getActivity();
                                        if (activity != null) {

                                            activity.runOnUiThread(new FragmentUiTask(VideoWidgetBottomDialogFragment.this, 1));


                                        } else {
                                            return;
                                        }
                                    }
                                    @Override
                                    public void onUpgrade(String str) {

                                    }
                                    // Repeats the onResult steps for an upgraded node list, so a
                                    // change to one copy has to be made in the other as well.
                                    @Override
                                    public void onUpgrade(ArrayList<NodeBean<VideoItem>> nodeBeans) {
                                        ArrayList supported = new ArrayList();

                                        Iterator<NodeBean<VideoItem>> it = nodeBeans.iterator();

                                        while (true) {
                                            if (it.hasNext()) {

                                                NodeBean<VideoItem> next = it.next();

                                                VideoItem resources = next.getResources();
                                                resources.getClass();

                                                if (VideoWidgetBottomDialogFragment.this.supportVersion >= 0) {
                                                    supported.add(next);
                                                }
                                            } else {

                                                ArrayList items = new ArrayList();
                                                Iterator<NodeBean<VideoItem>> supportedNodes = supported.iterator();
                                                while (supportedNodes.hasNext()) {

                                                    NodeBean<VideoItem> node = supportedNodes.next();

                                                    String preview = node.getPreview();

                                                    VideoItem video = node.getResources();
                                                    video.setPreviewUrl(preview);

                                                    VideoItem namedItem = node.getResources();
                                                    namedItem.setName(node.getName());


                                                    items.add(node.getResources());



                                                }

                                                List list = items;
                                                if (!list.equals(VideoWidgetBottomDialogFragment.this.videoList)) {

                                                    VideoWidgetBottomDialogFragment.this.videoList.clear();
                                                    VideoWidgetBottomDialogFragment.this.videoList.addAll(list);
                                                }

                                                Activity activity = VideoWidgetBottomDialogFragment.this.getActivity();
                                                if (activity != null) {

                                                    activity.runOnUiThread(new FragmentUiTask(VideoWidgetBottomDialogFragment.this, 0));
                                                    return;
                                                } else {
                                                    return;
                                                }
                                            }

                                        }

                                    }
                                },VideoItem.class);
                        return;
                    }

                    return;
                }
                RuntimeChecks.throwUninitializedProperty("progressBar");
                throw null;
            }
            RuntimeChecks.throwUninitializedProperty("recyclerView");
            throw null;
        }
        RuntimeChecks.throwUninitializedProperty("recyclerView");
        throw null;
    }

    /**
     * Describes one video. A Gson SerializedName maps url to the res_url key, while name and
     * previewUrl are set from the enclosing node after parsing.
     */
    public static final class VideoItem {

        private String name;

        @SerializedName("res_url")
        private String url;
        private String previewUrl;


        public final String getName() {
            return this.name;
        }

        public final String getUrl() {
            return this.url;
        }


        @Override
        public final String toString() {
            // version, preview_name and prime are fixed text in this output, not fields of this
            // class.
            return "VideoItem(name=" + this.name + ", url=" + this.url + ", previewUrl=" + this.previewUrl + ", version=0, preview_name=null, prime=false)";
        }

        @Override
        public final int hashCode() {
            // Combines the same three fields that equals compares, so equal items get equal
            // hashes. Example: with field hashes n, u and p the result is (n*31 + u)*31 + p = 961n
            // + 31u + p, wrapping on int overflow. If all three fields are null, the result is 0.
            return (((Objects.hashCode(this.name) * 31) + Objects.hashCode(this.url)) * 31) + Objects.hashCode(this.previewUrl);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VideoItem)) {
                return false;
            }
            VideoItem videoItem = (VideoItem) obj;
            // Compares name, url and previewUrl through RuntimeChecks.areEqual. The list
            // comparison in the node callbacks depends on this.
            if (!RuntimeChecks.areEqual(this.name, videoItem.name) || !RuntimeChecks.areEqual(this.url, videoItem.url) || !RuntimeChecks.areEqual(this.previewUrl, videoItem.previewUrl)) {
                return false;
            }
            return true;
        }

        public final String getPreviewUrl() {
            return this.previewUrl;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }
    }

    /**
     * An inner class, not a static one, so binding can reach the fragment's context and pass the
     * fragment to click listeners.
     */
    public final class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
        /**
         * This is the same ArrayList object as the fragment's videoList.
         */
        private final List<VideoItem> items;
        private final DispatchFunction onDownloadClick;

        public final class ViewHolder extends RecyclerView.ViewHolder {
            private final ImageView previewImage;
            private final TextView nameText;
            private final Button downloadButton;
            private final TextView statusText;


            /**
             * Looks up the four child views once per holder, so each bind reuses them instead of
             * searching the layout again.
             */
            public ViewHolder(View view) {
                super(view);
                this.previewImage = (ImageView) view.findViewById(R.id.preview_image);

                this.nameText = (TextView) view.findViewById(R.id.video_name);

                this.downloadButton = (Button) view.findViewById(R.id.download_button);

                this.statusText = (TextView) view.findViewById(R.id.status_text);
            }

            public final Button getDownloadButton() {
                return this.downloadButton;
            }

            public final TextView getNameText() {
                return this.nameText;
            }

            public final ImageView getPreviewImage() {
                return this.previewImage;
            }

            public final TextView getStatusText() {
                return this.statusText;
            }

        }

        /** A download click on the item's button or row: handed to the fragment's download step. */
        public static void dispatchDownloadClick(VideoListAdapter adapter, VideoItem item) {
            adapter.onDownloadClick.invoke(item);
        }

        public VideoListAdapter(ArrayList<VideoItem> items, DispatchFunction onDownloadClick) {
            this.items = items;
            this.onDownloadClick = onDownloadClick;
        }

        @Override
        public final int getItemCount() {
            // Reads the shared list, so the count changes as soon as the fragment edits videoList,
            // before any notify call.
            return this.items.size();
        }

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            Object object = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_widget, viewGroup, false);
            object = Objects.requireNonNull(object);
            View view = (View) object;
            return new ViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(ViewHolder viewHolder, int position) {
            VideoItem item = this.items.get(position);

            View itemView = viewHolder.itemView;
            ImageView viewVideo = viewHolder.getPreviewImage();

            TextView nameText =  viewHolder.getNameText();

            nameText.setText(item.getName());

            // The preview loads only while the fragment has a context. When it does not, the image
            // view keeps whatever it last showed.
            Context context = VideoWidgetBottomDialogFragment.this.getContext();
            if (context != null) {
                Request.Companion.loadImage(context, viewVideo, null, item.getPreviewUrl(), 0, null);

            }

            Context context2 = VideoWidgetBottomDialogFragment.this.getContext();
            // Download state is looked up by item name, so a download must be stored under the
            // name for the row to switch state. A missing context counts as not downloaded.
            boolean isDownloaded = context2 != null ? VideoResourceManager.isVideoDownloaded(context2, item.getName()) : false;
            if (isDownloaded) {
                Button download = viewHolder.getDownloadButton();

                // Both branches set the visibility of the button and the status text because
                // holders are recycled. Without this, a holder last bound to a downloaded item
                // would keep its button hidden.
                download.setVisibility(View.GONE);
                viewHolder.getStatusText().setVisibility(View.VISIBLE);

                TextView textView = viewHolder.getStatusText();
                // Fixed status text shown in place of the button.
                textView.setText("已下载");

                View itemView2  = viewHolder.itemView;

                // Tapping a downloaded row goes to an ItemClickListener built with the fragment
                // and the item. The hidden button keeps any listener from an earlier bind.
                itemView2.setOnClickListener(new ItemClickListener(3, VideoWidgetBottomDialogFragment.this, item));

            } else {

                Button downloads = viewHolder.getDownloadButton();
                downloads.setVisibility(View.VISIBLE);

                TextView statusText = viewHolder.getStatusText();
                statusText.setVisibility(View.GONE);

                // Both the button and the whole row get listeners built with this adapter and the
                // item.
                viewHolder.getDownloadButton().setOnClickListener(new ClickHandler2(7, this, item));
                itemView.setOnClickListener(new ItemClickListener(4, this, item));
            }
        }

    }


    /**
     * Has no fields or methods beyond an empty constructor.
     */
    public final static class Companion {


        public Companion() {

        }

    }
}
