package sync

// Event bus message (key: its class name): the progress of a task changed
class TaskProgressEvent
