/*
 * Holds an editorial category's id, name and color, compared by value; color compares through its
 * data-type equality.
 */
package es.zenritec.coretemp.presentation.model.display.common

class EditorialContentCategoryDisplayModel {
    /**
     * All three fields are lateinit, so hashCode, equals and toString throw if read before every
     * field is assigned.
     */
    lateinit var id: String
    lateinit var name: String
    lateinit var color: EditorialContentCategoryColor

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditorialContentCategoryDisplayModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (color != other.color) return false

        return true
    }

    override fun toString(): String =
        "EditorialContentCategoryDisplayModel(id=$id, name=$name, color=$color)"
}
