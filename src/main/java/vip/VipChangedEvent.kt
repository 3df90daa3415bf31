package vip

// Event bus message (key: its class name): the VIP state changed
class VipChangedEvent
