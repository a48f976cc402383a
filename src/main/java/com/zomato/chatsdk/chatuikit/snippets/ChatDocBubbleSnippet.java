package com.zomato.chatsdk.chatuikit.snippets;

import android.content.Context;
import android.widget.FrameLayout;
import com.zomato.ui.atomiclib.data.text.TextData;

/**
 * A chat bubble with a document; a tap downloads a network file, keeps the name of a local one, or
 * opens the downloaded copy, through its listener.
 */
public class ChatDocBubbleSnippet extends FrameLayout {
    public interface Listener {
        /** Where the document of [key] was downloaded to, or null. */
        String getDownloadedPath(String key);

        void startDownload(String internalMessageId, String path, String key);

        void saveFileName(String key, String fileName);

        void openDownloaded(String key);
    }

    /** The bubble's document: its message, where it is, its cache key, its shown name, and whether it is downloading. */
    public static class DocBubbleData {
        private final String internalMessageId;
        private final String path;
        private final String key;
        private final TextData displayFileName;
        private boolean downloading;

        public DocBubbleData(String internalMessageId, String path, String key, TextData displayFileName) {
            this.internalMessageId = internalMessageId;
            this.path = path;
            this.key = key;
            this.displayFileName = displayFileName;
        }

        public String getInternalMessageId() { return internalMessageId; }
        public String getPath() { return path; }
        public String getKey() { return key; }
        public TextData getDisplayFileName() { return displayFileName; }
        public boolean isDownloading() { return downloading; }
        public void setDownloading(boolean downloading) { this.downloading = downloading; }
    }

    private DocBubbleData mDocBubbleData;
    private Listener listener;

    public ChatDocBubbleSnippet(Context context) {
        super(context);
    }

    public DocBubbleData getMDocBubbleData() { return mDocBubbleData; }
    public void setMDocBubbleData(DocBubbleData data) { mDocBubbleData = data; }
    public Listener getListener() { return listener; }
    public void setListener(Listener listener) { this.listener = listener; }

    /** Dims the bubble while its document downloads. */
    public void setDownloading(boolean downloading) {
        setAlpha(downloading ? 0.5f : 1f);
    }
}
