// Stands for a file of a Crashlytics report (CrashlyticsReport.FilesPayload.File, shortened name g in
// internal.model) and its builder a_2: a the file name, b the contents, a() builds the file.
package com.google.firebase.crashlytics.internal.model;

public final class g_2 {
    public final String filename;
    public final byte[] contents;

    g_2(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    public static final class a_2 {
        public String a;
        public byte[] b;

        public g_2 a() {
            if (a == null || b == null) throw new IllegalStateException("Missing required properties: filename contents");
            return new g_2(a, b);
        }
    }
}
