// Stand-in for the app's TFLite handwriting recognition (its models are not shipped and no served package recognises Japanese
// handwriting): one recognised character or word.
package com.zenlazo.learn.app.common.weight.hwr.tflite

class Candidate(val text: String?)
