package app.data

import androidx.work.Logger

// Tag for InputMerger log messages.
private val TAG: String = Logger.tagWithPrefix("InputMerger")
