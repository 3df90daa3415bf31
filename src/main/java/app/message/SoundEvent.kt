package app.message

// Event bus message (key: its class name): play the event sound
class SoundEvent
