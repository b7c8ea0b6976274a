/*
 * Holds a SearchService obtained through constructor injection and defines no operations of its
 * own.
 */
package es.zenritec.search.data.api

import es.zenritec.search.data.service.SearchService
import javax.inject.Inject

class SearchApi @Inject constructor(val searchService: SearchService)
