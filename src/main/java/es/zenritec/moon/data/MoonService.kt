package es.zenritec.moon.data

/**
 * The moon service that ApiModule hands out. No caller in the app asks it for anything, so it
 * declares no calls.
 */
interface MoonService
