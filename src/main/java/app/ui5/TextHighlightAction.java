package app.ui5;

/**
 * Kind 0 adds an underline with "none" as colour, and other kinds add a yellow highlight. Both
 * send the selected text through H0 with 500 first.
 */
public final class TextHighlightAction implements wc.a_2 {

    public final int kind;

    public final wc.h_2 annotator;

    public final String anchor;

    public final String selectedText;

    public TextHighlightAction(wc.h_2 annotator, String anchor, String selectedText, int kind) {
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
                wc.h_2 annotationCallback = this.annotator;
                String excerpt = ed.p_2.H0(500, selectedText);
                // The arguments go in this order: style, anchor, text, colour, then an empty
                // string. Both branches must keep this order.
                annotationCallback.d("underline", str, excerpt, "none", "");
                break;
            default:
                String selectedText2 = this.selectedText;
                String str2 = this.anchor;
                wc.h_2 annotationCallback2 = this.annotator;
                String excerpt2 = ed.p_2.H0(500, selectedText2);
                annotationCallback2.d("highlight", str2, excerpt2, "yellow", "");
                break;
        }
        return ic.a0_2.a;
    }
}
