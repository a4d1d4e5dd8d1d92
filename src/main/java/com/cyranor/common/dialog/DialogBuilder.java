/*
 * Wraps a Dialog whose content comes from a layout; each setter returns the builder so calls chain
 * up to show. The dismiss flag is kept as a view tag keyed by that view's own id, and
 * setClickListener reads it when it wraps the handler.
 */
package com.cyranor.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Builds a Dialog from a layout: texts and click handlers by view id. */
public class DialogBuilder {
    private final Dialog dialog;

    private DialogBuilder(Context context, int layoutId) {
        dialog = new Dialog(context);
        dialog.setContentView(layoutId);
    }

    public static DialogBuilder create(Context context, int layoutId) {
        return new DialogBuilder(context, layoutId);
    }

    public DialogBuilder setText(int viewId, int textId) {
        ((TextView) dialog.findViewById(viewId)).setText(textId);
        return this;
    }

    public DialogBuilder setDismissOnClick(int viewId, boolean dismiss) {
        View v = dialog.findViewById(viewId);
        v.setTag(viewId, dismiss);
        // A plain dismiss-on-click is added only when the view has no listener yet.
        if (dismiss && !v.hasOnClickListeners()) {
            v.setOnClickListener(x -> dialog.dismiss());
        }
        return this;
    }

    public DialogBuilder setClickListener(int viewId, View.OnClickListener listener) {
        View v = dialog.findViewById(viewId);
        // Read once here, so setDismissOnClick must come before setClickListener for the view to
        // dismiss after the handler runs.
        boolean dismiss = Boolean.TRUE.equals(v.getTag(viewId));
        v.setOnClickListener(x -> {
            listener.onClick(x);
            if (dismiss) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
