/*
 * Holds one AI usage reading for a plan: used, limit, remaining, percent, reset time and token
 * totals.
 */
package app.model

data class AiUsageStatus(
    val plan: String,
    val used: Int,
    val limit: Int,
    val remaining: Int,
    val percent: Int,
    val resetAt: String,
    val inputTokens: Long,
    val outputTokens: Long
)
