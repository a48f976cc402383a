// Stands for zxing's datamatrix EncoderContext under the shipped app's shortened name (zxing's own
// is package-private): the message a, the codewords written e, the position f, the mode to switch
// to g (-1 for none) and the smallest symbol h (zxing's SymbolInfo) that holds the codewords.
package com.google.zxing.datamatrix.encoder;

public final class d_2 {
    public final String a;
    public final StringBuilder e = new StringBuilder();
    public int f;
    public int g = -1;
    public SymbolInfo h;

    public d_2(String message) {
        a = message;
    }

    /** The number of codewords written. */
    public int a() {
        return e.length();
    }

    /** The character at the position. */
    public char b() {
        return a.charAt(f);
    }

    /** Whether characters are left to encode. */
    public boolean c() {
        return f < a.length();
    }

    /** Picks a larger symbol when len codewords no longer fit the one picked. */
    public void d(int len) {
        if (h == null || len > h.getDataCapacity()) {
            h = SymbolInfo.lookup(len);
        }
    }

    public void e(char codeword) {
        e.append(codeword);
    }
}
