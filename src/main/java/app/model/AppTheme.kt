/*
 * Lists three theme values, Light, Dark and High, whose ordinals follow this declared order.
 */
package app.model

enum class AppTheme { Light, Dark, High }
