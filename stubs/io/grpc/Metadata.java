// Stands for gRPC's call headers (io.grpc.Metadata) under its shortened member names: b is the number of
// headers, e(i) the i-th header's name (ASCII bytes), c(key) the last value under the key (null if none);
// b_2 is a header key (Key.of(name, marshaller)) and d the ASCII string marshaller.
package io.grpc;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class Metadata {
    /** Turns a header's ASCII bytes into its value. */
    public interface AsciiMarshaller<T> {
        T parse(byte[] bytes);
    }

    public static final AsciiMarshaller<String> d = bytes -> new String(bytes, StandardCharsets.US_ASCII);

    public static final class b_2<T> {
        final String name;
        final AsciiMarshaller<T> marshaller;

        public b_2(String name, AsciiMarshaller<T> marshaller) {
            this.name = name.toLowerCase(Locale.ROOT);
            this.marshaller = marshaller;
        }
    }

    private final List<byte[]> names = new ArrayList<>();
    private final List<byte[]> values = new ArrayList<>();
    public int b;

    /** Adds a header (as a call receives it). */
    public void put(String name, String value) {
        names.add(name.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.US_ASCII));
        values.add(value.getBytes(StandardCharsets.US_ASCII));
        b = names.size();
    }

    public byte[] e(int i) {
        return names.get(i);
    }

    public <T> T c(b_2<T> key) {
        byte[] wanted = key.name.getBytes(StandardCharsets.US_ASCII);
        for (int i = b - 1; i >= 0; i--) {
            if (Arrays.equals(names.get(i), wanted)) return key.marshaller.parse(values.get(i));
        }
        return null;
    }
}
