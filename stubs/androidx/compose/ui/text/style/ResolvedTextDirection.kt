// Stands for Compose's ResolvedTextDirection (androidx.compose.ui.text.style): the direction text runs in.
package androidx.compose.ui.text.style

enum class ResolvedTextDirection { Ltr, Rtl }
