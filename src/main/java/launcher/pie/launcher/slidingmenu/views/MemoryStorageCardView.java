/*
 * Sidebar card that shows memory use and battery level, each as a SidebarCircleView ring with text
 * beside it. The constructor inflates the layout, gives each ring a center icon and threshold
 * colors, and wires the battery container to open the power usage summary. It then calls
 * onSlidMenuOpened for a first reading. Each opening reads the battery directly, while memory is
 * measured through TaskExecutor2 and the result is posted back to the view. The battery ring and
 * container may be absent from the layout, so they are null-checked before use.
 */
package launcher.pie.launcher.slidingmenu.views;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.HashMap;

import launcher.pie.launcher.R;
import launcher.pie.launcher.slidingmenu.BaseContainer;
import launcher.pie.launcher.slidingmenu.custom.SidebarOS14Weather;
import launcher.pie.launcher.util.OsUtil;

import unnamed.IntrinsicsHelper;
import unnamed.MatrixUtils;
import unnamed.TaskExecutor2;

public class MemoryStorageCardView extends BaseContainer {

    public static final int ZERO_VALUE = 0;

    private final TextView hadUsedMemoryTv;
    private final TextView allMemoryTv;

    private final SidebarCircleView memoryCircleView;
    private final TextView batteryLevelTv;
    private final SidebarCircleView batteryCircleView;

    /**
     * Used memory in bytes from the last measurement. A value of 0 means nothing has been measured
     * yet, and that is what makes onSlidMenuOpened start a measurement.
     */
    private long currentHadUsedMemory = ZERO_VALUE;

