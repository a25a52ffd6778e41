package app.data

import app.api.ApiClient

/** The writing view model's way to the backend: the shared [ApiClient]. */
class WritingRepository(val api: ApiClient)
