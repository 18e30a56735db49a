/*
 * Deferred drag step for a WallpaperEditor. It looks up the next DragTargetBase after the current
 * one within the search scope's bounds and hands it on. Kind 0 chains: a found target goes to the
 * PointerHandler together with a new kind-0 action that starts from that target, and when none is
 * found the editor drags without a target. Any other kind does one lookup and passes its result,
 * which may be null, straight to dragWithTarget.
 */
package unnamed;

public final class EditorAction extends LambdaBase implements Function0 {
    public final int kind;
    public final WallpaperEditor editor;
    public final DragTargetBase dragTarget;
    public final SearchScope searchScope;
    public final long position;
    public final PointerHandler pointerHandler;
    public final boolean touchMode;
    public final boolean inLayer;
    public final float distance;

    public EditorAction(WallpaperEditor wallpaperEditor, DragTargetBase dragTarget, SearchScope searchScope, long position, PointerHandler pointerHandler, boolean touchMode, boolean inLayer, float distance, int kind) {
        super(0);
        this.kind = kind;
        this.editor = wallpaperEditor;
        this.dragTarget = dragTarget;
        this.searchScope = searchScope;
        this.position = position;
        this.pointerHandler = pointerHandler;
        this.touchMode = touchMode;
        this.inLayer = inLayer;
        this.distance = distance;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DragTargetBase next = MathUtils.findNext(this.dragTarget, this.searchScope.bounds());
                WallpaperEditor wallpaperEditor = this.editor;
                SearchScope searchScope = this.searchScope;
                long position = this.position;
                PointerHandler pointerHandler = this.pointerHandler;
                boolean touchMode = this.touchMode;
                boolean inLayer = this.inLayer;
                // Finding no further target ends the chain and falls back to dragWithoutTarget
                // with the same scope, position and flags.
                if (next == null) {
                    wallpaperEditor.dragWithoutTarget(searchScope, position, pointerHandler, touchMode, inLayer);
                } else {
                    float distance = this.distance;
                    // The continuation copies every field except the starting target, so running
                    // it resumes the search from next.
                    pointerHandler.onPointer(next, distance, inLayer, new EditorAction(wallpaperEditor, next, searchScope, position, pointerHandler, touchMode, inLayer, distance, 0));
                }
                break;
            }
            default: {
                DragTargetBase next = MathUtils.findNext(this.dragTarget, this.searchScope.bounds());
                this.editor.dragWithTarget(next, this.searchScope, this.position, this.pointerHandler, this.touchMode, this.inLayer, this.distance);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
