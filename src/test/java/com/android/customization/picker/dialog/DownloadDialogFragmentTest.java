package com.android.customization.picker.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.DownloadState;

@RunWith(RobolectricTestRunner.class)
public class DownloadDialogFragmentTest {

    @Test
    public void dialogShowsTheProgressAndTheEnd() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadDialogFragment dialog = new DownloadDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "download");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("Cancel", dialog.binding.retryButton.getText().toString());

        dialog.viewModel.progress.setValue(40);
        assertEquals(40, dialog.binding.progressBar.getProgress());
        assertEquals("40%", dialog.binding.progressText.getText().toString());

        dialog.viewModel.state.setValue(DownloadState.COMPLETE);
        assertEquals(100, dialog.binding.progressBar.getProgress());
        assertEquals("100%", dialog.binding.progressText.getText().toString());
        assertEquals("Done", dialog.binding.retryButton.getText().toString());

        // the finished download's button closes the dialog
        dialog.binding.retryButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
