package es.zenritec.storage.data.mapper

/**
 * A mapper that only writes: it turns a logic model into what is stored for it.
 */
interface BaseSimpleStorageMapper<StorageModel, LogicModel> {
    fun toDbModel(logicModel: LogicModel): StorageModel
}
