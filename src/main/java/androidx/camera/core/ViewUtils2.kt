/*
 * Bridges third-party callbacks. It forwards cache progress to a shared listener, starts a
 * Facebook model task when a feature is enabled, and lists transport contexts that have events.
 * The companion holds stateless view, string and SQLite helpers. Several of these turn a null
 * result into an exception that carries the caller's message.
 */
package androidx.camera.core

import android.database.sqlite.SQLiteDatabase
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.clevertap.android.sdk.q0
import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2Holder
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import kotlin.jvm.internal.Intrinsics

class ViewUtils2 :
    FeatureManager.a_2,
    SQLiteEventStore.Function<Any?, Any?>,
    com.google.android.exoplayer2.upstream.cache.f_2.a_2 {
    /**
     * Progress is dropped when no listener is set.
     */
    override fun a(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        ExoPlayerVideoCaching.progressListener?.a(requestLength, bytesCached, newBytesCached)
    }

    override fun j(enabled: Boolean) {
        // Acts only when enabled is true and CrashShieldHandler.b(ModelManager) returns false. An
        // Exception from execute is ignored; any other Throwable goes to CrashShieldHandler.a.
        if (enabled) {
            if (!CrashShieldHandler.b(ModelManager::class.java)) {
                try {
                    val task = com.facebook.appevents.ml.c_2()
                    try {
                        FacebookSdk.c().execute(task)
                    } catch (e: Exception) {
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.a(ModelManager::class.java, e)
                }
            }
        }
    }

    override fun apply(obj: Any?): Any? {
        val database = obj as SQLiteDatabase
        // distinct with the join returns each transport context once, and only contexts with at
        // least one event. The cursor is passed to tryWithCursor with g_2, and the result is cast
        // to a list.
        return SQLiteEventStore.tryWithCursor(
            database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", emptyArray<String>()),
            com.facebook.g_2(),
        ) as List<*>
    }

    companion object {
        @JvmStatic
        fun inflateView(root: ViewGroup, layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean, errorLog: String): View {
            // root only supplies the context. When attachToRoot is true and parent is non-null,
            // inflate returns parent rather than the new view.
            val view = LayoutInflater
                .from(root.context).inflate(layoutId, parent, attachToRoot)
            Intrinsics.checkNotNullExpressionValue(view, errorLog)
            return view
        }

        @JvmStatic
        fun findViewByIdInRoot(holder: CrystalSnippetType2Holder, id: Int, errorLog: String): View {
            val view = holder.rootView.findViewById<View>(id)
            // A missing id makes this check throw with errorLog as the message, so the !! below is
            // never reached with null.
            Intrinsics.checkNotNullExpressionValue(view, errorLog)
            return view!!
        }

        @JvmStatic
        fun buildString(a: Int, b: String?, c: Int) = StringBuilder(a).append(b).append(c).toString()

        /** a function that has no logic or work to do */
        @JvmStatic
        fun doNothing() {

        }

        @JvmStatic
        fun executeStatement(database: SQLiteDatabase, s: String) {
            val statement = database.compileStatement(s)
            // The finally block closes the statement even when q0.g() or execute throws.
            try {
                q0.g()
                statement.execute()
            } finally {
                statement.close()
            }
        }

        @JvmStatic
        fun appendTextData(builder: StringBuilder, p1: TextData?, p2: String?, p3: TextData?, p4: String?) {
            // Modifies the caller's builder in place; null values append "null".
            builder.append(p1)
                .append(p2)
                .append(p3)
                .append(p4)
        }

        @JvmStatic
        fun appendBooleans(builder: StringBuilder, p1: Boolean?, p2: String?, p3: Boolean?, p4: String?) {
            // Booleans append as "true" or "false", and null appends "null".
            builder.append(p1)
                .append(p2)
                .append(p3)
                .append(p4)
        }

        /** a function that has no logic or work to do */
        @JvmStatic
        fun initNoOp() {

        }

        @JvmStatic
        fun paintTextLayout(
            f: androidx.compose.ui.text.f_2,
            canvas: androidx.compose.ui.graphics.i0,
            brush: androidx.compose.ui.graphics.g0,
            alpha: Float,
            shadow: androidx.compose.ui.graphics.k1,
            decoration: androidx.compose.ui.text.style.h_2,
        ) = f.b(canvas, brush, alpha, shadow, decoration, null)
    }
}
