/*
 * Click handler that starts an activity-result launcher. Variant 0 builds a visual media request
 * and launches it. Any other variant launches with the CardScreens.ByteUnits array as input, so
 * that launcher must have been registered for a contract whose input is a String array.
 */
package app.ui5;

import android.os.Build;
import android.provider.MediaStore;

import android.os.ext.SdkExtensions;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImagePickerLauncher implements Function0 {
    public final int variant;
    public final ActivityResultLauncher launcher;

    public ImagePickerLauncher(ActivityResultLauncher launcher, int i) {
        this.variant = i;
        this.launcher = launcher;
    }

    @Override // Function0
    public final Object invoke() {
        String[] values;
        int variant = this.variant;
        switch (variant) {
            case 0:
                int sdk = Build.VERSION.SDK_INT;
                // The photo-picker check accepts Android 13 and up, or Android 11 and up when the
                // R extension level is 2 or higher.
                if (sdk >= 33 || (sdk >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                if (sdk >= 33 || (sdk >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                PickVisualMediaRequest request = new PickVisualMediaRequest();
                request.setMediaType$activity(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
                if (sdk >= 33 || (sdk >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // The launched request ends up as images only, opening on the photos tab; launch
                // gets no extra options.
                request.setMediaType$activity(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                request.setDefaultTab$activity(ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab.INSTANCE);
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
