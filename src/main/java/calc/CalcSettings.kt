package calc

/**
 * The calculation settings in force. Its value is the cap a boost calculator puts on its
 * multiplier after every factor (SolvavikEffectCalculator); no smaller cap is set, so the
 * product is never cut.
 */
class CalcSettings private constructor(private val value: Double) {
    fun getValue(): Double = value

    companion object {
        val current = CalcSettings(Float.MAX_VALUE.toDouble())
    }
}
