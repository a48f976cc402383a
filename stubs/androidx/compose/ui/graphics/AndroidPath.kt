// Stands for Compose's AndroidPath (androidx.compose.ui.graphics.AndroidPath): a path over an Android Path.
package androidx.compose.ui.graphics

import android.graphics.Path

class AndroidPath(val internalPath: Path = Path())
