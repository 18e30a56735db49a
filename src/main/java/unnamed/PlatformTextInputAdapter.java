/*
 * Connects a text field to Android's InputMethodManager. Requests to start or stop input and show
 * or hide the keyboard are queued through i, which schedules a p93 flush task on the
 * Choreographer-backed nw4 only while flushTask is null. c and d swap the edit and action
 * callbacks and the started flag; e and f write field state into fw0 under its lock c, and f also
 * reports selection changes, restarts input or updates each connection. Connections are held
 * through weak references in inputConnections, and cleared ones are skipped.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps the platform input method in step with the current text field value.
 */
public final class PlatformTextInputAdapter implements lm3 {
    public final View view;
    public final yj imeHelper;
    public final nw4 frameScheduler;

    /**
     * Set by c; d replaces them with g74.t and hv4.i, while the constructor starts with g74.s and
     * hv4.h.
     */
    public zt1 onImeEvent;
    public zt1 onImeActionEvent;

    public bw4 textFieldValue;
    public x82 imeOptions;

    public boolean inputStarted;

    public final ArrayList inputConnections;

    /**
     * i schedules a flush only while this is null and stores the scheduled task here.
     */
    public p93 flushTask;

    /**
     * Set by h from the cursor bounds and cleared by d.
     */
    public Rect cursorRect;

    /**
     * Built through la.H with ao2.NONE and an i64 bound to this adapter.
     */
    public final uk2 inputMethodManagerLazy;

    public final fw0 textInputConnection;

    public final y73 eventQueue;

    public PlatformTextInputAdapter(View view, p9 autofill) {
        yj helper = new yj(view);
        Choreographer choreographer = Choreographer.getInstance();
        nw4 scheduler = new nw4(choreographer);

        // defaults
        this.view = view;
        this.imeHelper = helper;
        this.frameScheduler = scheduler;
        this.onImeEvent = g74.s;
        this.onImeActionEvent = hv4.h;
        // Starts as empty text with selection cx4.b.
        this.textFieldValue = new bw4("", cx4.b, 4);
        this.imeOptions = x82.g;
        this.inputConnections = new ArrayList();

        // lazy init dependencies
        i64 manager = new i64(9, this);

        this.inputMethodManagerLazy = la.H(ao2.NONE, manager);

        this.textInputConnection = new fw0(autofill, this.imeHelper);
        // Queue of pending lw4 requests, backed by an array of 16 slots at first.
        this.eventQueue = new y73(new lw4[16]);
    }

    public final void a() {
        // Queues StartInput again without changing the stored value, options or callbacks.
        this.i(lw4.StartInput);
    }

    public final void b() {
        this.i(lw4.ShowKeyboard);
    }

    // startInput
    public final void c(bw4 value, x82 imeOptions, kh3 onEditCommand, ur0 onImeActionPerformed) {
        this.inputStarted = true;
        this.textFieldValue = value;
        this.imeOptions = imeOptions;
        this.onImeEvent = onEditCommand;
        this.onImeActionEvent = onImeActionPerformed;
        this.i(lw4.StartInput);
    }

    public final void d() {
        this.inputStarted = false;
        this.onImeEvent = g74.t;
        this.onImeActionEvent = hv4.i;
        this.cursorRect = null;
        // Callbacks and cursorRect are reset before StopInput is queued.
        this.i(lw4.StopInput);
    }


    public final void e(
            bw4 value
            , tc3 imeOptions
            , vw4 onEditCommand
            , r00 onImeActionPerformed
            , xv3 cursorRectInRoot
            , xv3 editorBoundsInRoot
    ) {
        fw0 textInputConnection = this.textInputConnection;
        Object object = textInputConnection.c;
        // All six fields are written while holding the lock c; a() then runs only if flag e or d
        // of the connection is set.
        synchronized (object) {
            textInputConnection.j = value;
            textInputConnection.l = imeOptions;
            textInputConnection.k = onEditCommand;
            textInputConnection.m = onImeActionPerformed;
            textInputConnection.n = cursorRectInRoot;
            textInputConnection.o = editorBoundsInRoot;
            boolean d = textInputConnection.e || textInputConnection.d;
            if (d) {
                textInputConnection.a();
            }

        }
    }


