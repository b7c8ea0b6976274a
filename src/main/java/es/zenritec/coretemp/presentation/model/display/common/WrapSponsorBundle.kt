/*
 * Pairs a nullable bundle with a nullable target string, and two wrappers are equal only when both
 * parts match.
 */
package es.zenritec.coretemp.presentation.model.display.common

/**
 * Defines wrapper to pair a bundle with its target
 * */
class WrapSponsorBundle<T> (
    val bundle: T?,
    val target: String?
) {
    /* +++++++++++++++++++++
        MARK: - Overrides
    +++++++++++++++++++++ */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WrapSponsorBundle<*>) return false

        if (this.bundle != other.bundle) return false
        if (this.target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bundle?.hashCode() ?: 0
        // Calling hashCode on a null target returns 0, so a wrapper whose bundle and target are
        // both null hashes to 31*0 + 0 = 0.
        result = 31 * result + (target.hashCode())
        return result
    }

    override fun toString(): String {
        return "WrapSponsorBundle(bundle=$bundle, target=$target)"
    }
}
