package es.zenritec.coretemp.presentation.mapper

/**
 * Base of the mappers that turn a display model back into its domain model; each mapper names
 * its own conversion.
 */
abstract class BaseTransformBackDisplayMapper<DomainModel, DisplayModel>
