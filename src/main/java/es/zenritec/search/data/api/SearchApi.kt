package es.zenritec.search.data.api

import es.zenritec.search.data.service.SearchService

/**
 * Holds the SearchService it is built with and declares no members of its own.
 */
class SearchApi(private val searchService: SearchService)
