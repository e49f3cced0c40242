package app.picture

/**
 * The picture picker's compress step: picked images are handed on as they are.
 */
class CompressEngine
