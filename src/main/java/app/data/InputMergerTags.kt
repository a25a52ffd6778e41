package app.data

// Tag for InputMerger log messages.
private val TAG: String = TagUtil.tagWithPrefix("InputMerger")
