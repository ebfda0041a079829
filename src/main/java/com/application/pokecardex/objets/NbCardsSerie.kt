/*
 * Mutable per-version card counters for a series, each starting at zero.
 */
package com.application.pokecardex.objets

/** How many cards of a series exist in each version kind. */
class NbCardsSerie {
    var nbNormal = 0
    var nbReverse = 0
    var nbFirstEdition = 0
    var nbOthers = 0
    var nbMulticard = 0
}
