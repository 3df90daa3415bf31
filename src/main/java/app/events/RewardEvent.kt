package app.events

// Event bus message (key: its class name): a reward was given
class RewardEvent
