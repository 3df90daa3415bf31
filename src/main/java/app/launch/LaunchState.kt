package app.launch

sealed class LaunchState {
    object IdleState : LaunchState()
    object LoadingState : LaunchState()
    object ReadyState : LaunchState()
    object FailedState : LaunchState()
    object DoneState : LaunchState()
}
