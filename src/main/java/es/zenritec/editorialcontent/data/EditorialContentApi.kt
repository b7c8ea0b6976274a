/*
 * Injectable class whose only member is the Retrofit EditorialContentService it receives.
 */
package es.zenritec.editorialcontent.data

import javax.inject.Inject

class EditorialContentApi @Inject constructor(val editorialContentService: EditorialContentService)
