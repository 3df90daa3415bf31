package app.shortcut
// THROWAWAY (games helper, local only, never commit)
object ShortcutHelper { val instance get() = this; fun recordUsage(c: android.content.Context, t: String) {} }
