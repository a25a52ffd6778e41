package remote

import app.api.ApiClient

/** The work cards' way to the backend (work-card drafts): the shared [ApiClient]. */
class RemoteDataSource(val api: ApiClient)
