/*
 * Long-click handler that performs the same three mode-based actions as the click handler: mode 0
 * opens the primary URL, mode 1 opens the fallback or default URL, and other modes call
 * ActionItem.open. Every branch returns true, so the long press counts as consumed and no click
 * follows it.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import model.LinkInfo;

public final class ActionLongClickListener implements View.OnLongClickListener {
    public final Context context;
    public final ActionItem owner;
    public final int mode;

    public ActionLongClickListener(ActionItem owner, Context context, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (mode) {
            case 0:
                Context ctx = this.context;
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                String primaryUrl = this.owner.info.primaryUrl;
                try {
                    ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(primaryUrl)));
                } catch (Exception ignored) {
                }
                return true;
            case 1:
                Context ctx2 = this.context;
                Intrinsics.checkNotNullParameter(ctx2, "ctx");
                LinkInfo info = this.owner.info;
                String fallbackUrl = info.fallbackUrl;
                // A zero-length fallback is treated as missing, so the default URL is used
                // instead.
                if (fallbackUrl.length() <= 0) {
                    fallbackUrl = null;
                }
                String str = fallbackUrl == null ? info.defaultUrl : fallbackUrl;
                try {
                    ctx2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                } catch (Exception ignored) {
                }
                return true;
            default:
                Context ctx3 = this.context;
                Intrinsics.checkNotNullParameter(ctx3, "ctx");
                ActionItem item = this.owner;
                ActionItem.open(ctx3, item.config, item.info);
                return true;
        }
    }
}
