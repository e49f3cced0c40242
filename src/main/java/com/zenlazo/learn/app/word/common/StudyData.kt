package com.zenlazo.learn.app.word.common

/**
 * Answer of ApiService.getStudyRecord. No caller reads a field of it.
 */
class StudyData
