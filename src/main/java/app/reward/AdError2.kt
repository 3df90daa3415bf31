package app.reward

// Posted on the event bus, under its class name, when a double-count ad is done; its observers count it twice
class AdError2
