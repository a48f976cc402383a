// Stands for AndroidX Palette (androidx.palette.graphics.Palette) under its shortened name: d_2 is a
// listener type of it that merged callback classes also serve; nothing of it is called in this
// build, so it declares no member.
package androidx.palette.graphics;

public final class b_2 {
    private b_2() {}

    public interface d_2 {}
}
