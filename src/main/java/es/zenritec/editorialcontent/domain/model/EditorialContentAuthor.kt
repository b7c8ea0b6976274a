/*
 * Holds optional, mutable author fields with hand-written value semantics: toString, equals and
 * hashCode all read the same four fields, so authors with matching id, name, image and user
 * compare equal.
 */
package es.zenritec.editorialcontent.domain.model

class EditorialContentAuthor {
    var id: String? = null
    var name: String? = null
    var image: String? = null
    var user: String? = null

    override fun toString(): String {
        return "EditorialContentAuthor(id=$id, name=$name, image=$image, user=$user)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditorialContentAuthor) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (image != other.image) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, and the 31 multiplier makes field order matter in the hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }
}
