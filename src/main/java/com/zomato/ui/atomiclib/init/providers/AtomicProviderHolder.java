package com.zomato.ui.atomiclib.init.providers;

import androidx.annotation.Nullable;

import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator;
import com.zomato.ui.atomiclib.uitracking.TrackingProvider;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.util.List;

/** Supplies the UI kit's providers (tracking …); the app sets one at start. */
public interface AtomicProviderHolder {
    @Nullable
    TrackingProvider getTrackingProvider();

    /** The list items of the server's [snippets] (see SnippetCurator), in order. */
    default List<UniversalRvData> convertToRvDataList(@Nullable List<?> snippets) {
        return SnippetCurator.curateSnippets(snippets);
    }
}
