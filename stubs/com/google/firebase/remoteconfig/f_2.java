// Stands for Remote Config's client (com.google.firebase.remoteconfig.FirebaseRemoteConfig) under its
// shortened name, with what activating fetched values uses: d the fetched values' cache (cleared
// once they are active), b the A/B testing client (null: none), l the rollouts subscriptions, and
// l(experiments) reading the experiments' JSON into maps.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.d_2;
import com.google.firebase.remoteconfig.internal.e_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class f_2 {
    public final ConfigCacheClient d = new ConfigCacheClient();
    public FirebaseABTesting b;
    public final RolloutsStateSubscriptionsHandler l;

    public f_2(FirebaseABTesting abt, Executor executor) {
        b = abt;
        l = new RolloutsStateSubscriptionsHandler(executor);
    }

    public static List<Map<String, String>> l(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new LinkedHashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }

    /** The fetched values' cache: c the cached task, b its storage. */
    public static class ConfigCacheClient {
        public Task<e_2> c = Tasks.forResult(null);
        public final ConfigStorageClient b = new ConfigStorageClient();
    }

    /** The stored values; a() clears them. */
    public static class ConfigStorageClient {
        public e_2 stored;

        public void a() {
            stored = null;
        }
    }

    /** The A/B testing client: c(experiments) replaces the active experiments. */
    public static class FirebaseABTesting {
        public List<Map<String, String>> experiments = new ArrayList<>();

        public void c(List<Map<String, String>> replacement) throws AbtException {
            experiments = replacement;
        }
    }

    /** The rollouts subscribers (d), told on executor c of each state that factory b makes. */
    public static class RolloutsStateSubscriptionsHandler {
        public final RolloutsStateFactory b = new RolloutsStateFactory();
        public final Executor c;
        public final Set<d_2> d = new LinkedHashSet<>();

        RolloutsStateSubscriptionsHandler(Executor executor) {
            c = executor;
        }
    }

    /** a(values) reads the rollouts that [values] carry (rollout id → variant id). */
    public static class RolloutsStateFactory {
        public RolloutsState a(e_2 values) throws FirebaseRemoteConfigException {
            try {
                Map<String, String> assignments = new LinkedHashMap<>();
                for (int i = 0; i < values.rolloutMetadata.length(); i++) {
                    JSONObject rollout = values.rolloutMetadata.getJSONObject(i);
                    assignments.put(rollout.getString("rolloutId"), rollout.getString("variantId"));
                }
                return new RolloutsState(assignments);
            } catch (JSONException e) {
                throw new FirebaseRemoteConfigException("Exception parsing rollouts metadata", e);
            }
        }
    }
}
