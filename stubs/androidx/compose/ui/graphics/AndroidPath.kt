// Stands for Compose's AndroidPath (androidx.compose.ui.graphics.AndroidPath): a path over an Android Path.
package androidx.compose.ui.graphics

class AndroidPath(val internalPath: android.graphics.Path = android.graphics.Path())
