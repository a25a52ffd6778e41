package app.data

import androidx.work.Logger

// Tag for debug messages/exceptions about Inputs/Outputs Data.
private val TAG: String = Logger.tagWithPrefix("Data")
