/*
 * Subclasses define one domain-to-display conversion; the list method applies it to each element,
 * keeping order.
 */
package es.zenritec.coretemp.presentation.mapper

abstract class BaseDisplayMapper<DomainModel, DisplayModel> {
    abstract fun toDisplayModel(domainModel: DomainModel): DisplayModel

    fun toDisplayModels(domainModelList: List<DomainModel>): List<DisplayModel> =
        domainModelList.map { toDisplayModel(it) }
}
