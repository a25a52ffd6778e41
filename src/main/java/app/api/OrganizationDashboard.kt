package app.api

import app.model.OrganizationApplication

/** The church leader's dashboard from /api/org/dashboard. */
data class OrganizationDashboard(
    val role: String,
    val pendingApplications: List<OrganizationApplication>,
)
