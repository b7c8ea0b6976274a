/*
 * Adds the reverse conversion to the one-way display mapper, so subclasses map display values back
 * to domain ones, singly or per list.
 */
package es.zenritec.coretemp.presentation.mapper

abstract class BaseBidirectionalDisplayMapper<DomainModel, DisplayModel> :
    BaseDisplayMapper<DomainModel, DisplayModel>() {
    abstract fun toDomainModel(displayModel: DisplayModel): DomainModel

    fun toDomainModels(displayModelList: List<DisplayModel>): List<DomainModel> =
        displayModelList.map { toDomainModel(it) }
}
