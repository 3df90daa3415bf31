package app.config
// THROWAWAY (games helper, local only, never commit)
class AppLifecycleTracker { var currentActivity: android.app.Activity? = null; companion object { val instance = AppLifecycleTracker() } }
