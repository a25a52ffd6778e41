package app.data

// Tag for debug messages/exceptions about Inputs/Outputs Data.
private val TAG: String = TagUtil.tagWithPrefix("Data")