    public MemoryStorageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.lib_sidebar_memory_storage_view, this, true);
        memoryCircleView = findViewById(R.id.memory_circle_view);
        allMemoryTv =findViewById(R.id.memory_all);
        hadUsedMemoryTv = findViewById(R.id.memory_use);
        batteryLevelTv = findViewById(R.id.battery_level);

        View memoryContainerView = findViewById(R.id.side_memory_container);

        Bitmap memoryBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.side_bar_memory_icon)).getBitmap();
        memoryCircleView.setCenterIcon(memoryBitmap);

        batteryCircleView = findViewById(R.id.battery_circle_view);
        if (batteryCircleView != null) {
            Bitmap batteryBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.side_bar_battery_icon)).getBitmap();
            batteryCircleView.setCenterIcon(batteryBitmap);
        }

        // A ring takes the color of the first threshold at or above its percent. A 15% battery is
        // above 0.05 but within 0.2, so it gets the second color; a 3% battery gets the first.
        float[] batteryThresholds = {0.05f, 0.2f, 1.00f};
        HashMap<Float, Integer> batteryPercentColorMap = new HashMap<>();
        batteryPercentColorMap.put(batteryThresholds[0], 0xFFFF3333);
        batteryPercentColorMap.put(batteryThresholds[1], 0xFFFFC633);
        batteryPercentColorMap.put(batteryThresholds[2], 0xFF62C261);
        if (batteryCircleView != null) {
            batteryCircleView.setPercentColor(batteryThresholds, batteryPercentColorMap);
        }

        // Memory use above 0.8 and up to 100% takes the last threshold's color.
        float[] memoryThresholds = {0.60f, 0.8f, 1.00f};
        // Memory colors follow the same rule, so 70% use takes the 0.8 entry. The map keys are the
        // same float values as the array, so the boxed lookups in SidebarCircleView find them.
        HashMap<Float, Integer> memoryPercentColorMap = new HashMap<>();
        memoryPercentColorMap.put(memoryThresholds[0], 0xFF33A0FF);
        memoryPercentColorMap.put(memoryThresholds[1], 0xFFFFC633);
        memoryPercentColorMap.put(memoryThresholds[2], 0xFFFF3333);
        memoryCircleView.setPercentColor(memoryThresholds, memoryPercentColorMap);

        memoryContainerView.setOnClickListener(view -> {
        });

        View batteryContainerView = findViewById(R.id.side_battery_container);
        if (batteryContainerView != null) {
            batteryContainerView.setOnClickListener(view -> {
                Context context1 = getContext();
                try {
                    Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                    // FLAG_ACTIVITY_NEW_TASK is set because the context comes from a view and need
                    // not be an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context1.startActivity(intent);
                } catch (Exception e) {
                }
            });
        }
        // Filling the card during construction means it shows values before the menu is first
        // opened.
        onSlidMenuOpened();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The shared size from SidebarOS14Weather is applied only when it is positive; otherwise
        // the layout's text sizes stay. setTextSize(float) takes scaled pixels.
        float maxTextSize = SidebarOS14Weather.maxSideBarTextSize;
        if (maxTextSize > 0) {
            if (hadUsedMemoryTv != null) {
                hadUsedMemoryTv.setTextSize(maxTextSize);
            }
            if (allMemoryTv != null) {
                allMemoryTv.setTextSize(SidebarOS14Weather.maxSideBarTextSize);
            }
            if (batteryLevelTv != null) {
                batteryLevelTv.setTextSize(SidebarOS14Weather.maxSideBarTextSize);
            }
        }
    }

    @Override
    public final void onSlidMenuOpened() {
        // Memory is measured only until a nonzero used amount has been stored. After that, later
        // openings refresh the battery ring alone.
        if (currentHadUsedMemory == ZERO_VALUE) {
            TaskExecutor2.execute(new Runnable() {
                @Override
                public void run() {
                    updateMemoryUsage(MemoryStorageCardView.this);
                }
            });
        }
        if (batteryCircleView != null) {
            // With a null receiver, the call reads the current sticky ACTION_BATTERY_CHANGED
            // intent. A null result skips the battery update.
            Intent batteryIntent = MatrixUtils.registerReceiverCompat(getContext(), null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, null, Context.RECEIVER_EXPORTED);
            if (batteryIntent != null) {
                int batteryLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL,
                        100);
                // The level is scaled by 0.01, so 42 gives a ring at 0.42. A missing EXTRA_LEVEL
                // reads as 100, which draws a full ring.
                batteryCircleView.setPercent(batteryLevel * 0.01f);
                IntrinsicsHelper.setTextWithSuffix(batteryLevel,"%",batteryLevelTv);
            }
        }
    }

    /**
     * Reads total and available memory and stores the used amount on the view. It then posts the
     * ring and text update, so view changes run on the view's UI thread.
     */
    public static void updateMemoryUsage(final MemoryStorageCardView view) {
        final long totalMemory = OsUtil.getTotalMemorytoLong();
        view.currentHadUsedMemory = totalMemory - OsUtil.getAvailMemorytoLong(view.getContext());
        final long usedMemory = view.currentHadUsedMemory;
        view.post(() -> {
            // Both sizes are cut to whole KiB before dividing, and the ratio is clamped to 0..1.
            // For example, 3 GiB used of 8 GiB gives 3145728 / 8388608 = 0.375.
            float percent = Math.min(1.0f,
                    Math.max(0.0f, ((float) (usedMemory / 1024)) / ((float) (totalMemory / 1024))));
            view.memoryCircleView.setPercent(percent);
            double bytesPerGib = 1024.0d * 1024.0d * 1024.0d;
            DecimalFormat format = new DecimalFormat("###0.0");
            // Used memory is shown with one decimal, and the total is rounded up to whole GiB. For
            // example, 3221225472 bytes used of 8053063680 (7.5 GiB) reads 3.0/8.
            String usedMemoryText = format.format(((double) usedMemory) / bytesPerGib) + "/" + ((int) Math.ceil(((double) totalMemory) / bytesPerGib));
            view.hadUsedMemoryTv.setText(usedMemoryText);
        });
    }
}
