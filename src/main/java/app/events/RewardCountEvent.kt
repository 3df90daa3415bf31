package app.events

// Event bus message (key: its class name): the count of rewards changed
class RewardCountEvent
