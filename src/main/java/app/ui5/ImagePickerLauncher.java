package app.ui5;

import android.os.Build;
import android.provider.MediaStore;

import app.core.Unit;
import app.functions.NoArgCallback;
import app.media.DefaultMediaType;
import app.media.ImageMediaType;
import app.media.PickerOption;
import app.picker.PickRequest;
import app.session.Launcher;

/**
 * Click callback that starts a picker. Variant 0 launches an image-only pick request. Other
 * variants pass the CardScreens.ByteUnits array to the launcher.
 */
public final class ImagePickerLauncher implements NoArgCallback {
    public final int variant;
    public final Launcher launcher;

    public ImagePickerLauncher(Launcher launcher, int i) {
        this.variant = i;
        this.launcher = launcher;
    }

    @Override // NoArgCallback
    public final Object invoke() {
        String[] values;
        int variant = this.variant;
        switch (variant) {
            case 0:
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 33 || (sdk >= 30 && com.google.android.gms.common.api.e_2.a() >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                if (sdk >= 33 || (sdk >= 30 && com.google.android.gms.common.api.e_2.a() >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                PickRequest request = new PickRequest();
                request.mediaType = DefaultMediaType.INSTANCE;
                if (sdk >= 33 || (sdk >= 30 && com.google.android.gms.common.api.e_2.a() >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // Only this assignment takes effect, so the request is for images only.
                request.mediaType = ImageMediaType.INSTANCE;
                request.option = PickerOption.INSTANCE;
                this.launcher.launch(request, null);
                break;
            default:
                values = CardScreens.ByteUnits;
                this.launcher.launch(values, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
