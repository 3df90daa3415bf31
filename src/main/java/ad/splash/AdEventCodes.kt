package ad.splash

/**
 * Constants for ad-related event codes.
 */

object AdEventCodes {
  // ========== 广告生命周期事件 ==========
  /** 请求事件 */
  const val EVENT_REQUEST = 1010

  /** 加载成功 */
  const val EVENT_LOADED = 1011

  /** 加载失败 */
  const val EVENT_FAILED = 1012

  /** 展示 */
  const val EVENT_SHOWN = 1013

  /** 点击 */
  const val EVENT_CLICKED = 1014

  /** 关闭 */
  const val EVENT_CLOSED = 1015

  // ========== 用户行为事件 ==========
  /** 奖励发放 */
  const val EVENT_REWARDED = 1020

  /** 广告展示（Impression） */
  const val EVENT_IMPRESSION = 1021

  /** 视频开始播放 */
  const val EVENT_VIDEO_START = 1022

  /** 视频播放完成 */
  const val EVENT_VIDEO_END = 1023

  /** 跳过广告 */
  const val EVENT_SKIPPED = 1024

  /** 静音 */
  const val EVENT_MUTED = 1025

  /** 取消静音 */
  const val EVENT_UNMUTED = 1026

  // ========== 性能与质量事件 ==========
  /** 请求超时 */
  const val EVENT_TIMEOUT = 1030

  /** 重试 */
  const val EVENT_RETRY = 1031

  /** 广告流程完成 */
  const val EVENT_COMPLETE = 1040

  /** 用户取消 */
  const val EVENT_DISMISSED = 1041

  /** 广告过期不可用 */
  const val EVENT_EXPIRED = 1042

  // ========== 错误与异常事件 ==========
  /** 网络异常 */
  const val ERROR_NETWORK = 2000

  /** 无广告可用（No Fill） */
  const val ERROR_NO_FILL = 2001

  /** 广告请求参数异常 */
  const val ERROR_INVALID_REQUEST = 2002

  /** 广告 SDK 内部错误 */
  const val ERROR_INTERNAL = 2003

  /** 请求太频繁被限流 */
  const val ERROR_RATE_LIMITED = 2004

  /** 不支持的广告类型 */
  const val ERROR_UNSUPPORTED = 2005

  /** 广告展示被中断 */
  const val ERROR_CANCELLED = 2006

  const val EVENT_PLATFORM_ERROR = 2100

  const val EVENT_PLATFORM_LOAD_FAILED = 10121

  const val EVENT_PLATFORM_SHOW_FAILED = 10131

  const val EVENT_PLATFORM_CLOSE_FAILED = 10221
}
