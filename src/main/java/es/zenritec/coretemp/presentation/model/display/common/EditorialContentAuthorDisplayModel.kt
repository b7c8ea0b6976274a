/*
 * Holds an editorial author's id, name, image and user, compared by value over all four.
 */
package es.zenritec.coretemp.presentation.model.display.common

class EditorialContentAuthorDisplayModel {
    /**
     * id and name are lateinit, so hashCode, equals and toString throw
     * UninitializedPropertyAccessException if read before both are set.
     */
    lateinit var id: String
    lateinit var name: String
    var image: String? = null
    var user: String? = null

    /**
     * Multiplies by 31 per field, nulls counting 0, over the same fields equals compares.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "EditorialContentAuthorDisplayModel(id=$id, name=$name, image=$image, user=$user)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditorialContentAuthorDisplayModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (image != other.image) return false
        if (user != other.user) return false

        return true
    }
}
