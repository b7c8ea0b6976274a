package es.zenritec.coretemp.data.model

/**
 * The "parameters" block an API response echoes back with the request's values. Nothing in the
 * app reads them, so no field of it is mapped.
 */
class ApiParametersResponseEntity
