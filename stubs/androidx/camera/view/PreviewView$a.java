// Stands for CameraX's preview view's surface provider (the shortened androidx.camera.view.PreviewView$a):
// this$0 is the preview view it provides surfaces for.
package androidx.camera.view;

public final class PreviewView$a {
    public final PreviewView this$0;

    public PreviewView$a(PreviewView view) {
        this.this$0 = view;
    }
}
