/*
 * Holds one ApiClient, exposed as the read-only property api.
 */
package app.api2

import app.api.ApiClient

class ApiHolder(
  val api: ApiClient,
)
