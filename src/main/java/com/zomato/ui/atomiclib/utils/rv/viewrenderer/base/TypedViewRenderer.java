package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import java.util.List;

/**
 * A renderer of the items of one data class: a full bind goes to {@link #bindView}, a change sent
 * with payloads to {@link #rebindView} (the adapter hands them over), which applies just those payloads. Subclasses do the work
 * after calling these; the holder may be null, as its subclasses take it. (Java, so that Kotlin
 * subclasses may declare the holder nullable.)
 */
public abstract class TypedViewRenderer extends UniversalViewRenderer<UniversalRvData> {

    @SuppressWarnings("unchecked")
    public TypedViewRenderer(Class<? extends UniversalRvData> type) {
        super((Class<UniversalRvData>) type);
    }

    /** The base binds nothing of its own; subclasses show the item in the holder. */
    @Override
    public void bindView(UniversalRvData item, @Nullable RecyclerView.ViewHolder holder) {
    }

    /** The base applies no payload of its own; subclasses apply the ones they know, leaving the rest of the row as it is. */
    public void rebindView(UniversalRvData item, @Nullable RecyclerView.ViewHolder holder, List<Object> payloads) {
    }
}
