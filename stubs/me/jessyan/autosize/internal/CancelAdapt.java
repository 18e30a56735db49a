// Stand-in for me.jessyan.autosize.internal.CancelAdapt (AndroidAutoSize, not served here): the marker of an
// activity that the screen-size adaptation leaves alone; there is no adaptation here, so it marks only.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
