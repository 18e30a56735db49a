/*
 * Shows how much of the external storage directory is used, as a used figure, a "/total" label and
 * a sweep angle passed to a StorageCustomImageView. onFinishInflate looks up the three child views
 * and sets a flag. After that, updateData reads block counts from StatFs and fills them in; calls
 * made before inflation do nothing. onMeasure then shrinks each label's font one step at a time so
 * the label fits in its half of the width.
 */
package launcher.pie.launcher.slidingmenu.custom;

import android.content.Context;
import android.graphics.Paint;
import android.os.Environment;
import android.os.StatFs;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnorio.lib.battery.SimpleCircleBatteryWidgetView;

import launcher.pie.launcher.R;

public class StorageManageView extends ConstraintLayout {
    /**
     * Set once the children are looked up; until then updateData returns at once, so an early call
     * never touches unset views.
     */
    private boolean finishInflate;
    private StorageCustomImageView storageImg;
    private TextView total;
    private long totalStorage;
    private TextView used;
    private long usedStorage;

    public StorageManageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void onFinishInflate() {
        super.onFinishInflate();
        this.storageImg = (StorageCustomImageView) findViewById(R.id.storage_image);
        this.used = (TextView) findViewById(R.id.used);
        this.total = (TextView) findViewById(R.id.total);
        this.finishInflate = true;
        // The first fill happens as soon as the child views exist.
        updateData();
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Shrink each label step by step until it fits into half of the width
        if (total != null) {
            int remainingSteps = 10;
            Paint paint = total.getPaint();
            // Width budget for the total label is half the view less 15 px and the left padding;
            // for example, a 400 px view with 10 px left padding gives 200 - 15 - 10 = 175 px.
            int measuredWidth = (getMeasuredWidth() / 2) - 15;
            int paddingLeft = getPaddingLeft();
            int maxWidth = measuredWidth - paddingLeft;
            if (maxWidth > 0) {
                float measureText = paint.measureText("" + total.getText());
                // Each pass sets the paint to one less than the label's current size and measures
                // the text again, stopping when it fits or after 10 passes.
                while (true) {
                    float remaining = (float) remainingSteps;
                    if (measureText <= ((float) maxWidth)) {
                        break;
                    } else if (remaining <= 0.0f) {
                        break;
                    } else {
                        paint.setTextSize(total.getTextSize() - 1.0f);
                        measureText = paint.measureText("" + total.getText());
                        remainingSteps--;
                    }
                }
                // The label is measured again at exactly the fitted text width and its earlier
                // measured height.
                total.measure(MeasureSpec.makeMeasureSpec((int) measureText, 1073741824), MeasureSpec.makeMeasureSpec(total.getMeasuredHeight(), 1073741824));
            }
        }
        // The used label gets up to 20 shrink steps and a budget of half the width less only the
        // right padding.
        int usedRemainingSteps = 20;
        Paint paint2 = used.getPaint();
        int measuredWidth2 = getMeasuredWidth() / 2;
        int paddingRight = getPaddingRight();
        int usedMaxWidth = measuredWidth2 - paddingRight;
        if (usedMaxWidth > 0) {
            float measureText2 = paint2.measureText("" + used.getText());
            while (measureText2 > ((float) usedMaxWidth) && ((float) usedRemainingSteps) > 0.0f) {
                paint2.setTextSize(used.getTextSize() - 1.0f);
                measureText2 = paint2.measureText("" + used.getText());
                int textSizeLevel = SimpleCircleBatteryWidgetView.textSizeLevel;
                // Keeps the smallest size reached in a static field shared with the battery widget
                // class.
                SimpleCircleBatteryWidgetView.minTextSize = Math.min(SimpleCircleBatteryWidgetView.minTextSize, used.getTextSize());
                usedRemainingSteps--;
            }
            used.measure(MeasureSpec.makeMeasureSpec((int) measureText2, 1073741824), MeasureSpec.makeMeasureSpec(used.getMeasuredHeight(), 1073741824));
        }
    }

    public final void updateData() {
        if (finishInflate) {
            try {
                String path = Environment.getExternalStorageDirectory().getPath();
                StatFs statFs = new StatFs(path);
                // Total bytes are block count times block size, and used bytes are blocks not
                // available times block size; for example, 1000 blocks of 4096 bytes with 250 free
                // give 4,096,000 total and 3,072,000 used.
                long availableBlocks = statFs.getAvailableBlocks();
                long blockCountLong = statFs.getBlockCountLong();
                long blockSizeLong = statFs.getBlockSizeLong();
                long totalBytes = blockCountLong * blockSizeLong;
                totalStorage = totalBytes;
                usedStorage = (blockCountLong - availableBlocks) * blockSizeLong;
                // Decimal units: dividing three times by 1000 turns bytes into GB, so
                // 64,000,000,000 total prints "64GB" with no decimals and 12,345,000,000 used
                // prints "12.3".
                float divisor = 1000.0f;
                String format = String.format("%.0fGB", new Object[]{Float.valueOf(((((float) totalBytes) / divisor) / divisor) / divisor)});
                String format2 = String.format("%.1f", new Object[]{Float.valueOf(((((float) usedStorage) / divisor) / divisor) / divisor)});
                TextView textView = total;
                if (textView != null) {
                    textView.setText("/" + format);
                }
                used.setText(format2);
                // Used share of a full circle, for example 16 GB used of 64 GB gives 0.25 * 360 =
                // 90 degrees.
                int sweepAngle = (int) ((((float) usedStorage) / ((float) totalStorage)) * 360.0f);
                StorageCustomImageView storageCustomImageView = storageImg;
                if (storageCustomImageView != null) {
                    storageCustomImageView.updateView(sweepAngle);
                }
            } catch (Exception e) {
                TextView textView2 = total;
                if (textView2 != null) {
                    textView2.setText("/error");
                }
                used.setText("error");
            }
        }
    }
}
