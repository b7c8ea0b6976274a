package es.zenritec.core.data.mapper

/**
 * Base of the mappers between an API entity, its domain model and its Room row. Each subclass
 * carries its own conversions.
 */
abstract class BaseStorageMapper<DataModel, DomainModel, StorageModel>
