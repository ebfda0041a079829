package com.application.pokecardex.database

import java.text.Normalizer

/**
 * The name without its accents, as nomCarteFRWithoutAccents stores it and the search looks it up.
 */
fun normalizeName(name: String): String =
    Normalizer.normalize(name, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
