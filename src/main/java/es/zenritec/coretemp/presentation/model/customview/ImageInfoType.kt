/*
 * Four singleton states; because the class is sealed, a when over them needs no else branch.
 */
package es.zenritec.coretemp.presentation.model.customview

sealed class ImageInfoType() {
    data object IntroInfo : ImageInfoType()
    data object EmptyData : ImageInfoType()
    data object SuccessData : ImageInfoType()
    data object ErrorData : ImageInfoType()
}
