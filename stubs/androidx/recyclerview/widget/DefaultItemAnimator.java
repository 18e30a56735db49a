// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (AndroidX RecyclerView): the default item
// animator; the stand-in RecyclerView changes items at once.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
