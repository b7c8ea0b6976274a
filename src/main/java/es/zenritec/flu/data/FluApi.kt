package es.zenritec.flu.data

/**
 * Only wraps fluService; FluRepository reaches through it to call getFlu.
 */
class FluApi(val fluService: FluService) {

}
