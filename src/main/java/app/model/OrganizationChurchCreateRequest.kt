/*
 * Holds the fields for creating a church. The val sites is an ArrayList of Any, so its contents
 * stay mutable.
 */
package app.model

import java.util.ArrayList

data class OrganizationChurchCreateRequest(
    val churchName: String,
    val countryCode: String,
    val country: String,
    val sites: ArrayList<Any>,
    val pastorCount: Int,
    val pastoralExpectations: String,
    val growthGoals: String,
)
