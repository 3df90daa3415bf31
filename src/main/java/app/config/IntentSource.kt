package app.config

/**
 * 广播意图的来源，[BroadcastDispatcher] 持有它。
 */
interface IntentSource
