package review

/**
 * Sent when the kana review scope setting changes; it carries nothing.
 */
class ReviewScopeEvent
