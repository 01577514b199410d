package session

/**
 * The launch session: the extra that tells TransLaunchFullAdsActivity it was started by a launch.
 */
object SessionManager {
    @JvmStatic
    fun getInstance(): SessionManager = this

    /** Extra name, unused slot, and value: ("full_ads_type", null, "Launch"). */
    @JvmStatic
    fun sessionExtra(): Triple<String, String?, String> = Triple("full_ads_type", null, "Launch")
}
