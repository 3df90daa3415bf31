package app.reward.message

// Event bus message (key: its class name): the reward tasks changed
class TaskChangedMessage
