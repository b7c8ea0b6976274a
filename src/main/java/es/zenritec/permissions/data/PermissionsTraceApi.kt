package es.zenritec.permissions.data

/**
 * Holds the service that sends permission traces; the repository calls it directly.
 */
class PermissionsTraceApi(val permissionsTraceService: PermissionsTraceService)
