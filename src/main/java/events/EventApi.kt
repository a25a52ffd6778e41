package events

import app.api.ApiClient

/** The schedule and devotion calls' way to the backend: the shared [ApiClient]. */
class EventApi(val api: ApiClient)
