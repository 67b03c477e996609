package com.zennoto.rentalcars.user_session.body

/**
 * One hand-off to a partner: who (userId), how (action "deeplink", "ads" or "api"), to which site,
 * the user's label ("push", "local" or the install source), the vertical ("car", "flight",
 * "hotel") and the region's country.
 */
data class StartSessionBody(
    val userId: Int,
    val action: String?,
    val provider: String? = null,
    val organic: String? = null,
    val vertical: String? = null,
    val countryCode: String? = null,
    val searchId: String? = null,
    val resultId: String? = null,
    val url: String? = null
)
