package app.launch

sealed class LaunchState {
    object IdleState : LaunchState()
    object LoadingState : LaunchState()
    object ReadyState : LaunchState()
    object FailedState : LaunchState()
    object DoneState : LaunchState()

    // The names the splash reads the states by: consent not given yet, the first dialog declined,
    // the second declined, consent just given, consent given on an earlier launch
    companion object {
        val ShowPrivacyDialogFragment: LaunchState get() = FailedState
        val ShowPrivacyDialog: LaunchState get() = DoneState
        val Exit: LaunchState get() = ReadyState
        val Ready: LaunchState get() = LoadingState
        val Setup: LaunchState get() = IdleState
    }
}
