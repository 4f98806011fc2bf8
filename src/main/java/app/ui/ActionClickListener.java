/*
 * Click handler for an ActionItem that picks its action from the mode given at construction. Mode
 * 0 opens the item's primary URL with a VIEW intent. Mode 1 opens the fallback URL, or the default
 * URL when the fallback is empty. Any other mode hands the context, config and info to
 * ActionItem.open.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import model.LinkInfo;

public final class ActionClickListener implements View.OnClickListener {
    public final Context context;
    public final ActionItem owner;
    public final int mode;

    public ActionClickListener(ActionItem owner, Context context, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Context ctx = this.context;
                // Throws if the stored context is null, before any intent is built.
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                String primaryUrl = this.owner.info.primaryUrl;
                try {
                    ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(primaryUrl)));
                } catch (Exception ignored) {
                }
                return;
            case 1:
                Context ctx2 = this.context;
                Intrinsics.checkNotNullParameter(ctx2, "ctx");
                LinkInfo info = this.owner.info;
                String fallbackUrl = info.fallbackUrl;
                // An empty fallback counts as absent, so a blank fallbackUrl resolves to
                // defaultUrl.
                if (fallbackUrl.length() <= 0) {
                    fallbackUrl = null;
                }
                String str = fallbackUrl == null ? info.defaultUrl : fallbackUrl;
                try {
                    ctx2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                } catch (Exception ignored) {
                }
                return;
            default:
                Context ctx3 = this.context;
                Intrinsics.checkNotNullParameter(ctx3, "ctx");
                ActionItem item = this.owner;
                ActionItem.open(ctx3, item.config, item.info);
                return;
        }
    }
}
