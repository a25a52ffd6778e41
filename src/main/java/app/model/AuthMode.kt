/*
 * Names the two auth modes, LOGIN and REGISTER, with ordinals in this order.
 */
package app.model

enum class AuthMode { LOGIN, REGISTER }
