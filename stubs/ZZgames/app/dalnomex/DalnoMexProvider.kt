package app.dalnomex
// THROWAWAY (games helper, local only, never commit)
class DalnoMexProvider { companion object { fun applyTheme(a: android.app.Activity, id: Int) {} } }
