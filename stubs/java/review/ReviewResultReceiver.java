package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.CompletionSource;

/** Stand-in for Play Core's review-flow result receiver: any result completes the flow's task. */
public final class ReviewResultReceiver extends ResultReceiver {
    public final CompletionSource source;

    public ReviewResultReceiver(Handler handler, CompletionSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.setResult(null);
    }
}
