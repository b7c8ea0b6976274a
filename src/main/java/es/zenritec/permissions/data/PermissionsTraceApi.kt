/*
 * Wraps the permissions trace service so it can be injected.
 */
package es.zenritec.permissions.data

import javax.inject.Inject

class PermissionsTraceApi @Inject constructor(val permissionsTraceService: PermissionsTraceService)
