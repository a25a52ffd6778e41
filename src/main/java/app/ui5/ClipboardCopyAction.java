/*
 * Copies one chat message to the clipboard through ReaderComposables.copyMessage, using the locale
 * the view model reports at the moment of the call.
 */
package app.ui5;

import android.content.ClipboardManager;
import android.content.Context;

import app.model.AppLocale;
import app.model.ChatMessage;
import app.model.NativeUiState;

public final class ClipboardCopyAction implements kotlin.jvm.functions.Function0 {
    /**
     * Both branches of invoke run identical code, so kind does not change what happens.
     */
    public final int kind;
    public final ClipboardManager clipboard;
    public final Context context;
    public final NativeUiState viewModel;
    public final ChatMessage item;

    public ClipboardCopyAction(ClipboardManager clipboard, Context context, NativeUiState viewModel, ChatMessage item, int kind) {
        this.kind = kind;
        this.clipboard = clipboard;
        this.context = context;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The locale is read on each invoke rather than stored, so a locale change made
                // after construction applies to the next copy.
                AppLocale locale = this.viewModel.getLocale();
                ChatMessage item = this.item;
                ReaderComposables.copyMessage(this.clipboard, this.context, locale, item);
                return kotlin.Unit.INSTANCE;
            default:
                locale = this.viewModel.getLocale();
                item = this.item;
                ReaderComposables.copyMessage(this.clipboard, this.context, locale, item);
                return kotlin.Unit.INSTANCE;
        }
    }
}
