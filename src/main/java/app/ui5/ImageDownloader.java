package app.ui5;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import app.compose.CoroutineScope;
import app.continuations.Continuation2;
import app.core.ResultFailure;
import app.core.Unit;
import app.coroutines.CoroutineIntrinsics;
import app.devotion.DevotionIcons;
import app.functions.TwoArgFunction;
import app.graphics.BitmapImage;
import app.result.ResultKt;
import app.suspending.SuspendLambdaBase;

/**
 * Suspend lambda that downloads the image at url and decodes it. Variant 0 uses 8-second timeouts
 * and variant 1 uses 5-second timeouts. The result is a BitmapImage, or null on any failure.
 */
public final class ImageDownloader extends SuspendLambdaBase implements TwoArgFunction {
    public final int variant;
    public final String url;
    public Object result;

    public ImageDownloader(String str, Continuation2 continuation2, int i) {
        this.variant = i;
        this.url = str;
        super(2, continuation2);
    }

    @Override // SuspendLambdaBase
    public final Continuation2 create(Object receiver, Continuation2 continuation2) {
        switch (this.variant) {
            case 0:
                ImageDownloader downloader = new ImageDownloader(this.url, continuation2, 0);
                downloader.result = receiver;
                return downloader;
            default:
                ImageDownloader quickDownloader = new ImageDownloader(this.url, continuation2, 1);
                quickDownloader.result = receiver;
                return quickDownloader;
        }
    }

    @Override // TwoArgFunction
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation2 continuation2 = (Continuation2) continuationArg;
        switch (variant) {
            case 0:
                return ((ImageDownloader) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ImageDownloader) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // SuspendLambdaBase
    public final Object invokeSuspend(Object outcome) {
        int variant = this.variant;
        String address = this.url;
        Object image = null;
        switch (variant) {
            case 0:
                CoroutineScope scope = (CoroutineScope) this.result;
                CoroutineIntrinsics suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED;
                // If resumed with a failure, it is rethrown before any download starts.
                ResultKt.throwOnFailure(outcome);
                try {
                    URLConnection openConnection = new URL(address).openConnection();
                    // The connect and read timeouts apply separately. The read timeout bounds each
                    // wait for data, not the whole download.
                    openConnection.setConnectTimeout(8000);
                    openConnection.setReadTimeout(8000);
                    InputStream inputStream = openConnection.getInputStream();
                    try {
                        Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
                        // decodeStream returns null for data it cannot decode; that becomes a null
                        // result rather than a failure.
                        if (decodeStream != null) {
                            outcome = new BitmapImage(decodeStream);
                        } else {
                            outcome = null;
                        }
                    } catch (Throwable error) {
                        try {
                            // Rethrows after closeWith has closed the stream with the error, so
                            // the stream is closed on both the error path and the normal path.
                            throw error;
                        } finally {
                            DevotionIcons.closeWith(inputStream, error);
                        }
                    }
                    DevotionIcons.closeWith(inputStream, null);
                } catch (Throwable failure) {
                    // Any throwable, such as a bad URL, a timeout or an I/O error, is wrapped here
                    // and then mapped to null. Callers cannot tell a failure from undecodable
                    // data.
                    outcome = ResultKt.wrapFailure(failure);
                }
                if (!(outcome instanceof ResultFailure)) {
                    image = outcome;
                }
                return image;
            default:
                CoroutineScope quickScope = (CoroutineScope) this.result;
                CoroutineIntrinsics quickSuspended = CoroutineIntrinsics.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(outcome);
                try {
                    URLConnection quickConnection = new URL(address).openConnection();
                    // Same steps as variant 0, with 5000 ms timeouts.
                    quickConnection.setConnectTimeout(5000);
                    quickConnection.setReadTimeout(5000);
                    InputStream quickStream = quickConnection.getInputStream();
                    try {
                        Bitmap quickBitmap = BitmapFactory.decodeStream(quickStream);
                        if (quickBitmap != null) {
                            outcome = new BitmapImage(quickBitmap);
                        } else {
                            outcome = null;
                        }
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            DevotionIcons.closeWith(quickStream, error);
                        }
                    }
                    DevotionIcons.closeWith(quickStream, null);
                } catch (Throwable failure) {
                    outcome = ResultKt.wrapFailure(failure);
                }
                if (!(outcome instanceof ResultFailure)) {
                    image = outcome;
                }
                return image;
        }
    }
}