    public final void f(
            bw4 oldValue
            , bw4 newValue
    ) {
        // The stored value is compared with the new one on both selection b and composition c
        // before it is replaced.
        final boolean equalSelections = cx4.a(this.textFieldValue.b, newValue.b);
        final boolean selectionUnchanged
                = equalSelections && hd2.i(this.textFieldValue.c, newValue.c);

        // The new value is stored and copied to every live connection before the IME is told
        // anything.
        this.textFieldValue = newValue;
        final int connectionCount = this.inputConnections.size();
        for (int index = 0; index < connectionCount; index++) {
            final uv3 connection = (uv3) ((WeakReference) this.inputConnections.get(index)).get();
            if (connection != null) {
                connection.d = newValue;
            }
        }

        // The fw0 state written by e is cleared here, with m reset to eb.p.
        final fw0 forbidInputSession = this.textInputConnection;
        final Object value = forbidInputSession.c;
        synchronized (value) {
            forbidInputSession.j = null;
            forbidInputSession.l = null;
            forbidInputSession.k = null;
            forbidInputSession.m = eb.p;
            forbidInputSession.n = null;
            forbidInputSession.o = null;
        }

        // When hd2.i reports oldValue equal to newValue, only a selection or composition change is
        // reported, through updateSelection.
        final boolean isSameSession = hd2.i(oldValue, newValue);
        if (isSameSession) {
            if (!selectionUnchanged) {
                final yj imeHelper = this.imeHelper;
                final int selectionStartChars = cx4.e(newValue.b);
                final int selectionEndChars = cx4.d(newValue.b);
                // textFieldValue was replaced above, so both composition bounds come from
                // newValue; -1 stands for no composition.
                final cx4 compositionBeforeUpdate = this.textFieldValue.c;
                int compositionStartChars;
                if (compositionBeforeUpdate != null) {
                    compositionStartChars = cx4.e(compositionBeforeUpdate.a);
                }
                else {
                    compositionStartChars = -1;
                }
                int compositionEndChars;
                final cx4 compositionAfterUpdate = this.textFieldValue.c;
                if (compositionAfterUpdate != null) {
                    compositionEndChars = cx4.d(compositionAfterUpdate.a);
                }
                else {
                    compositionEndChars = -1;
                }

                ((InputMethodManager) ((uk2) imeHelper.c).getValue())
                        .updateSelection((View) imeHelper.b, selectionStartChars, selectionEndChars, compositionStartChars, compositionEndChars);
            }
        }
        else {
            // Restart when the text changed, or when only the composition changed.
            if (oldValue != null && (!hd2.i(oldValue.a.a, newValue.a.a) || cx4.a(oldValue.b, newValue.b) && !hd2.i(oldValue.c, newValue.c))) {
                final yj imeHelper = this.imeHelper;
                ((InputMethodManager) ((uk2) imeHelper.c).getValue())
                        .restartInput((View) imeHelper.b);
            }
            else {
                // Reached when oldValue is null or only the selection changed: each live
                // connection whose h flag is set gets the new value, its extracted text under its
                // token e when f is set, and the new selection and composition bounds.
                final int count = this.inputConnections.size();
                for (int index = 0; index < count; index++) {
                    final uv3 updateTextInputConnection = (uv3) ((WeakReference) this.inputConnections.get(index)).get();
                    if (updateTextInputConnection != null) {
                        final bw4 compositionUpdate = this.textFieldValue;
                        final yj compositionHelper = this.imeHelper;
                        if (updateTextInputConnection.h) {
                            updateTextInputConnection.d = compositionUpdate;
                            if (updateTextInputConnection.f) {
                                final int token = updateTextInputConnection.e;
                                final ExtractedText updatedText = q03.T(compositionUpdate);
                                ((InputMethodManager) ((uk2) compositionHelper.c).getValue())
                                        .updateExtractedText((View) compositionHelper.b, token, updatedText);
                            }

                            final cx4 updatedCompositionVal = compositionUpdate.c;
                            final long updatedSelectionVal = compositionUpdate.b;
                            int updatingCompositionStart;
                            if (updatedCompositionVal != null) {
                                updatingCompositionStart = cx4.e(updatedCompositionVal.a);
                            }
                            else {
                                updatingCompositionStart = -1;
                            }

                            int updatingCompositionEnd;
                            if (updatedCompositionVal != null) {
                                updatingCompositionEnd = cx4.d(updatedCompositionVal.a);
                            }
                            else {
                                updatingCompositionEnd = -1;
                            }

                            final int updatingSelectionStart = cx4.e(updatedSelectionVal);
                            final int updatingSelectionEnd = cx4.d(updatedSelectionVal);

                            ((InputMethodManager) ((uk2) compositionHelper.c).getValue())
                                    .updateSelection((View) compositionHelper.b, updatingSelectionStart, updatingSelectionEnd, updatingCompositionStart, updatingCompositionEnd);
                        }
                    }
                }
            }
        }
    }

    public final void g() {
        this.i(lw4.HideKeyboard);
    }


    public final void h(
            xv3 cursorBounds
    ) {
        // Each float edge of the bounds is converted with q03.Q to build an int Rect.
        final Rect rect = new Rect(q03.Q(cursorBounds.a), q03.Q(cursorBounds.b), q03.Q(cursorBounds.c), q03.Q(cursorBounds.d));
        this.cursorRect = rect;
        // Without an input connection, ask the view to bring the cursor on screen.
        if (this.inputConnections.isEmpty()) {
            final Rect bounds = this.cursorRect;
            if (bounds != null) {
                // A copy is passed, so cursorRect itself is untouched by the call.
                final Rect updatedBounds = new Rect(bounds);
                this.view.requestRectangleOnScreen(updatedBounds);
            }
        }
    }

    public final void i(lw4 event) {
        this.eventQueue.c(event);
        // Every event is queued, but a new task is scheduled only when none is pending, so several
        // calls before the flush share one task.
        if (this.flushTask == null) {
            p93 task = new p93(10, this);

            frameScheduler.execute(task);
            this.flushTask = task;
        }
    }
}
