// Stands for the Cronet OkHttp transport's call tracker (com.google.net.cronet.okhttptransport.b_2)
// under its shortened name: b maps each OkHttp call to its Cronet request.
package com.google.net.cronet.okhttptransport;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    public final Map<Object, Object> b = new ConcurrentHashMap<>();
}
