// Stands for Cronet's request (org.chromium.net.UrlRequest): cancel() stops it.
package org.chromium.net;

public abstract class UrlRequest {
    public abstract void cancel();
}
