/*
 * Selection action that passes five arguments to the annotator: a style, the anchor, the selected
 * text cut to at most 500 characters, a colour and an empty string. Kind 0 sends "underline" with
 * "none", and any other kind sends "highlight" with "yellow".
 */
package app.ui5;

public final class TextHighlightAction implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final kotlin.jvm.functions.Function5 annotator;

    public final String anchor;

    public final String selectedText;

    /**
     * anchor and selectedText are stored here and read again on each invocation.
     */
    public TextHighlightAction(kotlin.jvm.functions.Function5 annotator, String anchor, String selectedText, int kind) {
        this.kind = kind;
        this.annotator = annotator;
        this.anchor = anchor;
        this.selectedText = selectedText;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String selectedText = this.selectedText;
                String str = this.anchor;
                kotlin.jvm.functions.Function5 annotationCallback = this.annotator;
                // take keeps at most the first 500 characters. For example, 620 characters become
                // 500, and 120 pass through unchanged.
                String excerpt = kotlin.text.StringsKt.take(selectedText, 500);
                annotationCallback.invoke("underline", str, excerpt, "none", "");
                break;
            default:
                String selectedText2 = this.selectedText;
                String str2 = this.anchor;
                kotlin.jvm.functions.Function5 annotationCallback2 = this.annotator;
                String excerpt2 = kotlin.text.StringsKt.take(selectedText2, 500);
                annotationCallback2.invoke("highlight", str2, excerpt2, "yellow", "");
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
