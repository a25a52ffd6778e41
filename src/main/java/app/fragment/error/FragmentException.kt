/*
 * Unchecked exception carrying an m_2 instance along with an optional message.
 */
package app.fragment.error

import q4.m_2

class FragmentException(
    val fragment: m_2,
    message: String?,
) : RuntimeException(message)
