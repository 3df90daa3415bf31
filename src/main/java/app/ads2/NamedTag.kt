package app.ads2

// The recall scenes: an app-state event maps to one of them, and a recall style lists the scenes it is shown in
enum class NamedTag(val tag: String) {
    Idle("idle"),
    Resumed("resumed"),
    Locked("locked"),
    Active("active"),
    Pending("pending"),
    Paused("paused"),
    Muted("muted"),
    Unlocked("unlocked"),
    Hidden("hidden"),
    Unknown("unknown"),
    Stopped("stopped")
}
