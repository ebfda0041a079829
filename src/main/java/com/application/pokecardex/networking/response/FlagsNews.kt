/*
 * Five region flags; name and ordinal follow the order of declaration, from FRENCH (0) to JAPAN
 * (4).
 */
package com.application.pokecardex.networking.response

enum class FlagsNews { FRENCH, USA, EUROPE, CHINA, JAPAN }
