/*
 * One day's forecast: metadata and background data are required, and every other reading may be
 * null. Equality, hashing and text output are hand-written over all thirteen properties, in the
 * same order, so equal instances hash alike.
 */
package es.zenritec.core.domain.model

class DayInfo(
    val metadata: MetaData,
    val temperature: TemperatureData?,
    val cloudiness: Int?,
    val wind: WindData?,
    val precipitation: Precipitation?,
    val backgroundData: BackgroundData,
    val uv: Int?,
    val sunrise: String?,
    val sunset: String?,
    val pressure: Int?,
    val moonInfo: MoonInfo?,
    val waveLevel: String?,
    val waterTemperature: Int?
) {
    /**
     * Every property must match. Nullable readings compare equal when both are null, and nested
     * objects compare by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DayInfo &&
                this.metadata == other.metadata &&
                this.temperature == other.temperature &&
                this.cloudiness == other.cloudiness &&
                this.wind == other.wind &&
                this.precipitation == other.precipitation &&
                this.backgroundData == other.backgroundData &&
                this.uv == other.uv &&
                this.sunrise == other.sunrise &&
                this.sunset == other.sunset &&
                this.pressure == other.pressure &&
                this.moonInfo == other.moonInfo &&
                this.waveLevel == other.waveLevel &&
                this.waterTemperature == other.waterTemperature

    }

    /**
     * Folds the thirteen hashes with multiplier 31. Kotlin's hashCode on a null value yields 0, so
     * missing readings add nothing. Int arithmetic wraps silently on overflow. Example: if
     * metadata hashes to 0, waterTemperature is 5 and waveLevel is null, the last two steps give
     * 0*31+5 = 5. Each field's weight is 31 raised to the number of fields after it.
     */
    override fun hashCode(): Int {
        return ((((((((((((metadata.hashCode())*31 + temperature.hashCode())*31 +
                cloudiness.hashCode())*31 + wind.hashCode())*31 +
                precipitation.hashCode())*31 + backgroundData.hashCode())*31 +
                uv.hashCode())*31 + sunrise.hashCode())*31 + sunset.hashCode())*31 +
                pressure.hashCode())*31 + moonInfo.hashCode())*31 + waveLevel.hashCode())*31 +
                waterTemperature.hashCode()
    }

    /**
     * Lists the fields in declaration order and prints null ones as "null".
     */
    override fun toString(): String {
        return "DayInfo(metadata=${metadata}, temperature=${temperature}, cloudiness=${cloudiness}, wind=${wind}, precipitation=${precipitation}, " +
                "backgroundData=${backgroundData}, uv=${uv}, sunrise=${sunrise}, sunset=${sunset}, pressure=${pressure}, moonInfo=${moonInfo}, " +
                "waveLevel=${waveLevel}, waterTemperature=${waterTemperature})"
    }


}
