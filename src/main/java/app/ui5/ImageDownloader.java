/*
 * Image fetch wrapped as a two-argument suspend lambda. A caller invokes it with a CoroutineScope
 * and a continuation. invoke makes a fresh copy through create, which keeps the url and variant
 * and stores the scope in result, and then runs invokeSuspend on the copy. invokeSuspend does the
 * whole download and decode in one pass with no suspension point, so the thread running it blocks
 * until the stream is read or a timeout fires.
 */
package app.ui5;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that downloads the image at url and decodes it. Variant 0 uses 8-second timeouts
 * and variant 1 uses 5-second timeouts. The result is an ImageBitmap, or null on any failure.
 */
public final class ImageDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kept by create, so a copy takes the same timeout branch as the instance it came from.
     */
    public final int variant;
    public final String url;
    /**
     * Holds the receiver passed to create, which invoke supplies as the CoroutineScope;
     * invokeSuspend casts it back.
     */
    public Object result;

    public ImageDownloader(String str, Continuation continuation2, int i) {
        super(2, continuation2);
        this.variant = i;
        this.url = str;
    }

    @Override // SuspendLambda
    public final Continuation create(Object receiver, Continuation continuation2) {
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

    @Override // Function2
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuation2 = (Continuation) continuationArg;
        switch (variant) {
            case 0:
                return ((ImageDownloader) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ImageDownloader) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object outcome) {
        int variant = this.variant;
        String address = this.url;
        Object image = null;
        switch (variant) {
            case 0:
                CoroutineScope scope = (CoroutineScope) this.result;
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Rethrows if the value passed in is a failed Result. invoke passes Unit, so the
                // download proceeds.
                ResultKt.throwOnFailure(outcome);
                try {
                    URLConnection openConnection = new URL(address).openConnection();
                    // The connect and read timeouts apply separately, and the read timeout applies
                    // to each blocking read. A slow server can therefore keep this call running
                    // longer than 8 seconds in total: for example, 7 seconds to connect plus 7
                    // seconds to the first byte makes 14 seconds.
                    openConnection.setConnectTimeout(8000);
                    openConnection.setReadTimeout(8000);
                    InputStream inputStream = openConnection.getInputStream();
                    try {
                        // decodeStream returns null when the bytes are not a decodable image; that
                        // case gives null without raising an error.
                        Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
                        if (decodeStream != null) {
                            outcome = AndroidImageBitmap_androidKt.asImageBitmap(decodeStream);
                        } else {
                            outcome = null;
                        }
                    } catch (Throwable error) {
                        try {
                            // Rethrows after closeFinally has closed the stream with the error, so
                            // the stream is closed on both the error path and the normal path.
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(inputStream, error);
                        }
                    }
                    // On the normal path the stream is closed with no cause.
                    CloseableKt.closeFinally(inputStream, null);
                } catch (Throwable failure) {
                    outcome = ResultKt.createFailure(failure);
                }
                // Failures and undecodable images both end as null; only a decoded ImageBitmap is
                // returned.
                if (!(outcome instanceof Result.Failure)) {
                    image = outcome;
                }
                return image;
            // Same steps as variant 0, with 5000 ms timeouts.
            default:
                CoroutineScope quickScope = (CoroutineScope) this.result;
                Object quickSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(outcome);
                try {
                    URLConnection quickConnection = new URL(address).openConnection();
                    quickConnection.setConnectTimeout(5000);
                    quickConnection.setReadTimeout(5000);
                    InputStream quickStream = quickConnection.getInputStream();
                    try {
                        Bitmap quickBitmap = BitmapFactory.decodeStream(quickStream);
                        if (quickBitmap != null) {
                            outcome = AndroidImageBitmap_androidKt.asImageBitmap(quickBitmap);
                        } else {
                            outcome = null;
                        }
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(quickStream, error);
                        }
                    }
                    CloseableKt.closeFinally(quickStream, null);
                } catch (Throwable failure) {
                    outcome = ResultKt.createFailure(failure);
                }
                if (!(outcome instanceof Result.Failure)) {
                    image = outcome;
                }
                return image;
        }
    }
}
