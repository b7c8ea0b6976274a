package es.zenritec.editorialcontent.data

/**
 * Wraps the Retrofit service and exposes it as is, adding no calls.
 */
class EditorialContentApi constructor(val editorialContentService: EditorialContentService)
