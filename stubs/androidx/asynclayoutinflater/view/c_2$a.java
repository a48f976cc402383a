// Stands for AsyncLayoutInflater's main-thread handler callback (the shortened c$a): this$0 is the
// inflater it belongs to.
package androidx.asynclayoutinflater.view;

public final class c_2$a {
    public final c_2 this$0;

    public c_2$a(c_2 inflater) {
        this.this$0 = inflater;
    }
}
