package es.zenritec.editorialcontent.presentation.model

import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentDisplayModel

/**
 * Tipos de elementos que se pueden mostrar en la lista de contenido editorial.
 *
 * Define los diferentes tipos de items que pueden aparecer en la lista:
 * - Loading: Indicador de carga
 * - Ad: Anuncio publicitario
 * - EditorialContent: Artículo de contenido editorial
 */
sealed class EditorialContentType {
    /**
     * Tipo de elemento que representa un indicador de carga.
     */
    data object Loading : EditorialContentType()
    
    /**
     * Tipo de elemento que representa un anuncio publicitario.
     *
     * @property adParam Parámetros del anuncio a mostrar.
     */
    data class Ad(val adParam: AdsParamDisplayModel) : EditorialContentType()
    
    /**
     * Tipo de elemento que representa un artículo de contenido editorial.
     *
     * @property editorialContentDisplayModel Datos del contenido editorial a mostrar.
     */
    data class EditorialContent(val editorialContentDisplayModel: EditorialContentDisplayModel) : EditorialContentType()
}
