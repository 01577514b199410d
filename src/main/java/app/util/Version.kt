/*
 * Three-part version, each part 0 to 255, packed as major shl 16 plus minor shl 8 plus patch;
 * CURRENT 1.6.21 gives 65536 + 1536 + 21 = 67093.
 */
package app.util

class Version(
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<Version> {

    val versionCode = major.shl(16) + minor.shl(8) + patch

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
    }

    /**
     * Subtraction cannot overflow, because packed codes stay within 0 to 16777215.
     */
    override operator fun compareTo(other: Version): Int {
        return versionCode - other.versionCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false
        return versionCode == other.versionCode
    }

    override fun hashCode(): Int {
        return versionCode
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        val CURRENT = Version(1, 6, 21)
    }
}
