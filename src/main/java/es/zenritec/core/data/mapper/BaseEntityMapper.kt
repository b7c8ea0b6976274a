/*
 * Base for mappers: subclasses define map for one item, and mapList applies it to each item,
 * keeping the input order.
 */
package es.zenritec.core.data.mapper

abstract class BaseEntityMapper<DataModel, DomainModel> {
    fun mapList(dataModelList: List<DataModel>): List<DomainModel> =
        dataModelList.map { dataModel -> map(dataModel) }

    protected abstract fun map(dataModel: DataModel): DomainModel
}
